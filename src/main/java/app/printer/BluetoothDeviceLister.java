package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jalmetra.jsprintmanager.BTDeviceInfo;

import java.util.ArrayList;

import base.Lazy;
import collections.Iterables;

/**
 * Lists paired Bluetooth devices. The manager and the adapter are held as Lazy values and are not
 * read in the constructor.
 */
public final class BluetoothDeviceLister {
    public final Context context;
    public final Lazy bluetoothManager$delegate;
    public final Lazy bluetoothAdapter$delegate;

    public BluetoothDeviceLister(Context context) {
        androidx.navigation.compose.l_2.O(context, "context");
        this.context = context;
        this.bluetoothManager$delegate = androidx.navigation.compose.h_2.W1(new BluetoothInitializer(this, 1));
        this.bluetoothAdapter$delegate = androidx.navigation.compose.h_2.W1(new BluetoothInitializer(this, 0));
    }

    /**
     * Returns an empty list when there is no adapter or the bonded set is null. Any exception
     * stops the scan and returns the devices collected so far.
     */
    public final ArrayList getPairedDevices() {
        ArrayList arrayList = new ArrayList<>();
        try {
            BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.bluetoothAdapter$delegate.getValue();
            if (bluetoothAdapter != null) {
                Iterable bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices != null) {
                    int capacity = Iterables.collectionSizeOrDefault(10, bondedDevices);
                    ArrayList addResults = new ArrayList<>(capacity);
                    for (BluetoothDevice device : (Iterable<BluetoothDevice>) bondedDevices) {
                        String deviceAddress = device.getAddress();
                        String deviceName = device.getName();
                        int deviceClassCode = device.getBluetoothClass().getDeviceClass();
                        Object companion = BTDeviceInfo.Companion;
                        androidx.navigation.compose.l_2.N(deviceName, "name");
                        androidx.navigation.compose.l_2.N(deviceAddress, "address");
                        // Each device is added to arrayList, which is the list returned.
                        // addResults only collects the add results.
                        addResults.add(Boolean.valueOf(arrayList.add(new BTDeviceInfo(deviceName, deviceAddress, deviceClassCode, 56))));
                    }
                }
            }
        } catch (Exception e) {
        }
        return arrayList;
    }
}
