/*
 * A dialog tied to a ShoppingCartPresenter whose setupContent binds no views or listeners to the
 * dialog layout.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ml.milimall.utils.BaseDialog;

class BlankDialog extends BaseDialog {

final ShoppingCartPresenter presenter;

BlankDialog(ShoppingCartPresenter presenter, Context context, int themeResId, boolean cancelable) {
    super(context, themeResId, cancelable);
    this.presenter = presenter;
}

@Override
protected void setupContent(View views, Dialog dialogUtil) {

}
}
