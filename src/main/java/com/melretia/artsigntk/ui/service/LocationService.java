/*
 * Background service that fetches the device location once when it is created and uploads it
 * through a LocationPresenter, acting itself as the presenter's view. The presenter is made only
 * after a location arrives, so it stays null if no location is available. Both a failed lookup and
 * refreshData end the service, and onDestroy stops location updates and detaches any presenter.
 */
package com.melretia.artsigntk.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.melretia.artsigntk.presenter.detail2.LocationPresenter;
import com.melretia.artsigntk.presenter.detail.DetailView;
import com.melretia.artsigntk.utils.LocationHelper;

public class LocationService extends Service implements DetailView {
    private LocationPresenter locationPresenter;


    @Override
    public void onCreate() {
        super.onCreate();
        LocationHelper.getInstance()
                .requestLocation(this, new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationReceived(String lat, String lng) {
                        locationPresenter = new LocationPresenter();
                        locationPresenter.attachView(LocationService.this);
                        locationPresenter.uploadLocation(lat, lng);
                    }

                    @Override
                    public void onLocationUnavailable() {
                        stopSelf();
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only when started.
        return null;
    }

    @Override
    public void refreshData() {
        // Ends the service whenever refreshData is called.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        LocationHelper.getInstance().stopLocationUpdates();
        // The null check covers the case where no location ever arrived.
        if (locationPresenter != null)
            locationPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        // The service itself serves as the view's context.
        return this;
    }
}
