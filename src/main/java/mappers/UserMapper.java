package mappers;

import javax.inject.Inject;

/**
 * Maps the user response for the user-data paging (UserDataProviderImpl hands it to each
 * UserViewModel). The activities themselves are mapped by activities.ActivitiesMapper; callers use
 * no member of this class.
 */
public class UserMapper {

    @Inject
    public UserMapper() {
    }
}
