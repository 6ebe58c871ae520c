/*
 * Handles a tap on a subcategory in the market category dialog. It dismisses the dialog and clears
 * the check flags in the marketList shared through MarketListDialog. It then marks the tapped
 * child and its group as checked and passes the group and child position to the view through the
 * dialog's presenter. marketList is changed in place, so other readers of that list see the new
 * selection.
 */
package com.ml.milimall.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.MarketClassChild;

import java.util.List;

class MarketChildClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SupermarketTypeListener parent;
    final int groupIndex;

    MarketChildClickListener(SupermarketTypeListener parent, int groupIndex) {
        this.parent = parent;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Dismissing first means the dialog closes before the list is updated and the view is
        // notified.
        parent.dialog.dismiss();
        //全部置为false
        for (int i = 0; i < parent.presenter.marketList.size(); i++) {
            // The reset covers each child of every group that has children, together with that
            // group's own flag.
            MarketClass goodsType = parent.presenter.marketList.get(i);
            List<MarketClassChild> marketClassChildren = goodsType.getSub_grade();
            if (marketClassChildren != null && marketClassChildren.size() > 0) {
                for (int y = 0; y < marketClassChildren.size(); y++) {
                    MarketClassChild child = marketClassChildren.get(y);
                    child.setCheck(false);
                    // set writes back the same object that get returned, keeping the list slot
                    // unchanged.
                    marketClassChildren.set(y, child);
                }
                goodsType.setCheck(false);
                goodsType.setSub_grade(marketClassChildren);
                parent.presenter.marketList.set(i, goodsType);
            }

        }

        // 设置为 选中
        MarketClass goodsType = parent.presenter.marketList.get(groupIndex);
        // groupIndex was fixed when SupermarketTypeListener created this listener; position
        // indexes that group's sub_grade as the child adapter shows it.
        List<MarketClassChild> marketClassChildren = goodsType.getSub_grade();
        MarketClassChild child = marketClassChildren.get(position);
        child.setCheck(true);
        marketClassChildren.set(position, child);

        goodsType.setSub_grade(marketClassChildren);
        goodsType.setCheck(true);
        parent.presenter.marketList.set(groupIndex, goodsType);

        // presenter.presenter is the presenter held by MarketListDialog; the view receives the
        // whole group object plus the child's index.
        parent.presenter.presenter.view.selectClassId(parent.presenter.marketList.get(groupIndex), position);
    }

}
