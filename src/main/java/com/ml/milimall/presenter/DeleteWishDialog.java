/*
 * Confirmation dialog for deleting a wish. setupContent fills in the message and wires the OK
 * button to DeleteConfirmListener and the cancel button to WishDeleteCancelListener. Both
 * listeners receive the dialog so they can close it.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DeleteWishDialog extends BaseDialog {

final WishWallPresenter presenter;
final Activity activity;
/**
 * Holds the wish id passed in by WishWallPresenter.showDel, not display text; the message shown
 * comes from a string resource.
 */
final String text;

DeleteWishDialog(WishWallPresenter presenter, Context context, int themeResId, boolean mEscape, Activity activity, String text) {
    super(context, themeResId, mEscape);
    this.presenter = presenter;
    this.activity = activity;
    this.text = text;
}

@Override
protected void setupContent(View vv, final Dialog dialog) {
    TextView tv_content = (TextView) vv.findViewById(R.id.dialog_content_tv);
    TextView tv_cancel = (TextView) vv.findViewById(R.id.dialog_cancel);
    TextView tv_ok = (TextView) vv.findViewById(R.id.dialog_ok);

    tv_content.setText(activity.getString(R.string.text_is_del_wish));

    // The listener receives this object, which gives it the presenter and the stored id.
    tv_ok.setOnClickListener(new DeleteConfirmListener(this, dialog));
    tv_cancel.setOnClickListener(new WishDeleteCancelListener(this, dialog));
}
}
