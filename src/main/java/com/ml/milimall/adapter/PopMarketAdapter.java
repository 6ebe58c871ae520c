/*
 * Adapter that shows each map in its list as one text row, using the value stored under the key
 * brand_name.
 */
package com.ml.milimall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

public class PopMarketAdapter extends BaseQuickAdapter<Map<String,String>,BaseViewHolder>{

    public PopMarketAdapter(List<Map<String,String>> data) {
        super(R.layout.item_text_40_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        TextView item_text = helper.getView(R.id.item_text);
        // A map without that key yields null, which TextView shows as empty text.
        item_text.setText(item.get("brand_name"));
    }
}
