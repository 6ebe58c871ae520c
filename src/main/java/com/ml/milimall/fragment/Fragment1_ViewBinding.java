/*
 * Wires Fragment1's views to its fields and its clicks to listener objects when a fragment's
 * layout is bound, and undoes all of it in unbind. The constructor looks up each required view
 * under the given root, casts it where the fragment keeps a field, and attaches a listener built
 * with both this binding and the fragment. The nine views with listeners are kept here so unbind
 * can detach them later. unbind may run once per binding, after which the binding holds no views
 * and no fragment.
 */
package com.ml.milimall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;
import com.youth.banner.Banner;

/**
 * Binds Fragment1's views and click handlers. Every lookup is required, so a missing id or a view
 * of another type throws in the constructor.
 */
public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private Fragment1 target;

  /**
   * Each of these fields holds a view that received a listener, so unbind can remove it again.
   */
  private View cityView;

  private View searchView;

  private View moreView;

  private View wallView;

  private View market1View;

  private View market2View;

  private View market3View;

  private View market4View;

  private View market5View;

  /**
   * source is the inflated root. Every lookup below throws if its id is missing under it, so a
   * layout lacking any of these ids fails here.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.frag1_city, "field 'frag1City' and method 'clickCity'");
    target.frag1City = Utils.castView(view, R.id.frag1_city, "field 'frag1City'", TextView.class);
    cityView = view;
    view.setOnClickListener(new CityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_search_tv, "field 'frag1SearchTv' and method 'clickSearch'");
    target.frag1SearchTv = Utils.castView(view, R.id.frag1_search_tv, "field 'frag1SearchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    // These three views get no listener, so only the fragment's field refers to them and no copy
    // is kept here.
    target.frag1Banner = Utils.findRequiredViewAsType(source, R.id.frag1_banner, "field 'frag1Banner'", Banner.class);
    target.frag1BannerIndicator = Utils.findRequiredViewAsType(source, R.id.frag1_banner_indicator, "field 'frag1BannerIndicator'", LinearLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // This view is bound for its click alone and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.frag1_more_rl, "method 'clickMoreRl'");
    moreView = view;
    view.setOnClickListener(new MoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_wall, "method 'clickWall'");
    wallView = view;
    view.setOnClickListener(new WallClickListener(this, target));
    // The five market entries share clickAsian; the clicked view tells them apart.
    view = Utils.findRequiredView(source, R.id.frag1_market_1, "method 'clickAsian'");
    market1View = view;
    view.setOnClickListener(new AsianTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_market_2, "method 'clickAsian'");
    market2View = view;
    view.setOnClickListener(new AsianFilterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_market_3, "method 'clickAsian'");
    market3View = view;
    view.setOnClickListener(new AsianSortClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_market_4, "method 'clickAsian'");
    market4View = view;
    view.setOnClickListener(new AsianRegionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.frag1_market_5, "method 'clickAsian'");
    market5View = view;
    view.setOnClickListener(new AsianPriceClickListener(this, target));
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // Calling unbind a second time fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the destroyed view tree.
    target.frag1City = null;
    target.frag1SearchTv = null;
    target.frag1Banner = null;
    target.frag1BannerIndicator = null;
    target.listRv = null;

    // Removing each listener stops the view from holding the listener, and so the fragment, after
    // unbind.
    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    wallView.setOnClickListener(null);
    wallView = null;
    market1View.setOnClickListener(null);
    market1View = null;
    market2View.setOnClickListener(null);
    market2View = null;
    market3View.setOnClickListener(null);
    market3View = null;
    market4View.setOnClickListener(null);
    market4View = null;
    market5View.setOnClickListener(null);
    market5View = null;
  }
}
