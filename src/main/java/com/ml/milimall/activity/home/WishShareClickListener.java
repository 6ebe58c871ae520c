/*
 * Share button handler for WishActivity that opens the presenter's share dialog for the current
 * tab and its data list.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.presenter.WishPresenter2;

class WishShareClickListener implements View.OnClickListener {
    final WishActivity activity;

    WishShareClickListener(WishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list shows a toast instead. When there is data, the dialog opens only if
        // checkStoragePermission returns true.
        if (activity.dataList != null && activity.dataList.size() > 0) {

            if (activity.checkStoragePermission()) {
                ((WishPresenter2) activity.presenter).showShareDialog(activity.context, activity.currentTab, activity.dataList);
            }

        } else {
            activity.toast(activity.getString(R.string.text_no_data_share));
        }
    }
}
