/*
 * Gathers device, app and network details for display and reporting. Version code and name are
 * fixed literals, carrier name and device model are captured once in the constructor, and the
 * device id, OS version and connection type are read on each call. buildSupportEmailBody joins
 * these into localized lines for a support message, and getUserAgent builds an agent string from
 * the version name.
 */
package device.info;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.qualafen.pelteria.R;

import app.connectivity.NetworkStatus;
import app.password.validation.StringUtils;
import app.sharedpreferences.SharedPreferencesManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Exposes information about Android device
 */
public class DeviceInfoProvider {

    // App version
    public int getVersionCode() {
        // Returned as a literal instead of being read from the package manager, so it changes only
        // when this code changes, together with getVersionName.
        return 80723519;
    }

    public String getVersionName() {
        return "8.7.23519";
    }

    // Connection
    private final NetworkStatus connectionInfo;

    private final String deviceModel;

    // Carrier
    private final String carrierName;

    // Resources
    private final Resources resources;

    private final Context context;
    private final SharedPreferencesManager settings;

    public DeviceInfoProvider(Context context,
                              SharedPreferencesManager sharedPreferencesManager,
                              TelephonyManager telephonyManager,
                              Resources resources,
                              NetworkStatus networkInfo) {
        this.context = context;
        this.settings = sharedPreferencesManager;
        // Read only at construction, so getCarrierName does not reflect a later change of
        // operator.
        this.carrierName = telephonyManager.getNetworkOperatorName();
        // Built once from the manufacturer passed through StringUtils.capitalizeWords, then a
        // space, then the raw model.
        this.deviceModel = String.format("%s %s", StringUtils.capitalizeWords(Build.MANUFACTURER), Build.MODEL);
        this.resources = resources;
        this.connectionInfo = networkInfo;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getDeviceId() {
        // The system id is read even when a mock id overrides it; any non-null mock id from
        // settings takes precedence.
        final String androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String deviceId = settings.getMockDeviceId();
        if (deviceId != null){
            return deviceId;
        }
        return androidId;
    }

    public String buildSupportEmailBody() {

        StringBuilder sb = new StringBuilder();
        // Pieces are appended with no separator, so any spacing or line breaks must come from the
        // string resources; the order here is the order in the message.
        sb.append(resources.getString(R.string.email_info_explanation));
        sb.append(resources.getString(R.string.email_app_name_pelteria));
        sb.append(resources.getString(R.string.email_app_version, getVersionName()));
        sb.append(resources.getString(R.string.email_device, getDeviceModel()));
        sb.append(resources.getString(R.string.email_android_version, getOsVersion()));
        // Uses the short standard-time name of the zone, because daylight is passed as false.
        sb.append(resources.getString(R.string.email_time_zone,
            Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.SHORT)));
        sb.append(resources.getString(R.string.email_connection_status, connectionInfo.getConnectionType()));
        sb.append(resources.getString(R.string.email_language, Locale.getDefault().getDisplayLanguage()));
        sb.append(resources.getString(R.string.email_carrier, getCarrierName()));
        sb.append(resources.getString(R.string.email_support_device_id, getDeviceId()));

        return sb.toString();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getOldPreviousVersion() {
        return settings.getOldPreviousVersion();
    }

    public String getPreviousAppVersionName() {
        return settings.getPreviousAppVersionName();
    }

    public String getUserAgent() {
        // E.g. "AndroidPelteria/8.7.23519".
        return String.format("AndroidPelteria/%s", getVersionName());
    }
}
