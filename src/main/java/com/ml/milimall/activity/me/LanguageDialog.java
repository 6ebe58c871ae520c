/*
 * Confirmation dialog for switching the app language, built on BaseDialog. languageMode picks the
 * wording: 1 shows a Chinese prompt to switch to English, and any other value shows an English
 * prompt to switch to Chinese. The confirm and cancel views each get a listener holding this
 * dialog and the Dialog to dismiss.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class LanguageDialog extends BaseDialog {

    final SysSetActivity activity;
    final int languageMode;

    /**
     * style and cancelable go straight to BaseDialog. languageMode must follow
     * LanguageConfirmListener's rule, where 1 means English.
     */
    LanguageDialog(SysSetActivity activity, Context context, int style, boolean cancelable, int languageMode) {
        super(context, style, cancelable);
        this.activity = activity;
        this.languageMode = languageMode;
    }

    @Override
    protected void setupContent(View dialogView, Dialog dialog) {
        TextView item1Tv = (TextView) dialogView.findViewById(R.id.dialog_item_1);
        TextView item2Tv = (TextView) dialogView.findViewById(R.id.dialog_item_2);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.dialog_cancel);

        if (languageMode == 1) {
            item1Tv.setText("切换到英文？");
            item2Tv.setText("确定");
            cancelTv.setText("取消");
        } else {
            item1Tv.setText("change to chinese？");
            item2Tv.setText("OK");
            cancelTv.setText("Cancel");
        }

        // The prompt line item1Tv gets no listener; only item2Tv confirms.
        item2Tv.setOnClickListener(new LanguageConfirmListener(this, dialog));
        cancelTv.setOnClickListener(new DialogCancelListener(this, dialog));
    }
}
