/*
 * RxJava consumer that batches scan results into ScanListActivity's list; scanElapsed holds the
 * time of the last bulk refresh and stays 0 until the first one.
 */
package app.scan.ui;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;

import com.bralatro.pf5.main.ScanListActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * 处理扫描结果：只处理名称不为空的设备。
 * 首次整体刷新前扫描已超过5秒，或距上次整体刷新超过5秒时，整体刷新列表；
 * 否则把设备加入列表，尚未整体刷新过时才通知列表更新
 */
public final class DeviceFoundHandler<T> implements io.reactivex.functions.Consumer {

    public final ScanListActivity activity;

    public DeviceFoundHandler(ScanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        ScanResult scanResult = (ScanResult) value;
        Intrinsics.checkNotNullExpressionValue(scanResult, "it");
        RxBleDevice bleDevice = scanResult.getBleDevice();
        Intrinsics.checkNotNullExpressionValue(bleDevice, "it.bleDevice");
        String name = bleDevice.getName();
        // Results with a null, empty or whitespace-only name are dropped without being stored.
        boolean hasName = !(name == null || StringsKt.isBlank(name));
        if (hasName) {
            long now = System.currentTimeMillis();
            // Both tests are strict, so a gap of exactly 5000 ms triggers no refresh. With
            // scanStartTime 1000, a result at 3000 is added and shown at once; at 7000 the 6000 ms
            // gap forces a bulk refresh and scanElapsed becomes 7000; results at 9000 are stored
            // unseen until one arrives after 12000.
            boolean startFresh = (activity.scanElapsed == 0 && now - activity.scanStartTime > 5000);
            boolean intoFreshElapse = (activity.scanElapsed != 0 && now - activity.scanElapsed > 5000);
            if (!startFresh && !intoFreshElapse) {
                boolean absent = ScanListActivity.addIfAbsent(activity, scanResult);
                if (activity.scanElapsed == 0 && absent) {
                    ScanListActivity.getAdapter(activity).setData(ScanListActivity.getScanResults(activity));
                    ScanListActivity.getAdapter(activity).notifyDataSetChanged();
                }
            } else {
                activity.scanElapsed = now;
                ScanListActivity.addIfAbsent(activity, scanResult);
                ScanListActivity.getAdapter(activity).setData(ScanListActivity.getScanResults(activity));
                ScanListActivity.getAdapter(activity).notifyDataSetChanged();
                // The list is replaced only after the adapter has been handed the current one, so
                // the next batch starts empty.
                activity.scanResults = new ArrayList<>();
            }
        }
    }

}
