// Stand-in for the Bolt consumer SDK's card-field change listener: told after each edit of the field.
package com.bolt.consumersdk.views;

public interface CCConsumerTextChangeListener {
  void onTextChanged();
}
