/*
 * Lists exchange or refund records for one status tab, loading pages from RepairListPresenter into
 * dataList and switching to an empty view when no rows are held. initView turns the tab index
 * argument into a status filter, requests page 1, and wires up pull-to-refresh, load-more and the
 * adapter. successData appends each returned page. onRefresh clears the rows and reloads page 1,
 * while onLoadMore asks for the page after the last one received until the total is reached. Tabs
 * other than 0 get a swipe delete menu, and delSuccess removes the deleted row.
 */
package com.ml.milimall.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ml.milimall.R;
import com.ml.milimall.adapter.ExchangeRefundAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.fragment.base.BaseFragment;
import com.ml.milimall.presenter.RepairListPresenter;
import com.ml.milimall.view.DeleteDataView;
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
import java.util.Map;

public class ExchangeRefundFragment extends BaseFragment<RepairListPresenter> implements DeleteDataView, OnRefreshLoadMoreListener {


    SmartRefreshLayout refreshLayout;
    SwipeRecyclerView recyclerView;
    RelativeLayout emptyView;

    /**
     * This is the same list instance handed to the adapter. Each change below is followed by
     * notifyDataSetChanged.
     */
    List<Map<String, String>> dataList = new ArrayList<>();

    /**
     * The status sent with every list request for this tab.
     */
    private String statusFilter;

    private int tabIndex;

    private ExchangeRefundAdapter exchangeAdapter;

    /**
     * Holds the latest non-null response; onLoadMore reads its page counters. It stays null until
     * the first non-null response.
     */
    private BasePageData pageData;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment_exchange_refund);
        // Without arguments, tabIndex stays 0 and the fragment acts as the "doing" tab.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }
        // For example, tabIndex 0 gives "doing" and 1 gives "done"; 2 or any other value gives
        // "fail".
        statusFilter = tabIndex == 0 ? "doing" : tabIndex == 1 ? "done" : "fail";
        emptyView = (RelativeLayout) findViewById(R.id.empty);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.list_rv);
        // last argument: 1 initial load, 2 refresh, 3 load more
        presenter.getDataList(statusFilter, 1, 1);

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The swipe delete menu is attached only on tabs other than 0.
        if (tabIndex != 0) {
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setOnItemMenuClickListener(menuItemClickListener);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        exchangeAdapter = new ExchangeRefundAdapter(dataList, tabIndex);
        recyclerView.setAdapter(exchangeAdapter);

        exchangeAdapter.setOnItemClickListener(new OrderItemClickListener(this));

        // Before the first response dataList is empty, so the empty view is shown and the refresh
        // layout is hidden.
        updateEmptyState();
    }

    @Override
    public RepairListPresenter initPresenter() {
        return new RepairListPresenter(this);
    }

    @Override
    public void successData(BasePageData<Map<String, String>> pageData) {
        // Both finish calls run for every response, so the indicator stops whether the request was
        // an initial load, a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageData != null) {
            this.pageData = pageData;
            // An empty page leaves the rows unchanged. Rows are appended, so earlier pages stay
            // above later ones.
            if (null != pageData.getList() && pageData.getList().size() > 0) {
                dataList.addAll(pageData.getList());
                exchangeAdapter.notifyDataSetChanged();
            }
        } else {
            // A null response empties the list.
            dataList.clear();
            exchangeAdapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When offline, only the refresh indicator is stopped and the current rows are kept.
        if (AppUtils.isConnected(activity)) {
            // Rows are cleared before the request so that page 1 is not appended after the old
            // rows.
            dataList.clear();
            exchangeAdapter.notifyDataSetChanged();
            presenter.getDataList(statusFilter, 1, 2);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(activity)) {
            if (null != pageData) {
                BasePageData.Pages page = pageData.getPages();
                // For example, with currPage 2 of totalPage 3, page 3 is requested with type 3. At
                // 3 of 3, loading ends and no-more-data is set.
                if (page.getCurrPage() < page.getTotalPage()) {
                    presenter.getDataList(statusFilter, page.getCurrPage() + 1, 3);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // With no page info yet, load-more starts from page 1.
                presenter.getDataList(statusFilter, 1, 3);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void delSuccess(int position) {
        // The position indexes dataList directly, so it must match the adapter row.
        dataList.remove(position);
        exchangeAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * These are built at construction, before initView runs, which attaches them only for tabs
     * other than 0.
     */
    SwipeMenuCreator swipeMenuCreator = new DeleteMenuCreator(this);
    OnItemMenuClickListener menuItemClickListener = new DeleteMenuItemClickListener(this);

    private void updateEmptyState() {
        // The refresh layout is hidden while there are no rows and shown again once any exist.
        if (dataList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
