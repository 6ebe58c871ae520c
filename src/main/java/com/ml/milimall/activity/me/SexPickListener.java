/*
 * Sends the sex chosen in an option picker through MyInfoActivity's MemberPresenter, after marking
 * the activity's result as 555. The presenter gets "4", "member_sex", the mapped code and an empty
 * string.
 */
package com.ml.milimall.activity.me;

import picker.lib.framework.widget.OptionPickerView;

import com.ml.milimall.presenter.MemberPresenter;

class SexPickListener implements OptionPickerView.OnItemPickListener<String> {

  final MyInfoActivity activity;

  SexPickListener(MyInfoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onItemPicked(int index, String data) {

    activity.setResult(555);
    // Picked index 0/1/2 is sent as "1"/"2"/"3", anything else as "0"
    String sex = "0";
    if (index == 0) {
      sex = "1";
    } else if (index == 1) {
      sex = "2";
    } else if (index == 2) {
      sex = "3";
    }
    ((MemberPresenter) activity.presenter).submitData("4", "member_sex",
        sex, "");
  }
}
