/*
 * Displays a web page whose title, link and optional page id arrive as Intent extras. initView
 * only reads the extras. initDataAsync then configures the WebView and picks the source: either it
 * asks SiteInfoPresenter for the page by id, which answers through successData with HTML to
 * render, or it loads the link directly.
 */
package com.ml.milimall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.SiteInfoPresenter;
import com.ml.milimall.view.SettingsView;

import java.util.Map;

public class H5Activity extends BaseActivity2<SiteInfoPresenter> implements SettingsView {

	@BindView(R.id.webview)
	WebView webview;

	private String pageTitle;
	private String pageLink;
	private String pageId;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_h5);
		pageTitle = getIntent().getStringExtra("title");
		pageLink = getIntent().getStringExtra("link");
		pageId = getIntent().getStringExtra("id");
	}

	@Override
	public void initDataAsync() {
		super.initDataAsync();
		setTitle(this, pageTitle);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		// Fixes text at 100 percent so the system font-size setting does not rescale page text.
		settings.setTextZoom(100);
		webview.setDownloadListener(new H5DownloadListener(this));
		webview.setWebChromeClient(new H5WebChromeClient(this));
		webview.setWebViewClient(new H5WebViewClient(this));

		// An id takes priority over a link; with neither, the user is told and the screen closes
		// instead of staying blank.
		if (!TextUtils.isEmpty(pageId)) {
			presenter.getData(pageId);
		} else if (!TextUtils.isEmpty(pageLink)) {
			webview.loadUrl(pageLink);
		} else {
			toast(getString(R.string.text_link_error));
			finish();
		}
	}

	@Override
	public void successData(Map<String, String> data) {
		if (null != data) {
			// Renders the map's "content" value as HTML; a null map leaves the WebView unchanged.
			webview.loadDataWithBaseURL(null, data.get("content"), "text/html", "UTF-8", null);
		}
	}

	@Override
	public SiteInfoPresenter initPresenter() {
		return new SiteInfoPresenter(this);
	}

	@Override
	public void netWorkConnected() {

	}

}
