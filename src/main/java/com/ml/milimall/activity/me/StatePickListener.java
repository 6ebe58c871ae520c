/*
 * Shows the picked state name in AddAddressActivity's state field and stores its index as the
 * view's tag. This keeps the position alongside the text.
 */
package com.ml.milimall.activity.me;

import picker.lib.framework.widget.OptionPickerView;

class StatePickListener implements OptionPickerView.OnItemPickListener<String> {
  final AddAddressActivity activity;

  StatePickListener(AddAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPicked(int position, String state) {
    this.activity.addStateEt.setText(state);
    this.activity.addStateEt.setTag(position);
  }
}
