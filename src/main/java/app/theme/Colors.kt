package app.theme

import androidx.compose.ui.graphics.Color

/** Text and icons of a good state. */
val SuccessColor = Color(0xFF2E7D32)

/** Text and icons of a state that needs attention soon. */
val WarningColor = Color(0xFFE65100)
