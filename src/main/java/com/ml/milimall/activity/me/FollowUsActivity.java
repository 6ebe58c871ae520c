/*
 * Follow-us screen: initDataAsync asks WatchUsPresenter for data, and successData fills three
 * parallel sections from one string map. Each section gets a name, title, description and a
 * rounded picture, and its follow button receives a listener holding the whole map. The buttons
 * get no listener from this class until a non-null map has arrived.
 */
package com.ml.milimall.activity.me;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.WatchUsPresenter;
import com.ml.milimall.view.AccountInfoView;
import com.ml.milimall.utils.GlideImageLoader2;

import java.util.Map;

public class FollowUsActivity extends BaseActivity2<WatchUsPresenter> implements AccountInfoView{
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;
    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;
    @BindView(R.id.tv_wx_gz)
    TextView tvWxGz;
    @BindView(R.id.wx_title_tv)
    TextView wxTitleTv;
    @BindView(R.id.wx_content_tv)
    TextView wxContentTv;
    @BindView(R.id.wx_pic_iv)
    ImageView wxPicIv;
    @BindView(R.id.item_follow_wx_btn)
    TextView itemFollowWxBtn;
    @BindView(R.id.wb_name_tv)
    TextView wbNameTv;
    @BindView(R.id.wb_title_tv)
    TextView wbTitleTv;
    @BindView(R.id.wb_content_tv)
    TextView wbContentTv;
    @BindView(R.id.wb_pic_iv)
    ImageView wbPicIv;
    @BindView(R.id.item_follow_sina_btn)
    TextView itemFollowSinaBtn;
    @BindView(R.id.iv_img_wx)
    ImageView ivImgWx;
    @BindView(R.id.iv_img_sina)
    ImageView ivImgSina;
    @BindView(R.id.iv_img_inst)
    ImageView ivImgInst;
    @BindView(R.id.ins_name_tv)
    TextView insNameTv;
    @BindView(R.id.ins_title_tv)
    TextView insTitleTv;
    @BindView(R.id.ins_content_tv)
    TextView insContentTv;
    @BindView(R.id.ins_pic_iv)
    ImageView insPicIv;
    @BindView(R.id.item_follow_ins_btn)
    TextView itemFollowInsBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_follow_us);
    }

    @Override
    public void netWorkConnected() {

    }

    /**
     * Sets the title after the base setup, then starts the fetch; the views are filled later in
     * successData.
     */
    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this,getString(R.string.text_follow_us));
        presenter.getData();
    }

    @Override
    public void successData(Map<String, String> info) {
        if (info != null) {
            tvWxGz.setText(info.get("gongzhonghao_name"));
            wxTitleTv.setText(info.get("gongzhonghao_title"));
            wxContentTv.setText(info.get("gongzhonghao_desc"));
            GlideImageLoader2.LoadRound(context,info.get("gongzhonghao_pic"),10,wxPicIv);
            // Each listener receives this activity and the full map rather than single values.
            itemFollowWxBtn.setOnClickListener(new WeChatOpenListener(this,info));

            wbNameTv.setText(info.get("weibo_name"));
            wbTitleTv.setText(info.get("weibo_title"));
            wbContentTv.setText(info.get("weibo_desc"));
            GlideImageLoader2.LoadRound(context,info.get("weibo_pic"),10,wbPicIv);
            itemFollowSinaBtn.setOnClickListener(new WeiboOpenListener(this,info));

            insNameTv.setText(info.get("Instagram_name"));
            insTitleTv.setText(info.get("Instagram_title"));
            insContentTv.setText(info.get("Instagram_desc"));
            GlideImageLoader2.LoadRound(context,info.get("Instagram_pic"),10,insPicIv);
            itemFollowInsBtn.setOnClickListener(new InstagramOpenListener(this,info));
        }
    }

    @Override
    public WatchUsPresenter initPresenter() {
        return new WatchUsPresenter(this);
    }
}
