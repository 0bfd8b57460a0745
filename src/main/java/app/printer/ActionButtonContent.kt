/*
 * Maps an integer type to composable content. Label draws white button text and Page draws one of
 * four screens, so the same number means different things depending on which method renders it.
 * The companion builds each label and page by passing a fixed type to ComposeBlocks.
 */
package app.printer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry

class ActionButtonContent(private val type: Int) {

    @Composable
    fun Label(scope: RowScope) {
        // Any type other than 0 or 1 falls to "Add". For example, type 2 gives "Add" here, while
        // Page shows the status screen for 2.
        when (type) {
            0 -> Text("Clear", color = Color.White)
            1 -> Text("Share", color = Color.White)
            else -> Text("Add", color = Color.White)
        }
    }

    /** The button labels and page contents that ComposableSingletons wraps. */
    companion object {
        @JvmField val clearButton = ComposeBlocks.label(0)
        @JvmField val shareButton = ComposeBlocks.label(1)
        @JvmField val addButton = ComposeBlocks.label(2)
        @JvmField val statusPage = ComposeBlocks.page(2)
        @JvmField val sitesManagerPage = ComposeBlocks.page(3)
        @JvmField val logsPage = ComposeBlocks.page(4)
        @JvmField val settingsPage = ComposeBlocks.page(5)
    }

    @Composable
    fun Page(it: NavBackStackEntry) {
        // Types 2 to 4 pick their own screens, and every other value, including 5, opens the
        // settings screen.
        when (type) {
            2 -> StatusPage()
            3 -> SitesManagerPage()
            4 -> LogsPage()
            else -> SettingsPage()
        }
    }
}
