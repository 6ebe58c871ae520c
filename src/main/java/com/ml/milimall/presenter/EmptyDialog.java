/*
 * Dialog bound to ShoppingCarPresenter whose setupContent adds no data or listeners, so the
 * content view is left as BaseDialog provides it.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ml.milimall.utils.BaseDialog;

class EmptyDialog extends BaseDialog {

    final ShoppingCarPresenter owner;

    EmptyDialog(ShoppingCarPresenter shoppingCarPresenter, Context context, int themeResId, boolean cancelable) {
        super(context, themeResId, cancelable);
        this.owner = shoppingCarPresenter;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {

    }
}
