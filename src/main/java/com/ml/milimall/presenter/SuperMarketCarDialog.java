/*
 * Shows the cart as a dialog over the goods list. BaseDialog runs setupContent on the main looper
 * after construction. setupContent switches between the empty layout and the list and binds the
 * goods to a ShoppingCarAdapter. It then installs a ShoppingCarHandler on the presenter, holding
 * this dialog's adapter, checkbox, totals and counts, so later cart updates can reach them until
 * dismiss.
 */
package com.ml.milimall.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.activity.home.GoodListActivity;
import com.ml.milimall.adapter.ShoppingCarAdapter;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

/**
 * 购物车 of the good-goods list (GoodListActivity); the supermarket screen's twin is CartDialog.
 */
class SuperMarketCarDialog extends BaseDialog {

    final CartPresenter presenter;
    final List<ShoppingCarRoot> goods;
    final GoodListActivity activity;

    /**
     * themeResId is passed to BaseDialog as the layout to inflate.
     */
    SuperMarketCarDialog(CartPresenter presenter, Context context, int themeResId, boolean cancelable, List<ShoppingCarRoot> goods, GoodListActivity activity) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.goods = goods;
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void setupContent(View view, Dialog dialog) {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window bring up the soft keyboard.
        // ADJUST_RESIZE shrinks the window so its content stays above the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayout notDataLayout = (LinearLayout) view.findViewById(R.id.dialog_not_data);
        LinearLayout dialogListBody = (LinearLayout) view.findViewById(R.id.dialog_list_body);
        TextView superCarCount = (TextView) view.findViewById(R.id.super_car_count);
        TextView superCount = (TextView) view.findViewById(R.id.super_count_tv);

        // A null or empty list shows the empty layout and sets the total to 0 here. A non-empty
        // list leaves superCount as the layout has it.
        if (goods == null || goods.size() == 0) {
            notDataLayout.setVisibility(View.VISIBLE);
            dialogListBody.setVisibility(View.GONE);
            superCount.setText(String.format(activity.getString(R.string.text_total_product), 0));
            superCarCount.setVisibility(View.GONE);
        } else {
            notDataLayout.setVisibility(View.GONE);
            dialogListBody.setVisibility(View.VISIBLE);
            superCarCount.setVisibility(View.VISIBLE);
        }

        CheckBox headAllCheck = (CheckBox) view.findViewById(R.id.head_all_check);
        TextView headDelBtn = (TextView) view.findViewById(R.id.head_del_btn);
        RecyclerView listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        TextView headFreeShipping = (TextView) view.findViewById(R.id.head_free_shipping);
        TextView superTotalPrice = (TextView) view.findViewById(R.id.super_total_price);
        TextView superMarketTotalBtn = (TextView) view.findViewById(R.id.super_market_total_btn);
        LinearLayout superPlaceBtn = (LinearLayout) view.findViewById(R.id.super_place_btn);
        RelativeLayout superBottomRl = (RelativeLayout) view.findViewById(R.id.super_bottom_rl);
        superPlaceBtn.setOnClickListener(new PlaceButtonClickListener(this, dialog));

        listRv.setLayoutManager(new LinearLayoutManager(activity));
        ShoppingCarAdapter noPayAdapter = new ShoppingCarAdapter(goods, 1);
        listRv.setAdapter(noPayAdapter);

        // This check must come before the assignment below, or handler would never be null here.
        // It asks the view for carDialogUpdate(1) only when no ShoppingCarHandler is installed
        // yet.
        if (presenter.handler == null) {
            presenter.view.carDialogUpdate(1);
        }

        // The handler is bound to this dialog's views; CartDialogDismissListener2 sets it back to
        // null on dismiss.
        presenter.handler = new ShoppingCarHandler(this, noPayAdapter, headAllCheck, headFreeShipping, notDataLayout, dialogListBody, superCount, superCarCount, superTotalPrice, superMarketTotalBtn);

        // The listeners get this dialog, whose fields hold the presenter, the goods and the
        // activity.
        headAllCheck.setOnClickListener(new CartCheckClickListener(this, headAllCheck));
        headDelBtn.setOnClickListener(new SelectedCartClickListener(this));
        // Tapping the bottom bar goes to a listener that also holds the Dialog itself.
        superBottomRl.setOnClickListener(new DialogDismissListener2(this, dialog));
        dialog.setOnDismissListener(new CartDialogDismissListener2(this));
    }

}
