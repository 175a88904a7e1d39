/*
 * Shows a QR-code image whose URL arrives as the "erweima_url" intent extra, and lets the user
 * send it to WeChat chat, WeChat Moments or Weibo, or save it to local storage. onCreate inflates
 * the layout, wires the title bar and share button in initView, then initData loads the image.
 * Every action goes through getImageCacheFileRx, which has Glide download the URL to a cache file
 * on an IO thread and emits that File or an error. The caller then decodes the file into a Bitmap
 * on the main thread. The share sheet is offered only when WeChat reports as installed.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.widget.dialog.ShareSheetDialog;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.net.MobclickBean;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Face2FaceShareActivity extends BaseActivity implements View.OnClickListener {

	private View mView;
	/**
	 * Set once in initData from the intent; when the extra is absent the activity finishes before
	 * any download starts.
	 */
	private String mErweima_url;

	private ImageView mIv_erweima;

	/**
	 * Builds the WeChat request transaction id from the type followed by the current millisecond
	 * count, e.g. "img" and 123 give "img123"; a null type yields just the number.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 *
	 * @param context
	 * @return 底部导航栏高度
	 */
	public static int getBottomStatusHeight(Context context) {
		// Real screen height minus usable height gives the navigation bar height, e.g. 2400 - 2280
		// = 120 px.
		return ScreenUtils.getRealScreenHeight(context) - ScreenUtils.getScreenHeight(context);
	}


	/**
	 * 同步获取图片缓存文件，失败返回 null
	 * @param url
	 */
	private File getImageCacheFile(final String url) {
		// Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the file is the
		// full image. future.get() blocks the calling thread until the download finishes, so this
		// must not run on the main thread. Interruption or a failed download leaves cacheFile
		// null.
		Future future = Glide.with(this).download(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
		File cacheFile = null;
		try {
			cacheFile = (File) future.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		return cacheFile;
	}


	/**
	 * Same download as getImageCacheFile, but subscribeOn(Schedulers.io()) moves the blocking
	 * future.get() off the main thread. The Glide request is bound to the application context
	 * rather than this activity.
	 */
	private Observable<File> getImageCacheFileRx(final String url) {
		return Observable.just(url).subscribeOn(Schedulers.io())
				.flatMap(new Function<String, ObservableSource<File>>() {
					@Override
					public ObservableSource<File> apply(String url) throws Exception {
						Future future
								= Glide.with(App.getInstance()).download(url)
								.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
						File cacheFile = null;
						try {
							cacheFile = (File) future.get();
						} catch (InterruptedException | ExecutionException e) {
							e.printStackTrace();
						}
						// A null file is turned into an error emission, so each subscriber's error
						// branch (a failure toast) runs instead of decoding a null path.
						if (cacheFile == null) {
							return Observable.create(new ObservableOnSubscribe<File>() {
								@Override
								public void subscribe(ObservableEmitter<File> e) throws Exception {
									e.onError(new Throwable("down load file fail"));
								}
							});
						} else {
							return Observable.just(cacheFile);
						}
					}
				});
	}


	/**
	 * Reads the QR-code URL and starts the async load. onCreate calls initView first, so
	 * mIv_erweima is already assigned when the result arrives.
	 */
	public void initData() {
		mErweima_url = getIntent().getStringExtra("erweima_url");
		if (mErweima_url==null) {
			this.finish();
			return;
		}
		// observeOn switches to the main thread because setImageBitmap must run on the UI thread;
		// decoding also happens there.
		getImageCacheFileRx(mErweima_url)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<File>() {
					@Override
					public void accept(File f) throws Exception {
						Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
						mIv_erweima.setImageBitmap(bitmap);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtils.show(Face2FaceShareActivity.this, "二维码加载失败");

					}
				});
	}

	/**
	 * Looks up views from the layout inflated in onCreate, so it must run after setContentView.
	 */
	public void initView() {
		CommonUtils.setLightMode(this, R.color.white, 0);
		findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
		((TextView)findViewById(R.id.tittle_bar_text_tittle)).setText("二维码邀请");
		findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
		mView = findViewById(R.id.layout_erweima);
		mIv_erweima =(ImageView) findViewById(R.id.iv_erweima);
		findViewById(R.id.bt_share_erweima).setOnClickListener(this);
	}

	public void initEvent() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tittle_bar_left_image:
				finish();
				break;
			case R.id.bt_share_erweima://分享
				showPop();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initView calls findViewById, and initView must run
		// before initData uses mIv_erweima.
		setContentView(R.layout.activity_face2_face_share);
		initView();
		initData();
		initEvent();
	}

	/**
	 * Downloads the image again and passes the decoded bitmap to Weibo. The text, title and other
	 * content fields are all null, so only the image is shared; share_default_icon is supplied
	 * alongside the bitmap.
	 */
	private void share2WeBo() {
		getImageCacheFileRx(mErweima_url)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<File>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(File file) {
						WeiboShare weiboShare = WeiboShare.getInstance(Face2FaceShareActivity.this);
						weiboShare.shareToWeibo(
								weiboShare.createContent(null, null, null),
								weiboShare.createImage(BitmapFactory.decodeFile(file.getAbsolutePath()), R.drawable.share_default_icon));
					}

					@Override
					public void onError(Throwable e) {
						ToastUtils.show(Face2FaceShareActivity.this, "分享失败");

					}

					@Override
					public void onComplete() {

					}
				});


	}

	/**
	 * 分享到微信朋友圈
	 */
	private void shareWeb2pyq(){
		getImageCacheFileRx(mErweima_url)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<File>() {

					@Override
					public void accept(File f) throws Exception {
						// The file is decoded twice: once at full size for the image object, and
						// once scaled to 120x120 and JPEG-encoded as the thumbnail.
						WXImageObject imgObj = new WXImageObject(BitmapFactory.decodeFile(f.getAbsolutePath()));

						WXMediaMessage msg = new WXMediaMessage(imgObj);
						msg.mediaObject = imgObj;
						//设置缩略图
						msg.thumbData = BitmapUtils.toJpegBytes(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()), 120, 120, true), true);
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = buildTransaction("img");
						req.message = msg;
						//发送类型分享到朋友圈
						req.scene = 1;
						WeChatShare.getInstance(Face2FaceShareActivity.this).getApi().sendReq(req);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtils.show(Face2FaceShareActivity.this, "分享失败");

					}
				});


	}


	private void shareWeb2weChat(){
		getImageCacheFileRx(mErweima_url)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<File>() {

					@Override
					public void accept(File f) throws Exception {
						WXImageObject imgObj = new WXImageObject(BitmapFactory.decodeFile(f.getAbsolutePath()));

						WXMediaMessage msg = new WXMediaMessage(imgObj);
						msg.mediaObject = imgObj;
						//设置缩略图
						msg.thumbData = BitmapUtils.toJpegBytes(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(f.getAbsolutePath()), 120, 120, true), true);
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.transaction = buildTransaction("img");
						req.message = msg;
						//发送类型分享到微信
						req.scene = 0;
						WeChatShare.getInstance(Face2FaceShareActivity.this).getApi().sendReq(req);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ToastUtils.show(Face2FaceShareActivity.this, "分享失败");

					}
				});
	}


	/**
	 * The whole sheet, including the Weibo and save options, is gated on WeChat being installed.
	 * Otherwise only a hint toast appears.
	 */
	private void showPop(){
		if (WeChatShare.getInstance(this).getApi().isWXAppInstalled()) {
			// The overridden dialog callbacks are left empty, and setShareContentData returns
			// null; all actions go through the item click listener below.
			ShareSheetDialog shareDialog = new ShareSheetDialog(true, false, this) {
				@Override
				public void saveLocal() {

				}

				@Override
				protected void shareByIxdelix() {

				}

				@Override
				public void shareByWeBo(@NotNull WeiboShare weiboShare) {

				}

				@Nullable
				@Override
				public WeChatShare.ShareContent setShareContentData(@NotNull WeChatShare weChatShare) {
					return null;
				}
			};
			shareDialog.setOnShareItemClickListener(new Function1<Integer, Unit>() {
				@Override
				public Unit invoke(Integer shareType) {
					// Maps the sheet index to an action: 0 Moments, 1 WeChat chat, 2 Weibo, 4
					// save. Each logs the same analytics event first, and any other index does
					// nothing.
					switch (shareType) {
						case 0:
							MobclickBean.Companion.onEvent("coach400_QR_code_success");
							shareWeb2pyq();
							break;
						case 1:
							MobclickBean.Companion.onEvent("coach400_QR_code_success");
							shareWeb2weChat();
							break;
						case 2:
							//微博
							MobclickBean.Companion.onEvent("coach400_QR_code_success");
							share2WeBo();
							break;
						case 4:
							//保存本地
							MobclickBean.Companion.onEvent("coach400_QR_code_success");
							// Saving downloads the file again, decodes it on the main thread,
							// hands the Bitmap to BitmapSaver and then shows a success toast.
							getImageCacheFileRx(mErweima_url)
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new Observer<File>() {
										@Override
										public void onSubscribe(Disposable d) {

										}

										@Override
										public void onNext(File file) {
											Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
											BitmapSaver.save(bitmap);
											ToastUtils.show(Face2FaceShareActivity.this, getString(R.string.save_share_success_hit));
										}

										@Override
										public void onError(Throwable e) {
											ToastUtils.show(Face2FaceShareActivity.this, "保存失败");

										}

										@Override
										public void onComplete() {

										}
									});
							break;
						default:
					}
					return null;
				}
			});
			if (!shareDialog.isShowing()) {
				shareDialog.show();
			}
		} else {
			// Reached when WeChat is not installed; no dialog is created.
			ToastUtils2.Companion.showToastResource(R.string.wechat_uninstall_hint);
		}
	}

}
