package app.api.service;

import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;

import api.MainApi;

import device.info.DeviceInfoProvider;

/**
 * Holds what a session start needs: the REST API, the device details sent with it, and the
 * GraphQL service that registers the device for push.
 */
public class StartSessionHelper {

  private final MainApi api;
  private final DeviceInfoProvider deviceInfoProvider;
  private final StartSessionGraphQLService startSessionService;

  public StartSessionHelper(MainApi api, DeviceInfoProvider deviceInfoProvider,
      StartSessionGraphQLService startSessionService) {
    this.api = api;
    this.deviceInfoProvider = deviceInfoProvider;
    this.startSessionService = startSessionService;
  }
}
