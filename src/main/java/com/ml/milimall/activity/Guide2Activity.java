/*
 * Shows a full-screen, swipeable guide of four images, and on the last page a start button that
 * records the guide as seen and moves on to LoginActivity. onCreate builds one ImageView per image
 * and hands them to an inner PagerAdapter that serves those same instances. It also listens for
 * page changes so the start button can be shown or hidden.
 */
package com.ml.milimall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ml.milimall.R;
import com.ml.milimall.utils.SpUtils;

import java.util.ArrayList;

public class Guide2Activity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

	@BindView(R.id.vp_guide)
	ViewPager    vpGuide;
	@BindView(R.id.guide_btn)
	ImageView    startBtn;
	@BindView(R.id.ll_container)
	LinearLayout llContainer;

	/**
	 * Page order follows this array; its length sets both the page count and which index counts as
	 * the last page.
	 */
	private int[]  guideImages   = new int[] {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3, R.mipmap.bg_guide_4};
	private ArrayList<ImageView> pageViews;
	private ImageView[] pageViewArray = null;
	private Activity activity;

	/**
	 * Stores false under the "isShowGuide" key before leaving, then finishes so Back does not
	 * return to the guide.
	 */
	@OnClick(R.id.guide_btn)
	public void clickStart() {
		SpUtils.put(activity,"isShowGuide",false);
		startActivity(new Intent(activity, LoginActivity.class));
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide2);
		ButterKnife.bind(this);
		// Must be assigned before initPages, which passes activity to Glide.
		activity = this;
		initPages();
		GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
		vpGuide.setAdapter(guidePagerAdapter);
		vpGuide.setOnPageChangeListener(this);
		vpGuide.setCurrentItem(0);
		vpGuide.setOffscreenPageLimit(1);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		updateIndicator(position % pageViews.size());
		// With four pages, position 3 equals size - 1 and shows the start button; positions 0 to 2
		// hide it, so swiping back from the last page hides it again.
		if (position == pageViews.size() - 1) {
			startBtn.setVisibility(View.VISIBLE);
		} else {
			startBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void updateIndicator(int position) {
	}


	private void initPages() {
		pageViews = new ArrayList<ImageView>();
		pageViewArray = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; i++) {
			// Each image gets its own ImageView, created once and reused for the whole life of the
			// pager.
			ImageView beginImage = new ImageView(this);
			beginImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Glide.with(activity).load(guideImages[i]).into(beginImage);
			pageViews.add(beginImage);
		}
	}

	/**
	 * Serves the prebuilt views from pageViews rather than creating new ones.
	 */
	class GuidePagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view here is required: instantiateItem adds the same instance back
			// later, and adding a view that still has a parent throws.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so an identity comparison
			// is enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = pageViews.get(position);
			container.addView(imageView);
			return imageView;
		}
	}

}
