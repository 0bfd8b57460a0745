package app.printer

import android.bluetooth.BluetoothManager
import android.content.Context

/** The lazy values of a BluetoothDeviceLister: id 1 its BluetoothManager, id 0 that manager's adapter. */
class BluetoothInitializer(private val owner: BluetoothDeviceLister, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        1 -> owner.context.getSystemService(Context.BLUETOOTH_SERVICE)
        else -> (owner.bluetoothManager.value as BluetoothManager?)?.adapter
    }
}
