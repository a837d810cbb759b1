/*
 * Contract for getting paged user order history data and reloading it.
 */
package userdata;

import ordermodel.OrderHistoryModel;

public interface UserDataProvider {

    OrderHistoryModel getUserData();

    void refresh();
}
