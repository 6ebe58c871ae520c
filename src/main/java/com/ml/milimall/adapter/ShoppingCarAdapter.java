/*
 * Top level of the shopping cart tree: each ShoppingCarRoot is an area row with an expand arrow, a
 * checkbox, a title with icons, and a nested SwipeRecyclerView driven by a
 * ShoppingCarMarketAdapter over the root's sub_cart_list. The arrow and row clicks go to listeners
 * given this adapter, the item and the holder. setRootChecked copies one check value down through
 * a root's markets to every goods item, which the nested adapters show on their next bind.
 */
package com.ml.milimall.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarRoot,BaseViewHolder>{

    /**
     * Given unchanged to each nested ShoppingCarMarketAdapter; this class does not read it
     * otherwise.
     */
    private int mode;
    public ShoppingCarAdapter(List<ShoppingCarRoot> data, int mode) {
        super(R.layout.item_shopping_car_area_layout,data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarRoot item) {

        LinearLayout item_root_ll = helper.getView(R.id.item_root_ll);
        // 展开按钮
        ImageView item_root_arrow = helper.getView(R.id.item_root_arrow);
        // 选中按钮
        CheckBox item_root_check = helper.getView(R.id.item_root_check);
        // 专区名称
        TextView item_root_name = helper.getView(R.id.item_root_name);
        // 专区子项
        SwipeRecyclerView car_market_rv = helper.getView(R.id.car_market_rv);

        // Open shows the market list with the arrow at 0 degrees; closed sets it GONE and turns
        // the arrow to -90.
        if (item.isOpen()) {
            car_market_rv.setVisibility(View.VISIBLE);
            item_root_arrow.setRotation(0);
        } else {
            car_market_rv.setVisibility(View.GONE);
            item_root_arrow.setRotation(-90);
        }

        if (item.isCheck()) {
            item_root_check.setChecked(true);
        } else {
            item_root_check.setChecked(false);
        }

        item_root_name.setText(item.getTitle());

        // 更换专区图标
        Drawable item_root_name_d;

        // Icons are picked by comparing the title with four localized strings, so any other title
        // gets ic_car_sy, and changing one of those strings changes which titles get a special
        // icon.
        if(item.getTitle().equals(mContext.getString(R.string.text_asian_supermarket))){

            item_root_name_d = mContext.getResources().getDrawable(R.mipmap.ic_car_yz);

        }else if(item.getTitle().equals(mContext.getString(R.string.text_usa_supermarket))){

            item_root_name_d = mContext.getResources().getDrawable(R.mipmap.ic_car_mg);

        }else if(item.getTitle().equals(mContext.getString(R.string.text_vip_supermarket))){

            item_root_name_d = mContext.getResources().getDrawable(R.mipmap.ic_car_vip);

        }else if(item.getTitle().equals(mContext.getString(R.string.text_self_operated))){

            item_root_name_d = mContext.getResources().getDrawable(R.mipmap.ic_car_zy);

        }else{

            item_root_name_d = mContext.getResources().getDrawable(R.mipmap.ic_car_sy);

        }

        // Bounds at each drawable's minimum size are needed because setCompoundDrawables does not
        // size drawables itself.
        item_root_name_d.setBounds( 0, 0, item_root_name_d.getMinimumWidth(), item_root_name_d.getMinimumHeight() );
        Drawable ariddddd = mContext.getResources().getDrawable(R.mipmap.ic_arrow_right);
        ariddddd.setBounds( 0, 0, ariddddd.getMinimumWidth(), ariddddd.getMinimumHeight() );
        item_root_name.setCompoundDrawables(item_root_name_d, null,ariddddd, null);
        item_root_name.setCompoundDrawablePadding(CitySectionDecoration.dp2px(3));

        // 点击展开按钮事件
        item_root_arrow.setOnClickListener(new ShoppingCarRootToggleListener(this,item,helper));

        // 点击专区选中按钮事件
        item_root_ll.setOnClickListener(new ShoppingCarRootCheckListener(this,item,helper));

        // 专区item
        car_market_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rebuilt on every bind with this adapter's mode, so a recycled row shows the current
        // root's markets.
        ShoppingCarMarketAdapter adapter = new ShoppingCarMarketAdapter(item.getSub_cart_list(),this.mode);
        car_market_rv.setAdapter(adapter);

    }

    /**
     * 从根部设置商品check
     */
    final void setRootChecked(ShoppingCarRoot item, int car_rootposition,
                              boolean checked) {
        // Walks two levels: each market in sub_cart_list and each goods item in those markets
        // takes the checked value, e.g. 2 markets holding 3 and 1 goods set 6 flags. The root's
        // own flag is left as it is, and car_rootposition must be a valid index into this
        // adapter's data or set throws.
        List<ShoppingCarMarket> marketlist = item.getSub_cart_list();
        mData.set(car_rootposition, item);
        // 遍历专区 并且设置超市是否选中
        for (int i = 0; i < marketlist.size(); i++) {
            ShoppingCarMarket itemgood = marketlist.get(i);
            // 设置item是否选中用于显示样式
            itemgood.setCheck(checked);
            List<ShoppingCarGoods> goodslist = itemgood.getGoods_list();
            marketlist.set(i, itemgood);

            // 遍历超市 并且设置商品是否选中
            for (int j = 0; j < goodslist.size(); j++) {
                ShoppingCarGoods gooddata = goodslist.get(j);
                // 设置商品选中状态
                gooddata.setCheck(checked);
                goodslist.set(j, gooddata);
            }

        }

    }


}
