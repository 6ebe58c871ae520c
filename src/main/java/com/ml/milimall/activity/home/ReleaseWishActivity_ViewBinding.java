/*
 * Connects ReleaseWishActivity's seven annotated views to its fields. It routes clicks on the
 * upload area to clickUploadPic and clicks on the submit button to clickSubmit, through listener
 * objects. The two clickable views are remembered so unbind can detach their listeners. unbind
 * also sets every field to null, and it may run only once.
 */
package com.ml.milimall.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class ReleaseWishActivity_ViewBinding implements Unbinder {
  private ReleaseWishActivity target;

  /**
   * Held only for unbind, because the activity's own field for this view is set to null
   * separately.
   */
  private View viewWishUploadPic;

  private View viewSubmitBtn;

  public ReleaseWishActivity_ViewBinding(ReleaseWishActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseWishActivity_ViewBinding(final ReleaseWishActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleRightTv = Utils.findRequiredViewAsType(source, R.id.base_title_right_tv, "field 'baseTitleRightTv'", TextView.class);
    target.wishNameTv = Utils.findRequiredViewAsType(source, R.id.wish_name_tv, "field 'wishNameTv'", EditText.class);
    target.wishBrandTv = Utils.findRequiredViewAsType(source, R.id.wish_brand_tv, "field 'wishBrandTv'", EditText.class);
    target.wishDepictTv = Utils.findRequiredViewAsType(source, R.id.wish_depict_tv, "field 'wishDepictTv'", EditText.class);
    target.wishImgIv = Utils.findRequiredViewAsType(source, R.id.wish_img_iv, "field 'wishImgIv'", ImageView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.wish_upload_pic, "field 'wishUploadPic' and method 'clickUploadPic'");
    target.wishUploadPic = Utils.castView(view, R.id.wish_upload_pic, "field 'wishUploadPic'", LinearLayout.class);
    viewWishUploadPic = view;
    view.setOnClickListener(new UploadPicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReleaseWishActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleRightTv = null;
    target.wishNameTv = null;
    target.wishBrandTv = null;
    target.wishDepictTv = null;
    target.wishImgIv = null;
    target.wishUploadPic = null;
    target.submitBtn = null;

    // Detaching the listeners drops the references they hold to the activity and this binding.
    viewWishUploadPic.setOnClickListener(null);
    viewWishUploadPic = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
  }
}
