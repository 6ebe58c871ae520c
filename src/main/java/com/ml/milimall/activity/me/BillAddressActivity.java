/*
 * Lists the user's bill addresses in a swipe list with pull-to-refresh, and either returns a
 * chosen address to the caller or opens the add-address screen. Requests go through
 * presenter.getData(page, type), where type is 1 for the first load, 2 for a refresh and 3 for
 * load-more. Results come back in successData, which appends to addressList and then switches
 * between the list and the empty view. Request and result code 555 link this screen both to the
 * add-address screen it opens and to its own caller.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.BillAddressListAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.AddressPresenter4;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.view.SubmitListDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillAddressActivity extends BaseActivity2<AddressPresenter4> implements SubmitListDataView, OnRefreshLoadMoreListener {

    @BindView(R.id.list_rv)
    SwipeRecyclerView listRv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    BillAddressListAdapter adapter;
    List<Map<String, String>> addressList = new ArrayList<>();

    @OnClick(R.id.submit_btn)
    public void clickAddBtn() {
        // The button's label picks the mode: if it reads the confirm text, the selected address is
        // returned under extra "data"; otherwise the add-address screen opens.
        if (submitBtn.getText().toString().equals(getString(R.string.text_confirm))) {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) selectedAddress);
            setResult(555, intent);
            finish();
        } else {
            // Request code 555 is the one onActivityResult checks, so returning from the add
            // screen with result 555 reloads the list.
            startActivityForResult(new Intent(context, BillAddAddressActivity.class), 555);
        }
    }


    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_bill_address));

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A footer is installed but load-more starts disabled, so here only pull-to-refresh and
        // autoRefresh trigger requests.
        refreshLayout.setEnableLoadMore(false);

        listRv.setSwipeMenuCreator(swipeMenuCreator);
        listRv.setOnItemMenuClickListener(menuClickListener);
        listRv.setLayoutManager(new LinearLayoutManager(context));
        // isSelect is read once, when the adapter is built, so initView must have set it before
        // this runs.
        adapter = new BillAddressListAdapter(addressList, isSelect);
        listRv.setAdapter(adapter);
        // First load asks for page 1 with type 1; later reloads use type 2 through onRefresh.
        presenter.getData(1, 1);

        adapter.setOnItemChildClickListener(new AddressEditClickListener(this));
        adapter.setOnItemClickListener(new AddressItemClickListener(this));

    }

    SwipeMenuCreator swipeMenuCreator = new AddressSwipeMenuCreator(this);
    OnItemMenuClickListener menuClickListener = new AddressDeleteItemListener(this);

    Map<String, String> selectedAddress;
    boolean isSelect;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 555; any other result, such as a back press without a result, leaves
        // the list as it is.
        if (requestCode == 555 && resultCode == 555) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        // Defaults to false when the caller passes no "isSelect" extra.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
    }

    @Override
    public void netWorkConnected() {

    }


    private BasePageData pageData;

    @Override
    public void successData(List<Map<String, String>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (data != null && data.size() > 0) {
            // Rows are appended, not replaced, which is why onRefresh clears addressList before it
            // asks for page 1.
            addressList.addAll(data);
            adapter.notifyDataSetChanged();
        }

        updateEmptyView();

    }

    private void updateEmptyView() {
        // With no rows, the whole refresh layout is hidden and only the empty view shows.
        if (addressList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submitSuccess() {
        // autoRefresh runs onRefresh, so a successful submit reloads the list from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // When offline, only the spinner stops and the rows already shown stay in place.
        if (AppUtils.isConnected(context)) {
            addressList.clear();
            adapter.notifyDataSetChanged();
            presenter.getData(1, 2);
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (AppUtils.isConnected(context)) {
            // With no page info, page 1 is requested; otherwise the next page is requested while
            // currPage < totalPage. For example, currPage 2 of 3 requests page 3, and currPage 3
            // of 3 marks no more data.
            if (pageData != null) {
                BasePageData.Pages page = pageData.getPages();
                if (page.getCurrPage() < page.getTotalPage()) {
                    presenter.getData(page.getCurrPage() + 1, 3);
                } else {
                    refreshlayout.finishLoadMore();
                    refreshlayout.setNoMoreData(true);
                }
            } else {
                presenter.getData(1, 3);
            }

        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public AddressPresenter4 initPresenter() {
        return new AddressPresenter4(this);
    }
}
