/*
 * Toggles a wish's like state when the like view in a row is tapped. If the row's click_state is
 * "1", it sends "2" with the row's wish_wall_id. Any other value, including a missing one, sends
 * "1".
 */
package com.ml.milimall.activity.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.R;

class WishLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final WishActivity activity;

  WishLikeClickListener(WishActivity target) {
    activity = target;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if(view.getId()==R.id.item_wish_like) {
      if("1".equals(activity.dataList.get(position).get("click_state"))) {
        activity.presenter.submitLike("2",activity.dataList.get(position).get("wish_wall_id"));
      }else{
        activity.presenter.submitLike("1",activity.dataList.get(position).get("wish_wall_id"));
      }
    }
  }
}
