/*
 * Assigns EditActivity's title-right text view and input field from the given root, the decor view
 * by default, and clears them in unbind.
 */
package com.ml.milimall.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    target.baseTitleRightTv = Utils.findRequiredViewAsType(source, R.id.base_title_right_tv, "field 'baseTitleRightTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
  }

  /**
   * Throws on a second call because target is nulled the first time; afterwards both activity
   * fields are null.
   */
  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleRightTv = null;
    target.inputEt = null;
  }
}
