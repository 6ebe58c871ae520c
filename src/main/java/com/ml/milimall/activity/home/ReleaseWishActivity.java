/*
 * Screen where the user enters a wish's name, brand and description, picks one picture, and
 * submits them through WishPresenter. Picking starts in clickUploadPic, and the chooser's result
 * comes back through onActivityResult. There the first returned path is saved in imagePath and
 * shown as a preview. clickSubmit reads the three text fields and sends everything only once all
 * four values are present.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.WishPresenter;
import com.ml.milimall.view.SimpleActionView;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;

public class ReleaseWishActivity extends BaseActivity2<WishPresenter> implements SimpleActionView {
    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;
    @BindView(R.id.wish_name_tv)
    EditText wishNameTv;
    @BindView(R.id.wish_brand_tv)
    EditText wishBrandTv;
    @BindView(R.id.wish_depict_tv)
    EditText wishDepictTv;
    @BindView(R.id.wish_img_iv)
    ImageView wishImgIv;
    @BindView(R.id.wish_upload_pic)
    LinearLayout wishUploadPic;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Null until a picture is chosen; clickSubmit refuses to submit while it is null or empty.
     */
    private String imagePath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_release_wish);
    }

    @OnClick(R.id.wish_upload_pic)
    public void clickUploadPic() {
        DialogHelper.showPicChooseDialog(context);
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmit() {
        String name = wishNameTv.getText().toString();
        String brand = wishBrandTv.getText().toString();
        String depict = wishDepictTv.getText().toString();
        // Checks run in field order and only the first empty one is reported; for example, an
        // empty brand and an empty description show only the brand hint. Text made only of spaces
        // is not empty, so it passes.
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.text_input_wish_hint));
        } else if (TextUtils.isEmpty(brand)) {
            toast(getString(R.string.text_input_brand_hint));
        } else if (TextUtils.isEmpty(depict)) {
            toast(getString(R.string.text_input_depict_hint));
        } else if (TextUtils.isEmpty(imagePath)) {
            toast(getString(R.string.text_ple_upload_img));
        } else {
            File file = new File(imagePath);
            File file1 = new File(imagePath);
            // The presenter receives parallel arrays, and each part name pairs with the File at
            // the same index.
            presenter.submitData(name, brand, depict, new String[] {"file1", "file2"}, new File[] {file, file1});
        }
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.title_launch_wish));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: result of the picture chooser opened in clickUploadPic
        if (requestCode == 10000 && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // Only the first path is used. A missing or empty list leaves any earlier imagePath
            // and preview unchanged.
            if (pathList != null && pathList.size() > 0) {
                imagePath = pathList.get(0);
                // Makes the preview view visible, then loads the chosen file into it.
                wishImgIv.setVisibility(View.VISIBLE);
                GlideImageLoader2.LoadImag(context, imagePath, wishImgIv);
            }
        }
    }

    @Override
    public WishPresenter initPresenter() {
        return new WishPresenter(this);
    }

    @Override
    public void netWorkConnected() {

    }
}
