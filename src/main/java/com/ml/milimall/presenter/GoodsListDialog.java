/*
 * Fills a BaseDialog with a list of goods for CartOrderPresenter. The header puts the given title
 * into the total-number string, and a vertical RecyclerView shows goods through
 * DialogGoodsAdapter. Two click targets both dismiss the dialog: the root layout and the close
 * icon. The activity field supplies the string and the layout manager, while context, height and
 * dismiss go only to BaseDialog.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.DialogGoodsAdapter;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

class GoodsListDialog extends BaseDialog {

    final CartOrderPresenter owner;
    final Activity activity;
    final String title;
    final List goods;

    GoodsListDialog(CartOrderPresenter owner, Context context, int height, boolean dismiss, Activity activity, String title, List goods) {
        super(context, height, dismiss);
        this.owner = owner;
        this.activity = activity;
        this.title = title;
        this.goods = goods;
    }

    @Override
    protected void setupContent(View root, Dialog dialog) {
        TextView num = (TextView) root.findViewById(R.id.dialog_num);
        ImageView close = (ImageView) root.findViewById(R.id.dialog_close);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.dialog_list_rv);
        RelativeLayout clickView = (RelativeLayout) root.findViewById(R.id.dialog_root);
        // title fills the first format placeholder of text_dialog_total_num.
        num.setText(String.format(activity.getString(R.string.text_dialog_total_num), title));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DialogGoodsAdapter adapter = new DialogGoodsAdapter(goods);
        recyclerView.setAdapter(adapter);
        // Tapping the root layout closes the dialog in the same way as the close icon below.
        clickView.setOnClickListener(new DialogRootClickListener(this,dialog));
        close.setOnClickListener(new DialogCloseClickListener(this,dialog));
    }
}
