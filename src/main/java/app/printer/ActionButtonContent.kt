package app.printer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.h_2

class ActionButtonContent(private val type: Int) {

    @Composable
    fun Label(scope: RowScope) {
        when (type) {
            0 -> Text("Clear", color = Color.White)
            1 -> Text("Share", color = Color.White)
            else -> Text("Add", color = Color.White)
        }
    }

    @Composable
    fun Icon(it: NavBackStackEntry) {
        when (type) {
            2 -> h_2.e()
            3 -> h_2.n()
            4 -> h_2.m()
            else -> h_2.i()
        }
    }
}
