/*
 * Wires ProductActivity's layout to its fields and click handlers with ButterKnife. The
 * constructor looks up thirteen views by id and stores each one on the activity. It also attaches
 * listeners to the comment row and the submit button, and keeps those two views here so unbind can
 * detach the listeners later. Construct it once, after the activity's content view is set, and
 * call unbind once when the activity is torn down; a second unbind throws.
 */
package com.ml.milimall.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;
import com.youth.banner.Banner;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here, because unbind also sets the
   * activity's own field for this view to null.
   */
  private View viewProductCommentRl;

  private View viewSubmitBtn;

  /**
   * Searches the whole window through the decor view, so the layout must already be inflated or
   * the required-view lookups throw.
   */
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent from source or
    // the view has another type; the quoted text names the field in that message.
    target.productBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'productBanner'", Banner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", LinearLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsKg = Utils.findRequiredViewAsType(source, R.id.goods_kg, "field 'goodsKg'", TextView.class);
    target.itemFrag1Price = Utils.findRequiredViewAsType(source, R.id.item_frag1_price, "field 'itemFrag1Price'", TextView.class);
    target.itemFrag1YPrice = Utils.findRequiredViewAsType(source, R.id.item_frag1_y_price, "field 'itemFrag1YPrice'", TextView.class);
    target.itemFrag1Bar = Utils.findRequiredViewAsType(source, R.id.item_frag1_bar, "field 'itemFrag1Bar'", CBRatingBar.class);
    target.goodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goodsScore'", TextView.class);
    target.goodsCommentNum = Utils.findRequiredViewAsType(source, R.id.goods_comment_num, "field 'goodsCommentNum'", TextView.class);
    // Clickable views take two steps: first find the plain View, then cast it. That way the same
    // object fills the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.product_comment_rl, "field 'productCommentRl' and method 'clickComment'");
    target.productCommentRl = Utils.castView(view, R.id.product_comment_rl, "field 'productCommentRl'", RelativeLayout.class);
    viewProductCommentRl = view;
    view.setOnClickListener(new ProductCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmitBtn'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new ProductSubmitClickListener(this, target));
    target.productWeb = Utils.findRequiredViewAsType(source, R.id.product_web, "field 'productWeb'", WebView.class);
    target.itemFrag1Sales = Utils.findRequiredViewAsType(source, R.id.item_frag1_sales, "field 'itemFrag1Sales'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a second unbind hits the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.productBanner = null;
    target.bannerIndicator = null;
    target.goodsName = null;
    target.goodsKg = null;
    target.itemFrag1Price = null;
    target.itemFrag1YPrice = null;
    target.itemFrag1Bar = null;
    target.goodsScore = null;
    target.goodsCommentNum = null;
    target.productCommentRl = null;
    target.submitBtn = null;
    target.productWeb = null;
    target.itemFrag1Sales = null;

    // Removing the listeners drops the views' references to the listener objects, which hold both
    // the activity and this binding.
    viewProductCommentRl.setOnClickListener(null);
    viewProductCommentRl = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
