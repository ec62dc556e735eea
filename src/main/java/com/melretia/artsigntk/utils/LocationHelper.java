/*
 * Obtains latitude and longitude for a caller through a lazily created singleton. requestLocation
 * picks an enabled provider and answers immediately from the last known fix if there is one.
 * Otherwise it registers locationListener, which forwards every update to the stored callback as
 * strings. The callback field is shared, so a newer request redirects later updates to the newer
 * caller. Updates continue until stopLocationUpdates is called.
 */
package com.melretia.artsigntk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

public class LocationHelper {
    private LocationManager locationManager;
    private String provider;
    public LocationCallback callback;

    private static LocationHelper INSTANCE = null;

    /**
     * 位置监听器
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            notifyLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    private LocationHelper() {

    }

    public static LocationHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (LocationHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocationHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取位置
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, LocationCallback callback) {
        // Replaces any earlier callback, including for updates that are already registered.
        this.callback = callback;

        // 获取位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 获取位置提供者，优先使用网络定位
        List<String> providers = locationManager.getProviders(true);
        // The network provider is preferred; GPS is used only when network is not enabled. If
        // neither is enabled, the callback hears onLocationUnavailable and no listener is
        // registered.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {

            callback.onLocationUnavailable();
            return;
        }

        // 获取最后一次位置信息
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            // 不为空,显示地理位置经纬度
            notifyLocation(location);
        } else {
            // 监视地理位置变化
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }
    private void notifyLocation(Location location) {
        if (null != this.callback)
            this.callback.onLocationReceived(location.getLatitude() + "", location.getLongitude() + "");
    }

    /**
     * 中断位置更新监听
     */
    public void stopLocationUpdates() {
        // Does nothing if requestLocation has never run, because the manager is still null.
        if (locationManager != null) locationManager.removeUpdates(locationListener);
    }

    /**
     * Exactly one of these two methods fires when no updates are pending. With updates registered,
     * onLocationReceived can fire repeatedly.
     */
    public interface LocationCallback {
        void onLocationUnavailable();

        void onLocationReceived(String latitude, String longitude);
    }
}
