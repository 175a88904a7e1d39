/*
 * Drives the About screen. It reads cached start-up info once, then wires the title bar, agreement
 * and licence links, rating, sharing and update controls. It offers an update only when the
 * server's Android version compares above the installed one. onCreate calls init before initView,
 * because the update row's state depends on the start-up info loaded in init. Clicks funnel
 * through onClick: the share sheet's item index picks Moments, a WeChat chat or Weibo, each
 * carrying the same title, summary, download link and logo. The update button starts a download
 * whose callbacks toggle that same button, and a finished file goes to the installer screen.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.util.FileDownloader;
import com.ixdelix.app.web.FullScreenWebActivity;
import com.ixdelix.app.web.WebActivity;
import com.ixdelix.app.widget.dialog.ShareSheetDialog;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.InstallActivity;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls;
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewAboutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Update row, kept as a field so the download callbacks can enable and disable it while a
     * download runs.
     */
    private View update_bt;
    private String mDownloadUrl;
    /**
     * Start-up info read once in init; null means neither a newer version nor a download URL is
     * known.
     */
    private StartUpBean mStartUpInfo;

    /**
     * 获取底部按键栏高度
     */
    public static int getBottomStatusHeight(Context context) {

        // The bottom bar height is total screen height minus content height; for example 2400
        // total and 2270 content gives 130.
        int totalHeight = ScreenUtils.getTotalScreenHeight(context);

        int contentHeight = ScreenUtils.getContentHeight(context);

        return totalHeight - contentHeight;
    }

    private void init() {
        // Must run before initView, which reads this field to decide the update row's state.
        mStartUpInfo = AdStartUpRepository.getStartUpInfo();
    }

    private void shareWeb2WeBo() {
        // Weibo gets the same title, summary and download URL as the WeChat shares, with the logo
        // decoded again for its image.
        WeiboShare.getInstance(this)
                .shareToWeibo(WeiboShare.getInstance(this)
                                .createContent(getString(R.string.app_title), getString(R.string.app_summary), getString(R.string.app_download_url))
                        , WeiboShare.getInstance(this)
                                .createImage(BitmapFactory.decodeResource(getResources(), R.drawable.share_logo), 0));
    }

    private void shareWeb2pyq() {
        // Decoded fresh on each share because bmpToByteArray recycles the bitmap it is given.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = getString(R.string.app_download_url);
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = getString(R.string.app_title);
        msg.description = getString(R.string.app_summary);
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "about";
        req.message = msg;
        // The timeline scene posts to WeChat Moments; shareWeb2weChat builds the same message and
        // differs only in its scene.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WeChatShare.getInstance(this).getApi();
        api.sendReq(req);
    }

    private void shareWeb2weChat() {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = getString(R.string.app_download_url);
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = getString(R.string.app_title);
        mediaMessage.description = getString(R.string.app_summary);
        //设置缩略图
        mediaMessage.thumbData = bmpToByteArray(thumb, true);
        //构造一个请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "about";
        //填充微信分享对象
        req.message = mediaMessage;
        // The session scene sends to a single chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WeChatShare.getInstance(this).getApi();
        api.sendReq(req);
    }

    public void initView() {

        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tittle_bar_right_image).setOnClickListener(this);
        findViewById(R.id.text_pingfen).setOnClickListener(this);
        // The settle-in agreement row and its divider are made visible only for doctors; otherwise
        // they keep whatever visibility the layout gives them.
        if (UserConfigProvider.getInstance().isDoctor()){
            findViewById(R.id.text_rudrest).setVisibility(View.VISIBLE);
            findViewById(R.id.view_splite_rudrest).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.text_rudrest).setOnClickListener(v -> WebActivity.Launcher.launch(this, WebUrls.INSTANCE.doctorAgreementUrl(true), "入驻协议", false));
        findViewById(R.id.text_serve_protocal).setOnClickListener(this);
        findViewById(R.id.text_idcard_protocal).setOnClickListener(this);
        findViewById(R.id.text_privacy_protocal).setOnClickListener(this);
        findViewById(R.id.text_see_license).setOnClickListener(this);

        ((TextView) findViewById(R.id.tittle_bar_text_tittle)).setText(R.string.app_about);
        findViewById(R.id.text_check_qk).setOnClickListener(this);

        //设置当前软件版本号
        ((TextView) findViewById(R.id.text_app_version)).setText("Trimly V" + ScreenUtils.getVersionName(this));

        update_bt = findViewById(R.id.text_app_update_tip);
        update_bt.setOnClickListener(this);
        TextView tv_tip = findViewById(R.id.text_app_update);
        View tv_new_tip = findViewById(R.id.text_new_version_tip);
        // Missing start-up info and a missing version string both fall into the up-to-date branch
        // below.
        String versionNumber = mStartUpInfo == null ? null : mStartUpInfo.getVersionNumberForAndroid();
        // A result of zero or below means the server version is not ahead of the installed one, so
        // the button is disabled and the badge hidden; INVISIBLE keeps the badge's space in the
        // layout.
        if (versionNumber == null || ScreenUtils.compareVersions(versionNumber, ScreenUtils.getVersionName(this)) <= 0) {
            update_bt.setEnabled(false);
            tv_new_tip.setVisibility(View.INVISIBLE);
            tv_tip.setText(getString(R.string.newest_version));
        } else {
            update_bt.setEnabled(true);
            tv_new_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(getString(R.string.app_new_version));
        }
    }


    public void initData() {

    }

    public void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initView, which looks up every view in it.
        this.setContentView(R.layout.activity_newabout);
        CommonUtils.setLightMode(this, R.color.white, 0);

        init();
        initView();
        initData();
        initEvent();

    }
    @Override
    public void onClick(View v) {

        // Each clickable view id maps to one action; any other id does nothing.
        switch (v.getId()) {
            case R.id.tittle_bar_left_image:
                finish();
                break;
            case R.id.tittle_bar_right_image:
                // Sharing is offered only when WeChat is installed; otherwise a toast is shown,
                // and the Weibo option is not reachable from here either.
                if (WeChatShare.getInstance(this).getApi().isWXAppInstalled()) {
                    // The sheet's own content hooks return null or do nothing; the actual sends
                    // are made by the item listener set below.
                    ShareSheetDialog shareDialog = new ShareSheetDialog(false, false, this) {
                        @Override
                        public void saveLocal() {
                        }

                        @Override
                        @Nullable
                        public WeChatShare.ShareContent setShareContentData(@NotNull WeChatShare weChatShare) {
                            return null;
                        }

                        @Override
                        protected void shareByIxdelix() {
                        }

                        @Override
                        public void shareByWeBo(@NotNull WeiboShare weiboShare) {
                        }
                    };
                    shareDialog.setOnShareItemClickListener(new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer index) {
                            // Index 0 is Moments, 1 a WeChat chat and 2 Weibo; any other index
                            // does nothing.
                            switch (index) {
                                case 0:
                                    shareWeb2pyq();
                                    break;
                                case 1:
                                    shareWeb2weChat();
                                    break;
                                case 2:
                                    shareWeb2WeBo();
                                    break;
                            }
                            return null;
                        }
                    });
                    if (!shareDialog.isShowing())
                        shareDialog.show();
                } else {
                    ToastUtils2.Companion.toast(R.string.wx_uninstalled);
                }
                break;
            case R.id.text_check_qk:
                Intent intent_look = new Intent();
                intent_look.setAction(Intent.ACTION_VIEW);
                // Opens the download page in whatever app handles the URL, usually a browser.
                intent_look.setData(Uri.parse(getString(R.string.app_download_url)));
                startActivity(intent_look);
                break;
            case R.id.text_pingfen:
                // 评分: the app's page in the installed market
                try {
                    // NEW_TASK starts the market app in its own task; if no app handles market
                    // links, the exception is caught and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (android.content.ActivityNotFoundException e) {
                    ToastUtils2.Companion.show("未找到应用市场");
                }
                break;
            case R.id.text_serve_protocal:
                FullScreenWebActivity.Companion.start(this, WebUrls.INSTANCE.userProtocolUrl());
                break;
            case R.id.text_idcard_protocal:
                // This row opens the account-cancellation confirmation screen rather than a web
                // page.
                startActivity(new Intent(this, CancelAccountConfirmActivity.class));
                break;
            case R.id.text_privacy_protocal:
                WebActivity.Launcher.launch(this, WebUrls.INSTANCE.privacyUrl(), "隐私政策", false);
                break;
            case R.id.text_see_license:
                H5Urls.blhtml_link_aboutUsLicense.goToFullScreenWeb();
                break;
            case R.id.text_app_update_tip:
                // no start-up info means no download address is known
                if (mStartUpInfo == null) {
                    break;
                }
                // Taken from the info loaded in init each time the row is tapped.
                mDownloadUrl = mStartUpInfo.getDownloadUrlForAndroid();
                FileDownloader.getInstance().downloadFile(getString(R.string.app_limit_sd_card), getString(R.string.app_name), getString(R.string.app_dl_notifity_title), mDownloadUrl, new FileDownloader.DownloadCallback() {
                    @Override
                    public void onStart() {
                        // Disabled while downloading so repeated taps cannot start another
                        // download of the same file.
                        update_bt.setEnabled(false);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both re-enable the button, so the user can tap to
                        // download again.
                        update_bt.setEnabled(true);
                    }

                    @Override
                    public void onError() {
                        update_bt.setEnabled(true);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Disables the button again if something enabled it mid-download; the
                        // check avoids resetting it on every progress tick.
                        if (update_bt.isEnabled())
                            update_bt.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(String path) {
                        // Re-enabled before the downloaded file's path is handed to the installer
                        // screen.
                        update_bt.setEnabled(true);
                        InstallActivity.Companion.start(NewAboutActivity.this, path);
                    }
                });
                break;
        }
    }


    /** The thumbnail WeChat wants: PNG bytes of [bmp] (recycled after when [recycle]). */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 100.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling has to come after compress, since a recycled bitmap can no longer be read;
        // callers must not use bmp again when recycle is true.
        if (recycle) bmp.recycle();
        return out.toByteArray();
    }
}
