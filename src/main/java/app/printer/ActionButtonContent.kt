package app.printer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

class ActionButtonContent(private val type: Int) {

    @Composable
    fun Label(scope: RowScope) {
        when (type) {
            0 -> Text("Clear", color = Color.White)
            1 -> Text("Share", color = Color.White)
            else -> Text("Add", color = Color.White)
        }
    }

    /** The button labels and page contents that ComposableSingletons wraps. */
    companion object {
        @JvmField val clearButton: @Composable RowScope.() -> Unit = { ActionButtonContent(0).Label(this) }
        @JvmField val shareButton: @Composable RowScope.() -> Unit = { ActionButtonContent(1).Label(this) }
        @JvmField val addButton: @Composable RowScope.() -> Unit = { ActionButtonContent(2).Label(this) }
        @JvmField val helpIcon: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ActionButtonContent(2).Icon(it) }
        @JvmField val errorIcon: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ActionButtonContent(3).Icon(it) }
        @JvmField val warningIcon: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ActionButtonContent(4).Icon(it) }
        @JvmField val infoIcon: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ActionButtonContent(5).Icon(it) }
    }

    @Composable
    fun Icon(it: NavBackStackEntry) {
        when (type) {
            2 -> StatusPage()
            3 -> SitesManagerPage()
            4 -> LogsPage()
            else -> SettingsPage()
        }
    }
}
