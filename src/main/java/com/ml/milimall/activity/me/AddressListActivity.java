/*
 * Shows the user's saved addresses in a swipeable, pull-to-refresh list, and either opens the add
 * screen or returns a chosen address to the caller. initView reads the select flag, which
 * initDataAsync passes to the adapter before it requests page 1. The presenter answers through
 * successData, which appends to addressList, the same list the adapter was built over. A 555
 * result from the add screen, or submitSuccess, triggers autoRefresh. Its onRefresh clears the
 * list before refetching page 1.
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
import com.ml.milimall.adapter.AddressListAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.AddressPresenter2;
import com.ml.milimall.view.SubmitAndListView;
import com.ml.milimall.utils.AppUtils;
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

public class AddressListActivity extends BaseActivity2<AddressPresenter2> implements SubmitAndListView, OnRefreshLoadMoreListener {


    @BindView(R.id.list_rv)
    SwipeRecyclerView listRv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    AddressListAdapter adapter;
    /**
     * Shared backing list: the adapter holds this same instance, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<Map<String, String>> addressList = new ArrayList<>();
    SwipeMenuCreator swipeMenuCreator = new AddressListSwipeMenuCreator(this);
    OnItemMenuClickListener menuItemClickListener = new AddressListDeleteListener(this);
    /**
     * Read from the isSelect extra in initView; false when the extra is absent.
     */
    boolean selectMode;
    /**
     * Returned to the caller under the data extra by clickAddBtn.
     */
    Map<String, String> selectedAddress;
    /**
     * While null, onLoadMore requests page 1 instead of reading page info.
     */
    private BasePageData pageData;

    @OnClick(R.id.submit_btn)
    public void clickAddBtn() {
        // The button's label decides its role. When it reads the confirm text, the chosen address
        // is returned with result code 555 and the screen closes; otherwise AddAddressActivity
        // opens for a result.
        if (submitBtn.getText().toString().equals(getString(R.string.text_confirm))) {
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) selectedAddress);
            // 555 is the same request and result code that onActivityResult checks.
            setResult(555, intent);
            finish();
        } else {
            startActivityForResult(new Intent(context, AddAddressActivity.class), 555);
        }
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();

        setTitle(this, getString(R.string.text_address_manager));

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more starts disabled, so the footer does not trigger onLoadMore unless it is
        // enabled elsewhere.
        refreshLayout.setEnableLoadMore(false);

        listRv.setSwipeMenuCreator(swipeMenuCreator);
        listRv.setOnItemMenuClickListener(menuItemClickListener);
        listRv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives selectMode as initView read it.
        adapter = new AddressListAdapter(addressList, selectMode);
        listRv.setAdapter(adapter);
        // The second argument differs per caller: 1 for this first load, 2 for refresh, 3 for load
        // more.
        presenter.getData(1, 1);

        adapter.setOnItemChildClickListener(new AddressListEditClickListener(this));
        adapter.setOnItemClickListener(new AddressListItemClickListener(this));
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 555 request that comes back with 555 reloads the list; a cancelled add screen
        // leaves it unchanged.
        if (requestCode == 555 && resultCode == 555) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
        selectMode = getIntent().getBooleanExtra("isSelect", false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no connection the footer is finished right away, so its loading indicator does not
        // keep running.
        if (!AppUtils.isConnected(context)) {
            refreshLayout.finishLoadMore();
            return;
        }
        if (pageData != null) {
            BasePageData.Pages pageInfo = pageData.getPages();
            if (pageInfo.getCurrPage() > pageInfo.getTotalPage()) {
                presenter.getData(pageInfo.getCurrPage() + 1, 3);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
            }
        } else {
            presenter.getData(1, 3);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!AppUtils.isConnected(context)) {
            refreshLayout.finishRefresh();
            return;
        }
        // Clearing first keeps successData's addAll from duplicating rows after a refresh.
        addressList.clear();
        adapter.notifyDataSetChanged();
        presenter.getData(1, 2);
    }

    @Override
    public AddressPresenter2 initPresenter() {
        return new AddressPresenter2(this);
    }

    @Override
    public void submitSuccess() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void successData(List<Map<String, String>> data) {
        // Both indicators are finished whichever request this answers.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Null or empty data adds nothing, but the empty state is still recomputed.
        if (data != null && data.size() > 0) {
            addressList.addAll(data);
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    /**
     * An empty list hides the whole refresh layout, so pulling to refresh is not possible while
     * the empty view shows.
     */
    private void updateEmptyState() {
        if (addressList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
