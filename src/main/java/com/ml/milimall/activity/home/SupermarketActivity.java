/*
 * Shows a supermarket's goods in a two-column grid with pull-to-refresh paging, sort tabs, market
 * and category pickers, and a bottom bar that totals the user's checked cart items and starts an
 * order. On start it asks the presenter for the market list, the category tree and, when a token
 * is stored, the cart. The market and category callbacks each load the first goods page only once
 * the other list is present, so whichever arrives second triggers it. A change of market, category
 * or sort sets brandId, classId, goodsTagId or sortType and calls autoRefresh, which reaches
 * onRefresh and reloads page 1 with those filters. Cart data lives in cartList as a root, market,
 * goods tree whose check flags refreshTotals reads to fill the bottom bar and post status codes to
 * the presenter's handler, while uncheckedGoods carries deselected items across cart reloads.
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
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.MarketClassChild;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.presenter.ShoppingCarPresenter;
import com.ml.milimall.view.ShoppingMarketView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.GlideImageLoader2;
import com.ml.milimall.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 超市
 */

public class SupermarketActivity extends BaseActivity2<ShoppingCarPresenter> implements ShoppingMarketView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.list_rv)
    RecyclerView listRv;

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;

    @BindView(R.id.super_body_ll)
    LinearLayout superBodyLl;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    @BindView(R.id.title_left_type_tv)
    TextView titleLeftTypeTv;

    @BindView(R.id.title_left_type_iv)
    ImageView titleLeftTypeIv;

    @BindView(R.id.title_select)
    LinearLayout titleSelect;

    @BindView(R.id.head_tab_all)
    TextView headTabAll;

    @BindView(R.id.head_tab_discount)
    LinearLayout headTabDiscount;

    @BindView(R.id.head_tab_discount_tv)
    TextView headTabDiscountTv;

    @BindView(R.id.head_tab_discount_up)
    ImageView headTabDiscountUp;

    @BindView(R.id.head_tab_discount_d)
    ImageView headTabDiscountD;

    @BindView(R.id.head_tab_sales)
    LinearLayout headTabSales;

    @BindView(R.id.head_tab_sales_tv)
    TextView headTabSalesTv;

    @BindView(R.id.head_tab_sales_up)
    ImageView headTabSalesUp;

    @BindView(R.id.head_tab_sales_d)
    ImageView headTabSalesD;

    @BindView(R.id.head_tab_price)
    LinearLayout headTabPrice;

    @BindView(R.id.head_tab_price_tv)
    TextView headTabPriceTv;

    @BindView(R.id.head_tab_price_up)
    ImageView headTabPriceUp;

    @BindView(R.id.head_tab_price_d)
    ImageView headTabPriceD;

    @BindView(R.id.super_car_iv)
    ImageView superCarIv;

    @BindView(R.id.super_total_price)
    TextView superTotalPrice;

    @BindView(R.id.super_car_count)
    TextView superCarCount;

    @BindView(R.id.super_ts_tv)
    TextView superTsTv;

    @BindView(R.id.super_intent_self)
    TextView superIntentSelf;

    @BindView(R.id.super_bottom_rl)
    RelativeLayout superBottomRl;

    @BindView(R.id.super_market_total_btn)
    TextView superMarketTotalBtn;

    @BindView(R.id.super_place_btn)
    LinearLayout superPlaceBtn;

    @BindView(R.id.super_not_delivery)
    RelativeLayout superNotDelivery;

    /**
     * Language code read once in initDataAsync with a default of "zh"; only the value "en"
     * switches category titles to English names.
     */
    private String language;

    /**
     * Grid items; the same list instance is handed to SuperMarketAdapter, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    List<Map<String, String>> goodsList = new ArrayList<>();

    /**
     * 超市集合
     **/
    private List<Map<String, String>> marketList = new ArrayList<>();

    private SuperMarketAdapter adapter;

    /**
     * Category tree from successMarketClass; while it is empty, successMarketData does not request
     * goods.
     */
    private List<MarketClass> marketClassList = new ArrayList<>();

    /**
     * Category id sent with both startup presenter requests, derived from the class_id extra in
     * initView.
     */
    private String initialClassId = "";

    /**
     * Sort code sent with every goods request: "7" for all, "6"/"5" for discount, "4"/"3" for
     * price, "2"/"1" for sales; the first code of each pair lights the up arrow and the second the
     * down arrow.
     */
    private String sortType = "7";

    /**
     * Id of the selected market; null until successMarketData or selectMarket sets it.
     */
    private String brandId;
    private String classId = "";
    /**
     * When a chosen subcategory carries a non-empty goods tag, classId holds the parent category
     * id and this field holds the tag.
     */
    private String goodsTagId = "";

    /**
     * Cart tree: each root holds markets (sub_cart_list), each market holds goods; check flags at
     * all three levels are recomputed by refreshTotals.
     */
    List<ShoppingCarRoot> cartList = new ArrayList<>();

    /**
     * Last goods page received; onLoadMore compares its current and total page numbers to decide
     * whether to fetch another page.
     */
    private BasePageData pageData;

    private ShoppingCarDataRoot carData;


    /**
     * Goods the user has deselected; rebuilt on every refreshTotals pass and read by
     * syncCheckedGoods to keep them deselected after the cart is fetched again.
     */
    private List<ShoppingCarGoods> uncheckedGoods = new ArrayList<>();


    /**
     * Registered in initDataAsync for the "com.ml.milimall.fragment.Fragment2" action and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver carReceiver = new SupermarketCartReceiver(this);


    /**
     * Walks the whole cart tree, sums price times quantity of checked goods into the bottom bar,
     * derives market and root check flags from their children, and posts status codes plus a
     * totals map to the presenter's handler.
     */
    final void refreshTotals() {
        // With an empty cart every total shows zero, the badge is hidden and only code 5 is
        // posted; the later codes and the totals map are skipped.
        if (cartList.size() == 0) {
            superTotalPrice.setText(String.format("$ %.2f", 0.0));
            superCarCount.setText(String.valueOf(0));
            superCarCount.setVisibility(View.GONE);
            String total_money = getString(R.string.text_total_money);
            String totalProduct = getString(R.string.text_total_product);
            superTsTv.setText(String.format(totalProduct, 0));
            superMarketTotalBtn.setText(String.format(total_money, 0.0));
            sendPresenterMessage(5);
            uncheckedGoods.clear();
            return;
        }
        // Rebuilt from scratch so it matches the current goods flags exactly.
        uncheckedGoods.clear();
        double totalPrice = 0;
        boolean allRootChecked = true;
        int count = 0;
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCarRoot root = cartList.get(i);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            boolean rootChecked = true;
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket market = markets.get(j);
                List<ShoppingCarGoods> goodses = market.getGoods_list();
                boolean allChecked = true;
                double totalMarketPrice = 0;
                for (int k = 0; k < goodses.size(); k++) {
                    ShoppingCarGoods goods = goodses.get(k);
                    // An unchecked goods adds nothing to the totals and makes its market, and so
                    // its root, count as unchecked.
                    if (!goods.isCheck()) {
                        uncheckedGoods.add(goods);
                        allChecked = false;
                        continue;
                    }
                    // Price and quantity arrive as strings; for example price "2.50" and goods_num
                    // "3" add 3 to count and 7.50 to both totals. A non-numeric value throws
                    // NumberFormatException here.
                    double price = Double.parseDouble(goods.getCart_goods_price());
                    int s = Integer.parseInt(goods.getGoods_num());
                    count += s;
                    double total = price * s;
                    totalPrice += total;
                    totalMarketPrice += total;
                }

                // Checked per market, so code 2 can be posted once for each market whose checked
                // subtotal reaches its free-shipping fee; a market with no goods has subtotal 0
                // and is also marked checked.
                if (totalMarketPrice >= market.getFree_shipping_fee()) {
                    sendPresenterMessage(2);
                }
                // A market is checked only when all its goods are, and a root only when all its
                // markets are.
                market.setCheck(allChecked);
                if (!market.isCheck()) {
                    rootChecked = false;
                }
                markets.set(j, market);
            }
            root.setCheck(rootChecked);
            if (!root.isCheck()) {
                allRootChecked = false;
            }
            cartList.set(i, root);

        }


        // Code 3 when every root ended up checked, otherwise code 1.
        if (allRootChecked) {
            sendPresenterMessage(3);
        } else {
            sendPresenterMessage(1);
        }
        String total_money = getString(R.string.text_total_money);
        superTotalPrice.setText(String.format("$ %.2f", totalPrice));
        superMarketTotalBtn.setText(String.format(total_money, totalPrice));

        if (count > 0) {
            superCarCount.setVisibility(View.VISIBLE);
        } else {
            superCarCount.setVisibility(View.GONE);
        }
        superCarCount.setText(String.valueOf(count));
        String totalProduct = getString(R.string.text_total_product);
        superTsTv.setText(String.format(totalProduct, count));

        // The map carries the formatted label texts, not numbers, so the handler receives what the
        // bar shows, e.g. count "3" and price "$ 7.50".
        Map<String, String> values = new HashMap<>();
        values.put("count", superCarCount.getText().toString());
        values.put("price", superTotalPrice.getText().toString());
        values.put("total", superMarketTotalBtn.getText().toString());
        // Message code 10 carries the map in obj; nothing is sent while the presenter has no
        // handler.
        if (presenter.handler != null) {
            Message message = new Message();
            message.what = 10;
            message.obj = values;
            presenter.handler.sendMessage(message);
        }
    }

    /**
     * Shows the empty view instead of the refresh layout whenever goodsList has no items; called
     * after each goods response, including a null one.
     */
    private void updateEmptyState() {
        if (goodsList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Clears the check flag on every goods whose cart_id matches an entry in uncheckedGoods, so a
     * freshly fetched cart keeps the user's deselections; each goods is compared against the whole
     * list.
     */
    private void syncCheckedGoods() {
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCarRoot root = cartList.get(i);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            cartList.set(i, root);
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket market = markets.get(j);
                List<ShoppingCarGoods> goods = market.getGoods_list();
                markets.set(j, market);
                for (int k = 0; k < goods.size(); k++) {
                    ShoppingCarGoods good = goods.get(k);
                    for (int l = 0; l < uncheckedGoods.size(); l++) {
                        if (uncheckedGoods.get(l).getCart_id().equals(good.getCart_id())) {
                            good.setCheck(false);
                            goods.set(k, good);
                        }
                    }
                }
            }
        }
    }


    @Override
    public ShoppingCarPresenter initPresenter() {
        return new ShoppingCarPresenter(this);
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supermarket);

        // class_id defaults to 1; the values 4 and 5 are replaced by the fixed ids "256" and
        // "308", and any other value is sent as its decimal string, e.g. 3 becomes "3".
        int classId = getIntent().getIntExtra("class_id", 1);
        if (classId == 4) {
            initialClassId = "256";
        } else if (classId == 5) {
            initialClassId = "308";
        } else {
            initialClassId = String.valueOf(classId);
        }
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        // Concatenating with "" turns whatever SpUtils returns into a String.
        language = "" + SpUtils.get(context, "language", "zh");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ml.milimall.fragment.Fragment2");
        registerReceiver(carReceiver, filter);

        String totalProduct = getString(R.string.text_total_product);
        superTsTv.setText(String.format(totalProduct, 0));

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Two-column grid backed by goodsList; the adapter's cart button, item clicks and the
        // title's search icon each get a listener that holds this activity.
        listRv.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new SuperMarketAdapter(goodsList);
        listRv.setAdapter(adapter);
        adapter.setClickCarItem(new SupermarketCarClickListener(this));
        adapter.setOnItemClickListener(new SupermarketItemClickListener(this));
        baseTitleRightIv.setOnClickListener(new SupermarketSearchClickListener(this));

        // Goods are not requested here but by whichever of successMarketData or successMarketClass
        // completes the pair. The cart is fetched only with a stored token; otherwise isLogin
        // opens the login screen.
        presenter.getMarketList(initialClassId);
        presenter.getMarketClass(initialClassId);
        if (isLogin()) {
            presenter.getShoppingCar();
        }
    }

    /**
     * Treats an empty stored token as logged out: shows a toast, opens LoginActivity with isBack
     * set under request code 1001, and returns false so callers abort. onActivityResult reloads
     * the cart when that request returns and a token is now stored.
     */
    public boolean isLogin() {
        String token = (String) SpUtils.get(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            toast(getString(R.string.text_ple_login));
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isBack", true);
            startActivityForResult(intent, 1001);
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 600 finishes the activity whatever the request; the checks below still run.
        if (resultCode == 600) {
            finish();
        }
        // Result code 555 reloads the cart and stops, whatever request produced it.
        if (resultCode == 555) {
            presenter.getShoppingCar();
            return;
        }

        if (requestCode == 1001) {
            String token = (String) SpUtils.get(context, "token", "");
            if (!TextUtils.isEmpty(token)) {
                presenter.getShoppingCar();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (carReceiver != null) {
            context.unregisterReceiver(carReceiver);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline, the footer is only closed so its spinner stops.
        if (AppUtils.isConnected(context)) {
            // Pages are requested while the current page is below the total: with currPage 2 and
            // totalPage 3, page 3 is fetched; with 3 of 3 the footer shows no more data. Without a
            // previous page, page 1 is fetched. The last argument is 3 for paging, 2 for refresh
            // and 1 for the first load.
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getGoodsList(brandId, classId, goodsTagId, sortType, pages.getCurrPage() + 1, 3);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                presenter.getGoodsList(brandId, classId, goodsTagId, sortType, 1, 3);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Clears the grid at once and requests page 1 with the current filters; successGoodsData then
     * appends the result and closes the header. Offline, only the header is closed and the old
     * items stay.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (AppUtils.isConnected(context)) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
            presenter.getGoodsList(brandId, classId, goodsTagId, sortType, 1, 2);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Each sort tab toggles between its two codes on repeated taps: from "7", tapping discount
     * gives "6" with the up arrow, again gives "5" with the down arrow, again "6". Tapping the
     * active all tab does nothing. Every change restyles the tabs and calls autoRefresh, which
     * reloads page 1 through onRefresh.
     */
    @OnClick({R.id.head_tab_all, R.id.head_tab_discount, R.id.head_tab_sales, R.id.head_tab_price})
    public void clickTabItem(View view) {
        switch (view.getId()) {
            case R.id.head_tab_all:
                if (!"7".equals(sortType)) {
                    sortType = "7";
                    updateTabStyle(headTabAll, null, null);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.head_tab_discount:
                if (!"6".equals(sortType)) {
                    sortType = "6";
                    updateTabStyle(headTabDiscountTv, headTabDiscountUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"5".equals(sortType)) {
                        sortType = "5";
                        updateTabStyle(headTabDiscountTv, null, headTabDiscountD);
                        refreshLayout.autoRefresh();
                    }
                }

                break;
            case R.id.head_tab_price:
                if (!"4".equals(sortType)) {
                    sortType = "4";
                    updateTabStyle(headTabPriceTv, headTabPriceUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"3".equals(sortType)) {
                        sortType = "3";
                        updateTabStyle(headTabPriceTv, null, headTabPriceD);
                        refreshLayout.autoRefresh();
                    }
                }
                break;
            case R.id.head_tab_sales:
                if (!"2".equals(sortType)) {
                    sortType = "2";
                    updateTabStyle(headTabSalesTv, headTabSalesUp, null);
                    refreshLayout.autoRefresh();
                } else {
                    if (!"1".equals(sortType)) {
                        sortType = "1";
                        updateTabStyle(headTabSalesTv, null, headTabSalesD);
                        refreshLayout.autoRefresh();
                    }
                }
                break;

        }
    }


    /**
     * Gathers the cart ids of all checked goods and opens PlaceOrderActivity with them as the
     * cart_id extra under request code 555, after requiring a stored token, a non-empty cart and
     * at least one checked goods.
     */
    @OnClick(R.id.super_place_btn)
    public void clickPlaceBtn() {
        if (!isLogin()) {
            return;
        }
        if (cartList.size() == 0) {
            toast(getString(R.string.text_shopping_null_add_goods));
            return;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCarRoot root = cartList.get(i);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            cartList.set(i, root);
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket market = markets.get(j);
                List<ShoppingCarGoods> goods = market.getGoods_list();
                markets.set(j, market);
                boolean hasCheck = false;
                double totalPrice = 0;
                for (int k = 0; k < goods.size(); k++) {
                    ShoppingCarGoods good = goods.get(k);
                    if (good.isCheck()) {
                        sb.append(good.getCart_id()).append(",");
                        double price = Double.parseDouble(good.getCart_goods_price());
                        int s = Integer.parseInt(good.getGoods_num());
                        totalPrice += price * s;
                        hasCheck = true;
                    }
                }
                // A market whose checked subtotal is below its delivery fee blocks the order, but
                // only if it has checked goods; e.g. a fee of 30 with 22.50 checked shows the
                // market title followed by the message formatted with 7.50.
                if (totalPrice < market.getDelivery_fee()) {
                    String needs = getResources().getString(R.string.text_needs_from_delivery);
                    String fmt = market.getTitle() + needs;
                    if (hasCheck) {
                        toast(String.format(fmt, market.getDelivery_fee() - totalPrice));
                        return;
                    }
                }
            }
        }
        // Empty when no goods is checked anywhere.
        if (TextUtils.isEmpty(sb)) {
            toast(getString(R.string.text_ple_select_goods));
            return;
        }
        // Drops the trailing comma, so ids 11 and 12 become "11,12".
        sb.deleteCharAt(sb.length() - 1);

        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("cart_id", sb.toString());
        startActivityForResult(intent, 555);
    }


    @OnClick(R.id.super_car_iv)
    public void clickShoppingCar() {
        if (!isLogin()) {
            return;
        }
        // Passes the cartList instance itself, so the dialog receives the same goods objects whose
        // flags refreshTotals reads.
        presenter.showShippingCad(this, cartList);
    }

    @OnClick({R.id.title_select})
    public void clickType() {
        // Opens the category picker over marketClassList, which stays empty until
        // successMarketClass stores the server list.
        presenter.showTypeDialog(context, marketClassList);

    }

    @OnClick(R.id.base_title_tv)
    public void clickTitle() {
        // The market picker opens only when more than one market exists; successMarketData also
        // strips the title's drawables in the single-market case.
        if (marketList == null || marketList.size() <= 1) {
            return;
        }
        presenter.showMarketDialog(context, titleRl, marketList);
    }

    /**
     * Resets all four tab labels to grey and all six arrows to the grey icon, up arrows at 0
     * degrees and down arrows at 180, then colors resetLeft red and gives the chosen arrow the red
     * icon: an up arrow turned to 180 or a down arrow turned to 0. Passing null for both arrows,
     * as the all tab does, highlights only the label.
     */
    private void updateTabStyle(TextView resetLeft, ImageView checkedImageView, ImageView
            chechedDownView) {
        headTabAll.setTextColor(getResources().getColor(R.color.cl_999));
        headTabDiscountTv.setTextColor(getResources().getColor(R.color.cl_999));
        headTabSalesTv.setTextColor(getResources().getColor(R.color.cl_999));
        headTabPriceTv.setTextColor(getResources().getColor(R.color.cl_999));

        headTabDiscountUp.setImageResource(R.mipmap.ic_up_hs);
        headTabDiscountD.setImageResource(R.mipmap.ic_up_hs);
        headTabDiscountUp.setRotation(0);
        headTabDiscountD.setRotation(180);

        headTabSalesUp.setImageResource(R.mipmap.ic_up_hs);
        headTabSalesD.setImageResource(R.mipmap.ic_up_hs);
        headTabSalesUp.setRotation(0);
        headTabSalesD.setRotation(180);

        headTabPriceUp.setImageResource(R.mipmap.ic_up_hs);
        headTabPriceD.setImageResource(R.mipmap.ic_up_hs);
        headTabPriceUp.setRotation(0);
        headTabPriceD.setRotation(180);

        resetLeft.setTextColor(getResources().getColor(R.color.cl_red));

        if (checkedImageView != null) {
            checkedImageView.setImageResource(R.mipmap.ic_up_red);
            checkedImageView.setRotation(180);
        }
        if (chechedDownView != null) {
            chechedDownView.setImageResource(R.mipmap.ic_up_red);
            chechedDownView.setRotation(0);
        }
    }

    /**
     * Flag 1 posts a SupermarketLoadTask on refreshLayout after 100 ms, flag 2 checks every cart
     * item, and any other flag unchecks every item.
     */
    @Override
    public void carDialogUpdate(int flag) {
        if (flag == 1) {
            refreshLayout.postDelayed(new SupermarketLoadTask(this), 100);
        } else if (flag == 2) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }
    }

    /**
     * Does nothing on an empty cart. Otherwise sets the same flag on every root, market and goods,
     * filling uncheckedGoods when unchecking, then recomputes the totals, which rebuild
     * uncheckedGoods from these flags.
     */
    private void setAllChecked(boolean check) {
        if (cartList.size() == 0) {
            return;
        }
        uncheckedGoods.clear();
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCarRoot root = cartList.get(i);
            root.setCheck(check);
            List<ShoppingCarMarket> markets = root.getSub_cart_list();
            cartList.set(i, root);
            for (int j = 0; j < markets.size(); j++) {
                ShoppingCarMarket market = markets.get(j);
                market.setCheck(check);
                List<ShoppingCarGoods> goods = market.getGoods_list();
                markets.set(j, market);
                for (int k = 0; k < goods.size(); k++) {
                    ShoppingCarGoods good = goods.get(k);
                    good.setCheck(check);
                    goods.set(k, good);
                    if (!check) {
                        uncheckedGoods.add(good);
                    }
                }
            }
        }
        refreshTotals();
    }


    /**
     * Always shows the chosen market's name, but reloads goods only when its brand_id differs from
     * the current brandId, so picking the current market again sends no request.
     */
    @Override
    public void selectMarket(int position) {
        baseTitleTv.setText(marketList.get(position).get("brand_name"));
        String brand_id = marketList.get(position).get("brand_id");
        if (!brand_id.equals(brandId)) {
            brandId = brand_id;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * childPosition -1 means the parent category itself was chosen and clears any tag filter. A
     * subcategory with a non-empty goods_tag_id filters by that tag under the parent category id
     * instead of its own class id. Null is ignored; any other choice, even the current one,
     * triggers a refresh.
     */
    @Override
    public void selectClassId(MarketClass marketClass, int childPosition) {
        if (marketClass != null) {
            if (childPosition == -1) {
                classId = marketClass.getClass_id();
                goodsTagId = "";
                GlideImageLoader2.LoadCircular(context, marketClass.getClass_pic_two(), titleLeftTypeIv, R.mipmap.ic_def_loading);
                titleLeftTypeTv.setText(marketClass.getClass_name());
            } else {
                classId = marketClass.getSub_grade().get(childPosition).getClass_id();
                goodsTagId = marketClass.getSub_grade().get(childPosition).getGoods_tag_id();
                if (!TextUtils.isEmpty(goodsTagId)) {
                    classId = marketClass.getClass_id();
                }
                GlideImageLoader2.LoadCircular(context, marketClass.getClass_pic_two(), titleLeftTypeIv, R.mipmap.ic_def_loading);
                // English names are used only when the language is "en" and the subcategory has
                // one; otherwise the default name is shown.
                if (language.equals("en")) {
                    if (TextUtils.isEmpty(marketClass.getSub_grade().get(childPosition).getClass_name_en())) {
                        titleLeftTypeTv.setText(marketClass.getSub_grade().get(childPosition).getClass_name());
                    } else {
                        titleLeftTypeTv.setText(marketClass.getSub_grade().get(childPosition).getClass_name_en());
                    }
                } else {
                    titleLeftTypeTv.setText(marketClass.getSub_grade().get(childPosition).getClass_name());
                }
            }
            refreshLayout.autoRefresh();
        }

    }

    /**
     * Replaces cartList with the fetched cart, clearing it even when the response is null.
     * syncCheckedGoods must run before refreshTotals, because refreshTotals rebuilds
     * uncheckedGoods from the current flags and would lose earlier deselections. Code 6 is posted
     * only for a non-empty cart.
     */
    @Override
    public void successCarData(ShoppingCarDataRoot carRoot) {
        cartList.clear();
        if (carRoot != null) {
            carData = carRoot;
            if (carData.getCart_list() != null && carData.getCart_list().size() > 0) {
                cartList.addAll(carData.getCart_list());
                if (uncheckedGoods != null && uncheckedGoods.size() > 0) {
                    syncCheckedGoods();
                }
                sendPresenterMessage(6);
            }
        }

        refreshTotals();
    }

    /**
     * Closes both the refresh header and the load-more footer whichever request it answers,
     * appends the page to goodsList (onRefresh already cleared it for a reload), and keeps the
     * page data for onLoadMore. A null or empty page adds nothing but still updates the empty
     * view.
     */
    @Override
    public void successGoodsData(BasePageData<Map<String, String>> pageData) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pageData != null) {
            this.pageData = pageData;
            if (pageData.getList() != null && pageData.getList().size() > 0) {
                goodsList.addAll(pageData.getList());
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyState();
    }

    /**
     * Ignores a null or empty list. Otherwise selects the first category and, if it has
     * subcategories, its first child, showing its icon and name and deriving classId and
     * goodsTagId by the same tag rule as selectClassId. Without subcategories the parent id is
     * used and goodsTagId keeps its value. The first goods page is requested only if the market
     * list has already arrived.
     */
    @Override
    public void successMarketClass(List<MarketClass> marketClasses) {
        if (marketClasses == null || marketClasses.size() <= 0) {
            return;
        }
        marketClassList = marketClasses;
        MarketClass marketClass = marketClasses.get(0);
        List<MarketClassChild> child = marketClass.getSub_grade();
        if (child != null && child.size() > 0) {
            MarketClassChild childChild = child.get(0);
            childChild.setCheck(true);
            child.set(0, childChild);
            marketClass.setSub_grade(child);
            marketClass.setCheck(true);
            marketClassList.set(0, marketClass);
            GlideImageLoader2.LoadCircular(context, marketClass.getClass_pic_two(), titleLeftTypeIv, R.mipmap.ic_def_loading);
            if (language.equals("en")) {
                if (TextUtils.isEmpty(marketClass.getSub_grade().get(0).getClass_name_en())) {
                    titleLeftTypeTv.setText(marketClass.getSub_grade().get(0).getClass_name());
                } else {
                    titleLeftTypeTv.setText(marketClass.getSub_grade().get(0).getClass_name_en());
                }
            } else {
                titleLeftTypeTv.setText(marketClass.getSub_grade().get(0).getClass_name());
            }
            classId = marketClass.getSub_grade().get(0).getClass_id();
            goodsTagId = marketClass.getSub_grade().get(0).getGoods_tag_id();
            if (!TextUtils.isEmpty(goodsTagId)) {
                classId = marketClass.getClass_id();
            }
            if (marketList != null && marketList.size() > 0) {
                presenter.getGoodsList(brandId, classId, goodsTagId, sortType, 1, 1);
            }
        } else {
            marketClass.setCheck(true);
            marketClassList.set(0, marketClass);
            classId = marketClass.getClass_id();
            titleLeftTypeTv.setText(marketClass.getClass_name());
            if (marketList != null && marketList.size() > 0) {
                presenter.getGoodsList(brandId, classId, goodsTagId, sortType, 1, 1);
            }
        }
    }

    /**
     * A null or empty market list shows a toast and closes the screen. Otherwise the first market
     * becomes the selection and, once the category tree is present, the first goods page is
     * requested. A single market loses the title's compound drawables.
     */
    @Override
    public void successMarketData(List<Map<String, String>> market) {
        if (market != null && market.size() > 0) {
            if (market.size() == 1) {
                baseTitleTv.setCompoundDrawables(null, null, null, null);
            }
            marketList = market;
            baseTitleTv.setText(market.get(0).get("brand_name"));
            brandId = market.get(0).get("brand_id");
            if (marketClassList != null && marketClassList.size() > 0) {
                presenter.getGoodsList(brandId, classId, goodsTagId, sortType, 1, 1);
            }
        } else {
            toast(getString(R.string.text_not_market));
            finish();
        }
    }


    /**
     * Posts an empty message with the given code to the presenter's handler and drops it while the
     * handler is null; refreshTotals sends 1, 2, 3 and 5, and successCarData sends 6.
     */
    void sendPresenterMessage(int code) {
        if (presenter.handler != null) {
            presenter.handler.sendEmptyMessage(code);
        }
    }
}
