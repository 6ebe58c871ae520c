/*
 * Shows one wish's details from a map passed in the intent under "data": its title, start time,
 * sponsor, content and an image. Tapping the image opens MyPreviewActivity. initView sets the
 * layout, and initDataAsync fills in the bound views. No presenter is created, because everything
 * shown comes from the intent.
 */
package com.ml.milimall.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.MyPreviewActivity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.ArrayList;
import java.util.Map;

public class WishDetailsActivity extends BaseActivity2 {


    @BindView(R.id.wish_img)
    ImageView wishImg;
    @BindView(R.id.wish_title)
    TextView wishTitle;
    @BindView(R.id.wish_content)
    TextView wishContent;
    @BindView(R.id.wish_fqr)
    TextView wishFqr;
    @BindView(R.id.wish_time)
    TextView wishTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wish_details);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this,getString(R.string.text_wish_details));

        // The extra must be a serializable Map of strings, and the cast is unchecked. If the extra
        // is absent, the views keep what the layout gives them.
        Map<String,String> data=(Map<String, String>) getIntent().getSerializableExtra("data");
        if(data!=null){
            wishTitle.setText(data.get("wish_title"));
            // The time and sponsor labels are format resources, and the map value is substituted
            // into each one.
            String timeString=getString(R.string.text_starting_time);
            wishTime.setText(String.format(timeString,data.get("wish_add_time")));

            String fqrString=getString(R.string.text_sponsor);
            wishFqr.setText(String.format(fqrString,data.get("member_name")));
            wishContent.setText(data.get("wish_content"));
            GlideImageLoader2.LoadImag(context, data.get("wish_images"), wishImg);
            // The single image URL is wrapped in a list because the preview screen takes a list
            // plus a starting index, which is 0 here.
            ArrayList<String> imageViews = new ArrayList<>();

            imageViews.add(data.get("wish_images"));
            wishImg.setOnClickListener(v->{
                MyPreviewActivity.openActivity(context, imageViews, 0);

            });
        }

    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means the screen has no presenter; all its data arrives in the intent.
        return null;
    }

    @Override
    public void netWorkConnected() {

    }
}
