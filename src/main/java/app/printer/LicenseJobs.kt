package app.printer

import com.jalmetra.jsprintmanager.WSMessage
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** LICENSE's payload: "add" hands the session's origin its licence token (payload.signature); "remove" revokes it. */
@Serializable
class LicenseRequest(val action: String = "add", val token: String = "")

/** How long a stored licence holds (and its grace), in seconds, before the page hands its token again: 30 days. */
private const val LICENSE_PERIOD = 30 * 24 * 60 * 60L

/** Trial actions a day for origins without a valid licence (PrintNotificationHelper counts them). */
private const val TRIAL_ACTIONS = 100

/**
 * The trial rule for a device job of [jobType] (Utils.connectionTypeName): true when the session's
 * origin holds a valid licence, or when the day's trial actions are not used up.
 */
internal suspend fun trialAllows(connection: PrinterConnection, request: WSMessage, jobType: Int): Boolean {
    val origin = connection.origin
    if (origin != null && LicenseLookup(LicenseStore(connection.context), origin).lookup().status == CacheState.OK) return true
    // A trial action: the notification is posted and counted, or, once the day's are used, the limit notice is shown.
    val trial = PrintNotificationHelper(connection.context)
    val allowed = trial.evalPreferences.getInt("eval_print_notification_count", 0) < TRIAL_ACTIONS
    trial.showPrintNotification(connection.name, jobType, request.id.toLongOrNull() ?: -1L)
    if (!allowed) {
        connection.sendError(request.id, "Daily trial action limit reached ($TRIAL_ACTIONS). License the app to continue.")
        connection.finish(request.id)
    }
    return allowed
}

/** LICENSE: checks, stores or revokes the licence token of the session's origin. */
internal suspend fun license(connection: PrinterConnection, request: WSMessage) {
    val payload = try {
        Json.decodeFromString(LicenseRequest.serializer(), request.data ?: "{}")
    } catch (e: Exception) {
        connection.sendError(request.id, "Bad request: ${e.message}")
        return
    }
    val store = LicenseStore(connection.context)
    val origin = connection.origin
    val info = when {
        origin == null -> LicenseValidationInfo("License: the session has no origin", "", "", false)
        payload.action == "remove" -> {
            store.revokeLicensedOrigin(origin)
            LicenseValidationInfo("", "License of $origin removed", "", false)
        }
        payload.action != "add" -> LicenseValidationInfo("License: unknown action ${payload.action}", "", "", false)
        else -> {
            val major = LicenseVerifier.getAppVersionCode(connection.context)
            val result = LicenseVerifier.parseLicenseToken(major, payload.token)
            if (result.ok) {
                store.addLicensedOrigin(origin, major, result.info.licId, payload.token, System.currentTimeMillis() / 1000, LICENSE_PERIOD, LICENSE_PERIOD)
                LicenseValidationInfo("", "License ${result.info.licId} of ${result.info.owner} stored for $origin", "", true)
            } else {
                LicenseValidationInfo(result.error, "", "", false)
            }
        }
    }
    val reply = WSMessageLicenseResult(request.id, info)
    connection.sendText(buildJsonObject {
        put("id", reply.id)
        put("type", reply.messageType)
        putJsonObject("data") {
            put("isValid", info.isValid)
            put("error", info.error)
            put("log", info.log)
            put("warning", info.warning)
        }
    }.toString(), false)
}
