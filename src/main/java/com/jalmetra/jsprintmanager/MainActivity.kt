/*
 * Hosts the app's UI. On creation it asks for the notification and Bluetooth runtime permissions
 * and prompts to turn Bluetooth on if the adapter is off. It then sets a Compose Scaffold whose
 * bottom bar drives a NavHost across four routes. Both activity-result launchers are registered as
 * fields because registerForActivityResult must be called before the activity reaches STARTED.
 * saveCaCertificate launches one of them from outside the class.
 */
package com.jalmetra.jsprintmanager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.core.app.ActivityCompat
import app.printer.BottomNavItem
import app.printer.ComposableSingletons
import app.printer.composableCast
import app.printer.NavigationBarItems
import app.printer.ResultCallback
import app.printer.SaveCaCertCallback
import androidx.compose.animation.AnimatedContentScope

/** The app's one screen: a bottom bar over the Status, Settings, Logs and Sites Manager pages. */
@Suppress("UNCHECKED_CAST")
class MainActivity : ComponentActivity() {
    /**
     * The callback is cast to the launcher's generic type; the class-level UNCHECKED_CAST
     * suppression covers this cast and the next one.
     */
    private val saveCaCert = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SaveCaCertCallback(this) as ActivityResultCallback<ActivityResult>)
    /**
     * The result of the system enable-Bluetooth prompt is handed to ResultCallback.INSTANCE_ZERO.
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback.INSTANCE_ZERO as ActivityResultCallback<ActivityResult>)

    /**
     * Order matters here. Index 0 is both the start destination and the popUpTo target of every
     * tab tap. Indices 0 to 3 are paired with the page lambdas registered in Content.
     */
    private val items = listOf(
        BottomNavItem("Status", "status", Icons.Filled.Home, Icons.Outlined.Home),
        BottomNavItem("Settings", "settings", Icons.Filled.Settings, Icons.Outlined.Settings),
        BottomNavItem("Logs", "logs", Icons.Filled.List, Icons.Outlined.List),
        BottomNavItem("Sites", "sites", Icons.Filled.Lock, Icons.Outlined.Lock),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission dialogs are asynchronous, so the UI below is built without waiting for the
        // user's answers.
        requestPermissions()
        setContent { MaterialTheme { Content() } }
    }

    /** Lets the user pick the file that SaveCaCertCallback writes the CA certificate to. */
    fun saveCaCertificate() {
        // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE asks the system picker for a new writable
        // document. EXTRA_TITLE only suggests ca.crt as the name, and the user may change it. The
        // chosen Uri goes to SaveCaCertCallback.
        saveCaCert.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/x-x509-ca-cert").putExtra(Intent.EXTRA_TITLE, "ca.crt"))
    }

    private fun requestPermissions() {
        val needed = mutableListOf<String>()
        // POST_NOTIFICATIONS exists only from API 33, and BLUETOOTH_CONNECT and BLUETOOTH_SCAN
        // only from API 31, so older devices request fewer or none of them.
        if (Build.VERSION.SDK_INT >= 33) needed += Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= 31) needed += listOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        ActivityCompat.requestPermissions(this, needed.toTypedArray(), 0)
        // The service lookup or the adapter can be null, for example on a device without
        // Bluetooth; in that case no enable prompt is shown.
        val adapter = getSystemService(BluetoothManager::class.java)?.adapter
        if (adapter != null && !adapter.isEnabled) enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * Converts an untyped lambda, through composableCast, into the content type that
     * NavGraphBuilder.composable expects.
     */
    private fun page(lambda: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = composableCast(lambda)

    @Composable
    private fun Content() {
        val navController = rememberNavController()
        // The current back-stack entry as Compose state, given to NavigationBarItems so the bar
        // can mark the active route.
        val selected = navController.currentBackStackEntryAsState()
        // Each tap pops back to the Status route before pushing the chosen one, and
        // launchSingleTop stops a repeat tap from stacking a second copy. The back stack therefore
        // holds at most Status plus one page.
        Scaffold(bottomBar = {
            NavigationBarItems(items, selected) { route ->
                navController.navigate(route) { popUpTo(items[0].route); launchSingleTop = true }
            }.content()
        }) { padding ->
            Box(Modifier.padding(padding)) {
                NavHost(navController, startDestination = items[0].route) {
                    // The lambda-to-route pairing is fixed by these four calls, not by the items
                    // list, so reordering items alone would mismatch labels and pages.
                    composable(items[0].route, content = page(ComposableSingletons.lambda4))
                    composable(items[1].route, content = page(ComposableSingletons.lambda8))
                    composable(items[2].route, content = page(ComposableSingletons.lambda6))
                    composable(items[3].route, content = page(ComposableSingletons.lambda5))
                }
            }
        }
    }
}
