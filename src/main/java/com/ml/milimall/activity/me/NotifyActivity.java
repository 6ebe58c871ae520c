/*
 * Shows the user's notifications, each a string map, in a paged list backed by
 * MessageListPresenter. initDataAsync sets up the refresh layout, the RecyclerView and the
 * adapter, then asks for page 1. Pull-to-refresh clears the list and fetches page 1, and load-more
 * fetches the page after the one recorded in pageData. Every reply is handled by successData,
 * which stops both spinners, appends rows and toggles the empty view. The adapter shares the items
 * list, so changes appear after notifyDataSetChanged.
 */
package com.ml.milimall.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.NotifyAdapter;
import com.ml.milimall.common.DividerUtils;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.MessageListPresenter;
import com.ml.milimall.view.GoodsPageView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotifyActivity extends BaseActivity2<MessageListPresenter> implements GoodsPageView, OnRefreshLoadMoreListener{

    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;

    private NotifyAdapter adapter;
    /**
     * Paging metadata from the last reply; it is null until the first successData, and onLoadMore
     * falls back to page 1 while it is null.
     */
    private BasePageData pageData;

    /**
     * The same list is handed to NotifyAdapter, so this class and the adapter see the same rows.
     */
    List<Map<String, String>> items = new ArrayList<>();

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_notity));

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        listRv.setLayoutManager(new LinearLayoutManager(activity));
        // Skips only the divider before the first item; the last item still gets one.
        listRv.addItemDecoration(DividerUtils.newShapeDivider().setStartSkipCount(1).setEndSkipCount(0));
        adapter = new NotifyAdapter(items);
        listRv.setAdapter(adapter);
        // Initial load passes 1 as the last argument; onRefresh passes 2 and onLoadMore passes 3.
        presenter.getDataList(1, 1);
        adapter.setOnItemClickListener(new NotifyItemClickListener(this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (AppUtils.isConnected(activity)) {
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                LogUtils.e("---------->" + pages.toString());
                // Example: currPage 1 of totalPage 2 requests page 2; at 2 of 2 the footer stops
                // and is marked as having no more data.
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getDataList(pages.getCurrPage() + 1, 3);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setNoMoreData(true);
                }
            } else
                presenter.getDataList(1, 3);
        } else {
            // When offline, only the load-more animation is stopped.
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (AppUtils.isConnected(activity)) {
            // The list is cleared first because successData appends, and page 1 would otherwise
            // appear twice.
            items.clear();
            adapter.notifyDataSetChanged();
            presenter.getDataList(1, 2);
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void successData(BasePageData<Map<String, String>> data) {
        // Both are finished because this one callback ends an initial load, a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {
            pageData = data;
            if (data.getList() != null && data.getList().size() > 0) {
                items.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        }
        // With no items, the empty view replaces the whole refresh layout.
        updateEmptyState();
    }

    @Override
    public void netWorkConnected() {

    }

    private void updateEmptyState() {
        if (items.size() == 0) {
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
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }
}
