/*
 * Lists the Bluetooth devices bonded to this Android device as BTDeviceInfo records. The manager
 * and the adapter are lazy values built by BluetoothInitializer with arguments 1 and 0, so nothing
 * in it runs until a value is first read. getPairedDevices reads the adapter's bonded set and maps
 * each device to its name, address and device class.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jalmetra.jsprintmanager.BTDeviceInfo;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;

public final class BluetoothDeviceLister {
    public final Context context;
    public final Lazy bluetoothManager;
    public final Lazy bluetoothAdapter;

    public BluetoothDeviceLister(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bluetoothManager = kotlin.LazyKt.lazy(new BluetoothInitializer(this, 1));
        this.bluetoothAdapter = kotlin.LazyKt.lazy(new BluetoothInitializer(this, 0));
    }

    /**
     * Returns an empty list when there is no adapter or no bonded set, or when an exception is
     * thrown before the first device is added; an exception partway through returns the devices
     * added so far.
     */
    public final ArrayList<BTDeviceInfo> getPairedDevices() {
        ArrayList<BTDeviceInfo> devices = new ArrayList<>();
        try {
            BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.bluetoothAdapter.getValue();
            if (bluetoothAdapter != null) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices != null) {
                    for (BluetoothDevice device : bondedDevices) {
                        String deviceAddress = device.getAddress();
                        // A device without a name or class is listed with "" and class 0.
                        String deviceName = java.util.Objects.toString(device.getName(), "");
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        int deviceClassCode = bluetoothClass == null ? 0 : bluetoothClass.getDeviceClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceName, "name");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceAddress, "address");
                        // The connected, authenticated and remembered flags are always false here,
                        // since only the bonded set is consulted.
                        devices.add(new BTDeviceInfo(deviceName, deviceAddress, deviceClassCode, false, false, false));
                    }
                }
            }
        } catch (Exception e) {
        }
        return devices;
    }
}
