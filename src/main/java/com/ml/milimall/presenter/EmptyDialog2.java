/*
 * Opens a dialog whose layout BaseDialog inflates but which wires nothing into it, keeping only a
 * reference to the OrderPresenter that created it.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ml.milimall.utils.BaseDialog;

//空对话框
class EmptyDialog2 extends BaseDialog {
    final OrderPresenter presenter;
    EmptyDialog2(OrderPresenter presenter, Context context, int layoutRes, boolean dimAmount) {
        super(context, layoutRes, dimAmount);
        this.presenter = presenter;
    }

    @Override
    protected void setupContent(View layout, Dialog dialog) {

    }
}
