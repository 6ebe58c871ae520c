/*
 * Updates the replacement cause counter after each edit; the two earlier callbacks do nothing.
 */
package com.ml.milimall.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

import com.ml.milimall.R;

/**
 * Keeps the cause length counter under the input equal to the number of characters typed.
 */
class ReplacementCauseWatcher implements TextWatcher {
    final ReplacementApplyActivity activity;

    ReplacementCauseWatcher(ReplacementApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The current length is formatted into the text_max_input string: typing 12 characters
        // passes 12, and deleting everything passes 0.
        activity.replacementCauseCount.setText(String.format(activity.getString(R.string.text_max_input), s.length()));
    }
}
