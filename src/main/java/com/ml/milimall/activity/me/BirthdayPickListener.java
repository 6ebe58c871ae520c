/*
 * Turns a date chosen in the picker into a birthday update. It first marks MyInfoActivity's result
 * as 555, then sends "year-month-day" through the activity's MemberPresenter, so a pick of 1990,
 * 05, 12 is submitted as "1990-05-12".
 */
package com.ml.milimall.activity.me;

import picker.lib.framework.widget.DatePickerView;

import com.ml.milimall.presenter.MemberPresenter;

class BirthdayPickListener implements DatePickerView.OnYearMonthDayPickListener {

  final MyInfoActivity activity;

  BirthdayPickListener(MyInfoActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onDatePicked(String year, String month, String day) {

    activity.setResult(555);
    ((MemberPresenter) activity.presenter).submitData("3", "member_birthday",
        year + "-" + month + "-" + day, "");
  }
}
