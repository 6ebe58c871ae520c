/*
 * Shows exchange and refund records in three tabs (processing, completed, not passed), each page
 * an ExchangeRefundFragment given its index and title through arguments. initDataAsync builds the
 * titles first, then the pager adapter that reads them. It then links the tab strip and selects
 * currentIndex. onNewIntent switches to the tab named by the "index" extra.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.fragment.ExchangeRefundFragment;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.view.IndexViewPager;

public class ExchangeRefundRecordActivity extends BaseActivity2{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    IndexViewPager viewpager;
    /**
     * Tab labels. They must be filled before the adapter is attached, because getCount and getItem
     * read this array.
     */
    private String[] titles = null;
    RecordPagerAdapter pagerAdapter;
    private int currentIndex;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exchange_refund_record);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_replace_and_exit));
        titles = new String[]{context.getString(R.string.text_processing),
                context.getString(R.string.text_text_order_state_completed),
                context.getString(R.string.text_did_not_pass)};
        pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // A limit of four exceeds the three pages, so all pages are created and kept alive from
        // the start.
        viewpager.setOffscreenPageLimit(4);
        // setupWithViewPager builds tabs from the adapter, which supplies no page titles. They are
        // therefore replaced with tabs labelled from titles.
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        viewpager.setCurrentItem(currentIndex);
        tabLayout.addOnTabSelectedListener(new ExchangeRefundRecordTabListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra falls back to the first tab.
        currentIndex = intent.getIntExtra("index", 0);
        viewpager.setCurrentItem(currentIndex);
    }

    class RecordPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each page receives its arguments once.
            ExchangeRefundFragment fragment = new ExchangeRefundFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putString("title", titles[position]);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
