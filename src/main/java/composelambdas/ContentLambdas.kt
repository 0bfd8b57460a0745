package composelambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Labels of the Settings page's service and certificate buttons. */
object ContentLambdas {
    @JvmField val lambda1Body: @Composable RowScope.() -> Unit = { Text("Start service", color = Color.White) }
    @JvmField val lambda2Body: @Composable RowScope.() -> Unit = { Text("Stop service", color = Color.White) }
    @JvmField val lambda7Body: @Composable RowScope.() -> Unit = { Text("Renew certificates", color = Color.White) }
    @JvmField val lambda9Body: @Composable RowScope.() -> Unit = { Text("Save CA certificate", color = Color.White) }
}
