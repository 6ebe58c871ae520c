/*
 * Binds each notification, held as a string map, to a row of item_notify_layout. The row shows an
 * icon and text colour chosen by read state, the message text, and a time string that the map
 * already holds in its final form.
 */
package com.ml.milimall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class NotifyAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
    public NotifyAdapter(@Nullable List<Map<String, String>> data) {
        super(R.layout.item_notify_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        ImageView imageView = helper.getView(R.id.item_img_iv);
        TextView textView = helper.getView(R.id.item_notify);
        TextView timeTv = helper.getView(R.id.item_time);
        // Only a mail_state of exactly "0" gets the red icon and red text. Any other value,
        // including a missing key that gives null, gets the grey icon and grey text.
        if ("0".equals(item.get("mail_state"))) {
            imageView.setImageResource(R.mipmap.ic_notiry_red);
            textView.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else {
            imageView.setImageResource(R.mipmap.ic_notiry_h);
            textView.setTextColor(mContext.getResources().getColor(R.color.cl_666));
        }
        // Both texts are read straight from the map by key, so a missing key passes null to
        // setText.
        textView.setText(item.get("mail_content"));
        timeTv.setText(item.get("mail_time_str"));
    }
}
