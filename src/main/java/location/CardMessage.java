package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.qualafen.pelteria.R;

import app.password.validation.PermissionHelper;

/**
 * The device's position for the location search: one fix on request, and continuous updates
 * between startUpdates and stopUpdates, whose latest fix is kept as the last location.
 */
public class CardMessage {

    /**
     * Result of one fetchLocation request.
     */
    public interface LocationListener {

        void onSuccess(Location location);

        /**
         * With location services off, the exception's message is the error_gps_location text.
         */
        void onFailure(Exception latestException);
    }

    private final Context context;
    private final LocationManager locationManager;
    private Location lastLocation;

    private final android.location.LocationListener updatesListener = new SimpleListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }
    };

    public CardMessage(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix seen so far: from updates, a fetch, or the providers' last known one. Null
     * when there is none.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        if (lastLocation == null && locationManager != null && PermissionHelper.hasLocationPermission(context)) {
            for (String provider : locationManager.getProviders(true)) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = known;
                }
            }
        }
        return lastLocation;
    }

    /**
     * Asks for one fresh fix and reports it, or why there is none, to the listener once.
     */
    @SuppressLint("MissingPermission")
    public void fetchLocation(final LocationListener listener) {
        if (!PermissionHelper.hasLocationPermission(context)) {
            listener.onFailure(new SecurityException("Location permission not granted"));
            return;
        }
        final String provider = enabledProvider();
        if (provider == null) {
            listener.onFailure(new Exception(context.getString(R.string.error_gps_location)));
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, 0L, 0f, new SimpleListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    lastLocation = location;
                    listener.onSuccess(location);
                }
            }, Looper.getMainLooper());
        } catch (RuntimeException e) {
            listener.onFailure(e);
        }
    }

    @SuppressLint("MissingPermission")
    public void startUpdates() {
        String provider = enabledProvider();
        if (provider != null && PermissionHelper.hasLocationPermission(context)) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, updatesListener, Looper.getMainLooper());
        }
    }

    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(updatesListener);
        }
    }

    /**
     * GPS when it is on, else the network provider; null when location services are off.
     */
    private String enabledProvider() {
        if (locationManager == null) {
            return null;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return null;
    }

    private abstract static class SimpleListener implements android.location.LocationListener {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
