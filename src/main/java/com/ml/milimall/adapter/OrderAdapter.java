/*
 * Binds each order group, made of a title and a list of orders, to a collapsible row whose body is
 * a SlideRecyclerView filled by OrderChildAdapter. convert records each bound child list against
 * its adapter position in slideViews. closeAll walks that map to close the swipe menus of every
 * other group, and OrderSlideListener is given this adapter so it can reach closeAll. Header
 * clicks go to OrderExpandListener with the item and holder, and the presenter and fragment are
 * passed down to each child adapter.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.Frag3OrderData;
import com.ml.milimall.fragment.Fragment3;
import com.ml.milimall.presenter.OrderListPresenter;
import com.ml.milimall.view.SlideRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseQuickAdapter<Frag3OrderData, BaseViewHolder> {
    /**
     * Maps each adapter position to the child list last bound there, so closeAll can reach every
     * open group.
     */
    private Map<Integer, SlideRecyclerView> slideViews = new HashMap<>();
    private OrderListPresenter listener;
    private Fragment3 fragment;
    public OrderAdapter(List<Frag3OrderData> mOrderData, OrderListPresenter listener, Fragment3 fragment) {
        super(R.layout.item_order_layout, mOrderData);
        this.listener = listener;
        this.fragment = fragment;
    }

    /**
     * Closes the swipe menu in every recorded child list except the one at position; every
     * recorded key is walked.
     */
    public void closeAll(int position) {
        for (Map.Entry<Integer, SlideRecyclerView> entry : slideViews.entrySet()) {
            if (entry.getKey() == position)
                continue;
            SlideRecyclerView view = entry.getValue();
            if (view != null) {
                view.closeMenu();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Frag3OrderData item) {
        LinearLayout type = helper.getView(R.id.item_order_statue_rv);
        TextView orderTypeTv = helper.getView(R.id.item_order_statue);
        ImageView arrow = helper.getView(R.id.item_order_statue_iv);
        SlideRecyclerView child = helper.getView(R.id.item_list_rv);
        // Removing child from the values first keeps only one key per recycled view. Without it, a
        // holder rebound from position 2 to 5 would stay under both keys.
        slideViews.values().remove(child);
        slideViews.put(helper.getAdapterPosition(), child);
        // The parent position is stored on the child list as well as being used as its key in
        // slideViews.
        child.setPragentIndex(helper.getAdapterPosition());
        if (item.isOpen()) {
            child.setVisibility(View.VISIBLE);
            arrow.setRotation(0.0F);
        } else {
            child.setVisibility(View.GONE);
            arrow.setRotation(-90.0F);
        }
        // Swiping is turned on only for the unpaid and completed groups, found by comparing the
        // title with the localised strings. Any other title turns swiping off, so a recycled view
        // never keeps an earlier setting.
        if (item.getTitle().equals(mContext.getString(R.string.text_order_state_unpay))) {
            child.setOpenSlide(true);
        } else if (item.getTitle().equals(mContext.getString(R.string.text_text_order_state_completed))) {
            child.setOpenSlide(true);
        } else {
            child.setOpenSlide(false);
        }
        orderTypeTv.setText(item.getTitle());
        // A new layout manager, adapter and listeners are built on every bind, so the inner list
        // shows item.getList() as it is at bind time.
        child.setLayoutManager(new LinearLayoutManager(mContext));
        child.setNestedScrollingEnabled(true);
        child.setAdapter(new OrderChildAdapter(item.getList(), listener, fragment, child));
        child.setClickDownIndex(new OrderSlideListener(this));
        type.setOnClickListener(new OrderExpandListener(this, item, helper));
    }
}
