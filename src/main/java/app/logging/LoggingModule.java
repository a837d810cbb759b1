/*
 * Module methods that make the logging objects: the payload builder, the remote logger that stores
 * and sends events, and a session id.
 */
package app.logging;

import app.cart.dao.FluentLogDao;
import app.connectivity.ConnectivityNetworkStatus;
import com.google.gson.Gson;
import app.order.session.SessionManager;
import device.info.DeviceInfoProvider;

import java.util.UUID;

public class LoggingModule {

    RemoteLogger provideRemoteLogger(FluentLogDao fluentLogDao, Gson serializer, LogPayloadBuilder payloadBuilder) {
        return new RemoteLogger(fluentLogDao, serializer, payloadBuilder);
    }

    /**
     * Returns a new random UUID on each call, so one id lasts only as long as its holder reuses
     * it.
     */
    String provideSessionId() {
        return UUID.randomUUID().toString();
    }

    LogPayloadBuilder provideLogPayloadBuilder(SessionManager sessionManager, DeviceInfoProvider infoProvider, ConnectivityNetworkStatus networkStatus, String sessionId) {
        return new LogPayloadBuilder(sessionManager, infoProvider, networkStatus, sessionId);
    }
}
