/*
 * Search results screen that shows goods in a two-column grid, with pull-to-refresh and load-more
 * paging through GoodsPresenter. Each response arrives in successGoodsData, which appends the page
 * to goodsList, keeps the latest paging info in pageData and toggles the empty view. onRefresh
 * clears the list and asks for page 1. onLoadMore asks for the page after pageData's current one
 * until the last page is reached. goodsList is handed to the adapter, so each change here is
 * followed by notifyDataSetChanged.
 */
package com.ml.milimall.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.SuperMarketAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.GoodsPresenter;
import com.ml.milimall.view.GoodsDataView;
import com.ml.milimall.utils.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity2<GoodsPresenter> implements GoodsDataView,
        OnRefreshLoadMoreListener {
    @BindView(R.id.search_input_et)
    EditText searchInputEt;
    @BindView(R.id.search_clean)
    ImageView searchClean;
    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Query sent with every page request; it starts as an empty string.
     */
    String keyword = "";
    /**
     * Null until the first response arrives. After that it holds the latest page numbers, which
     * drive onLoadMore.
     */
    private BasePageData pageData;
    /**
     * Collects every page loaded. It is emptied by onRefresh and by a new search.
     */
    List<Map<String, String>> goodsList = new ArrayList<>();
    private SuperMarketAdapter adapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listRv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new SuperMarketAdapter(goodsList);
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        adapter.setClickCarItem(new CarImgClickListener(this));
        baseTitleRightTv.setOnClickListener(new FinishClickListener(this));
        searchInputEt.addTextChangedListener(new SearchTextWatcher(this));
        searchClean.setOnClickListener(new ClearInputClickListener(this));
        searchInputEt.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When offline, the footer is stopped at once so it does not keep spinning with no request
        // pending.
        if(AppUtils.isConnected(context)){
            if(pageData != null){
                BasePageData.Pages pages = pageData.getPages();
                // Example: with currPage 2 of totalPage 5, page 3 is requested. At 5 of 5 the
                // footer stops and is marked as having no more data.
                if(pages.getCurrPage() < pages.getTotalPage()){
                    presenter.getGoodsList(keyword, pages.getCurrPage() + 1, 3);
                }else{
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            }else{
                // With no response yet there is no page to continue from, so loading starts at
                // page 1.
                presenter.getGoodsList(keyword, 1, 3);
            }

        }else{
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if(AppUtils.isConnected(context)){
            //清空数据
            goodsList.clear();
            // Notifying before the request leaves the grid empty while the new first page loads.
            adapter.notifyDataSetChanged();
            presenter.getGoodsList(keyword, 1, 2);
        }else{
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void successGoodsData(BasePageData<Map<String,String>> data){
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response leaves pageData and the list as they were, but the empty state is still
        // recomputed.
        if(data != null) {
            pageData = data;
            if(data.getList() != null && data.getList().size() > 0){
                goodsList.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyState();
    }

    private void updateEmptyState(){
        // With no items, the whole refresh layout is hidden and the empty view is shown in its
        // place.
        if(goodsList.size() == 0){
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GoodsPresenter initPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void netWorkConnected() {

    }
}
