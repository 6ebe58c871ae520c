package com.ml.milimall.activity.me;

/**
 * Shows the picked state name and keeps its index on the view as an Integer tag.
 */
class StatePickListener implements d.a.a.a.n.a_2<String> {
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
