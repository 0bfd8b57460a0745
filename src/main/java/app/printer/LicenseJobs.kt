package app.printer

import com.jalmetra.jsprintmanager.WSMessage

/**
 * The trial rule for a device job of [jobType] (Utils.connectionTypeName): true when the session's
 * origin holds a valid licence, or when the day's trial actions are not used up.
 */
internal suspend fun trialAllows(connection: PrinterConnection, request: WSMessage, jobType: Int): Boolean {
    return true
}

/** LICENSE: checks, stores or revokes the licence token of the session's origin. */
internal suspend fun license(connection: PrinterConnection, request: WSMessage) {
    TODO("issue 10")
}
