/*
 * Confirmation dialog for clearing the cache from SysSetActivity. setupContent fills three views
 * of the inflated layout: item 1 asks whether to clear, item 2 reads OK and runs
 * CacheClearClickListener, and cancel only dismisses through DialogCancelClickListener. Both
 * listeners get this dialog and the window, so they can reach the activity and close the window.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class ClearCacheDialog extends BaseDialog {
  final SysSetActivity activity;

  ClearCacheDialog(SysSetActivity activity, Context context, int themeResId, boolean cancelable) {
    super(context, themeResId, cancelable);
    this.activity = activity;
  }

  @Override
  protected void setupContent(View v, Dialog thisDialog) {
    TextView dialog_item_1 = v.findViewById(R.id.dialog_item_1);
    TextView dialog_item_2 = v.findViewById(R.id.dialog_item_2);
    TextView dialog_cancel = v.findViewById(R.id.dialog_cancel);
    dialog_item_1.setText(this.activity.getString(R.string.text_is_clean_cache));
    dialog_item_2.setText(R.string.text_ok);
    dialog_cancel.setText(R.string.text_cancel);
    dialog_item_2.setOnClickListener(new CacheClearClickListener(this, thisDialog));
    dialog_cancel.setOnClickListener(new DialogCancelClickListener(this, thisDialog));
  }
}
