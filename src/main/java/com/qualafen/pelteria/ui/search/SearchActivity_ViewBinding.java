/*
 * Connects a SearchActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and attaches click listeners that call the activity's
 * handlers; unbind undoes all of it. The four views with listeners are also kept in fields of this
 * object, so unbind can still detach their listeners after the activity's own fields are cleared.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.qualafen.pelteria.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;
  
  private View ivCurrentLocationView;
  
  private View btNextEnrollView;
  
  private View ivBackView;
  
  private View btGoToDeviceSettingsView;
  
  /**
   * Each lookup throws an exception naming the quoted field or method if the layout lacks that id,
   * so binding fails at once rather than leaving a field null.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;
    
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    target.searchContentView = Utils.findRequiredView(source, R.id.cl_search_content, "field 'searchContentView'");
    target.locationServicesView = Utils.findRequiredView(source, R.id.sv_turn_on_locaton_services, "field 'locationServicesView'");
    target.emptySearchResultsView = Utils.findRequiredView(source, R.id.ll_empty_search, "field 'emptySearchResultsView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // This view is both a field and a click target, so one lookup feeds both, and the description
    // string names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_current_location, "field 'ivCurrentLocation' and method 'onCurrentLocationClick'");
    target.ivCurrentLocation = view;
    ivCurrentLocationView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onCurrentLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next_enroll, "field 'btNextEnroll' and method 'onNextOrEnrollClick'");
    // castView checks that the found view is a Button before storing it, and throws if the layout
    // uses another widget type for this id.
    target.btNextEnroll = Utils.castView(view, R.id.bt_next_enroll, "field 'btNextEnroll'", Button.class);
    btNextEnrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onNextOrEnrollClick();
      }
    });
    target.tvNoLocations = Utils.findRequiredViewAsType(source, R.id.tv_could_not_find_locations, "field 'tvNoLocations'", TextView.class);
    target.tvHavingTroubleEmailPelteria = Utils.findRequiredViewAsType(source, R.id.tv_having_trouble_email_pelteria, "field 'tvHavingTroubleEmailPelteria'", TextView.class);
    // The back and device-settings views have no activity field and are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_to_device_settings, "method 'onGoToDeviceSettingsClick'");
    btGoToDeviceSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onGoToDeviceSettingsClick();
      }
    });
  }
  
  @Override
  public void unbind() {
    // The local copy lets the rest of the method reach the activity after the field is cleared.
    // The null check makes a second call throw instead of doing nothing.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.recyclerView = null;
    target.searchContentView = null;
    target.locationServicesView = null;
    target.emptySearchResultsView = null;
    target.etSearch = null;
    target.ivCurrentLocation = null;
    target.btNextEnroll = null;
    target.tvNoLocations = null;
    target.tvHavingTroubleEmailPelteria = null;
    
    // Each anonymous listener holds the activity through the captured target, so the listeners are
    // detached to keep the views from holding onto it.
    ivCurrentLocationView.setOnClickListener(null);
    ivCurrentLocationView = null;
    btNextEnrollView.setOnClickListener(null);
    btNextEnrollView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btGoToDeviceSettingsView.setOnClickListener(null);
    btGoToDeviceSettingsView = null;
  }
}
