/*
 * Binds the sub-category names, showing checked entries in red and others in dark grey. The
 * language setting is read from SpUtils once and cached for the life of the adapter, then used to
 * choose between the English and default names.
 */
package com.ml.milimall.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.MarketClassChild;
import com.ml.milimall.utils.SpUtils;

import java.util.List;

public class SupermarketTypeChildAdapter extends BaseQuickAdapter<MarketClassChild, BaseViewHolder> {

    public SupermarketTypeChildAdapter(List<MarketClassChild> data) {
        super(R.layout.item_dl_super_right_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketClassChild item) {
        TextView nameTv = helper.getView(R.id.item_type_name);
        if (item.isCheck()) {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.cl_333));
        }

        // Only the first bind reads the "language" setting, with "zh" as the default. A later
        // change to the setting is not seen by this instance.
        if (TextUtils.isEmpty(language))
            language = "" + SpUtils.get(mContext, "language", "zh");
        // In "en" mode an empty English name falls back to the default name. Any other language
        // always uses the default name.
        if (language.equals("en")) {
            if (TextUtils.isEmpty(item.getClass_name_en()))
                nameTv.setText(item.getClass_name());
            else
                nameTv.setText(item.getClass_name_en());
        } else
            nameTv.setText(item.getClass_name());

    }

    String language;
}
