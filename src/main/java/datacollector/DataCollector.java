package datacollector;

import android.content.Context;
import android.util.Log;

import lib.android.paypal.com.magnessdk.InvalidInputException;

import lt.d_2;
import lt.e_2;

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
            lt.c_2 dataCollector = lt.c_2.g();

            d_2 config =  new d_2.a_2(context)
                    .n(e_2.BRAINTREE)
                    .k(request.isSandbox())
                    .m(lt.a_2.LIVE)
                    .l(request.getSessionId())
                    .j();

            dataCollector.h(config);

            return dataCollector.f(context, request.getCorrelationId(), request.getAdditionalData()).b();
        } catch (InvalidInputException e) {
            Log.e("Exception", "Error fetching client metadata ID. Contact Braintree Support for assistance.", e);
            return "";
        }
    }
}
