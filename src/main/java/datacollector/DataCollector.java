package datacollector;

import android.content.Context;
import android.util.Log;

import lib.android.paypal.com.magnessdk.InvalidInputException;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;
import lib.android.paypal.com.magnessdk.MagnesSource;

public class DataCollector {

    public static String collectDeviceData(Context context) {
        DataCollectionRequest request = new DataCollectionRequest().setSessionId(SessionIdGenerator.create(context));
        return collectData(context, request);
    }

    public static String collectDeviceDataWithSession(Context context, String sessionId) {
        // The sessionId argument becomes the correlation id, cut to 32 characters. The session id
        // itself is always newly generated.
        DataCollectionRequest request = new DataCollectionRequest().setSessionId(SessionIdGenerator.create(context)).setCorrelationId(sessionId);
        return collectData(context, request);
    }

    public static String collectData(Context context, DataCollectionRequest request) {

        // A null context skips collection and yields an empty string.
        if (context == null)
            return "";

        try {
            MagnesSDK dataCollector = MagnesSDK.getInstance();

            MagnesSettings config =  new MagnesSettings.Builder(context)
                    .setMagnesSource(MagnesSource.BRAINTREE)
                    .disableBeacon(request.isSandbox())
                    .setMagnesEnvironment(Environment.LIVE)
                    .setAppGuid(request.getSessionId())
                    .build();

            dataCollector.setUp(config);

            return dataCollector.collectAndSubmit(context, request.getCorrelationId(), request.getAdditionalData()).getPaypalClientMetaDataId();
        } catch (InvalidInputException e) {
            Log.e("Exception", "Error fetching client metadata ID. Contact Braintree Support for assistance.", e);
            return "";
        }
    }
}
