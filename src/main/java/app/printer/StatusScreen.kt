/*
 * Renders either the app's status page or a check/close icon, depending on type. The status page
 * shows the name and version, then asks PrinterAvailability whether the service is available and
 * writes that answer into the shared checked state. It then shows service and certificate rows or
 * a not-running warning, followed by a footer. The icon path reads checked as a ToggleableInfo,
 * while the status path writes and reads it as a Boolean.
 */
package app.printer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import status.PrinterAvailability
import app.theme.SuccessColor
import app.theme.WarningColor
import com.jalmetra.jsprintmanager9.R
import java.util.Calendar

class StatusScreen(
    private val checked: MutableState<Any>,
    private val type: Int
) {

    // Type 0 draws the status page, any other type the check/close icon
    @Composable
    fun Content() {
        when (type) {
            0 -> StatusMain()
            else -> {
                // Shows Check when isChecked is true and Close otherwise. The cast requires
                // checked to hold a ToggleableInfo when this type is drawn.
                Icon(
                    if ((checked.value as ToggleableInfo).isChecked) CheckIcon() else CloseIcon(),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    private fun StatusMain() {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            val appName = context.getString(R.string.app_name)

            Text(appName, fontSize = 24.sp)
            // If AppVersion.of returns null, the template prints "Version: null".
            Text("Version: ${AppVersion.of(context)?.versionName}", fontSize = 12.sp)
            Spacer(Modifier.height(20.dp))
            Text("Status", fontSize = 20.sp)

            // Queried again on every composition of this page, replacing whatever checked held
            // before.
            checked.value = PrinterAvailability.isAvailable(context)

            if (checked.value as Boolean) {
                Spacer(Modifier.height(20.dp))
                StatusRow(
                    context.getString(R.string.app_name) + " Service running on " +
                        context.getString(R.string.ws_port) + " port",
                    icon = Icons.Filled.CheckCircle,
                    iconTint = MaterialTheme.colorScheme.primary,
                    textColor = SuccessColor
                )
                Spacer(Modifier.height(10.dp))
                // The certificate details are only read once the service is reported available.
                val certificate = PrinterAvailability.info().certificate()
                // Only a positive day count counts as valid, so days=0 or below takes the expired
                // branch.
                if (certificate.days > 0L) {
                    // Within 15 days, both icon and text switch to WarningColor. For example,
                    // days=15 warns, while days=16 uses the primary color and SuccessColor.
                    StatusRow(
                        "Security certificate will expire on ${certificate.expiry}" +
                            " (in ${certificate.days} days)\nIssuer: ${certificate.issuer}",
                        icon = ImageVector.vectorResource(R.drawable.baseline_security_24),
                        iconTint = if (certificate.days <= 15L) WarningColor else MaterialTheme.colorScheme.primary,
                        textColor = if (certificate.days <= 15L) WarningColor else SuccessColor
                    )
                } else {
                    // The expired row is drawn in red and points the user to Settings.
                    StatusRow(
                        "Security certificate has expired! Please go to Settings to renew it.",
                        icon = ImageVector.vectorResource(R.drawable.baseline_security_24),
                        iconTint = Color.Red,
                        textColor = Color.Red
                    )
                }
            } else {
                Spacer(Modifier.height(20.dp))
                // When the service is not available, no certificate row is shown at all.
                StatusRow(
                    context.getString(R.string.app_name) + " Service is not running! Please go to Settings to configure and start it.",
                    icon = Icons.Filled.Warning,
                    iconTint = Color.Red,
                    textColor = Color.Red
                )
            }

            Spacer(Modifier.height(40.dp))
            Divider(color = Color.Gray)
            Spacer(Modifier.height(20.dp))
            Text(
                context.getString(R.string.app_company_name) +
                    "\nCopyright (c) 2004-" + Calendar.getInstance().get(Calendar.YEAR) +
                    "\nAll rights reserved\n" + context.getString(R.string.app_company_url),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Supplies the icon for the checked state of the toggle branch in Content.
     */
    private fun CheckIcon(): ImageVector {
        return Icons.Filled.Check
    }

    /**
     * Supplies the icon for the unchecked state of the toggle branch in Content.
     */
    private fun CloseIcon(): ImageVector {
        return Icons.Filled.Close
    }
}
