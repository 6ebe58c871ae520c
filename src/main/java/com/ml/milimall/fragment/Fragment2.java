/*
 * Shows the shopping cart as a three-level tree: ShoppingCarRoot entries hold ShoppingCarMarket
 * entries, which hold ShoppingCarGoods, and check marks, totals and the free-shipping hint are
 * kept in step with that tree. The presenter loads the cart and answers through successData, which
 * replaces rootList and reapplies earlier unchecks from uncheckedGoods. It then either checks
 * everything or recomputes totals through calcTotals. rootList is shared with ShoppingCarAdapter,
 * so every change is followed by notifyDataSetChanged. Placing an order needs a stored login token
 * and enough checked value in each market that has checked goods.
 */
package com.ml.milimall.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;
import com.ml.milimall.adapter.ShoppingCarAdapter;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.fragment.base.BaseFragment;
import com.ml.milimall.presenter.ShoppingCartPresenter;
import com.ml.milimall.view.CartView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class Fragment2 extends BaseFragment<ShoppingCartPresenter> implements CartView, OnRefreshLoadMoreListener {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.head_free_shipping)
    TextView headFreeShipping;
    @BindView(R.id.head_all_check)
    CheckBox headAllCheck;
    @BindView(R.id.frag2_total_price)
    TextView frag3TotalPrice;
    @BindView(R.id.frag2_total_count)
    TextView frag3TotalCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.frag2_body)
    RelativeLayout frag2Body;

    /**
     * Shared by reference with the adapter created in initView; it is only cleared, refilled and
     * updated in place and never reassigned, so the adapter keeps seeing the same list.
     */
    private List<ShoppingCarRoot> rootList = new ArrayList<>();
    private ShoppingCarAdapter adapter;
    /**
     * Last non-null cart response. calcTotals reads its free-shipping threshold, so it must be set
     * before calcTotals runs on a non-empty list; successData does this by storing it before
     * filling rootList.
     */
    private ShoppingCarDataRoot shoppingCarData;
    /**
     * Goods left unchecked at the last calcTotals or checkAll. The list is kept across reloads so
     * syncUncheckedGoods can clear those goods' check flags again, matched by cart id.
     */
    private List<ShoppingCarGoods> uncheckedGoods = new ArrayList<>();//未选中商品

    /**
     * 计算总价
     */

    final void calcTotals() {
        // The hint is hidden first and only shown again below when the threshold is met, so an
        // empty cart returns here with the hint hidden and the totals untouched.
        headFreeShipping.setVisibility(View.GONE);
        if (rootList.size() == 0) return;
        double totalPrice = 0;
        int totalCount = 0;
        boolean isAllCheck = true;

        // Rebuilt from scratch on each pass so it reflects only the current check flags.
        uncheckedGoods.clear();
        for (int i = 0; i < rootList.size(); i++) {
            ShoppingCarRoot root = rootList.get(i);
            List<ShoppingCarMarket> sub_cart_list = root.getSub_cart_list();
            boolean checkRoot = true;
            for (int j = 0; j < sub_cart_list.size(); j++) {
                ShoppingCarMarket sub = sub_cart_list.get(j);
                List<ShoppingCarGoods> goods_list = sub.getGoods_list();
                // A market counts as checked only if all its goods are checked; one unchecked item
                // clears the market, then its root, then the header box. An empty goods list
                // leaves the market checked.
                boolean checkSub = true;
                for (int k = 0; k < goods_list.size(); k++) {
                    ShoppingCarGoods goods = goods_list.get(k);
                    if (!goods.isCheck()) {
                        checkSub = false;
                        uncheckedGoods.add(goods);
                    } else {
                        // Price and quantity arrive as strings, and a value that does not parse
                        // throws NumberFormatException. Example: price "2.50" with quantity "3"
                        // adds 3 to the count and 7.50 to the total.
                        double cart_goods_price = Double.parseDouble(goods.getCart_goods_price());
                        int goods_num = Integer.parseInt(goods.getGoods_num());
                        totalCount += goods_num;
                        totalPrice += cart_goods_price * goods_num;
                    }
                }
                sub.setCheck(checkSub);
                if (!sub.isCheck()) {
                    checkRoot = false;
                }
                sub_cart_list.set(j, sub);
            }//----------单个市场
            root.setCheck(checkRoot);
            if (!root.isCheck()) {
                isAllCheck = false;
            }
            rootList.set(i, root);
        }

        // Free shipping is shown when the checked total reaches the threshold. With a threshold of
        // 49, a total of 49.00 shows it and 48.99 does not.
        if (shoppingCarData.getShipping_free_fee() <= totalPrice) {
            headFreeShipping.setVisibility(View.VISIBLE);
        }
        headAllCheck.setChecked(isAllCheck);
        frag3TotalPrice.setText(String.format("$ %.2f", totalPrice));
        String totalProduct = getString(R.string.text_total_product);
        frag3TotalCount.setText(String.format(totalProduct, totalCount));

        // Check flags of markets and roots were changed in place, so the adapter must redraw them
        // along with the totals.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取选定商品ID
     */
    private String getCheckedCartIds() {
        // Collects the cart ids of checked goods as a comma-separated string. For ids 12 and 15
        // the buffer holds "12,15,", and the trailing comma is removed below to give "12,15".
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < rootList.size(); i++) {
            List<ShoppingCarMarket> sub_cart_list = rootList.get(i).getSub_cart_list();
            for (int j = 0; j < sub_cart_list.size(); j++) {
                List<ShoppingCarGoods> goods_list = sub_cart_list.get(j).getGoods_list();
                for (int k = 0; k < goods_list.size(); k++) {
                    ShoppingCarGoods goods = goods_list.get(k);
                    if (goods.isCheck()) {
                        ids.append(goods.getCart_id()).append(",");
                    }
                }
            }
        }
        LogUtils.e("tag", "----------fff---------------->" + ids);
        // With no checked goods a toast is shown and an empty string is returned, which callers
        // must treat as a signal to stop.
        if (TextUtils.isEmpty(ids)) {
            toast(getString(R.string.text_ple_select_del_goods));
            return "";
        }
        ids.deleteCharAt(ids.length() - 1);
        return ids.toString();
    }

    @OnClick({R.id.head_all_check})
    public void clickCheck() {
        checkAll(headAllCheck.isChecked());
    }

    @OnClick({R.id.head_clean_tv})
    public void clickClean() {
        if (rootList.size() == 0) {
            toast(getString(R.string.text_shopping_car_null));
            return;
        }
        // getCheckedCartIds has already shown a toast when nothing is checked, so the method just
        // returns.
        String ids = getCheckedCartIds();
        if (TextUtils.isEmpty(ids)) return;

        presenter.showClean(context, ids);
    }

    @OnClick(R.id.frag2_place_btn)
    public void clickPlaceBtn() {
        // isLogin opens the login screen itself when no token is stored.
        if (!isLogin()) return;
        if (rootList.size() == 0) {
            toast(getString(R.string.text_shopping_null_add_goods));
            return;
        }
        // Gathers the cart ids of every checked item across all markets while checking each
        // market's minimum.
        StringBuffer cartId = new StringBuffer();
        //判断每个市场选中商品的总价，不低于delivery才能进入下单
        for (int i = 0; i < rootList.size(); i++) {
            ShoppingCarRoot shoppingCarRoot = rootList.get(i);
            List<ShoppingCarMarket> sub_cart_list = shoppingCarRoot.getSub_cart_list();
            rootList.set(i, shoppingCarRoot);

            for (int j = 0; j < sub_cart_list.size(); j++) {
                ShoppingCarMarket shoppingCarSub = sub_cart_list.get(j);
                List<ShoppingCarGoods> goods_list = shoppingCarSub.getGoods_list();
                sub_cart_list.set(j, shoppingCarSub);
                boolean checkedOne = false;
                double priceSub = 0;
                for (int k = 0; k < goods_list.size(); k++) {
                    ShoppingCarGoods goods = goods_list.get(k);
                    if (!goods.isCheck()) continue;
                    checkedOne = true;
                    cartId.append(goods.getCart_id()).append(",");
                    double cart_goods_price = Double.parseDouble(goods.getCart_goods_price());
                    int goods_num = Integer.parseInt(goods.getGoods_num());
                    priceSub += cart_goods_price * goods_num;
                }
                // A market below its delivery fee blocks the order only if at least one of its
                // goods is checked; a market with nothing checked sums to 0 and is skipped.
                // Example: a fee of 30 and a checked sum of 22.50 put 7.50 into the format built
                // from the market title and the string resource, and the method returns before any
                // navigation.
                if (priceSub < shoppingCarSub.getDelivery_fee()) {
                    String needsFromDelivery = getResources().getString(R.string.text_needs_from_delivery);
                    String title = shoppingCarSub.getTitle() + needsFromDelivery;
                    if (checkedOne) {//选定商品的总价不满足配送额度
                        toast(String.format(title, shoppingCarSub.getDelivery_fee() - priceSub));
                        return;
                    }
                }
            }
        }

        // Every market passed the check, but nothing was checked anywhere.
        if (TextUtils.isEmpty(cartId)) {
            toast(getString(R.string.text_ple_select_goods));
            return;
        }
        cartId.deleteCharAt(cartId.length() - 1);
        //开始跳转
        Intent order = new Intent(context, PlaceOrderActivity.class);
        // PlaceOrderActivity receives the ids under the key "cart_id", in the same comma-separated
        // form as getCheckedCartIds, e.g. "12,15".
        order.putExtra("cart_id", cartId.toString());
        startActivity(order);
    }

    /**
     * Cleared by the first onHiddenChanged call. Until then neither onResumeLazy nor
     * onHiddenChanged reloads the cart, leaving the initial load to initView.
     */
    private boolean firstShow = true;

    /**
     * True after onPauseLazy and false after onResumeLazy.
     */
    boolean resumed = false;//fragment是否被置入后台

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        resumed = true;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        resumed = false;
        LogUtils.e("tag", "----------------onResumeLazy------->" + isVisible());

        // Returning to a visible fragment reloads with argument 2, the same value the other
        // reloads use; only the first load in initView passes 1.
        if (!firstShow) {
            if (isVisible()) {
                presenter.getShoppingCar(2);
            }
        }
    }

    public boolean isLogin() {
        // A login counts as present whenever the stored "token" preference is non-empty; a missing
        // preference yields the default empty string.
        String token = (String) SpUtils.get(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            toast(getString(R.string.text_ple_login));
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("isBack", true);
            // The login screen is started with request code 1001 and the isBack extra set to true.
            startActivityForResult(loginIntent, 1001);
            return false;
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again after being hidden; the very first call only
        // clears firstShow.
        if (!firstShow && !hidden) {
            presenter.getShoppingCar(2);
        }
        firstShow = false;
        LogUtils.e("tag", getUserVisibleHint() + "----------------onHiddenChanged------->" + hidden);
    }

    /**
     * Registered in initView for the action "com.ml.milimall.fragment.Fragment2" and unregistered
     * in onDestroyViewLazy, so those two calls must stay paired.
     */
    private BroadcastReceiver cartReceiver = new CartBroadcastReceiver(this);

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When offline, the refresh indicator is stopped at once and the current list is kept.
        if (!AppUtils.isConnected(context)) {
            refreshLayout.finishRefresh();
            return;
        }
        // The list is emptied and redrawn before reloading; successData refills it and ends the
        // refresh.
        rootList.clear();
        adapter.notifyDataSetChanged();
        presenter.getShoppingCar(2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment2_layout);

        baseTitleTv.setText(getString(R.string.text_shopping_car));

        // Pull-to-refresh and load-more are both switched off here, even though this fragment is
        // registered as their listener.
        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsFooter footer = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        listRv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ShoppingCarAdapter(rootList, 2);
        listRv.setAdapter(adapter);
        // Initial load, with argument 1; the answer arrives in successData.
        presenter.getShoppingCar(1);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ml.milimall.fragment.Fragment2");
        context.registerReceiver(cartReceiver, intentFilter);

        // Called for its side effect: without a token it opens the login screen as soon as the
        // view is set up.
        isLogin();
    }

    @Override
    public void successData(ShoppingCarDataRoot shoppingCarData) {
        // Ends any running refresh before the list is rebuilt.
        refreshLayout.finishRefresh();
        rootList.clear();
        // A null response leaves the list empty and the previous shoppingCarData in place;
        // calcTotals then returns early because the list is empty.
        if (shoppingCarData != null) {
            this.shoppingCarData = shoppingCarData;
            if (shoppingCarData.getCart_list() != null && shoppingCarData.getCart_list().size() > 0) {
                rootList.addAll(shoppingCarData.getCart_list());
                // Reapplies unchecks made before the reload, because the newly loaded goods carry
                // their own check flags.
                if (uncheckedGoods.size() > 0) {
                    syncUncheckedGoods();
                }
            } else {
                // An empty cart resets the footer to $ 0.00 and zero items directly, because
                // calcTotals stops early on an empty list.
                double totalPrice = 0;
                frag3TotalPrice.setText(String.format("$ %.2f", totalPrice));
                String totalProduct = getString(R.string.text_total_product);
                frag3TotalCount.setText(String.format(totalProduct, 0));
                headFreeShipping.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();

        // The header box still holds its state from before the reload. If it was checked, all new
        // goods are checked too, which also clears uncheckedGoods; otherwise totals are recomputed
        // from the current flags.
        boolean checked = headAllCheck.isChecked();//保留上一次的选中状态
        if (checked) {
            checkAll(checked);
        } else {
            calcTotals();
        }

    }

    /**
     * 更新是否有数据，没有则显示空页面
     */
    private void updateEmptyView() {
        if (rootList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            frag2Body.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            frag2Body.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重新加载后，恢复之前未选中商品的未选中状态
     */
    private void syncUncheckedGoods() {
        // Each loaded item whose cart id matches an entry in uncheckedGoods has its check flag
        // cleared; items not found keep the flag they were loaded with. The cost grows with the
        // goods count times the unchecked count.
        for (int i = 0; i < rootList.size(); i++) {
            ShoppingCarRoot root = rootList.get(i);
            List<ShoppingCarMarket> sub_cart_list = root.getSub_cart_list();
            rootList.set(i, root);
            for (int j = 0; j < sub_cart_list.size(); j++) {
                ShoppingCarMarket sub = sub_cart_list.get(j);
                List<ShoppingCarGoods> goods_list = sub.getGoods_list();
                sub_cart_list.set(j, sub);
                for (int k = 0; k < goods_list.size(); k++) {
                    ShoppingCarGoods goods = goods_list.get(k);
                    for (int m = 0; m < uncheckedGoods.size(); m++) {
                        if (uncheckedGoods.get(m).getCart_id().equals(goods.getCart_id())) {
                            goods.setCheck(false);
                            goods_list.set(k, goods);
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择所有数据
     */
    private void checkAll(boolean isCheck) {
        // Sets the same flag on every root, market and item; nothing happens on an empty list.
        if (rootList.size() == 0) return;
        uncheckedGoods.clear();
        for (int i = 0; i < rootList.size(); i++) {
            ShoppingCarRoot root = rootList.get(i);
            root.setCheck(isCheck);
            List<ShoppingCarMarket> sub_cart_list = root.getSub_cart_list();
            rootList.set(i, root);
            for (int j = 0; j < sub_cart_list.size(); j++) {
                ShoppingCarMarket sub = sub_cart_list.get(j);
                sub.setCheck(isCheck);
                List<ShoppingCarGoods> goods_list = sub.getGoods_list();
                sub_cart_list.set(j, sub);
                for (int k = 0; k < goods_list.size(); k++) {
                    ShoppingCarGoods goods = goods_list.get(k);
                    goods.setCheck(isCheck);
                    goods_list.set(k, goods);
                    // When unchecking, every item is recorded so the state survives a reload;
                    // calcTotals then rebuilds the same list from the flags.
                    if (!isCheck) {
                        uncheckedGoods.add(goods);
                    }
                }
            }
        }

        calcTotals();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (cartReceiver != null) {
            context.unregisterReceiver(cartReceiver);
        }
    }

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }
}
