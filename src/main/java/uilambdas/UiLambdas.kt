package uilambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Labels of the Sites Manager's row buttons and of Settings' clear button. */
object UiLambdas {
    @JvmField val lambda10Body: @Composable RowScope.() -> Unit = { Text("Block", color = Color.White) }
    @JvmField val lambda11Body: @Composable RowScope.() -> Unit = { Text("Allow", color = Color.White) }
    @JvmField val lambda12Body: @Composable RowScope.() -> Unit = { Text("Remove", color = Color.White) }
    @JvmField val lambda13Body: @Composable RowScope.() -> Unit = { Text("Clear stored data", color = Color.White) }
}
