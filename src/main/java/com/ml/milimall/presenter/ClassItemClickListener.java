/*
 * Reacts to a tap on a category row in MarketListDialog, changing the owner's shared marketList in
 * place. A category that has sub-grades becomes the only checked row, the adapter is refreshed and
 * the dialog stays open. A category without sub-grades clears the checks on categories that have
 * children and on their children, then checks the tapped row. It then reports that row to the
 * presenter's view and dismisses the dialog.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.MarketClassChild;

import java.util.List;

class ClassItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MarketListDialog owner;
    final Dialog dialog;
    ClassItemClickListener(MarketListDialog owner, Dialog dialog){this.owner = owner;this.dialog=dialog;}
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null or empty sub_grade list chooses the branch. A row with 3 children only
        // highlights, while a row with 0 children is taken as the final choice.
        if(owner.marketList.get(position).getSub_grade()!=null &&
                owner.marketList.get(position).getSub_grade().size()!=0){
            // Every row is unchecked before the tapped one is checked, so at most one category is
            // marked.
            for(int i=0;i<owner.marketList.size();i++){
                MarketClass marketClass = owner.marketList.get(i);
                marketClass.setCheck(false);
                owner.marketList.set(i,marketClass);
            }
            MarketClass marketClass = owner.marketList.get(position);
            marketClass.setCheck(true);
            owner.marketList.set(position,marketClass);
            adapter.notifyDataSetChanged();
        }else {
            for(int i=0;i<owner.marketList.size();i++){
                MarketClass marketClass = owner.marketList.get(i);
                List<MarketClassChild> child = marketClass.getSub_grade();
                // Rows with children have each child and the row itself unchecked; rows without
                // children are skipped by this reset.
                if(child !=null && child.size()>0){
                    for(int j=0;j<child.size();j++){
                        MarketClassChild child2 = child.get(j);
                        child2.setCheck(false);
                        child.set(j,child2);
                    }
                    marketClass.setCheck(false);
                    marketClass.setSub_grade(child);
                    owner.marketList.set(i,marketClass);
                }
            }
            MarketClass marketClass = owner.marketList.get(position);
            marketClass.setCheck(true);
            owner.marketList.set(position,marketClass);
            // The tapped category is passed with -1 as the second argument, before the dialog is
            // dismissed.
            owner.presenter.view.selectClassId(owner.marketList.get(position),-1);
            dialog.dismiss();
        }

    }
}
