/*
 * Shows the user's orders grouped by state and handles results from screens launched from the
 * list. initView starts two presenter requests: the order list, answered in successOrderData,
 * which rebuilds orderGroups into up to three titled groups, and delivery times, answered in
 * successPlaceData and served through getDatelist. orderGroups is shared with OrderAdapter, which
 * also gets the presenter and this fragment, so each change is followed by notifyDataSetChanged.
 * Showing the screen again, or results with certain request codes, reload the list.
 */
package com.ml.milimall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.order.HistoryOrderActivity;
import com.ml.milimall.adapter.OrderAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.Frag3OrderData;
import com.ml.milimall.entity.Frag3RootData;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.fragment.base.BaseFragment;
import com.ml.milimall.presenter.OrderListPresenter;
import com.ml.milimall.view.OrderListView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class Fragment3 extends BaseFragment<OrderListPresenter> implements OrderListView, OnRefreshLoadMoreListener {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    OrderAdapter orderAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.order_bottom)
    RelativeLayout orderBottom;

    /**
     * Shared by reference with orderAdapter, so it is only cleared and refilled, never reassigned.
     */
    private List<Frag3OrderData> orderGroups = new ArrayList<>();//订单分组
    /**
     * Replaced only by a non-empty response, so a later empty answer keeps the earlier times.
     */
    private List<PlaceTimeData> placeTimes = new ArrayList<>();//配送时间
    /**
     * Paging state read by onLoadMore; while it is null, load-more asks for page 1.
     */
    private BasePageData<OrderData> pageData;

    /**
     * Cleared by the first onHiddenChanged call; until then, resuming does not reload.
     */
    private boolean firstShow = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment3_layout);

        baseTitleTv.setText(R.string.text_order);
        baseTitleRightTv.setText(getString(R.string.text_replace_and_exit));
        baseTitleRightTv.setOnClickListener(new RefundRecordClickListener(this));

        listRv.setFocusable(true);
        listRv.setFocusableInTouchMode(true);
        listRv.requestFocus();

        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh and load-more start disabled, even though this fragment is registered as
        // their listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        listRv.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderAdapter(orderGroups, presenter, Fragment3.this);
        listRv.setAdapter(orderAdapter);

        // Both requests run at setup; getDatelist repeats the delivery-time request if it has not
        // produced data yet.
        presenter.getDataList();
        presenter.getPlaceTime();

        listRv.setOnTouchListener(new FragmentTouchListener(this));

        isLogin();
    }

    @OnClick(R.id.order_history_record)
    public void clickHistoryRecord() {
        // Without a login the history screen is not opened; isLogin has already started the login
        // screen.
        if (!isLogin()) return;
        Intent intentOrder = new Intent(context, HistoryOrderActivity.class);
        startActivity(intentOrder);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        LogUtils.e("tag", "----------------onResumeLazy------->" + getUserVisibleHint());
        // The list is cleared before reloading so stale orders are not shown while the request
        // runs.
        if (!firstShow && isVisible()) {
            orderGroups.clear();
            orderAdapter.notifyDataSetChanged();
            presenter.getDataList();
        }
    }

    /**
     * Returns null when no times are cached, after showing a toast and starting a new request;
     * callers must check for null and try again later.
     */
    public List<PlaceTimeData> getDatelist() {//获取系统配置的时间
        if (placeTimes != null && placeTimes.size() > 0) {
            return placeTimes;
        }
        toast(getString(R.string.text_no_get_sys_config_time));
        presenter.getPlaceTime();
        return null;
    }

    public boolean isLogin() {
        // An empty stored token opens the login screen for request code 1001 and returns false.
        String token = (String) SpUtils.get(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            toast(getString(R.string.text_ple_login));
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("isBack", true);
            startActivityForResult(loginIntent, 1001);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("tag", "----->" + requestCode + "------------->" + resultCode);
        // Request code 556 with result 555 or 556 forwards the returned "data" map to the
        // presenter's discountCallback. With no intent at all it forwards null, and an intent
        // without a map forwards nothing.
        if (requestCode == 556 &&
                (resultCode == 555
                        || resultCode == 556)) {
            if (data != null) {
                Map disMap = (Map) data.getSerializableExtra("data");
                if (disMap != null) {
                    if (presenter.discountCallback != null) {
                        presenter.discountCallback.callBackBank(disMap);
                    }
                }
            } else {
                if (presenter.discountCallback != null) {
                    presenter.discountCallback.callBackBank(null);
                }
            }
        } else if (requestCode == 557 &&
                resultCode == 557) {
            // Results 557 and 666, each with the matching request code, only reload the order
            // list.
            presenter.getDataList();
        } else if (requestCode == 666 &&
                resultCode == 666) {
            presenter.getDataList();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!firstShow && !hidden) {
            orderGroups.clear();
            orderAdapter.notifyDataSetChanged();
            presenter.getDataList();
        }
        firstShow = false;
        LogUtils.e("tag", getUserVisibleHint() + "----------------onHiddenChanged------->" + hidden);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!AppUtils.isConnected(context)) {
            refreshLayout.finishLoadMore();
            return;
        }

        if (pageData != null) {
            BasePageData<OrderData>.Pages pages = pageData.getPages();
            // Asks for the next page while one remains: on page 2 of 5 it requests page 3. On the
            // last page it stops the indicator and marks that there is no more data.
            if (pages.getCurrPage() < pages.getTotalPage()) {

                presenter.getDataList("", pages.getCurrPage() + 1, 3);

            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true);
            }
        } else presenter.getDataList("", 1, 3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When offline, the indicator is stopped immediately and the list is kept.
        if (!AppUtils.isConnected(context)) {
            refreshLayout.finishRefresh();
            return;
        }
        orderGroups.clear();
        orderAdapter.notifyDataSetChanged();
        // Refresh asks for page 1 with 2 as the last argument, where load-more passes 3.
        presenter.getDataList("", 1, 2);
    }

    @Override
    public void successData(BasePageData<OrderData> pageData) {

    }

    @Override
    public void successOrderData(Frag3RootData frag3Root) {
        // The groups are rebuilt from scratch on every response.
        orderGroups.clear();
        if (frag3Root != null) {
            // Groups are added in the fixed order unpaid, paid, shipped, and only for non-null,
            // non-empty lists. If only paid and shipped orders exist, the list holds two groups.
            if (frag3Root.getNot_pay_order() != null && frag3Root.getNot_pay_order().size() > 0) {
                Frag3OrderData frag3Order1 = new Frag3OrderData();
                frag3Order1.setList(frag3Root.getNot_pay_order());
                frag3Order1.setTitle(context.getString(R.string.text_order_state_unpay));
                orderGroups.add(frag3Order1);
            }
            if (frag3Root.getPay_order() != null && frag3Root.getPay_order().size() > 0) {
                Frag3OrderData frag3Order2 = new Frag3OrderData();
                frag3Order2.setList(frag3Root.getPay_order());
                frag3Order2.setTitle(context.getString(R.string.text_order_state_pay));
                orderGroups.add(frag3Order2);
            }
            if (frag3Root.getShipped_order() != null && frag3Root.getShipped_order().size() > 0) {
                Frag3OrderData frag3Order3 = new Frag3OrderData();
                frag3Order3.setList(frag3Root.getShipped_order());
                frag3Order3.setTitle(context.getString(R.string.text_order_state_shipped));
                orderGroups.add(frag3Order3);
            }
            orderAdapter.notifyDataSetChanged();
        }
        // Runs even for a null response, which leaves orderGroups empty and shows the empty page.
        updateEmptyView();
    }

    /**
     * 更新是否有数据，没有则显示空页面
     */
    private void updateEmptyView() {
        if (orderGroups.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            // The whole refresh layout is hidden here, not only the list.
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void successPlaceData(List<PlaceTimeData> placeTimeDatas) {
        if (placeTimeDatas != null && placeTimeDatas.size() > 0) {
            this.placeTimes = placeTimeDatas;
        }
    }

    @Override
    public void delSuccess(int mPos) {

    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }
}
