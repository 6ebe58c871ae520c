/*
 * Shows the user's own comments in a paged list with two tabs, all comments and comments with
 * pictures, loaded through CommentPresenter. initDataAsync wires the SmartRefreshLayout, the
 * RecyclerView and the adapter, then requests page 1. Pull-to-refresh clears the list and asks for
 * page 1 again, while load-more asks for the page after the one recorded in pageData. Every reply
 * comes back through successData, which appends rows and switches between the empty view and the
 * list. commSuccess and onActivityResult change single rows in place, and both rely on the adapter
 * sharing the comments list.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.MyCommentAdapter;
import com.ml.milimall.common.DividerUtils;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.MyCommentData;
import com.ml.milimall.presenter.CommentPresenter;
import com.ml.milimall.view.MyCommentView;
import com.ml.milimall.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity2<CommentPresenter> implements MyCommentView, OnRefreshLoadMoreListener {

    @BindView(R.id.comm_tab_all)
    TextView commTabAll;
    @BindView(R.id.comm_tab_pic)
    TextView commTabPic;
    @BindView(R.id.wish_head_tab)
    LinearLayout wishHeadTab;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent to the presenter as the string "1" or "2" on every fetch, so switching tabs changes
     * what later pages return.
     */
    private int tabType = 1;//1表示全部 2表示晒图

    @OnClick(R.id.comm_tab_all)
    public void clickTabAll() {
        // Tapping the tab that is already active does nothing, so it does not trigger a reload.
        if (tabType != 1) {
            tabType = 1;
            commTabAll.setTextColor(getResources().getColor(R.color.cl_red));
            commTabPic.setTextColor(getResources().getColor(R.color.cl_666));
            // autoRefresh runs onRefresh, which clears comments and fetches page 1 for the new
            // tabType.
            refreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.comm_tab_pic)
    public void clickTabPic() {
        if (tabType != 2) {
            tabType = 2;
            commTabAll.setTextColor(getResources().getColor(R.color.cl_666));
            commTabPic.setTextColor(getResources().getColor(R.color.cl_red));
            refreshLayout.autoRefresh();
        }
    }

    private MyCommentAdapter adapter;
    /**
     * Paging metadata from the latest reply; it stays null until the first successData, and
     * onLoadMore reads currPage and totalPage from it.
     */
    private BasePageData pageData;
    /**
     * The same list object is given to the adapter, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    List<MyCommentData> comments = new ArrayList<>();

    @Override
    public void commSuccess(int position) {
        // Toggles the row's click flag and adjusts its count. Example: state "0" with count "4"
        // becomes "1" with count "5", and state "1" with count "5" goes back to "0" and "4". The
        // position must be a valid index, and a count that is not an integer makes parseInt throw
        // NumberFormatException.
        MyCommentData data = comments.get(position);
        if (data != null) {
            if (data.getClick_state().equals("0")) {
                data.setClick_count(String.valueOf(Integer.parseInt(data.getClick_count()) + 1));
                data.setClick_state("1");
            } else {
                data.setClick_count(String.valueOf(Integer.parseInt(data.getClick_count()) - 1));
                data.setClick_state("0");
            }
            comments.set(position, data);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_my_comment));
        // Highlights the "all" tab to match the initial tabType of 1; clickTabAll will not do it
        // because it only acts on a change.
        commTabAll.setTextColor(getResources().getColor(R.color.cl_red));

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Skips the divider before the first item and after the last one.
        listRv.addItemDecoration(DividerUtils.newShapeDivider().setStartSkipCount(1).setEndSkipCount(1));
        listRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyCommentAdapter(comments, presenter);
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));
        // Initial load passes 1 as the last argument; onRefresh passes 2 and onLoadMore passes 3.
        presenter.getData(tabType + "", 1, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A row is replaced only when both codes are 555 and the returned Intent holds an "index"
        // extra; -1, the default when the extra is missing, leaves the list unchanged.
        if (requestCode == 555 && resultCode == 555) {
            if (null != data) {
                int index = data.getIntExtra("index", -1);
                if (index != -1) {
                    MyCommentData comData = (MyCommentData) data.getSerializableExtra("data");
                    if (comData != null) {
                        comments.set(index, comData);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (AppUtils.isConnected(activity)) {
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                // Example: currPage 2 of totalPage 3 requests page 3; at 3 of 3 the footer stops
                // and is marked as having no more data.
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getData(tabType + "", pages.getCurrPage() + 1, 3);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setNoMoreData(true);
                }
            } else
                presenter.getData(tabType + "", 1, 3);
        } else {
            // When offline, only the footer animation is stopped and no request is made.
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (AppUtils.isConnected(activity)) {
            // The list is cleared before fetching because successData appends, and page 1 would
            // otherwise be added again after the old rows.
            comments.clear();
            adapter.notifyDataSetChanged();
            presenter.getData(tabType + "", 1, 2);
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void successData(BasePageData<MyCommentData> data) {
        // Both finish calls are made because the same callback ends the initial load, a refresh
        // and a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (data != null) {
            // pageData is updated even when the page is empty, so the next load-more uses the
            // newest page numbers.
            pageData = data;
            if (data.getList() != null && data.getList().size() > 0) {
                comments.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        }
        // If comments is still empty, the empty view is shown and the whole refresh layout,
        // including the list, is hidden.
        updateEmptyState();
    }

    @Override
    public void netWorkConnected() {

    }

    private void updateEmptyState() {
        if (comments.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_comment);
    }

    @Override
    public CommentPresenter initPresenter() {
        // The presenter gets this activity as its view and calls back into successData and
        // commSuccess.
        return new CommentPresenter(this);
    }
}
