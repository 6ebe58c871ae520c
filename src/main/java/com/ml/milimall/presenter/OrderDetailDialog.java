/*
 * Shows an order's logistics details from a data map: receiver, phone, address, express company
 * and shipping code. Every field except the phone uses its TextView's current text as a format
 * pattern. A long press on the root copies the shipping code through CopyCodeLongClickListener,
 * which reads this dialog's data, activity and presenter fields.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

import java.util.Map;

/**
 * 物流信息
 */
class OrderDetailDialog extends BaseDialog {

    final OrderPresenter presenter;
    final int type;
    final Activity activity;
    final Map data;

    OrderDetailDialog(OrderPresenter presenter, Context context, int themeResId, boolean cancelable, int type, Activity activity, Map data) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.type = type;
        this.activity = activity;
        this.data = data;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView title = (TextView) view.findViewById(R.id.dl_title);
        TextView name = (TextView) view.findViewById(R.id.dl_receiver);
        TextView phone = (TextView) view.findViewById(R.id.dl_phone);
        TextView address = (TextView) view.findViewById(R.id.dl_address);
        TextView company = (TextView) view.findViewById(R.id.dl_company);
        TextView code = (TextView) view.findViewById(R.id.dl_logistics_sn);
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.dl_root);

        // Type 1 swaps in the signing title, and any other type keeps the title from the layout.
        if (type == 1) {
            title.setText(activity.getString(R.string.text_text_order_signing));
        }
        // The view's existing text serves as the pattern, so the layout must hold a format string
        // with a placeholder for the value.
        name.setText(String.format(name.getText().toString(), data.get("ma_true_name")));
        // The phone is set directly with no pattern, and the CharSequence cast means the map value
        // must be text.
        phone.setText((CharSequence) data.get("site_mobile"));
        address.setText(String.format(address.getText().toString(), data.get("buyer_address")));
        company.setText(String.format(company.getText().toString(), data.get("shipping_express_name")));
        code.setText(String.format(code.getText().toString(), data.get("shipping_code")));

        //长按复制
        root.setOnLongClickListener(new CopyCodeLongClickListener(this));
    }

}
