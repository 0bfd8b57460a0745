package app.printer

import androidx.compose.runtime.Composer
import androidx.navigation.compose.h_2

class ComposeCallWrapper(private val depth: Int, private val index: Int) {

    // Runs the screen chosen by index again with the stored flags
    fun invoke(composer: Composer, i: Int) {
        val mask = depth or 1
        when (index) {
            0 -> h_2.e(composer, mask)
            1 -> h_2.i(composer, mask)
            2 -> h_2.m(composer, mask)
            else -> h_2.n(composer, mask)
        }
    }
}
