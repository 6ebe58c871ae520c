/*
 * Binds string maps to tag text views for an evaluation screen. Each view shows the map's "tag"
 * value and is marked selected when "isCheck" is "1". Taps go to EvaluateTagToggleListener, which
 * receives this adapter, the row map and the holder.
 */
package com.ml.milimall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

/**
 * 评价标签
 * */

public class EvaluateTagAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public EvaluateTagAdapter(List<Map<String,String>> data) {
        super(R.layout.item_tag_evaluate_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        TextView tv_item = helper.getView(R.id.item_text_tv);
        tv_item.setText(item.get("tag"));
        // Any isCheck value other than the exact string "1", including a missing key, leaves the
        // tag unselected. Both branches set the state so a reused view drops its old selection.
        if ("1".equals(item.get("isCheck"))){
            tv_item.setSelected(true);
        }else {
            tv_item.setSelected(false);
        }
        tv_item.setOnClickListener(new EvaluateTagToggleListener(this,item,helper));
    }

}
