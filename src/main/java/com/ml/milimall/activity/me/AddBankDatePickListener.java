package com.ml.milimall.activity.me;

/**
 * Joins the values year first, with no padding. For example, year "Y" and month "M" show "Y/M".
 */
class AddBankDatePickListener implements d.a.a.a.e_2.e_3 {
  final AddBankActivity activity;

  AddBankDatePickListener(AddBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDatePicked(String month, String year) {
    this.activity.addBankDateTv.setText(year + "/" + month);
  }
}
