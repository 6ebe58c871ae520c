package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.adapter.SupermarketTypeAdapter;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

/**
 * Class list of a supermarket: its classes on the left, the checked class's children on the right.
 * Picking a class without children, or a child, hands the choice to the view and closes the dialog.
 */
class MarketListDialog extends BaseDialog {

    final ShoppingCarPresenter presenter;
    final Activity activity;
    final List<MarketClass> marketList;

    MarketListDialog(ShoppingCarPresenter presenter, Context context, int themeResId, boolean cancelable, Activity activity, List<MarketClass> marketList) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.activity = activity;
        this.marketList = marketList;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        RecyclerView leftRv = (RecyclerView) view.findViewById(R.id.dialog_left_rv);
        RecyclerView rightRv = (RecyclerView) view.findViewById(R.id.dialog_right_rv);
        leftRv.setLayoutManager(new LinearLayoutManager(activity));
        rightRv.setLayoutManager(new LinearLayoutManager(activity));

        SupermarketTypeAdapter typeAdapter = new SupermarketTypeAdapter(marketList, 1);
        // Set before the adapter is attached: binding a checked class fills the right list.
        typeAdapter.setTypeSelect(new SupermarketTypeListener(this, rightRv, dialog));
        typeAdapter.setOnItemClickListener(new ClassItemClickListener(this, dialog));
        leftRv.setAdapter(typeAdapter);

        view.findViewById(R.id.dialog_close).setOnClickListener(new DialogDismissClickListener(this, dialog));
    }
}
