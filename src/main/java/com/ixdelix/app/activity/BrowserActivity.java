/*
 * In-app browser. It reads the page URL and title from the intent and signs the URL with the user
 * id, token and server time. It loads the page in a ProgressWebView that is built in code, and
 * exposes JS2Android to scripts as "Native". A custom WebViewClient shows a retry dialog on load
 * errors, cancels pages with SSL errors and sends tel: links to the dialer. Results from other
 * screens go back to the page as javascript: calls, and back presses step through web history
 * before the screen closes.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.js.JS2Android;
import com.ixdelix.app.network.ProgressWebView;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CommentBean;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 通用浏览器
 */
public class BrowserActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	public static final String URL = "_url";
	public static final String TITLE_NAME = "_title_name";
	/**
	 * mPureUrl is the URL as passed in; mUrl is its signed form, which is loaded and reused when
	 * the error dialog retries.
	 */
	private String mPureUrl;
	private String mUrl;
	private boolean isFav;
	private TextView mTv_tittle;
	private TextView commentCountView;
	private int textCount;
	private EditText editText;
	/**
	 * Request and result codes for the scale screen; onActivityResult needs both to match before
	 * it calls the page.
	 */
	public static final int IXDELIX_GO_SCALE_REQUEST = 0x64;
	public static final int IXDELIX_GO_SCALE_RESULT = 0x65;
	public static final String RESULT = "result";
	public static final int SUCCESS = 1;
	public static final int FAIL = 0;
	private String postUrl;
	private CommentBean commentBean = null;
	private RelativeLayout sendOrColect;
	private ProgressWebView webView;
	private View mRootview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent ifrom = getIntent();
		mPureUrl = ifrom.getStringExtra(URL);
		// Without a URL extra, the screen toasts and finishes before any layout is set, so webView
		// and js2Android stay null.
		if (null == mPureUrl) {
			ToastUtils.show(this, getString(R.string.url_inter_dismatch));
			finish();
			return;
		}

		Window window = this.getWindow();
		window.setFormat(PixelFormat.TRANSLUCENT);
		getWindow().getDecorView();
		setContentView(R.layout.activity_browser);


		findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
		findViewById(R.id.tittle_bar_right_image).setOnClickListener(this);
		findViewById(R.id.tittle_bar_right_layout).setBackgroundResource(R.drawable.selector_edit_bg);
		mTv_tittle = findViewById(R.id.tittle_bar_text_tittle);
		mTv_tittle.setText(ifrom.getStringExtra(TITLE_NAME));
		findViewById(R.id.tittle_bar_left_layout).setVisibility(View.GONE);

		mRootview = findViewById(R.id.ll_root_view);
		init();
	}

	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	private void init() {
		editText = findViewById(R.id.et_comment);
		editText.addTextChangedListener(this);
		sendOrColect = findViewById(R.id.rl_comment);
		sendOrColect.setOnClickListener(this);
		// The WebView is created in code and added to sv_container at full size, rather than
		// inflated from the layout.
		webView = new ProgressWebView(this);
		//不显示滚动条
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		// Only the second style call has an effect, so the scroll bars use inside overlay.
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		FrameLayout sv_container = findViewById(R.id.sv_container);
		sv_container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		WebSettings settings = webView.getSettings();
		// On API 21 and higher, HTTP content inside an HTTPS page is blocked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		settings.setAllowFileAccess(true);
		settings.setBlockNetworkImage(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDomStorageEnabled(true);
		// Long.MAX_VALUE places no size limit on the app cache.
		settings.setAppCacheMaxSize(Long.MAX_VALUE);

		// getDir creates private app directories when they don't exist yet; these hold the app
		// cache, databases and geolocation data.
		String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
		settings.setAppCachePath(appCacheDir);
		settings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
		settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webView.setWebViewClient(new WebViewClient() {

			// URL of the page that most recently started loading, used to spot a repeated load in
			// shouldOverrideUrlLoading.
			private String lastUrl;

			@Override
			public void onPageFinished(WebView webView, String s) {
				super.onPageFinished(webView, s);
			}

			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
				lastUrl = s;
			}

			//显示自己的提示框

			@Override
			public void onReceivedError(WebView webView, int i, String s, String s1) {
				super.onReceivedError(webView, i, s, s1);
				// The WebView is hidden while the error dialog is up. OK reloads the signed mUrl
				// and shows the WebView again; Cancel closes the screen.
				BrowserActivity.this.webView.setVisibility(View.INVISIBLE);
				String dialogTitle = getResources().getString(R.string.something_wrong);
				CustomNormalDialog customNormalDialog = new CustomNormalDialog(BrowserActivity.this);
				customNormalDialog.setTitle(dialogTitle);
				customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
					@Override
					public Unit invoke() {
						BrowserActivity.this.webView.loadUrl(mUrl);
						BrowserActivity.this.webView.setVisibility(View.VISIBLE);
						return null;
					}
				});
				customNormalDialog.addNegativeButton("取消",
						new Function0<Unit>() {
							@Override
							public Unit invoke() {
								finish();
								return null;
							}
						});
			}


			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
				// Cancelling the handler stops any page with a certificate error from loading.
				handler.cancel();
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String s) {
				// A request for the page that last started loading is loaded directly into this
				// WebView and marked as handled.
				if (lastUrl != null && lastUrl.equals(s)) {
					BrowserActivity.this.webView.loadUrl(lastUrl);
					return true;
				} else {
					if (s.startsWith("tel:")) { //判断是否电话
						// The number is the text after the last colon. For example, "tel:123"
						// becomes "123", and ACTION_DIAL opens the dialer with it filled in but
						// doesn't place the call.
						String phoneNum = s.substring(s.lastIndexOf(":") + 1);
						Uri uri;
						uri = Uri.parse("tel:" + phoneNum);
						Intent intent = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(intent);
						return true;
					} else {
						return super.shouldOverrideUrlLoading(webView, s);
					}
				}
			}
		});

		String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
		String token = UserConfigProvider.getInstanceOrCreate().getToken();
		try {
			// Any failure while signing, including the cast of the server time to Long, shows a
			// toast and closes the screen before anything loads.
			mUrl = RequestJsonBuilder.buildSignedUrl(mPureUrl, userId, (Long) RequestJsonBuilder.getServerTime(), token);
		} catch (Exception e) {
			ToastUtils.show(this, "打开管理失败");
			e.printStackTrace();
			finish();
			return;
		}
		LogUtils.error("url:" + mUrl);
		webView.loadUrl(mUrl);
		// Page scripts reach the JS2Android object under the name "Native".
		js2Android = new JS2Android(this, webView, mRootview);
		webView.addJavascriptInterface(js2Android, "Native");
	}

	private JS2Android js2Android;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The scale result is passed to the page as an int, with 0 when the extra is missing.
		if (requestCode == IXDELIX_GO_SCALE_REQUEST && resultCode == IXDELIX_GO_SCALE_RESULT) {
			String url = "javascript:stub.startFunction(onIxdelixGoScale(" + data.getIntExtra(RESULT, 0) + "));";
			if (url != null) {
				webView.loadUrl(url);
			}

		}
		// For request 66, the selected strings are turned into a JSON array and passed as a
		// single-quoted argument. For example, ["a","b"] becomes
		// javascript:onSelectedListener('["a","b"]').
		if (resultCode == RESULT_OK && requestCode == 66) {
			ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("outputList");
			Gson gson = new Gson();
			String json = gson.toJson(result);
			webView.loadUrl("javascript:onSelectedListener('" + json + "')");
		}

	}

	@Override
	public void onBackPressed() {
		// Back steps through the WebView's history first and leaves the screen only when there is
		// nothing left to go back to.
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The right title icon acts as back: it goes back in web history or falls through to
		// onBackPressed.
		if (R.id.tittle_bar_right_image == v.getId()) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else
				onBackPressed();
		} else if (v.getId() == R.id.tittle_bar_left_image) {
			finish();
		}
	}


	@Override
	protected void onPause() {
		// The WebView is paused before the activity and resumed after it, so the page doesn't run
		// while the screen is hidden.
		webView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	public void setTittle(String s) {
		if (mTv_tittle != null) {
			mTv_tittle.setText(s);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// js2Android is null when onCreate or init returned early, and this check covers that
		// case.
		if (js2Android != null) {
			js2Android.stopAudio();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The send icon changes only when the text is non-empty; nothing in this method sets it
		// back when the text is cleared.
		textCount = s.length();
		if (textCount > 0) {
			sendOrColect.findViewById(R.id.tv_send).setBackgroundResource(R.drawable.icon_send);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
