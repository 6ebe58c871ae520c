/*
 * Binds shipping-address maps to list rows showing name, area, a composed street line and phone
 * number, plus an optional checkbox that marks one selected row. The selected row is kept as a
 * position in checkIndex and compared with each row's adapter position on bind. Taps on the edit
 * icon go to the adapter's child-click listener rather than a listener set here.
 */
package com.ml.milimall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

public class AddressListAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * Starts at -1 so rows bound at valid positions stay unchecked until setCheckIndex is called.
     */
    private int checkIndex = -1;
    private boolean checkable;

    public AddressListAdapter(List<Map<String, String>> data, boolean checkable) {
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
        // Visibility and checked state are set in both branches because rows are recycled and
        // would otherwise keep an earlier row's state.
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

        address_name.setText(item.get("ma_surname"));
        // The area text is wrapped in full-width parentheses.
        address_country.setText("（" + item.get("ma_area_info") + "）");
        // Example: address1 "12 Main St", address2 "Apt 4", city "Springfield", area "IL" and
        // zipcode "62701" give "12 Main St,Apt 4 Springfield,IL 62701".
        StringBuffer body = new StringBuffer();
        body.append(item.get("ma_address1")).append(",");
        body.append(item.get("ma_address2")).append(" ");
        body.append(item.get("ma_city")).append(",");
        body.append(item.get("ma_area")).append(" ");
        body.append(item.get("ma_zipcode"));
        address_body.setText(body.toString());
        address_mobile.setText(item.get("ma_mobile"));
    }

    /**
     * Only stores the index. Checkboxes change when rows rebind, so callers need to notify the
     * adapter after calling this.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }
}
