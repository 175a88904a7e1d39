/*
 * Shares text plus an image to the Weibo app through the Weibo SDK, using one process-wide
 * instance. getInstance creates the instance and its SDK API once, bound to the first Activity,
 * and on every call only swaps the activity that requests are sent from. shareToWeibo builds the
 * text, then either shrinks the bitmap and attaches it directly or, when an external cache
 * directory exists, saves it to a file first and sends that path. A loading dialog is shown on the
 * top activity while the save runs. The single WeiboMultiMessage is reused, so each share
 * overwrites its text and image.
 */
package com.ixdelix.dataserviceslibrary.share2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.io.File;

public class WeiboShare {
    private static WeiboShare instance;
    public IWeiboShareAPI weiboApi;
    private Activity activity;
    private WeiboMultiMessage multiMessage;
    /**
     * Dialog from the latest share; set back to null whenever it is closed.
     */
    private LoadingDialog loadingDialog;

    private WeiboShare(Activity activitiy) {
        this.activity = activitiy;
        initApi();
    }

    private boolean isWeiboInstalled() {
        return weiboApi.isWeiboAppInstalled();
    }

    public static WeiboShare getInstance(Activity activity) {
        if (instance == null) {
            synchronized (WeiboShare.class) {
                if (instance == null) {
                    instance = new WeiboShare(activity);
                }
            }
        }
        // This runs on every call, so the next request is sent from the latest activity, while
        // weiboApi keeps the one it was created with.
        instance.activity = activity;
        return instance;
    }

    private void initApi() {
        weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        multiMessage = new WeiboMultiMessage();
    }

    public void shareToWeibo(final ShareContent shareContent, final ShareImage shareImage) {
        if (!isWeiboInstalled()) {
            ToastUtils2.Companion.toast("安装微博后才能分享哦！");
            return;
        }

        // A dialog still showing from an earlier share is closed before a new one is made.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.close();
            loadingDialog = null;
        }
        // The dialog attaches to the application's top activity, which may differ from the
        // activity requests go through; if that activity is missing or destroyed, no dialog is
        // shown.
        Activity actvity = App.getApplicationInstance().getTopActivity();
        if (actvity != null && !actvity.isDestroyed())
            loadingDialog = new LoadingDialog(actvity);

        TextObject textObject = new TextObject();
        // Empty parts are left out, so title "A", an empty subtitle and url "u" give the text "@示例
        // A  \nu".
        String title = shareContent.title.length() == 0 ? "" : (shareContent.title + "  \n");
        String subTitle = shareContent.subtitle.length() == 0 ? "" : shareContent.subtitle + "  \n";
        textObject.text = "@示例 " + title + subTitle + shareContent.url;
        textObject.title = shareContent.title;
        textObject.actionUrl = shareContent.url;
        multiMessage.textObject = textObject;
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = shareImage.bitmap;
        final File file = App.getApplicationInstance().getExternalCacheDir();
        // Without an external cache directory, the bitmap is shrunk and compressed, then set on
        // the image object and sent at once with no dialog.
        if (file == null) {
            // 没有缓存目录时直接压缩位图后分享
            Bitmap shrunkenBitmap = BitmapUtils.shrinkBitmap(bitmap, 5000f);
            BitmapUtils.compressToSize(shrunkenBitmap, 9000);
            imageObject.setImageObject(shrunkenBitmap);
            multiMessage.imageObject = imageObject;
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = multiMessage;
            weiboApi.sendRequest(activity, request);
        } else {
            // Every share saves to this same file name, overwriting the previous image.
            String filePath = file.getAbsolutePath() + "/wechat_share_image";
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // 先把图片保存到缓存目录，再以文件路径分享
            BitmapSaver.getInstance().save(filePath, bitmap, new BitmapSaver.SaveCallback() {
                @Override
                public void onFail() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.close();
                        loadingDialog = null;
                    }
                    ToastUtils2.Companion.toast("微博分享失败！");
                }

                @Override
                public void onSuccess(String path) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.close();
                        loadingDialog = null;
                    }
                    imageObject.imagePath = path;
                    multiMessage.imageObject = imageObject;
                    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.multiMessage = multiMessage;
                    weiboApi.sendRequest(activity, request);
                }
            });
        }
    }

    public ShareContent createContent(String title, String subTitle, String url) {
        return new ShareContent(title, subTitle, url);
    }

    public ShareImage createImage(Bitmap bitmap, int width) {
        // A width of 0 chooses the one-argument constructor; both constructors keep only the
        // bitmap.
        return width == 0 ? new ShareImage(bitmap) : new ShareImage(bitmap, width);
    }

    /**
     * This is an inner, non-static class, so each instance needs a WeiboShare; createImage
     * supplies one.
     */
    public class ShareImage {
        private Bitmap bitmap;

        public ShareImage(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ShareImage(Bitmap bitmap, int width) {
            this.bitmap = bitmap;
        }
    }

    public class ShareContent {
        private final String title;
        private final String subtitle;

        private final String url;

        /**
         * Nulls become empty strings, which lets shareToWeibo check lengths without null checks.
         */
        public ShareContent(String title, String subtitle, String url) {
            this.title = title == null ? "" : title;
            this.subtitle = subtitle == null ? "" : subtitle;
            this.url = url == null ? "" : url;
        }
    }
}
