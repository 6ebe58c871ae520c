/*
 * Turns the search action on the header input's keyboard into an address lookup, or into a prompt
 * when the input is blank.
 */
package com.ml.milimall.activity.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ml.milimall.R;

class LocationSearchEditorListener implements TextView.OnEditorActionListener {
    final ChooseLocationActivity activity;

    LocationSearchEditorListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // search key or IME search action
        if (actionId == KeyEvent.KEYCODE_SEARCH || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The input is trimmed first, so text that is only whitespace counts as empty and
            // shows the toast instead of starting a lookup.
            String address = activity.headInputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(address)) {
                activity.addressToLatlng(address);
            } else {
                activity.toast(activity.getString(R.string.text_ple_input_search_address));
            }
        }
        // Returns true for every editor action, including ones that are not search actions, so the
        // event is always reported as consumed.
        return true;
    }
}
