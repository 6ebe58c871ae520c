/*
 * Drives the home page from location and from the home presenter. Building the view sets up the
 * two-column hot goods grid, asks for the search word and starts locating, first requesting a
 * location permission when none is granted. The HomeView callbacks successWord and successData
 * fill the search hint, rebuild the banner with its dot row and refill hotGoodsList in place.
 * Picking a point on the map screen replaces currentLatLng and reloads the data; onDestroy stops
 * the location helper and interrupts any reverse geocoding.
 */
package com.ml.milimall.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.R;
import com.ml.milimall.activity.MyLocationDemoActivity;
import com.ml.milimall.activity.home.GoodListActivity;
import com.ml.milimall.activity.home.SearchActivity;
import com.ml.milimall.activity.home.SupermarketActivity;
import com.ml.milimall.activity.home.WishActivity;
import com.ml.milimall.adapter.Frag1Adapter;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.entity.HomeData;
import com.ml.milimall.fragment.base.BaseFragment;
import com.ml.milimall.presenter.HomePresenter;
import com.ml.milimall.utils.GlideImageLoader;
import com.ml.milimall.utils.LocationHelper;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.view.HomeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Home page: the city of the current location, the search box with the default search word, the
 * banner, the five market entries, the wish wall, and the hot goods grid with its "more" entry.
 * Home data is requested once a usable location fix arrives (LocationResultListener).
 */
