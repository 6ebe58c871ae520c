/*
 * Lists history orders page by page, with pull-to-refresh, load-more and a swipe menu on each row.
 * The presenter delivers pages to successData, which appends them to orderList (shared with
 * HistoryOrderAdapter) and keeps the page info that onLoadMore uses to choose the next page.
 * delSuccess removes a row after a deletion. updateEmptyState swaps the list for the empty view
 * whenever orderList is empty. The third argument to getDataList is 1 for the first load, 2 for
 * refresh and 3 for load-more.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.HistoryOrderAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.Frag3RootData;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.presenter.OrderListPresenter;
import com.ml.milimall.view.OrderListView;
import com.ml.milimall.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseActivity2<OrderListPresenter> implements OrderListView, OnRefreshLoadMoreListener {
    @BindView(R.id.list_rv)
    SwipeRecyclerView listRv;
    HistoryOrderAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    List<OrderData> orderList = new ArrayList<>();
    /**
     * Paging info from the last response. It stays null until the first page arrives.
     */
    private BasePageData<OrderData> pageData;
    /**
     * The swipe menu and its click handling are built by separate classes that receive this
     * activity.
     */
    SwipeMenuCreator swipeMenuCreator = new HistoryOrderSwipeMenuCreator(this);
    OnItemMenuClickListener itemMenuClickListener = new HistoryOrderCleanClickListener(this);

    @Override
    public void successOrderData(Frag3RootData data) {

    }

    @Override
    public void successPlaceData(List<PlaceTimeData> list) {

    }

    @Override
    public void successData(BasePageData<OrderData> data) {
        // Both spinners are stopped whatever the request was, since one callback serves the
        // initial load, refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {
            pageData = data;
            if (data.getList() != null && data.getList().size() > 0) {
                // Pages are appended. onRefresh clears the list first, so after a refresh the list
                // holds only page 1.
                orderList.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyState();
    }

    @Override
    public void delSuccess(int pos) {
        // pos indexes orderList, so it must still match the adapter position of the deleted row.
        orderList.remove(pos);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    private void updateEmptyState() {
        if (orderList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_list);
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_history_record));
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listRv.setSwipeMenuCreator(swipeMenuCreator);
        listRv.setOnItemMenuClickListener(itemMenuClickListener);
        listRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HistoryOrderAdapter(orderList);
        listRv.setAdapter(adapter);
        // Loads page 1 once the list and adapter are ready.
        presenter.getDataList("50", 1, 1);
        adapter.setOnItemClickListener(new HistoryOrderItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with 666 as both request and result code reloads the list. autoRefresh
        // ends up in onRefresh.
        if (requestCode == 666 && resultCode == 666) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            // Clearing before the request lets successData's append rebuild the list from page 1.
            // When offline, the old rows stay.
            orderList.clear();
            adapter.notifyDataSetChanged();
            presenter.getDataList("50", 1, 2);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                // For example, page 2 of 3 requests page 3. At page 3 of 3 the footer switches to
                // no more data.
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getDataList("50", pages.getCurrPage() + 1, 3);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // If no response has arrived yet, load-more starts from page 1.
                presenter.getDataList("50", 1, 3);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
