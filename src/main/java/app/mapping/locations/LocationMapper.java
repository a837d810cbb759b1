/*
 * Turns account and location responses into list items for location pickers. mapAccounts builds
 * one UiSignupLocation per account, adding a distance label and a raw distance when the device
 * location is known, then appends a DefaultListItem. mapAccountsSorted sorts that same result.
 * mapLocationDetails builds preselected entries for one account, with no coordinates or distance.
 */
package app.mapping.locations;

import android.content.res.Resources;
import android.location.Location;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.LocationDetail;
import com.qualafen.pelteria.data.api.model.rest.response.search.AccountResponse;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import app.password.validation.DistanceFormatter;

import listitem.DefaultListItem;
import listitem.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationMapper {

  private final Resources resources;

  public LocationMapper(Resources resources) {
    this.resources = resources;
  }

  /**
   * accounts must not be null. An empty list yields a list holding only the trailing
   * DefaultListItem.
   */
  public List<ListItem> mapAccounts(List<AccountResponse> accounts, Location currentLocation) {
    String distanceBetweenLocations;
    float distance;
    String detailedAddress;

    List<ListItem> data = new ArrayList<>();
    for (AccountResponse account : accounts) {
      DetailedAddressResponse address = account.getAddress();
      if (currentLocation != null) {
        // Builds a synthetic point from the address coordinates so the Android distance API can
        // compare it with the device location; the provider string is only a label.
        Location accountLocation = new Location("gps");
        accountLocation.setLatitude(address.getLatitude());
        accountLocation.setLongitude(address.getLongitude());
        distanceBetweenLocations = resources.getString(R.string.distance_between_locations, DistanceFormatter.formatDistanceMiles(currentLocation, accountLocation));
        // distanceTo returns meters, while the label text comes from formatDistanceMiles, so the
        // stored number and the shown text use different units.
        distance = currentLocation.distanceTo(accountLocation);
      } else {
        distanceBetweenLocations = null;
        distance = 0f;
      }

      detailedAddress = address.getFullAddress();

      data.add(
          new UiSignupLocation(
              account.getAccountId(),
              account.getBuildingId(),
              account.getAccountName(),
              address.getName(),
              detailedAddress,
              distanceBetweenLocations,
              distance,
              address.getLatitude(),
              address.getLongitude(),
              false
          )
      );
    }
    // Appended after every account item, so n accounts give n + 1 entries.
    data.add(new DefaultListItem());
    return data;
  }

  public List<ListItem> mapAccountsSorted(List<AccountResponse> accounts, Location currentLocation) {
    List<ListItem> data = mapAccounts(accounts, currentLocation);
    // Sorting uses ListItem's natural ordering, so where the DefaultListItem ends up depends on
    // that ordering and not on its being added last.
    Collections.sort(data);
    return data;
  }

  public ArrayList<UiSignupLocation> mapLocationDetails(List<? extends LocationDetail> locations, long accountId, String accountName) {
    ArrayList<UiSignupLocation> uiSignupLocations = new ArrayList<>();
    for (LocationDetail location : locations) {
      // Every entry is marked selected and shares the given account id and name. Each one has no
      // full address and no distance label, and its distance and coordinates are 0f.
      UiSignupLocation uiSignupLocation = new UiSignupLocation(accountId,
          location.getBuildingId(),
          accountName,
          location.getAddress(),
          null,
          null,
          0f,
          0f,
          0f,
          true);
      uiSignupLocations.add(uiSignupLocation);
    }
    return uiSignupLocations;
  }
}
