package app.printer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

class ComposeCallWrapper(private val depth: Int, private val index: Int) {

    // Runs the screen chosen by index again with the stored flags
    @Composable
    fun invoke(composer: Composer, i: Int) {
        when (index) {
            0 -> StatusPage()
            1 -> SettingsPage()
            2 -> LogsPage()
            else -> SitesManagerPage()
        }
    }
}
