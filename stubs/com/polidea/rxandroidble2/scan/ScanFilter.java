// Stand-in for RxAndroidBle's scan.ScanFilter, built with the constructor its Builder uses (the last
// argument is the synthetic marker); a null or negative criterion matches anything.
package com.polidea.rxandroidble2.scan;

import android.os.ParcelUuid;

public final class ScanFilter {
    public final String deviceName;
    public final String deviceAddress;
    public final ParcelUuid serviceUuid;
    public final ParcelUuid serviceUuidMask;
    public final ParcelUuid serviceDataUuid;
    public final byte[] serviceData;
    public final byte[] serviceDataMask;
    public final int manufacturerId;
    public final byte[] manufacturerData;
    public final byte[] manufacturerDataMask;

    public ScanFilter(String deviceName, String deviceAddress, ParcelUuid serviceUuid, ParcelUuid serviceUuidMask,
            ParcelUuid serviceDataUuid, byte[] serviceData, byte[] serviceDataMask, int manufacturerId,
            byte[] manufacturerData, byte[] manufacturerDataMask, Object marker) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
        this.serviceUuidMask = serviceUuidMask;
        this.serviceDataUuid = serviceDataUuid;
        this.serviceData = serviceData;
        this.serviceDataMask = serviceDataMask;
        this.manufacturerId = manufacturerId;
        this.manufacturerData = manufacturerData;
        this.manufacturerDataMask = manufacturerDataMask;
    }
}
