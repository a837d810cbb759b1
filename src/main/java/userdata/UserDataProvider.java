package userdata;

import userpaging.UserDataState;

public interface UserDataProvider {

    UserDataState getUserData();

    /**
     * Acts on the data behind the most recent getUserData call.
     */
    void refresh();
}
