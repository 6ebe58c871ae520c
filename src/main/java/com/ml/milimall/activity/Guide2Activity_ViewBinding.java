/*
 * Binds Guide2Activity's pager, start button and container fields from its layout, and routes
 * debounced clicks on the start button to clickStart. unbind clears all three fields and the
 * listener, and throws if it is called a second time.
 */
package com.ml.milimall.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class Guide2Activity_ViewBinding implements Unbinder {
  private Guide2Activity activity;

  private View guideButtonView;

  public Guide2Activity_ViewBinding(Guide2Activity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public Guide2Activity_ViewBinding(final Guide2Activity activity, View source) {
    this.activity = activity;

    activity.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.guide_btn, "field 'startBtn' and method 'clickStart'");
    activity.startBtn = Utils.castView(view, R.id.guide_btn, "field 'startBtn'", ImageView.class);
    guideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.clickStart();
      }
    });
    activity.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Guide2Activity activity = this.activity;
    // A null reference means the bindings were already cleared; nulling it next is what makes a
    // repeated call fail.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.vpGuide = null;
    activity.startBtn = null;
    activity.llContainer = null;

    // Removes the listener whose anonymous class still holds the activity.
    guideButtonView.setOnClickListener(null);
    guideButtonView = null;
  }
}
