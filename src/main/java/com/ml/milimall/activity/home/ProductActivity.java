/*
 * Shows one product's detail page. initView reads goods_id from the launching intent, and
 * initDataAsync asks the presenter for the details only when a login token is stored; otherwise it
 * sends the user to login and loads the data once that screen returns. successData fills the
 * prices, name with stock, rating, sales, HTML description and image carousel, and keeps the
 * ProductInfo. The bottom button reads that stored info and its own label to decide between
 * opening the cart dialog and requesting a restock notice. Opening comments and using the button
 * both require login first.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.entity.ProductData;
import com.ml.milimall.entity.ProductInfo;
import com.ml.milimall.presenter.GoodsDetailPresenter;
import com.ml.milimall.view.ProductView;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.utils.GlideImageLoader;
import com.ml.milimall.utils.SpUtils;
import com.ml.milimall.utils.SpanUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity2<GoodsDetailPresenter> implements ProductView {
    @BindView(R.id.product_banner)
    Banner productBanner;

    @BindView(R.id.banner_indicator)
    LinearLayout bannerIndicator;

    @BindView(R.id.item_frag1_price)
    TextView itemFrag1Price;

    @BindView(R.id.item_frag1_y_price)
    TextView itemFrag1YPrice;

    @BindView(R.id.goods_comment_num)
    TextView goodsCommentNum;

    @BindView(R.id.item_frag1_sales)
    TextView itemFrag1Sales;

    @BindView(R.id.item_frag1_bar)
    CBRatingBar itemFrag1Bar;

    @BindView(R.id.goods_score)
    TextView goodsScore;

    @BindView(R.id.goods_kg)
    TextView goodsKg;

    @BindView(R.id.goods_name)
    TextView goodsName;

    @BindView(R.id.product_comment_rl)
    RelativeLayout productCommentRl;

    @BindView(R.id.product_web)
    WebView productWeb;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Comes from the intent's "goods_id" extra. When it is empty, initDataAsync closes the page.
     */
    private String goodsId;
    /**
     * Null until successData receives goods info, and clickSubmitBtn checks for that.
     */
    ProductInfo productInfo;

    /**
     * One indicator dot per banner image, rebuilt on every showBanner call.
     */
    ImageView[] indicatorViews = null;

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();

        setTitle(this, getString(R.string.text_product_details));
        // Without an id the page shows a message and finishes, and the WebView is never
        // configured.
        if (TextUtils.isEmpty(goodsId)) {
            toast(getString(R.string.text_goods_no_exist));
            finish();
        } else {
            // When there is no token, isLogin has already opened the login screen, and
            // onActivityResult loads the data instead.
            if (isLogin()) {
                presenter.getData(goodsId);
            }

            WebSettings settings = productWeb.getSettings();
            //开启JavaScript支持
            settings.setJavaScriptEnabled(true);
            //开启DomStorage
            settings.setDomStorageEnabled(true);

            //禁止访问文件
            settings.setAllowFileAccess(false);
            // Together with setAllowFileAccess(false), these stop the description HTML from
            // reaching local files through file URLs.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);

            // Fixes the text zoom at 100% so the description keeps its own sizes whatever the
            // system font scale.
            settings.setTextZoom(100);
        }

    }

    @OnClick(R.id.product_comment_rl)
    public void clickComment() {
        //评价
        if (!isLogin()) {
            // isLogin has already shown a message and started the login screen.
            return;
        }
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("goods_id", goodsId);
        startActivity(intent);
    }

    /**
     * Checks for a stored token but also has side effects: each false result shows a toast and
     * starts LoginActivity for request 1001 with "isBack" set to true.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Checks the token again instead of resultCode, so the page reloads whenever login saved a
        // token, whatever result the login screen reported.
        if (requestCode == 1001) {

            String token = (String) SpUtils.get(context, "token", "");
            if (TextUtils.isEmpty(token)) {
                toast(getString(R.string.text_ple_login));
                // A user who leaves login without a token is sent off this page as well.
                finish();
            } else {
                presenter.getData(goodsId);
            }
        }
    }

    @OnClick({R.id.submit_btn})
    public void clickSubmitBtn() {
        //购物车
        if (!isLogin()) {
            return;
        }
        if (productInfo != null) {
            // The mode comes from the label that successData set. For example, stock 3 sets the
            // add-to-cart text, so a tap opens the cart dialog; stock 0 sets the restock text, so
            // a tap requests a notice.
            if (("" + submitBtn.getText().toString()).equals(getString(R.string.text_add_shopping_car))) {
                presenter.showShoppingCar(context, productInfo);
            } else {
                presenter.submitReplenishment(productInfo.getGoods_id());
            }
        } else {
            toast(getString(R.string.text_not_get_data));
        }
    }

    //成功回调
    @Override
    public void successData(ProductData data) {
        // A null reply is ignored and the page keeps whatever it showed before.
        if (data != null) {
            productInfo = data.getGoods_info();
            // The comment count is shown even when goods_info is missing.
            goodsCommentNum.setText(String.format(getString(R.string.text_comment_num), data.getGoods_evaluate_count()));
            if (productInfo != null) {
                //商品名称
                String name = productInfo.getGoods_name() + String.format(getString(R.string.text_only_left_count), productInfo.getGoods_stock());
                // The red span starts at the end of the goods name and runs to the end of the
                // string, so only the appended stock text is red. For example, with the name "Tea"
                // the span covers characters 3 through the end.
                SpannableString spannableString = SpanUtils.setColorFont(name, getResources().getColor(R.color.cl_red), productInfo.getGoods_name().length(), name.length());
                goodsName.setText(spannableString);

                itemFrag1Price.setText("$" + productInfo.getGoods_price());

                // Draws the market price struck through, with anti-aliasing.
                itemFrag1YPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // A zero or negative market price hides that view. An unparsable price leaves it
                // visible, and no code here makes a hidden view visible again.
                try {
                    double d = Double.parseDouble(productInfo.getGoods_market_price());
                    if (d <= 0) {
                        itemFrag1YPrice.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A stock of 0 or less switches the button to the restock notice.
                if (productInfo.getGoods_stock() > 0) {
                    submitBtn.setText(getString(R.string.text_add_shopping_car));
                } else {
                    submitBtn.setText(getString(R.string.text_replenishment_notice));
                }


                itemFrag1YPrice.setText("$" + productInfo.getGoods_market_price());
                itemFrag1Bar.setCanTouch(false);
                itemFrag1Bar.setStarMaxProgress(5);
                itemFrag1Bar.setStarProgress(productInfo.getGoods_score());
                itemFrag1Sales.setText(String.format(getString(R.string.text_sold), productInfo.getGoods_sales()));

                goodsScore.setText(String.valueOf(productInfo.getGoods_score()));

                // Wraps the description in a page with a device-width viewport and styles that cap
                // images and the body at 100% width, so wide content fits the screen.
                String web_content = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important;}</style></head><body>" + productInfo.getGoods_pc_content() + "</body></html>";
                // Loads the page as inline data with no base URL, so relative links in the
                // description have nothing to resolve against.
                productWeb.loadDataWithBaseURL(null, web_content, "text/html", "UTF-8", null);

                // The gallery list is preferred and the single main picture is the fallback. When
                // neither exists, the banner is left unchanged.
                if (productInfo.getGoods_img_list() != null && productInfo.getGoods_img_list().size() > 0) {
                    showBanner(productInfo.getGoods_img_list());
                } else if (!TextUtils.isEmpty(productInfo.getGoods_pic())) {
                    List<String> paths = new ArrayList<>();
                    paths.add(productInfo.getGoods_pic());
                    showBanner(paths);
                }

            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product);
        // Sets goodsId, which initDataAsync and the click handlers rely on.
        goodsId = getIntent().getStringExtra("goods_id");

    }

    @Override
    public GoodsDetailPresenter initPresenter() {
        return new GoodsDetailPresenter(this);
    }

    //轮播
    private void showBanner(List<String> banners) {
        //循环添加
        bannerIndicator.removeAllViews();
        // The array is sized to the image count. Dot 0 gets the active drawable and the others get
        // the inactive one.
        indicatorViews = new ImageView[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            ImageView imageView = new ImageView(context);
            // The horizontal padding is 3dp converted to pixels, while the vertical padding of 5
            // is passed as raw pixels.
            imageView.setPadding(CitySectionDecoration.dp2px(3), 5, CitySectionDecoration.dp2px(3), 5);
            indicatorViews[i] = imageView;
            if (i == 0) {
                //指示器开始为1
                indicatorViews[i].setImageResource(R.drawable.guide_tip_1);

            } else {
                indicatorViews[i].setImageResource(R.drawable.guide_tip_3);
            }

            //显示
            bannerIndicator.addView(imageView);
        }


        productBanner.setBannerStyle(800);
        //设置图片加载器
        productBanner.setImageLoader(new GlideImageLoader());
        // The image paths are handed to GlideImageLoader, which was set just before.
        productBanner.setImages(banners);
        //设置轮播动画
        productBanner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
        productBanner.isAutoPlay(true);

        //轮播间隔时间
        productBanner.setDelayTime(5000);
        productBanner.setIndicatorGravity(6);
        //轮播点击监听
        productBanner.setOnBannerClickListener(new ProductBannerListener(this));

        // Starts the banner after all of its settings are applied.
        productBanner.start();

        // The page change listener is given this activity and is attached after start.
        productBanner.setOnPageChangeListener(new ProductPageChangeListener(this));
    }
}
