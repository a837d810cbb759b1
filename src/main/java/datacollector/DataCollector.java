/*
 * Gathers device data through the Magnes SDK and returns the client metadata ID it reports. Both
 * convenience methods build a DataCollectionRequest with a newly generated application GUID and
 * pass it to collectData. collectData configures the SDK from the request, calls setUp before
 * collectAndSubmit, and reads getPaypalClientMetaDataId from the result. A null context or an
 * InvalidInputException yields an empty string instead of an ID.
 */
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
        // No client metadata ID or additional data is set, so collectAndSubmit receives null for
        // both.
        DataCollectionRequest request = new DataCollectionRequest().setApplicationGuid(SessionIdGenerator.create(context));
        return collectData(context, request);
    }

    public static String collectDeviceDataWithSession(Context context, String clientMetadataId) {
        // The clientMetadataId argument is cut to 32 characters. The application GUID is always
        // newly generated.
        DataCollectionRequest request = new DataCollectionRequest().setApplicationGuid(SessionIdGenerator.create(context)).setClientMetadataId(clientMetadataId);
        return collectData(context, request);
    }

    public static String collectData(Context context, DataCollectionRequest request) {

        if (context == null)
            return "";

        try {
            MagnesSDK dataCollector = MagnesSDK.getInstance();

            // Source and environment are fixed to BRAINTREE and LIVE; only the beacon flag and the
            // GUID come from the request.
            MagnesSettings config =  new MagnesSettings.Builder(context)
                    .setMagnesSource(MagnesSource.BRAINTREE)
                    .disableBeacon(request.isDisableBeacon())
                    .setMagnesEnvironment(Environment.LIVE)
                    .setAppGuid(request.getApplicationGuid())
                    .build();

            dataCollector.setUp(config);

            return dataCollector.collectAndSubmit(context, request.getClientMetadataId(), request.getAdditionalData()).getPaypalClientMetaDataId();
        } catch (InvalidInputException e) {
            Log.e("Exception", "Error fetching client metadata ID. Contact Braintree Support for assistance.", e);
            return "";
        }
    }
}
