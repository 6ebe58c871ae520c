/*
 * Lists the user's wishes in a swipeable, paged list loaded by WishWallPresenter.getDataList,
 * which takes a page number and a load mode. Pages arrive through successData, which appends them
 * to dataList and keeps the page info that onLoadMore uses to choose the next page.
 * Pull-to-refresh clears the list and asks for page 1 again. Screens opened with request code 555
 * cause an automatic refresh when they return result 555. When the list is empty, the empty view
 * replaces the refresh layout.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.activity.home.ReleaseWishActivity;
import com.ml.milimall.activity.home.WishDetailsActivity;
import com.ml.milimall.adapter.WishListAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.WishWallPresenter;
import com.ml.milimall.view.SubmitDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WishListActivity extends BaseActivity2<WishWallPresenter>
        implements SubmitDataView, OnRefreshLoadMoreListener {

    /**
     * Rows the list shows, which the click handlers index by position. Each page is appended here,
     * and refresh clears the list before asking for page 1.
     */
    List<Map<String, String>> dataList = new ArrayList<>();
    @BindView(R.id.list_rv)
    SwipeRecyclerView listRv;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    /**
     * Last page info received. It stays null until a non-null page arrives, and while it is null,
     * onLoadMore requests page 1.
     */
    private BasePageData pageData;
    private WishListAdapter adapter;
    /**
     * Gives every row one right-side red delete item, 90 dp wide with white text at size 16; the
     * left menu stays empty.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem item1 = new SwipeMenuItem(context);
            item1.setBackgroundColor(getResources().getColor(R.color.cl_red))
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(CitySectionDecoration.dp2px(90))
                .setHeight(-1);
            rightMenu.addMenuItem(item1);
        }
    };
    /**
     * A tap on the swipe item closes the swipe menu and asks whether to delete the wish.
     */
    OnItemMenuClickListener swipeItemClickListener = new WishListItemClickListener2(this);

    /**
     * Opens ReleaseWishActivity with request code 555; a 555 result from it refreshes the list.
     */
    @OnClick(R.id.submit_btn)
    public void clickWishBtn() {
        openActivityForResult(ReleaseWishActivity.class,555);
    }


    /**
     * The refresh layout, swipe menu and adapter are all set up before the first page is
     * requested, so successData always has an adapter to notify.
     */
    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_wish_manifests));
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listRv.setSwipeMenuCreator(swipeMenuCreator);
        listRv.setOnItemMenuClickListener(swipeItemClickListener);
        listRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WishListAdapter(dataList);
        listRv.setAdapter(adapter);
        // second argument: 1 initial load, 2 refresh, 3 load more
        presenter.getDataList(1,1);
        // A row tap opens WishDetailsActivity with that row's map as "data" under request code
        // 555.
        adapter.setOnItemClickListener((adapterInner, view, position) -> {
            Intent intent = new Intent(context,WishDetailsActivity.class);
            intent.putExtra("data", (Serializable) dataList.get(position));
            startActivityForResult(intent,555);
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wish_list);
    }

    @Override
    public WishWallPresenter initPresenter() {
        return new WishWallPresenter(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("tag","----------->"+requestCode+"------------>"+resultCode);
        // Only the pair 555/555 refreshes the list. Any other request or result code, including a
        // cancelled return, leaves it as it is.
        if (requestCode==555) {
            if (resultCode==555) {
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Requests the next page while currPage is below totalPage: page 2 of 3 requests page 3 in
     * mode 3, while page 3 of 3 ends loading and marks no more data. Offline, it only stops the
     * footer.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            if (pageData!=null) {
                BasePageData.Pages pages = pageData.getPages();
                if (pages.getCurrPage()<pages.getTotalPage()) {
                    presenter.getDataList(pages.getCurrPage() + 1,3);
                }else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }else {
                presenter.getDataList(1,3);
            }
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            // The old rows are cleared before the request, so page 1 replaces them instead of
            // being appended to them.
            dataList.clear();
            adapter.notifyDataSetChanged();
            presenter.getDataList(1,2);
        }else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * autoRefresh starts the refresh indicator, which runs onRefresh and reloads from page 1.
     */
    @Override
    public void submitSuccess() {
        refreshLayout.autoRefresh();
    }

    /**
     * Stops both indicators, whichever request this answers. A non-null page replaces pageData
     * even when its list is empty, but only a non-empty list is appended.
     */
    @Override
    public void successData(BasePageData<Map<String, String>> pageData) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageData!=null) {
            this.pageData = pageData;
            if (pageData.getList()!=null&&pageData.getList().size()>0) {
                dataList.addAll(pageData.getList());
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyState();
    }

    /**
     * When dataList has no rows, shows the empty view and hides the refresh layout; otherwise it
     * does the reverse.
     */
    private void updateEmptyState(){
        if (dataList.size()==0){
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void netWorkConnected() {

    }
}
