/*
 * Binds each LocationAddress to an item_location_layout row that shows only its name in a single
 * TextView.
 */
package com.ml.milimall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.LocationAddress;

import java.util.List;

public class ChooseLocationAdapter extends BaseQuickAdapter<LocationAddress,BaseViewHolder > {
    public ChooseLocationAdapter( List<LocationAddress> data) {
        super(R.layout.item_location_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationAddress item) {
        TextView textView=helper.getView(R.id.item_location_tv);
        textView.setText(item.getName());
    }
}
