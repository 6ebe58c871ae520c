/*
 * ButterKnife-style binding that looks up WishDetailsActivity's five views and assigns them to its
 * fields, then clears those fields again on unbind.
 */
package com.ml.milimall.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class WishDetailsActivity_ViewBinding implements Unbinder {
  private WishDetailsActivity target;

  public WishDetailsActivity_ViewBinding(WishDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public WishDetailsActivity_ViewBinding(WishDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
    // field name appears in that error message.
    target.wishImg = Utils.findRequiredViewAsType(source, R.id.wish_img, "field 'wishImg'", ImageView.class);
    target.wishTitle = Utils.findRequiredViewAsType(source, R.id.wish_title, "field 'wishTitle'", TextView.class);
    target.wishContent = Utils.findRequiredViewAsType(source, R.id.wish_content, "field 'wishContent'", TextView.class);
    target.wishFqr = Utils.findRequiredViewAsType(source, R.id.wish_fqr, "field 'wishFqr'", TextView.class);
    target.wishTime = Utils.findRequiredViewAsType(source, R.id.wish_time, "field 'wishTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WishDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields,
    // which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishImg = null;
    target.wishTitle = null;
    target.wishContent = null;
    target.wishFqr = null;
    target.wishTime = null;
  }
}
