package com.ml.milimall.activity.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ml.milimall.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key and the search action start a search.
        if (actionId == KeyEvent.KEYCODE_SEARCH || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The input is trimmed, so whitespace-only input counts as empty and gets the prompt
            // toast.
            activity.keyword = activity.searchInputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(activity.keyword)) {
                // A new search starts from an empty list; the replies only append pages.
                activity.goodsList.clear();
                activity.listRv.getAdapter().notifyDataSetChanged();
                activity.presenter.getGoodsList(activity.keyword, 1, 1);
            } else {
                activity.toast(activity.getString(R.string.text_ple_input_search_content));
            }
        }

        // Always true, so every editor action is consumed here.
        return true;
    }
}