public class Fragment1 extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.frag1_city)
    TextView frag1City;
    @BindView(R.id.frag1_search_tv)
    TextView frag1SearchTv;
    @BindView(R.id.frag1_banner)
    Banner frag1Banner;
    @BindView(R.id.frag1_banner_indicator)
    LinearLayout frag1BannerIndicator;
    @BindView(R.id.list_rv)
    RecyclerView listRv;

    /**
     * One dot per banner image; PageChangeListener lights the current one.
     */
    ImageView[] indicatorViews = new ImageView[0];
    /**
     * The adapter shows this list, so ProductClickListener can read the tapped row from it.
     */
    List<Map<String, String>> hotGoodsList = new ArrayList<>();
    private Frag1Adapter adapter;

    /**
     * Read when the city label opens the map screen and by ReverseGeocodeThread, and replaced by
     * the map screen's result; it may still be null when the label is tapped.
     */
    LatLng currentLatLng;
    /**
     * Created on the first permitted startLocation and reused by later calls.
     */
    LocationHelper locationHelper;
    /**
     * Kept so onDestroy can interrupt a lookup that is still running.
     */
    ReverseGeocodeThread reverseGeocodeThread;

    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * The map screen's expected result code is also 2000; onActivityResult checks both values.
     */
    private static final int REQUEST_PICK_LOCATION = 2000;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.fragment1_layout);

        // With nested scrolling off, the grid does not act as a nested-scrolling child of an
        // enclosing scroll view.
        listRv.setLayoutManager(new GridLayoutManager(context, 2));
        listRv.setNestedScrollingEnabled(false);
        // The adapter holds hotGoodsList itself, which is why successData refills that list
        // instead of replacing it.
        adapter = new Frag1Adapter(hotGoodsList);
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductClickListener(this));

        // The search word does not depend on location, so it is requested before locating starts.
        presenter.getSearchWord();
        startLocation();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Starts locating when a location permission is granted; otherwise asks for it first.
     */
    void startLocation() {
        // Locating goes ahead when either fine or coarse permission is granted; the request is
        // made only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        if (locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        locationHelper.requestLocation(new LocationResultListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Any single grant reruns startLocation, which then passes its check; all denied, or
            // an empty result from a cancelled request, only logs, so the user is not asked again
            // in a loop.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                    return;
                }
            }
            LogUtils.e("tag", "--------------------定位权限被拒绝----------------");
        }
    }

    /**
     * Called when the first-run language dialog closes: offers the GPS settings while GPS is off.
     */
    public void showOpenGps() {
        if (activity == null) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The dialog is offered only while the GPS provider is off, even if network location is
        // on.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            presenter.showOpenGpsDialog(activity);
        }
    }

    @Override
    public void successData(HomeData homeData) {
        // A null payload leaves the banner and grid as they were.
        if (homeData == null) {
            return;
        }
        showBanner(homeData.getAdv_list());
        // Clear then addAll, so a null goods list leaves the grid empty rather than stale.
        hotGoodsList.clear();
        if (homeData.getHot_goods_list() != null) {
            hotGoodsList.addAll(homeData.getHot_goods_list());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void successWord(String word) {
        frag1SearchTv.setHint(word);
    }

    //轮播
    private void showBanner(List<Map<String, String>> ads) {
        // A null ad list is treated as empty, which clears the dots and gives the banner no
        // images.
        if (ads == null) {
            ads = new ArrayList<>();
        }
        List<String> images = new ArrayList<>();
        frag1BannerIndicator.removeAllViews();
        // One dot per ad: three ads give three dots, the first using guide_tip_1 and the other two
        // guide_tip_2.
        indicatorViews = new ImageView[ads.size()];
        for (int i = 0; i < ads.size(); i++) {
            images.add(ads.get(i).get("ad_pic"));
            ImageView imageView = new ImageView(context);
            // Horizontal padding is 3dp converted to pixels; the vertical 5 is raw pixels.
            imageView.setPadding(CitySectionDecoration.dp2px(3), 5, CitySectionDecoration.dp2px(3), 5);
            indicatorViews[i] = imageView;
            if (i == 0) {
                //指示器开始为1
                indicatorViews[i].setImageResource(R.drawable.guide_tip_1);
            } else {
                indicatorViews[i].setImageResource(R.drawable.guide_tip_2);
            }
            frag1BannerIndicator.addView(imageView);
        }

        frag1Banner.setBannerStyle(800);
        //设置图片加载器
        frag1Banner.setImageLoader(new GlideImageLoader());
        // Images keep the order of ads, so a banner index maps back to the same ad entry.
        frag1Banner.setImages(images);
        frag1Banner.isAutoPlay(true);
        //轮播间隔时间
        frag1Banner.setDelayTime(5000);
        //轮播点击监听: positions start at 1, as BannerClickListener expects
        frag1Banner.setOnBannerClickListener(new BannerClickListener(this, ads));
        frag1Banner.start();
        frag1Banner.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * 选择位置
     */
    @OnClick(R.id.frag1_city)
    public void clickCity() {
        // currentLatLng goes to the map screen under "latlng" and may be null before any point is
        // known; the reply arrives in onActivityResult.
        startActivityForResult(new Intent(activity, MyLocationDemoActivity.class).putExtra("latlng", currentLatLng), REQUEST_PICK_LOCATION);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.frag1_search_tv)
    public void clickSearch() {
        startActivity(new Intent(activity, SearchActivity.class));
    }

    /**
     * 好货推荐 更多
     */
    @OnClick(R.id.frag1_more_rl)
    public void clickMoreRl() {
        startActivity(new Intent(activity, GoodListActivity.class));
    }

    /**
     * 心愿墙
     */
    @OnClick(R.id.frag1_wall)
    public void clickWall() {
        startActivity(new Intent(activity, WishActivity.class));
    }

    /**
     * 超市入口: the tapped view gives the class id 1 to 5 (Asian, USA, VIP, self-operated,
     * late-night snack).
     */
    @OnClick({R.id.frag1_market_1, R.id.frag1_market_2, R.id.frag1_market_3, R.id.frag1_market_4, R.id.frag1_market_5})
    public void clickAsian(View view) {
        // Starts at 1, so an id not listed below opens the first market.
        int classId = 1;
        switch (view.getId()) {
            case R.id.frag1_market_1:
                classId = 1;
                break;
            case R.id.frag1_market_2:
                classId = 2;
                break;
            case R.id.frag1_market_3:
                classId = 3;
                break;
            case R.id.frag1_market_4:
                classId = 4;
                break;
            case R.id.frag1_market_5:
                classId = 5;
                break;
        }
        Intent intent = new Intent(activity, SupermarketActivity.class);
        intent.putExtra("class_id", classId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen returns 2000 with the chosen point under "latlng" and its city under
        // "city"; the home data is then loaded for that point.
        if (requestCode == REQUEST_PICK_LOCATION && resultCode == 2000 && data != null) {
            LatLng latLng = data.getParcelableExtra("latlng");
            if (latLng != null) {
                currentLatLng = latLng;
                frag1City.setText(data.getStringExtra("city"));
                // Coordinates go to the presenter as decimal strings, so a latitude of 40.7128
                // becomes "40.7128".
                presenter.getData("" + latLng.latitude, "" + latLng.longitude);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            // Location work is stopped before super.onDestroy, while the fragment is still intact.
            locationHelper.stopLocation();
            locationHelper.stopUpdate();
        }
        if (reverseGeocodeThread != null) {
            // The flag set here is checked in run after the lookup, which then skips the UI
            // update.
            reverseGeocodeThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Looks up the locality of currentLatLng off the main thread, then sets the city label on the
     * main thread.
     */
    class ReverseGeocodeThread extends Thread {
        final Fragment1 fragment = Fragment1.this;

        @Override
        public void run() {
            // The point is read once at the start; a newer point set meanwhile is not looked up by
            // this thread.
            LatLng latLng = fragment.currentLatLng;
            if (latLng == null || fragment.activity == null) {
                return;
            }
            try {
                // Locale.US asks for names in US English whatever the device language, and at most
                // one result is requested.
                Geocoder geocoder = new Geocoder(fragment.activity, Locale.US);
                List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                // Checked again after the blocking lookup, since onDestroy may have interrupted
                // the thread or the activity may be gone.
                if (!isInterrupted() && fragment.activity != null) {
                    fragment.activity.runOnUiThread(new FragmentLocalityUpdater(this, list));
                }
            } catch (Exception e) {
                // Lookup failures, such as the geocoder having no network, are printed and the
                // city label stays as it was.
                e.printStackTrace();
            }
        }
    }
}
