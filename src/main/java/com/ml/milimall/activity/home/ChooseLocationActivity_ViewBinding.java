/*
 * Butter Knife binding for ChooseLocationActivity. It looks up the title-right TextView and the
 * list RecyclerView in the view tree and writes them into the activity's fields, and unbind clears
 * those fields again.
 */
package com.ml.milimall.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // The one-argument form uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    this.target = target;

    target.baseTitleRightTv = Utils.findRequiredViewAsType(source, R.id.base_title_right_tv, "field 'baseTitleRightTv'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleRightTv = null;
    target.listRv = null;
  }
}
