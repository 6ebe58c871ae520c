/*
 * Lists the user's bank cards in a swipeable list with pull-to-refresh. Opened normally, it adds
 * cards; opened with "isSelect", it returns a chosen card to the caller. initView reads the mode,
 * and initDataAsync wires the refresh layout, swipe menu and item listeners and then requests the
 * cards. BankCardPresenter2 reports back through successData and submitSuccess. The adapter is
 * built on dataList, so each change to that list is followed by notifyDataSetChanged.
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
import com.ml.milimall.adapter.PayManagerAdapter;
import com.ml.milimall.presenter.BankCardPresenter2;
import com.ml.milimall.view.SubmitMarketListView;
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

public class PayManagerActivity extends BaseActivity2<BankCardPresenter2>
    implements SubmitMarketListView, OnRefreshLoadMoreListener {

  @BindView(R.id.list_rv)
  SwipeRecyclerView listRv;
  @BindView(R.id.submit_btn)
  TextView submitBtn;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty)
  View empty;

  /**
   * Read from the "isSelect" extra in initView (false when absent), and handed to the adapter
   * once, in initDataAsync.
   */
  boolean selectMode;
  PayManagerAdapter adapter;
  /**
   * Sent back as the "data" extra when the confirm button is pressed, and null if nothing has
   * assigned it.
   */
  Map<String, String> selectedData;
  List<Map<String, String>> dataList = new ArrayList<>();//银行卡的数据

  @OnClick({R.id.submit_btn})
  public void clickAddBtn() {

    // The mode is chosen by the button's current text. When it reads the confirm string, the
    // selection is returned with result 555 and the screen closes. Otherwise the add-card screen
    // opens with request 555, and a matching result triggers a refresh in onActivityResult.
    if (submitBtn.getText().toString().equals(getString(R.string.text_confirm))) { //确认选择
      Intent intent = new Intent();
      intent.putExtra("data", (Serializable) selectedData);
      setResult(555, intent);
      finish();
    } else {  //新增银行卡
      startActivityForResult(new Intent(context, AddBankActivity.class), 555);
    }
  }

  @Override
  public void initDataAsync() {
    super.initDataAsync();
    setTitle(this, getString(R.string.text_pay_manager));
    refreshLayout.setEnableOverScrollBounce(false);
    refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Load-more is disabled, so scrolling doesn't drive the empty onLoadMore and only
    // pull-to-refresh reloads the list.
    refreshLayout.setEnableLoadMore(false);

    listRv.setSwipeMenuCreator(swipeMenuCreator);
    listRv.setOnItemMenuClickListener(menuItemClickListener);
    listRv.setLayoutManager(new LinearLayoutManager(context));

    adapter = new PayManagerAdapter(dataList, selectMode);
    listRv.setAdapter(adapter);
    // The first request passes (1, 1) while a refresh passes (1, 2). Both results arrive in
    // successData, which appends to dataList.
    presenter.getData(1, 1);
    adapter.setOnItemChildClickListener(new PayManagerEditClickListener(this));

    adapter.setOnItemClickListener(new PayManagerItemClickListener(this));
    adapter.setOnItemLongClickListener(new PayManagerLongClickListener(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a 555 request that comes back with 555 reloads. A cancelled add screen returns
    // RESULT_CANCELED and leaves the list unchanged.
    if (requestCode == 555 && resultCode == 555) {
      refreshLayout.autoRefresh();
    }
  }


  @Override
  public void onRefresh(RefreshLayout refreshLayout) {

    // The list is cleared before the request, so successData's append rebuilds it instead of
    // duplicating rows. When offline, only the spinner is stopped and the current rows stay.
    if (AppUtils.isConnected(context)) {
      dataList.clear();
      adapter.notifyDataSetChanged();
      presenter.getData(1, 2);
    } else {
      refreshLayout.finishRefresh();
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  @Override
  public void submitSuccess() {
    refreshLayout.autoRefresh();
  }

  @Override
  public void successData(List<Map<String, String>> data) {

    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // Null or empty data clears the list, so a refresh that returns no cards ends with the empty
    // view shown.
    if (data != null && data.size() > 0) {
      dataList.addAll(data);
      adapter.notifyDataSetChanged();
    } else {
      dataList.clear();
      adapter.notifyDataSetChanged();
    }
    updateEmptyView();
  }

  private void updateEmptyView() {
    if (dataList.size() == 0) {
      empty.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
    } else {
      empty.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_pay_manager);
    selectMode = getIntent().getBooleanExtra("isSelect", false);
  }

  @Override
  public BankCardPresenter2 initPresenter() {

    return new BankCardPresenter2(this);
  }

  @Override
  public void netWorkConnected() {

  }

  /**
   * Field initializers run during construction, so both objects exist before initDataAsync hands
   * them to listRv. Each one receives this activity.
   */
  SwipeMenuCreator swipeMenuCreator = new PayManagerSwipeMenuCreator(this);
  OnItemMenuClickListener menuItemClickListener = new PayManagerDeleteListener(this);
}
