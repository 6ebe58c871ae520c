/*
 * Lists wish entries in three tabs and loads them through WishPresenter2, which reports back
 * through the CountDataView callbacks. initDataAsync sets up the list. When a login token is
 * stored, it requests the per-tab counts and page 1 of tab 1. Otherwise isLogin opens the login
 * screen, and onActivityResult repeats both requests once a token exists. Tab clicks,
 * pull-to-refresh and load-more clear or extend the shared dataList and call getData, and
 * successData appends a page only when it is for the selected tab. Sharing first needs storage
 * permission, requested through EasyPermissions.
 */
package com.ml.milimall.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.WishAdapter;
import com.ml.milimall.common.DividerUtils;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.presenter.WishPresenter2;
import com.ml.milimall.view.CountDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WishActivity extends BaseActivity2<WishPresenter2> implements CountDataView,
        OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_title_right_iv)
    ImageView baseTitleRightIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.wish_tab_1)
    TextView wishTab1;
    @BindView(R.id.wish_tab_2)
    TextView wishTab2;
    @BindView(R.id.wish_tab_3)
    TextView wishTab3;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.tab1_count)
    TextView tab1Count;
    @BindView(R.id.tab2_count)
    TextView tab2Count;
    @BindView(R.id.tab3_count)
    TextView tab3Count;

    private WishAdapter adapter;
    /**
     * Last page received for the current tab. Null means no page has arrived since the tab was
     * chosen, so onLoadMore starts again from page 1.
     */
    private BasePageData pageData;
    /**
     * Package-private so WishLikeClickListener can read rows. The activity adds to and clears this
     * list and then notifies the adapter it was handed to.
     */
    List<Map<String,String>> dataList = new ArrayList<>();
    /**
     * Selected tab, from 1 to 3. It is passed to every getData call and compared with the type
     * reported back in successData.
     */
    int currentTab =1;

    /**
     * Both storage permissions are checked and requested together before sharing.
     */
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wish);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.title_wish));
        baseTitleRightIv.setImageResource(R.mipmap.ic_share);
        //关闭过度区域
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.addItemDecoration(DividerUtils.newShapeDivider()
                .setStartSkipCount(1)
                .setEndSkipCount(0));
        adapter = new WishAdapter(R.layout.item_wish_layout,dataList);
        listRv.setAdapter(adapter);
        wishTab1.setSelected(true);
        if(isLogin()){
            presenter.getDataCount();
            // The third getData argument is 1 for this first load, 2 from onRefresh and 3 from
            // onLoadMore.
            presenter.getData(currentTab, 1, 1);
        }

        // Both listeners receive the activity so they can use dataList and the presenter.
        adapter.setOnItemChildClickListener(new WishLikeClickListener(this));

        adapter.setOnItemClickListener(new WishItemClickListener(this));

        baseTitleRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, this call only requests it, and the dialog is opened
                // later from onPermissionsGranted.
                if (checkStoragePermission()) {
                    presenter.showShareDialog(context, currentTab,dataList);
                }
            }
        });
    }

    @Override
    public WishPresenter2 initPresenter() {
        return new WishPresenter2(this);
    }

    @OnClick({R.id.wish_tab_1, R.id.wish_tab_2, R.id.wish_tab_3})
    public void clickTab(View view) {
        // Dropping pageData means a load-more that fires before the new page arrives asks for page
        // 1.
        pageData = null;
        if (currentTab != 1 && view.getId() == R.id.wish_tab_1) {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            tab1Count.setVisibility(View.GONE);
            wishTab1.setSelected(true);
            wishTab2.setSelected(false);
            wishTab3.setSelected(false);
            currentTab =1;
            adapter.setShowPm(false);
        } else if (currentTab != 2 && view.getId() == R.id.wish_tab_2) {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            tab2Count.setVisibility(View.GONE);
            wishTab2.setSelected(true);
            wishTab1.setSelected(false);
            wishTab3.setSelected(false);
            currentTab =2;
            adapter.setShowPm(true);
        }
        if (currentTab != 3 && view.getId() == R.id.wish_tab_3) {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            tab3Count.setVisibility(View.GONE);
            wishTab3.setSelected(true);
            wishTab1.setSelected(false);
            wishTab2.setSelected(false);
            currentTab =3;
            adapter.setShowPm(false);
        }
        // Rows of the old tab are removed before the request, so they never mix with the new tab's
        // page.
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getData(currentTab, 1, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick(R.id.submit_btn)
    public void clickWish() {
        // A logged-out user is sent to login. 555 is the request code for the release screen.
        if(!isLogin())return;
        openActivityForResult(ReleaseWishActivity.class, 555);
    }

    /**
     * Returns whether a token is stored. When none is stored, it also shows a toast and opens
     * LoginActivity for result 1001, so callers only need to stop.
     */
    public boolean isLogin(){
        if (TextUtils.isEmpty((String) SpUtils.get(context, "token", ""))) {
            toast(getString(R.string.text_ple_login));
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isBack",true);
            startActivityForResult(intent,1001);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the counts and page 1 of the current tab whenever login returns with a token
        // stored. The result code is not checked.
        if(requestCode == 1001 && !TextUtils.isEmpty((String) SpUtils.get(context, "token", ""))){
            presenter.getDataCount();
            presenter.getData(currentTab, 1, 1);
        }
    }

    @Override
    public void successCountData(Map<String,String> data) {
        if(data!=null){
            try{
                int count1 = Integer.parseInt(data.get("1"));
                int count2 = Integer.parseInt(data.get("2"));
                int count3 = Integer.parseInt(data.get("3"));

                if(count1>0){
                    tab1Count.setVisibility(View.VISIBLE);
                    tab1Count.setText(String.valueOf(count1));
                }

                if(count2>0){
                    tab2Count.setVisibility(View.VISIBLE);
                    tab2Count.setText(String.valueOf(count2));
                }

                if(count3>0){
                    tab3Count.setVisibility(View.VISIBLE);
                    tab3Count.setText(String.valueOf(count3));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void successData(BasePageData<Map<String,String>> data,int type) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (data != null && currentTab == type) {
            pageData = data;
            if (data.getList() != null && data.getList().size() > 0) {
                dataList.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        }
        refreshEmptyState();
    }

    @Override
    public void submitSuccess() {
        // autoRefresh runs onRefresh, which clears the list and reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void netWorkConnected() {
        //网络连接
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (AppUtils.isConnected(context)) {
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    presenter.getData(currentTab, pages.getCurrPage() +1,3);
                } else {
                    layout.finishLoadMore();
                    layout.setNoMoreData(true);
                }
            } else {
                presenter.getData(currentTab, 1, 3);
            }
        }else{
            layout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Clears the rows before asking for page 1. When offline, the list is kept and only the
        // header is closed.
        if (AppUtils.isConnected(context)) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            presenter.getData(currentTab, 1, 2);
        }else{
            layout.finishRefresh();
        }
    }

    private void refreshEmptyState() {
        // Shows the empty view in place of the refresh layout whenever no rows are held.
        if (dataList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查权限
     */
    final boolean checkStoragePermission() {
        // Returns false whenever it has to request permission. The answer comes back through
        // onRequestPermissionsResult with request code 1.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.text_need_sd_permission), 1, permissions);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Checks again because the callback may report only some of the requested permissions.
        if (checkStoragePermission()) {
            presenter.showShareDialog(context, currentTab,dataList);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        AppUtils.showMToast(context, getString(R.string.text_ple_sd_permission));
    }
    @Override
    protected void onDestroy() {
        // Hands the shareImg path under external storage to AppUtils for deletion when the screen
        // is destroyed.
        super.onDestroy();
        AppUtils.deleteDirWihtFile(new File(Environment.
                getExternalStorageDirectory() +"/shareImg/").getPath());
    }
}
