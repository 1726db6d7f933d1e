// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK; see
// AMapLocationClient).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network provider only. */
        Battery_Saving,
        /** GPS provider only. */
        Device_Sensors,
        /** GPS and network providers, the newest fix wins. */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean mockEnable = true;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** true: one result, then the client stops; false: a result every interval ms. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        // Stored but never read, so this setting changes nothing in this stub, unlike the SDK,
        // where it changes how a single location is chosen.
        onceLocationLatest = latest;
        return this;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    /** false: fixes from a mock provider are not used. */
    public AMapLocationClientOption setMockEnable(boolean enable) {
        mockEnable = enable;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
