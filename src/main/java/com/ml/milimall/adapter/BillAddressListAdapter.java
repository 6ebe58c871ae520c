/*
 * Binds billing-address maps into the same row layout as the shipping list, with the same
 * checkIndex selection and edit-icon child click. It reads different keys: the name joins two
 * fields, the community view is always hidden, and city plus area go into the country view.
 */
package com.ml.milimall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

public class BillAddressListAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int checkIndex = -1;
    private boolean checkable;

    public BillAddressListAdapter(List<Map<String, String>> data, boolean checkable) {
        super(R.layout.item_address_list_layout, data);
        this.checkable = checkable;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        TextView address_name = helper.getView(R.id.item_address_name);
        TextView address_country = helper.getView(R.id.item_address_community);
        ImageView address_edit = helper.getView(R.id.item_address_edit);
        TextView address_body = helper.getView(R.id.item_address_body);
        TextView address_cante = helper.getView(R.id.item_address_country);
        TextView address_mobile = helper.getView(R.id.item_address_mobile);
        CheckBox address_check = helper.getView(R.id.item_check);
        // Both branches are needed because recycled rows would otherwise keep a previous row's
        // checkbox visibility and checked state.
        if (checkable) {
            address_check.setVisibility(View.VISIBLE);
        } else {
            address_check.setVisibility(View.GONE);
        }
        if (checkIndex == helper.getAdapterPosition()) {
            address_check.setChecked(true);
        } else {
            address_check.setChecked(false);
        }
        helper.addOnClickListener(R.id.item_address_edit);

        address_name.setText(item.get("bill_true_name") + " " + item.get("bill_surname"));
        address_country.setVisibility(View.GONE);
        // address2 is appended only when non-empty. For example, address1 "5 Oak Rd", an empty
        // address2 and zipcode "10001" give "5 Oak Rd 10001" with a single space.
        StringBuffer body = new StringBuffer();
        body.append(item.get("bill_address1")).append(" ");
        if (!TextUtils.isEmpty(item.get("bill_address2"))) {
            body.append(item.get("bill_address2")).append(" ");
        }
        body.append(item.get("bill_zipcode"));
        address_body.setText(body.toString());
        address_mobile.setText(item.get("bill_mobile"));
        address_cante.setText(item.get("bill_city") + " " + item.get("bill_area"));
    }

    /**
     * Only stores the index; the checkboxes update after the caller notifies the adapter and rows
     * rebind.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }
}
