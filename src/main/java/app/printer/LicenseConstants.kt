package app.printer

/** Texts of the trial notification that an unlicensed job posts, and of its action, by job type. */
object LicenseConstants {
    const val printNotificationText = "An unlicensed site is printing to a Bluetooth printer."
    const val bluetoothNotificationText = "An unlicensed site is talking to a Bluetooth device."
    const val syncNotificationText = "An unlicensed site is sending an IPP request."
    const val bluetoothSyncNotificationText = "An unlicensed site is talking to a network device."
    const val printActionText = "Cancel"
    const val bluetoothActionText = "Disconnect"
    const val syncActionText = "Stop"
}
