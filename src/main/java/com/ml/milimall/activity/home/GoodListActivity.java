/*
 * Shows a paged two-column grid of goods with sortable header tabs, plus a bottom cart bar whose
 * count, totals and selection state are computed from the user's shopping cart. Goods arrive
 * through CartPresenter.getGoodsList into successGoodsData, which appends them to goodsList, the
 * list the grid adapter shows; pull-to-refresh clears that list first, and load-more asks for the
 * page after the one recorded in pageData. Cart data arrives in successCarData, which replaces
 * shopCarRoots, reapplies the goods the user had unchecked, and calls refreshCartTotals to redraw
 * the bar and post status codes to the presenter's handler. Checkout sums each market's selected
 * goods against its delivery fee before opening the order screen with the chosen cart ids.
 */
package com.ml.milimall.activity.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;
import com.ml.milimall.adapter.SuperMarketAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.presenter.CartPresenter;
import com.ml.milimall.view.CartGoodsView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListActivity extends BaseActivity2<CartPresenter> implements CartGoodsView
        , OnRefreshLoadMoreListener {
    @BindView(R.id.head_tab_all)
    TextView                headTabAll;
    @BindView(R.id.head_tab_discount_tv)
    TextView                headTabDiscountTv;
    @BindView(R.id.head_tab_discount_up)
    ImageView               headTabDiscountUp;
    @BindView(R.id.head_tab_discount_d)
    ImageView               headTabDiscountD;
    @BindView(R.id.head_tab_discount)
    LinearLayout            headTabDiscount;
    @BindView(R.id.head_tab_sales_tv)
    TextView                headTabSalesTv;
    @BindView(R.id.head_tab_sales_up)
    ImageView               headTabSalesUp;
    @BindView(R.id.head_tab_sales_d)
    ImageView               headTabSalesD;
    @BindView(R.id.head_tab_sales)
    LinearLayout            headTabSales;
    @BindView(R.id.head_tab_price_tv)
    TextView                headTabPriceTv;
    @BindView(R.id.head_tab_price_up)
    ImageView               headTabPriceUp;
    @BindView(R.id.head_tab_price_d)
    ImageView               headTabPriceD;
    @BindView(R.id.head_tab_price)
    LinearLayout            headTabPrice;
    @BindView(R.id.super_body_ll)
    LinearLayout            superBodyLl;
    @BindView(R.id.list_rv)
    RecyclerView            listRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout      refreshLayout;
    @BindView(R.id.title_left)
    LinearLayout            titleLeft;
    @BindView(R.id.base_title_tv)
    TextView                baseTitleTv;
    @BindView(R.id.base_title_right_iv)
    ImageView               baseTitleRightIv;
    /**
     * Grid contents. The same list object is handed to the adapter in initDataAsync, and every
     * change here is followed by notifyDataSetChanged.
     */
    List<Map<String, String>> goodsList = new ArrayList<>();

    private SuperMarketAdapter        marketAdapter;
    @BindView(R.id.super_car_iv)
    ImageView                         superCarIv;
    @BindView(R.id.super_car_count)
    TextView                          superCarCount;
    @BindView(R.id.super_total_price)
    TextView                          superTotalPrice;
    @BindView(R.id.super_place_btn)
    LinearLayout                      superPlaceBtn;
    @BindView(R.id.super_bottom_rl)
    RelativeLayout                    superBottomRl;
    @BindView(R.id.title_rl)
    RelativeLayout                    titleRl;
    @BindView(R.id.super_intent_self)
    TextView                          superIntentSelf;
    @BindView(R.id.super_market_total_btn)
    TextView                          superMarketTotalBtn;
    @BindView(R.id.super_ts_tv)
    TextView                          superTsTv;
    @BindView(R.id.super_not_delivery)
    RelativeLayout                    superNotDelivery;
    @BindView(R.id.empty)
    RelativeLayout                    empty;
    private List<Map<String, String>> goodsListBackup = new ArrayList<>();
    /**
     * Current sort code sent with every goods request. "7" is the All tab. Discount toggles
     * between 6 and 5, price between 4 and 3, and sales between 2 and 1.
     */
    private String                    sortType        = "7";
    /**
     * Cart as a three-level tree: root, then sub_cart_list markets, then goods_list goods. Check
     * flags are kept on every level, and this list is shared with the presenter's cart dialog.
     */
    List<ShoppingCarRoot>       shopCarRoots = new ArrayList<>();
    private ShoppingCarDataRoot carData;
    /**
     * Paging info from the last goods response. While it is null, load-more asks for page 1.
     */
    private BasePageData        pageData;
    /**
     * Goods the user has unchecked. refreshCartTotals rebuilds it from the check flags, and
     * syncCheckedState reapplies it after the cart is reloaded from the server, matching by
     * cart_id.
     */
    private List<ShoppingCarGoods> uncheckedGoods = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the layout is set here; the bound views are first used in initDataAsync.
        setContentView(R.layout.activity_good_list);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_good_goods));
        // Listens for the action string below through the receiver created in the refreshReceiver
        // field initializer. The matching unregister is in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ml.milimall.fragment.Fragment2");
        registerReceiver(refreshReceiver, filter);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用回弹效果
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Two-column grid. Row clicks, the add-to-cart control on each item and the title search
        // icon each get a listener built around this activity.
        listRv.setLayoutManager(new GridLayoutManager(context, 2));
        marketAdapter = new SuperMarketAdapter(goodsList);
        listRv.setAdapter(marketAdapter);
        marketAdapter.setClickCarItem(new GoodListCarClickListener(this));
        marketAdapter.setOnItemClickListener(new GoodListItemClickListener(this));
        baseTitleRightIv.setOnClickListener(new GoodListSearchClickListener(this));

        // Initial load of page 1 in the All order. The third argument is 1 here, 2 from
        // pull-to-refresh and 3 from load-more.
        presenter.getGoodsList(sortType, 1, 1);//全部类别
        // isLogin also opens the login screen when no token is stored, so opening this page logged
        // out prompts a login. The cart is then fetched from onActivityResult with request 1001.
        if (isLogin()) {
            presenter.getShoppingCar();
        }
    }

    /**
     * Built when the activity object is constructed, so it already exists when initDataAsync
     * registers it.
     */
    private BroadcastReceiver refreshReceiver = new GoodListCartReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
        }
    }


    public boolean isLogin() {
        // Logged-in means a non-empty "token" in shared preferences. Without one, the method shows
        // a toast, starts LoginActivity for request 1001 with "isBack" set, and returns false.
        if (TextUtils.isEmpty((String) SpUtils.get(context, "token", ""))) {
            toast(getString(R.string.text_ple_login));
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isBack", true);
            startActivityForResult(intent, 1001);
            return false;
        }
        return true;
    }

    @OnClick(R.id.super_car_iv)
    public void clickShoppingCar() {
        if (isLogin()) {
            // Passes the live shopCarRoots list, so check changes made in the dialog act on the
            // same objects that refreshCartTotals reads.
            presenter.showShippingCad(this, shopCarRoots);
        }
    }

    @Override
    public CartPresenter initPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void netWorkConnected() {
    }

    @OnClick({R.id.head_tab_all, R.id.head_tab_discount, R.id.head_tab_sales, R.id
            .head_tab_price})
    public void clickTabItem(View v) {
        // Each tab resets every header style through highlightTab and then calls autoRefresh,
        // which makes the refresh layout run onRefresh and reload page 1 with the new sortType.
        // Clicking the tab already showing the same code does nothing.
        switch (v.getId()) {
            case R.id.head_tab_all:
                // All has a single order, so clicking it again while sortType is "7" has no
                // effect.
                if (!"7".equals(sortType)) {
                    sortType = "7";
                    highlightTab(headTabAll, null, null);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.head_tab_discount:
                // Any code other than "6", including "5", selects 6. Only a click while it is
                // already 6 reaches the else branch and switches to 5. Repeated clicks therefore
                // alternate 6, 5, 6, with the arrow moving each time.
                if (!"6".equals(sortType)) {
                    sortType = "6";
                    //升序
                    highlightTab(headTabDiscountTv, headTabDiscountUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"5".equals(sortType)) {
                        //降序
                        sortType = "5";
                        highlightTab(headTabDiscountTv, null, headTabDiscountD);
                        refreshLayout.autoRefresh();
                    }
                }
                break;
            case R.id.head_tab_price:
                // Same alternation as discount: 4, then 3 on the next click, then back to 4.
                if (!"4".equals(sortType)) {
                    sortType = "4";
                    //升序
                    highlightTab(headTabPriceTv, headTabPriceUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"3".equals(sortType)) {
                        //降序
                        sortType = "3";
                        highlightTab(headTabPriceTv, null, headTabPriceD);
                        refreshLayout.autoRefresh();
                    }
                }
                break;
            case R.id.head_tab_sales:
                // Same alternation for sales: 2, then 1, then 2.
                if (!"2".equals(sortType)) {
                    sortType = "2";
                    highlightTab(headTabSalesTv, headTabSalesUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"1".equals(sortType)) {
                        //降序
                        sortType = "1";
                        highlightTab(headTabSalesTv, null, headTabSalesD);
                        refreshLayout.autoRefresh();
                    }
                }
                break;
        }

    }

    @Override
    public void carDialogUpdate(int flag) {
        // Flag 1 posts GoodListRefreshRunnable on the refresh layout 100 ms later. Flag 2 checks
        // the whole cart, and any other value unchecks it.
        if (flag == 1) {
            refreshLayout.postDelayed(new GoodListRefreshRunnable(this), 100);
        } else if (flag == 2) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    @OnClick(R.id.super_place_btn)
    public void clickPlaceBtn() {
        if (isLogin()) {
            // An empty cart gives a toast. Otherwise every checked good's cart_id is collected
            // while each market's checked subtotal is compared to its delivery fee.
            if (shopCarRoots.size() == 0) {
                toast(getString(R.string.text_shopping_null_add_goods));
            } else {
                StringBuffer cart_id = new StringBuffer();
                for (int i = 0; i < shopCarRoots.size(); i++) {
                    ShoppingCarRoot root = shopCarRoots.get
                            (i);
                    List<ShoppingCarMarket> markets = root.getSub_cart_list();
                    shopCarRoots.set(i, root);
                    for (int j = 0; j < markets.size(); j++) {
                        ShoppingCarMarket           market     = markets.get(j);
                        List<ShoppingCarGoods> goodsList = market.getGoods_list();
                        markets.set(j, market);
                        // Subtotal of checked goods in this one market. It is reset for each
                        // market because each market's delivery fee is checked separately.
                        double total = 0;
                        boolean hasSelect=false;
                        for (int k = 0; k < goodsList.size(); k++) {
                            ShoppingCarGoods cg = goodsList
                                    .get(k);
                            if (cg.isCheck()) {
                                cart_id.append(cg.getCart_id()).append(",");//获取选中的商品ID
                                // Price and quantity are parsed from strings. Non-numeric text
                                // throws NumberFormatException, which nothing here catches.
                                double pri = Double.parseDouble(cg.getCart_goods_price());
                                double num = Integer.parseInt(cg.getGoods_num());
                                total += pri * num;
                                hasSelect = true;
                            }
                        }
                        // A market below its delivery fee blocks checkout only if something in it
                        // is selected. Example: fee 20 and two checked units at 7.5 give total 15,
                        // so the toast shows the market title with 5.0 formatted into the tip and
                        // checkout stops. A market with nothing selected is skipped.
                        if (total < market.getDelivery_fee()) {
                            String   strTip    = getResources().getString(R.string.text_needs_from_delivery);
                            String textTip = market.getTitle
                                    () + strTip;
                            if(hasSelect) {
                                toast(String.format(textTip, ((market.getDelivery_fee() - total))));
                                return;
                            }
                        }
                    }
                }
                // No checked goods across the whole cart leaves the buffer empty.
                if (TextUtils.isEmpty((CharSequence) cart_id)) {
                    toast(getString(R.string.text_ple_select_goods));
                } else {
                    // Drops the trailing comma, e.g. "12,15," becomes "12,15". That string is
                    // passed as "cart_id" to PlaceOrderActivity under request 555.
                    cart_id.deleteCharAt(cart_id.length() - 1);
                    Intent intent = new Intent(context, PlaceOrderActivity.class);
                    intent.putExtra("cart_id", cart_id.toString());
                    startActivityForResult(intent, 555);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart is reloaded whenever the result code is 555, whatever the request code. A
        // return from login (request 1001) reloads it only if a token now exists.
        if (resultCode == 555) {
            presenter.getShoppingCar();//刷新列表
        } else if (requestCode == 1001) {
            //表示从登陆页面跳转过来的
            if (!TextUtils.isEmpty((String) SpUtils.get(context, "token", ""))) {
                presenter.getShoppingCar();//刷新列表
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the spinner is just stopped and the current grid kept. Online, the grid is
        // emptied first so the page-1 response replaces it instead of being appended after old
        // items.
        if (AppUtils.isConnected(context)) {
            goodsList.clear();
            marketAdapter.notifyDataSetChanged();
            presenter.getGoodsList(sortType, 1, 2);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                // Asks for the next page while pages remain, e.g. current 2 of 3 requests page 3.
                // On the last page the footer switches to no-more-data.
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getGoodsList(sortType, pages.getCurrPage() + 1, 3);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                presenter.getGoodsList(sortType, 1, 3);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void successGoodsData(BasePageData<Map<String, String>> data) {
        // Both indicators are stopped because the same callback answers the initial load,
        // pull-to-refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null) {
            pageData = data;
            if (data.getList() != null && data.getList().size() > 0) {
                // Always appends. Replacement on refresh depends on onRefresh having cleared the
                // list before the request. An empty page leaves the grid as it was.
                goodsList.addAll(data.getList());
                marketAdapter.notifyDataSetChanged();
            }
        }
        refreshEmptyView();
    }

    @Override
    public void successCarData(ShoppingCarDataRoot data) {
        // The old cart is dropped even when the response is null or empty, so the totals below
        // then show zero.
        shopCarRoots.clear();//清空
        if (data != null) {
            carData = data;
            if (data.getCart_list() != null) {
                if (data.getCart_list().size() > 0) {
                    shopCarRoots.addAll(data.getCart_list());
                    if (uncheckedGoods != null && uncheckedGoods.size() > 0) {
                        // Must run before refreshCartTotals, which clears uncheckedGoods and
                        // rebuilds it from the flags. Run the other way round, the user's
                        // unchecked items would be lost and the fresh server flags would win.
                        syncCheckedState();
                    }
                    sendStatusMessage(6);
                }
            }
        }
        refreshCartTotals();
    }

    /**
     * Walks every good once and derives the parent flags upward: a market is checked only if all
     * its goods are, a root only if all its markets are. It also updates the bar and posts status
     * codes to the presenter's handler.
     */
    final void refreshCartTotals() {
        double total_price=0 ;
        int totalCount = 0;
        // Empty cart: zero totals, hidden count badge, status 5, and no remembered unchecked
        // goods. The what=10 summary message is not sent in this branch.
        if (shopCarRoots.size() == 0) {
            superTotalPrice.setText(String.format("$ %.2f", total_price));
            superCarCount.setText(String.valueOf(totalCount));
            superCarCount.setVisibility(View.GONE);
            String strTip=getString(R.string.text_total_money);
            String textTip= String.format(strTip, total_price);
            superMarketTotalBtn.setText(textTip);
            String strProduct=getString(R.string.text_total_product);
            String textProduct=String.format(strProduct,totalCount);
            superTsTv.setText(textProduct);
            sendStatusMessage(5);
            uncheckedGoods.clear();
        } else {
            uncheckedGoods.clear();
            boolean hasAll=true;
            for (int i = 0; i < shopCarRoots.size(); i++) {
                ShoppingCarRoot root = shopCarRoots.get
                        (i);
                List<ShoppingCarMarket> markets = root.getSub_cart_list();
                boolean                 all    = true;
                for (int j = 0; j < markets.size(); j++) {
                    ShoppingCarMarket        market     = markets.get(j);
                    List<ShoppingCarGoods> goodsList = market.getGoods_list();
                    boolean k_all      = true;
                    double  cur_market = 0;
                    for (int k = 0; k < goodsList.size(); k++) {
                        ShoppingCarGoods cg = goodsList
                                .get(k);
                        // Unchecked goods are remembered for the next reload. Checked ones add
                        // their quantity to the badge count and price × quantity to both the
                        // market and grand totals. Example: 3.50 × 2 checked plus one unchecked
                        // good gives count 2, total 7.00, and an unchecked market.
                        if (!cg.isCheck()) {
                            k_all = false;
                            uncheckedGoods.add(cg);
                        } else {
                            double pri = Double.parseDouble(cg.getCart_goods_price());
                            int    num = Integer.parseInt(cg.getGoods_num());
                            totalCount += num;
                            cur_market += (pri * (double) num);
                            total_price += (pri * (double) num);
                        }
                    }
                    // Status 2 is sent once for every market whose checked subtotal reaches its
                    // free-shipping fee, so it can be sent several times or not at all. A market
                    // with no goods has subtotal 0, which also reaches a fee of 0.
                    if (cur_market >= market.getFree_shipping_fee()) {
                        sendStatusMessage(2);
                    }
                    // A market with no goods keeps k_all true and so counts as fully checked.
                    market.setCheck(k_all);
                    if (!market.isCheck()) {
                        all = false;
                    }
                    markets.set(j, market);
                }
                root.setCheck(all);
                if (!root.isCheck()) {
                    hasAll = false;
                }
                shopCarRoots.set(i, root);
            }
            // Status 3 when every root is fully checked, else 1. The presenter's handler receives
            // these codes.
            if (hasAll) {
                sendStatusMessage(3);
            } else {
                sendStatusMessage(1);
            }
            String strTip=getString(R.string.text_total_money);
            String textTip=String.format(strTip,total_price);
            // Price is formatted with two decimals after "$ ", e.g. 7 becomes "$ 7.00". The badge
            // is shown only when at least one unit is checked.
            superTotalPrice.setText(String.format("$ %.2f", total_price));
            superMarketTotalBtn.setText(textTip);
            if (totalCount > 0) {
                superCarCount.setVisibility(View.VISIBLE);
            } else {
                superCarCount.setVisibility(View.GONE);
            }
            superCarCount.setText(String.valueOf(totalCount));
            String strProduct=getString(R.string.text_total_product);
            String textProduct=String.format(strProduct,totalCount);
            superTsTv.setText(textProduct);
            // The summary is read back from the views just set, so its values are the formatted
            // display strings. It is sent as message 10 only if the presenter has a handler.
            Map<String, String> carMap = new HashMap<>();
            carMap.put("count", superCarCount.getText().toString());
            carMap.put("price", superTotalPrice.getText().toString());
            carMap.put("total", superMarketTotalBtn.getText().toString());
            if (((CartPresenter) presenter).handler != null) {
                Message msg = new Message();
                msg.what = 10;
                msg.obj = carMap;
                ((CartPresenter) presenter).handler.sendMessage(msg);
            }
        }
    }

    private void refreshEmptyView() {
        // Shows the empty view and hides the whole refresh layout when the grid has no items, and
        // the reverse otherwise.
        if (goodsList.size() == 0
                ) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void syncCheckedState() {
        // Only ever clears check flags: any fresh cart good whose cart_id equals one in
        // uncheckedGoods is set unchecked. Goods not in that list keep the flag the server sent.
        for (int i = 0; i < shopCarRoots.size(); i++) {
            ShoppingCarRoot root = shopCarRoots.get
                    (i);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            shopCarRoots.set(i, root);
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket           market     = markets.get(j);
                List<ShoppingCarGoods> goodsList = market.getGoods_list();
                markets.set(j, market);
                for (int k = 0; k < goodsList.size(); k++) {
                    ShoppingCarGoods cg = goodsList
                            .get(k);
                    for (int ii = 0; ii < uncheckedGoods.size(); ii++) {
                        if (uncheckedGoods.get(ii).getCart_id().equals(cg.getCart_id())) {
                            cg.setCheck(false);
                            goodsList.set(k, cg);
                        }
                    }
                }
            }
        }
    }

    /**
     * 突出选项卡
     */
    private void highlightTab(TextView tv, ImageView up, ImageView down) {
        // Every tab is first reset to grey text, with grey arrows where the up arrow sits at 0°
        // and the down arrow at 180°. Only the chosen tab is then restyled, so no earlier
        // highlight survives.
        headTabAll.setTextColor(getResources().getColor(R.color.cl_999));
        headTabDiscountTv.setTextColor(getResources().getColor(R.color.cl_999));
        headTabSalesTv.setTextColor(getResources().getColor(R.color.cl_999));
        headTabPriceTv.setTextColor(getResources().getColor(R.color.cl_999));
        headTabDiscountUp.setImageResource(R.mipmap.ic_up_hs);
        headTabDiscountD.setImageResource(R.mipmap.ic_up_hs);
        headTabDiscountUp.setRotation(0f);
        headTabDiscountD.setRotation(180f);
        headTabSalesUp.setImageResource(R.mipmap.ic_up_hs);
        headTabSalesD.setImageResource(R.mipmap.ic_up_hs);
        headTabSalesUp.setRotation(0f);
        headTabSalesD.setRotation(180f);
        headTabPriceUp.setImageResource(R.mipmap.ic_up_hs);
        headTabPriceD.setImageResource(R.mipmap.ic_up_hs);
        headTabPriceUp.setRotation(0f);
        headTabPriceD.setRotation(180f);
        // The chosen tab turns red. Its given arrow becomes the red icon with the rotation swapped
        // (up to 180°, down to 0°), and a null arrow is left grey, as the All tab passes both as
        // null.
        tv.setTextColor(getResources().getColor(R.color.cl_red));
        if (up != null) {
            up.setImageResource(R.mipmap.ic_up_red);
            up.setRotation(180f);
        }
        if (down != null) {
            down.setImageResource(R.mipmap.ic_up_red);
            down.setRotation(0f);
        }
    }

    //是否全选
    private void setAllChecked(boolean flag) {
        // An empty cart is left untouched, so no totals or status messages are sent.
        if (shopCarRoots.size() == 0) return;
        uncheckedGoods.clear();
        for (int i = 0; i < shopCarRoots.size(); i++) {
            ShoppingCarRoot root = shopCarRoots.get
                    (i);
            // The same flag is written at all three levels, so the parent flags agree with the
            // goods even before refreshCartTotals derives them again.
            root.setCheck(flag);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            shopCarRoots.set(i, root);
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket market = markets.get(j);
                market.setCheck(flag);
                List<ShoppingCarGoods> goodsList = market.getGoods_list();
                markets.set(j, market);
                for (int k = 0; k < goodsList.size(); k++) {
                    ShoppingCarGoods cg = goodsList
                            .get(k);
                    cg.setCheck(flag);
                    goodsList.set(k, cg);
                    // When unchecking, every good is remembered so a later reload keeps them
                    // unchecked. refreshCartTotals below rebuilds this list from the flags just
                    // set.
                    if (!flag) {
                        uncheckedGoods.add(cg);
                    }
                }
            }
        }
        refreshCartTotals();
    }


    /**
     * Posts an empty message carrying only the status code. Without a handler on the presenter,
     * the code is dropped.
     */
    void sendStatusMessage(int what) {
        if (presenter.handler != null) {
            presenter.handler.sendEmptyMessage(what);
        }
    }

}
