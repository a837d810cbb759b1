package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.menu.MenusResponse;

import api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;

public class MenuApiClient {

  private final MainApi api;

  public MenuApiClient(MainApi api) {
    this.api = api;
  }

  /**
   * Fetch menus for the given menu and event
   *
   * @param menuId  The menu ID
   * @param eventId The delivery event ID for the menu
   */
  public Call<BaseApiResponse<MenusResponse>> fetchMenus(long menuId, long eventId, Callback<BaseApiResponse<MenusResponse>> callback) {
    // Menus are fetched per menu and delivery event pair. The ids pass through unchecked, unlike
    // addItem in CartApiClient, which rejects zero or negative ids.
    Call<BaseApiResponse<MenusResponse>> call = api.getMenus(menuId, eventId);
    call.enqueue(callback);
    return call;
  }

}
