// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; the real one needs
// AMap's servers). startLocation reads Android's LocationManager: the newest last known fix of the
// providers the mode allows (GPS and/or network), with address parts from Geocoder when it has
// them. No fix gives an AMapLocation with a non-zero errorCode and an errorInfo. The listener is
// called on the main looper (posted).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable locate = this::locateAndDeliver;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Like the SDK, refuses to be made before the privacy terms are shown and agreed. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMapLocationClient: privacy terms not shown/agreed");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locate);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locateAndDeliver() {
        if (!started) {
            return;
        }
        // Only the last known fix of each allowed provider is read, and nothing asks a provider
        // for a new one, whereas the SDK actively locates the device and can use its own servers.
        // With no cached fix in any allowed provider, every call gives the failure result, however
        // long the client keeps running.
        AMapLocation location = locate();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            mainHandler.postDelayed(locate, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation locate() {
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        boolean denied = false;
        for (String provider : providers) {
            Location fix;
            try {
                fix = manager == null ? null : manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                denied = true;
                continue;
            } catch (IllegalArgumentException e) {
                continue; // provider unknown on this device
            }
            if (fix != null && (option.isMockEnable() || !fix.isMock())
                    && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            AMapLocation failed = new AMapLocation("lbs");
            if (denied) {
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
                failed.setErrorInfo("定位失败：缺少定位权限");
            } else {
                failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
                failed.setErrorInfo("定位失败：GPS 和网络都没有可用的位置");
            }
            return failed;
        }
        AMapLocation result = new AMapLocation(newest);
        fillAddress(result);
        return result;
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            location.setProvince(a.getAdminArea());
            location.setCity(a.getLocality());
            location.setStreet(a.getThoroughfare());
            location.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
        } catch (Exception e) {
            // no address: the coordinates alone are the result
        }
    }
}
