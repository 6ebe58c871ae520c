/*
 * Writes the year and month chosen in the year-month picker into AddBankActivity's date text view,
 * year first, then a slash, then the month.
 */
package com.ml.milimall.activity.me;

import picker.lib.framework.widget.DatePickerView;

class AddBankDatePickListener implements DatePickerView.OnYearMonthPickListener {
  final AddBankActivity activity;

  AddBankDatePickListener(AddBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDatePicked(String month, String year) {
    this.activity.addBankDateTv.setText(year + "/" + month);
  }
}
