package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.HMAI.R;
import com.bralatro.pf5.main.ScanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.base.BaseActivity;
import app.ble.BleClientManager;
import app.component.n0;

@RunWith(RobolectricTestRunner.class)
public class BleDevicePresenterTest {
    private static final UUID FFE0 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID FFE1 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void aNotificationFrameReachesShowTextAsSpacedHex() {
        BleClientManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:05");
        shadowOf(device).setName("PF5-A");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));

        // Connect the way the user does: the scan list, a tap, the device accepts.
        ScanListActivity scan = Robolectric.buildActivity(ScanListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) scan.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(FFE0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(FFE1,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        gatt.connect();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DevicePresenter presenter = new DevicePresenter(screen, new ViewContract<Stoppable>() {
            @Override
            public void showInfo(n0 device) {
            }

            @Override
            public void showText(String text) {
                shown.add(text);
            }
        });
        presenter.start();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, new byte[]{0x01, 0x02, 0x0A, (byte) 0xFF});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("01 02 0A FF"), shown);
    }
}
