/*
 * On a long press, copies the order's shipping code from the detail dialog's data map to the
 * system clipboard and shows a success toast.
 */
package com.ml.milimall.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ml.milimall.R;

/**
 * 长按复制物流单号
 */
class CopyCodeLongClickListener implements View.OnLongClickListener {

    final OrderDetailDialog holder;

    CopyCodeLongClickListener(OrderDetailDialog holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager cmb = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData llb = ClipData.newPlainText("Label", (CharSequence) holder.data.get("shipping_code"));
        cmb.setPrimaryClip(llb);
        holder.presenter.view.toast(holder.activity.getString(R.string.text_copy_success));
        // Returning false reports the long click as not consumed, so the view may still handle the
        // touch as a regular press.
        return false;
    }

}
