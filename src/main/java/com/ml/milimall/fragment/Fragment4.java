package com.ml.milimall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.RegisterActivity;
import com.ml.milimall.activity.me.AddressListActivity;
import com.ml.milimall.activity.me.CustomerServiceActivity;
import com.ml.milimall.activity.me.FollowUsActivity;
import com.ml.milimall.activity.me.MyCommentActivity;
import com.ml.milimall.activity.me.MyInfoActivity;
import com.ml.milimall.activity.me.NotifyActivity;
import com.ml.milimall.activity.me.PayManagerActivity;
import com.ml.milimall.activity.me.SysSetActivity;
import com.ml.milimall.activity.me.WishListActivity;
import com.ml.milimall.fragment.base.BaseFragment;
import com.ml.milimall.presenter.MemberInfoPresenter;
import com.ml.milimall.view.ProfileView;
import com.ml.milimall.utils.GlideImageLoader2;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;

import java.util.Map;

/**
 * Profile page. It shows the member header when a stored "token" exists and data has loaded;
 * otherwise it shows the login and register block.
 */
public class Fragment4 extends BaseFragment<MemberInfoPresenter> implements ProfileView {
    /**
     * Stays true until the first onHiddenChanged call, so that call and any onResumeLazy before
     * it skip the login check; initView already requests the data.
     */
    private boolean firstShow = true;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;
    @BindView(R.id.frag4_head_iv)
    ImageView frag4HeadIv;
    @BindView(R.id.frag4_nick)
    TextView frag4Nick;
    @BindView(R.id.frag4_me_address)
    RelativeLayout frag4MeAddress;
    @BindView(R.id.frag4_me_pay)
    RelativeLayout frag4MePay;
    @BindView(R.id.frag4_me_wish)
    RelativeLayout frag4MeWish;
    @BindView(R.id.frag4_me_kf)
    RelativeLayout frag4MeKf;
    @BindView(R.id.frag4_me_follow)
    RelativeLayout frag4MeFollow;
    @BindView(R.id.frag4_me_set)
    RelativeLayout frag4MeSet;
    @BindView(R.id.tab_unread_tv)
    TextView tabUnreadTv;
    @BindView(R.id.me_head)
    RelativeLayout meHead;
    @BindView(R.id.me_login)
    TextView meLogin;
    @BindView(R.id.me_register)
    TextView meRegister;
    @BindView(R.id.me_not_login)
    LinearLayout meNotLogin;
    Map<String, String> userInfo;
    @BindView(R.id.frag4_me_comm)
    RelativeLayout frag4MeComm;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment4_layout);
        baseTitleTv.setText(R.string.text_me);
        baseTitleRightIv.setImageResource(R.mipmap.ic_me_mgs);
        // The first load happens here. Later show events repeat getData(1) only while userInfo is
        // still null.
        presenter.getData(1);
    }

    @OnClick(R.id.base_title_right_iv)
    public void clickRight() {
        openPage(NotifyActivity.class);
    }

    /***
     * 头像或者昵称
     */
    @OnClick({R.id.frag4_head_iv, R.id.frag4_nick})
    public void clickHead() {
        openPage(MyInfoActivity.class);
    }

    /***
     * 地址管理
     */
    @OnClick(R.id.frag4_me_address)
    public void clickAddress() {
        openPage(AddressListActivity.class);
    }

    /***
     * 支付管理
     */
    @OnClick(R.id.frag4_me_pay)
    public void clickPay() {
        openPage(PayManagerActivity.class);
    }

    /***
     * 愿望清单
     */
    @OnClick(R.id.frag4_me_wish)
    public void clickWishList() {
        openPage(WishListActivity.class);
    }

    /***
     * 客服中心
     */
    @OnClick(R.id.frag4_me_kf)
    public void clickKf() {
        openPage(CustomerServiceActivity.class);
    }

    /***
     * 关注我们
     */
    @OnClick(R.id.frag4_me_follow)
    public void clickFollow() {
        openPage(FollowUsActivity.class);
    }

    /***
     * 我的评论
     */
    @OnClick(R.id.frag4_me_comm)
    public void clickComment() {
        openPage(MyCommentActivity.class);
    }

    /***
     * 系统设置
     */
    @OnClick(R.id.frag4_me_set)
    public void clickSet() {
        openPage(SysSetActivity.class);
    }

    @OnClick(R.id.me_login)
    public void clickLogin() {
        // Login and register both use request code 1001. onActivityResult reloads data for 1001
        // whatever the result code is.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isBack", true);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.me_register)
    public void clickRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("isBack", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * 打开界面
     */
    private void openPage(Class targetClass) {
        // A missing or empty "token" counts as logged out. The target page is not opened; the
        // login screen opens instead, with request code 1001.
        if (TextUtils.isEmpty((String) SpUtils.get(activity, "token", ""))) {
            toast(getString(R.string.text_ple_login));
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("isBack", true);
            startActivityForResult(intent, 1001);
        } else {
            // Only MyInfoActivity starts for a result (code 555), so changes made there can
            // trigger a reload.
            if (targetClass.equals(MyInfoActivity.class)) {
                startActivityForResult(new Intent(activity, targetClass), 555);
            } else {
                startActivity(new Intent(activity, targetClass));
            }
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Does nothing until onHiddenChanged has cleared firstShow.
        if (!firstShow && isVisible()) {
            if (TextUtils.isEmpty((String) SpUtils.get(activity, "token", ""))) {
                meHead.setVisibility(View.GONE);
                meNotLogin.setVisibility(View.VISIBLE);
            } else {
                // userInfo is set only in successData, so once a profile has loaded, showing the
                // page again does not fetch it again.
                if (userInfo == null) {
                    presenter.getData(1);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 555; any other result from
        // MyInfoActivity is ignored.
        if (requestCode == 555 && resultCode == 555) {//主页信息修改返回
            presenter.getData(0);
        } else if (requestCode == 1001) {//登录或者注册后返回
            presenter.getData(0);
        }
        LogUtils.e("tag", "----frag4---------->" + requestCode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!firstShow && !hidden) {
            if (TextUtils.isEmpty((String) SpUtils.get(activity, "token", ""))) {
                meHead.setVisibility(View.GONE);
                meNotLogin.setVisibility(View.VISIBLE);
            } else {
                if (userInfo == null) {
                    presenter.getData(1);
                }
            }
        }
        // Cleared after the check, so the first call never refreshes.
        firstShow = false;
    }

    /**
     * A count of zero or less hides the badge.
     */
    public void setUndread(int undread) {
        if (undread > 0) {
            tabUnreadTv.setVisibility(View.VISIBLE);
            tabUnreadTv.setText(String.valueOf(undread));
        } else {
            tabUnreadTv.setVisibility(View.GONE);
        }
    }

    @Override
    public MemberInfoPresenter initPresenter() {
        return new MemberInfoPresenter(this);
    }

    @Override
    public void successData(Map<String, String> data) {
        // Null data switches the page to its logged-out layout.
        if (data != null) {
            userInfo = data;
            meHead.setVisibility(View.VISIBLE);
            meNotLogin.setVisibility(View.GONE);
            frag4Nick.setText(data.get("member_name"));
            String undread = data.get("no_read_count");
            // A null or empty "no_read_count" leaves the badge unchanged. A value that is not a
            // number makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(undread)) {
                if (Integer.parseInt(undread) > 0) {
                    tabUnreadTv.setVisibility(View.VISIBLE);
                    tabUnreadTv.setText(undread);
                } else {
                    tabUnreadTv.setVisibility(View.GONE);
                }
            }
            GlideImageLoader2.LoadCircular(activity, data.get("member_avatar"), frag4HeadIv);
        } else {
            meHead.setVisibility(View.GONE);
            meNotLogin.setVisibility(View.VISIBLE);
        }
    }
}
