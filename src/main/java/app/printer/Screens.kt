/*
 * Compose pages for the app's status, settings, logs and reachable sites. Each page reads stored
 * data as a flow and turns it into Compose state with collectAsState, so the screen redraws
 * whenever the DataStore behind it changes. Button clicks launch their work on the page's
 * rememberCoroutineScope, which cancels it once the page leaves composition. Stored flags, logs
 * and sites are shown only as the stores emit them, so a switch or a list changes after the edit
 * is written, not when it is tapped. Button labels are ComposableSingletons lambdas passed through
 * label and composableCast.
 */
package app.printer

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import com.jalmetra.jsprintmanager.LogsDataStoreHelper
import com.jalmetra.jsprintmanager.MainActivity
import com.jalmetra.jsprintmanager.MainApp
import com.jalmetra.jsprintmanager.SitesManagerAction
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A ComposableSingletons lambda as the composable function type it stands for. Its class implements
 * every FunctionN, so Kotlin's own cast, which checks the arity, refuses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableCast(lambda: Any): T = lambda as T

/**
 * Gives each ComposableSingletons lambda the content type that Button expects, so the pages can
 * use it as a button's content.
 */
private fun label(lambda: Any): @Composable RowScope.() -> Unit = composableCast(lambda)

/** A button's label. */
@Composable
fun ButtonText(text: String) {
    // The colour is fixed to white whatever the theme.
    Text(text, color = Color.White)
}

/** A status line: an icon and a coloured text. */
@Composable
fun StatusRow(text: String, icon: ImageVector, iconTint: Color, textColor: Color) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription makes accessibility services skip the icon, so the text beside
        // it carries the meaning.
        Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(32.dp))
        Text(text, color = textColor, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * The state is typed Any because StatusScreen is given a Boolean here and a ToggleableInfo in
 * SettingsPage.
 */
@Composable
fun StatusPage() {
    // remember keeps the value across recompositions, but it starts again at false each time the
    // page re-enters composition.
    val checked = remember { mutableStateOf<Any>(false) }
    StatusScreen(checked, 0).Content()
}

/** Starts and stops the service, renews and saves the certificates, sets start on boot, clears data. */
@Composable
fun SettingsPage() {
    // The context must be a MainActivity, because the certificate button casts it and the cast
    // throws otherwise.
    val context = LocalContext.current
    val app = MainApp.instance()
    val scope = rememberCoroutineScope()
    val settings = app.dataStore("settings")
    // A missing key reads as false, and false is also shown before the first read completes.
    // remember keeps one mapped flow, so recomposition does not restart its collection.
    val onBoot by remember { settings.data.map { it[PreferenceKeys.START_ON_BOOT_KEY] == true } }.collectAsState(false)
    // Keyed on onBoot, so a new ToggleableInfo is built each time the stored flag changes.
    val toggle = remember(onBoot) { mutableStateOf<Any>(ToggleableInfo(onBoot, "Start the service on boot")) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Settings")
        Button(onClick = { app.startService(context) }, content = label(ComposableSingletons.lambda1))
        Button(onClick = { app.stopService(context) }, content = label(ComposableSingletons.lambda2))
        // Runs the same ServiceStarter that ServerEngineFactory runs when no certificates are
        // stored.
        Button(onClick = { scope.launch { ServiceStarter(app, LicenseStore(context), context).start() } }, content = label(ComposableSingletons.lambda7))
        Button(onClick = { (context as MainActivity).saveCaCertificate() }, content = label(ComposableSingletons.lambda9))
        Row(verticalAlignment = Alignment.CenterVertically) {
            StatusScreen(toggle, 1).Content()
            Text((toggle.value as ToggleableInfo).text, Modifier.weight(1f).padding(horizontal = 8.dp))
            // The switch always shows onBoot. A tap only writes the new flag, and the switch moves
            // once the store emits it back through the onBoot flow.
            Switch(onBoot, onCheckedChange = { flag -> scope.launch { settings.edit(preferencesEdit(FlagSetterContinuation(flag, null))) } })
        }
        // The three stores are edited one after another in a single coroutine, so a failing edit
        // skips the ones after it. The "ssl" store is not in the list.
        Button(onClick = {
            scope.launch { listOf("settings", "sites", "licenses").forEach { app.dataStore(it).edit(preferencesEdit(ClearCacheSuspend(null))) } }
        }, content = label(ComposableSingletons.lambda13))
    }
}

/** The log, newest first, with Clear and Share. */
@Composable
fun LogsPage() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as an empty list until the log store emits.
    val logs by remember { LogsDataStoreHelper.logs(context) }.collectAsState(emptyList())
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Uses the same ClearCacheSuspend edit as the Settings clear button, here on the log
            // store.
            Button(onClick = { scope.launch { LogsDataStoreHelper.dataStore(context).edit(preferencesEdit(ClearCacheSuspend(null))) } },
                content = label(ComposableSingletons.lambda14))
            // Shares the messages oldest first, one per line, as they stand at the moment of the
            // click. The chooser has no title.
            Button(onClick = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, logs.joinToString("\n") { it.message })
                context.startActivity(Intent.createChooser(send, null))
            }, content = label(ComposableSingletons.lambda15))
        }
        // asReversed is a view rather than a copy, so logs [a, b, c] show as c, b, a with the
        // newest on top.
        LazyColumn { items(logs.asReversed()) { Text(it.message, Modifier.padding(vertical = 4.dp)) } }
    }
}

/** The sites that may be reached over TCP: add one, block or allow it, remove it. */
@Composable
fun SitesManagerPage() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one manager for as long as the page stays in composition.
    val manager = remember { MainApp.instance().sitesManager(context) }
    val sites by manager.sites.collectAsState(emptyList())
    var address by remember { mutableStateOf("") }
    // Each action runs in its own coroutine, so several quick taps can be in flight at once.
    fun act(site: String, action: String) = scope.launch { manager.apply(SitesManagerAction(site, action)) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Sites Manager")
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(address, { address = it }, Modifier.weight(1f), label = { Text("host:port") })
            // The field is cleared whether or not anything is added. For example, "  host:9100 "
            // adds "host:9100", while a blank entry adds nothing.
            Button(onClick = { if (address.isNotBlank()) act(address.trim(), "add"); address = "" },
                content = label(ComposableSingletons.lambda3))
        }
        LazyColumn {
            items(sites) { site ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(site.address + if (site.blocked) " (blocked)" else "", Modifier.weight(1f))
                    // A blocked site gets an allow button and any other site gets a block button,
                    // so each row offers only the action that changes its state.
                    if (site.blocked) Button(onClick = { act(site.address, "allow") }, content = label(ComposableSingletons.lambda11))
                    else Button(onClick = { act(site.address, "block") }, content = label(ComposableSingletons.lambda10))
                    Button(onClick = { act(site.address, "remove") }, content = label(ComposableSingletons.lambda12))
                }
            }
        }
    }
}
