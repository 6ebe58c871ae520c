/*
 * Clears the registration phone field on click, reaching it through the RegisterActivity passed
 * in.
 */
package com.ml.milimall.activity;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    ClearPhoneClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.regMobileEt.setText("");
    }
}
