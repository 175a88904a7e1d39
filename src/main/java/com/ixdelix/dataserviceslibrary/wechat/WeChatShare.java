/*
 * Wraps the WeChat open SDK in a lazily created singleton that shares text, images, web pages and
 * videos, starts login, payment and mini-program launches, and reports shared topics to the
 * backend. getInstance builds the single IWXAPI handle through registerApp, and every send method
 * goes through that handle. share checks that WeChat is installed, then dispatches on the
 * content's share type to a private builder. Each builder fills a WXMediaMessage, makes a 120x120
 * JPEG thumbnail with compressThumb where it needs one, and tags the request with a transaction
 * from nullToTimestamp. ShareContent types are inner classes, so callers create them through the
 * factory methods on the singleton.
 */
package com.ixdelix.dataserviceslibrary.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog;
import com.ixdelix.dataserviceslibrary.api.ContactApi;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.WeChatPayBean;
import com.ixdelix.dataserviceslibrary.domain.WeChatPayInfo;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeChatShare {

    /**
     * Context from the first getInstance call, kept for the object's whole life and used to decode
     * thumbnail resources by id.
     */
    private Context context;
    private IWXAPI api;
    private static WeChatShare instance;
    private ShareContent imageContent;
    private ShareContent content;
    /**
     * Shared between shareImage and its save callback: shown while the bitmap is written to disk,
     * then closed and cleared on success or failure.
     */
    private LoadingDialog loadingDialog;

    private WeChatShare(Context context) {
        this.context = context;
        registerApp(context);
    }

    /**
     * Uses the content's thumb bitmap, or decodes thumbResId when it has none, scales it to
     * 120x120 and sends a video message; the transaction is always the literal "video", not the
     * content type.
     */
    private void shareVideo(ShareContent shareContent, int scene) {
        if (shareContent == null) {
            return;
        }
        String videoUrl = shareContent.getUrl();
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        Bitmap thumbBmp = shareContent.getThumb();
        if (thumbBmp == null) {
            thumbBmp = BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId());
        }
        Bitmap resizedThumbBmp = Bitmap.createScaledBitmap(thumbBmp, 120, 120, true);
        // After this call the source bitmap, including one handed in through the ShareContent, can
        // no longer be drawn.
        thumbBmp.recycle();
        msg.thumbData = compressThumb(resizedThumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = nullToTimestamp("video");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Builds a link card from title, description and url, with the same thumbnail fallback as
     * shareVideo, but without recycling the source bitmap.
     */
    private void shareWebpage(ShareContent shareContent, int scene) {
        if (shareContent == null) {
            return;
        }
        String url = shareContent.getUrl();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        Bitmap thumb = shareContent.getThumb();
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId());
        }
        Bitmap resizedThumb = Bitmap.createScaledBitmap(thumb, 120, 120, true);
        msg.thumbData = compressThumb(resizedThumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For WebpageContent this is "web" unless the six-argument constructor supplied another
        // type; a null type becomes a timestamp.
        req.transaction = nullToTimestamp(shareContent.getType());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Sends an OAuth request with the user-info scope; the state string comes back with the auth
     * response, so the receiving code can match it to this request.
     */
    @SuppressWarnings("unused")
    public void loginWeChat() {
        if (!isWXAppInstalled()) {
            ToastUtils2.Companion.show("请先安装微信哦!");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ixdelix_weChat_login";
        api.sendReq(req);
    }

    /**
     * Creates the API handle only once but registers the app id on every call; the constructor
     * calls it exactly once per singleton.
     */
    private void registerApp(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Lazy singleton with no locking; only the first caller's context is used, and later contexts
     * are ignored.
     */
    public static WeChatShare getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShare(context);
        }
        return instance;
    }

    /*
     * 判断是否安装微信app
     */
    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Sends the content's bitmap as an image message, either as raw pixel data or as a file path,
     * depending on whether an external cache directory exists.
     */
    private void shareImage(final ShareContent shareContent, final int scene) {
        if (shareContent == null) {
            return;
        }
        // Closes a dialog left open by an earlier call before this call replaces the shared field.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.close();
            loadingDialog = null;
        }
        // The dialog is created only when there is a live top activity; otherwise loadingDialog
        // stays null and every later dialog step is skipped.
        final Activity activity = App.getInstance().getTopActivity();
        if (activity != null && !activity.isDestroyed()) {
            loadingDialog = new LoadingDialog(activity);
        }
        Bitmap bitmap = shareContent.getThumb();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId());
        }
        File file = App.getInstance().getExternalCacheDir();
        if (file == null) {    // 没有缓存目录时直接分享图片数据
            bitmap = BitmapUtils.shrinkBitmap(bitmap, 5000f);
            BitmapUtils.compressToSize(bitmap, 9000);
            WXImageObject wxImageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxImageObject;
            Bitmap thumb;
            // Crops a top-left square whose side is the shorter edge: 300x800 gives 300x300 and
            // 800x300 gives 300x300, then it is scaled down to 120x120.
            if (bitmap.getHeight() > bitmap.getWidth()) {
                thumb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth());
            } else {
                thumb = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getHeight(), bitmap.getHeight());
            }
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);

            msg.thumbData = compressThumb(resizedBitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = nullToTimestamp(shareContent.getType());
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } else {    // 先把图片保存到缓存目录，再按路径分享
            final WXImageObject wxImageObject = new WXImageObject();
            // A fixed file name, so each share overwrites the previous image in the cache
            // directory.
            String path = file.getAbsolutePath() + "/wechat_share_image";
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // The anonymous callback can only capture an effectively final variable, and bitmap is
            // reassigned above.
            final Bitmap finalBitmap = bitmap;
            BitmapSaver.getInstance().saveBitmap(path, bitmap, new BitmapSaver.SaveCallback() {
                @Override
                public void onFail() {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.close();
                        loadingDialog = null;
                    }
                    ToastUtils2.Companion.show("微信分享失败！");
                }

                @Override
                public void onSuccess(String path) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.close();
                        loadingDialog = null;
                    }
                    wxImageObject.setImagePath(path);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = wxImageObject;
                    Bitmap thumb;
                    if (finalBitmap.getHeight() > finalBitmap.getWidth()) {
                        thumb = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getWidth());
                    } else {
                        thumb = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getHeight(), finalBitmap.getHeight());
                    }
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);

                    msg.thumbData = compressThumb(resizedBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = nullToTimestamp(shareContent.getType());
                    req.message = msg;
                    req.scene = scene;
                    api.sendReq(req);
                }
            });
        }
    }

    /**
     * The description becomes both the shared text and the message description; the title, url and
     * thumbnail are not used.
     */
    private void shareText(ShareContent shareContent, int scene) {
        if (shareContent == null) {
            return;
        }
        String text = shareContent.getDescription();
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = textObj;
        wxMediaMessage.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = nullToTimestamp(shareContent.getType());
        req.message = wxMediaMessage;
        req.scene = scene;
        api.sendReq(req);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Returns false for null content or when WeChat is missing, after showing an install prompt;
     * otherwise it returns true, even when the share type matches no case or the image save later
     * fails.
     */
    public boolean share(ShareContent shareContent, int scene) {
        if (shareContent == null) {
            return false;
        }
        if (!isWXAppInstalled()) {
            ToastUtils2.Companion.show("请先安装微信哦!");
            return false;
        }
        int shareType = shareContent.getShareType();
        // Types 1 to 4 map to text, image, webpage and video; ImageContent reports 2 and
        // WebpageContent reports 3.
        switch (shareType) {
            case 1:
                shareText(shareContent, scene);
                break;
            case 2:
                shareImage(shareContent, scene);
                break;
            case 3:
                shareWebpage(shareContent, scene);
                break;
            case 4:
                shareVideo(shareContent, scene);
                break;
        }
        return true;
    }


    /**
     * Copies the server-issued order fields into a PayReq; the numeric timestamp is converted to a
     * string, and the package value is a fixed constant.
     */
    public void pay(WeChatPayBean payInfo) {
        PayReq request = new PayReq();
        request.appId = payInfo.appid;
        request.partnerId = payInfo.mch_id;
        request.prepayId = payInfo.prepay_id;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payInfo.nonce_str;
        request.timeStamp = payInfo.timestamp + "";
        request.sign = payInfo.sign;
        api.sendReq(request);
    }
    /**
     * Parses the JSON order, wraps its inner pay info under a "PayInfo" key, and passes it
     * together with the amount, service name and app id to SPayApi.
     */
    public void payWithSpay(Activity activity, String data) {
        try {
            WeChatPayInfo payInfo = new Gson().fromJson(data, WeChatPayInfo.class);
            l.c.a.b.PayRequest req2 = new l.c.a.b.PayRequest();
            JsonObject jsonObject = new JsonObject();
            // The token id is blanked before serialisation, so the JSON sent never carries the
            // parsed token.
            payInfo.getSpayPayInfo().setTokenid("");
            jsonObject.add("PayInfo", new Gson().toJsonTree(payInfo.getSpayPayInfo()));
            req2.setPayInfo(jsonObject.toString());
            req2.setAmount(payInfo.getAmount() + "");
            req2.setService("pay.weixin.app");
            req2.setAppId(payInfo.getSpayPayInfo().getAppid());
            l.c.a.a.SPayApi sPayApi = new l.c.a.a.SPayApi(activity);
            sPayApi.pay(req2);
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }
    }
    /**
     * 将null替换成时间戳
     */
    private String nullToTimestamp(String str) {
        // A distinct value per call, so requests without a type still carry a transaction string.
        return str == null ? String.valueOf(System.currentTimeMillis()) : str;
    }

    /**
     * Encodes the bitmap as a JPEG at quality 100 into a byte array for WXMediaMessage.thumbData;
     * callers pass a bitmap already scaled to 120x120.
     */
    private static byte[] compressThumb(Bitmap resizedBitmap, boolean shouldRecycleSource) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps the new object in imageContent as well as returning it, so the field holds the most
     * recent image content.
     */
    public ShareContent newImageContent(int thumbResId, Bitmap thumb) {
        return (imageContent = new ImageContent(thumbResId, thumb));
    }

    /**
     * Keeps the result in the content field; the five-argument overload below fixes the type to
     * "web".
     */
    public ShareContent newWebpageContent(String title, String description, String url, int thumbResId, Bitmap thumb, String type) {
        return (content = new WebpageContent(title, description, url, thumbResId, thumb, type));
    }
    public ShareContent newWebpageContent(String title, String description, String url, int thumbResId, Bitmap thumb) {
        return (content = new WebpageContent(title, description, url, thumbResId, thumb));
    }

    /**
     * 从 url 中提取 话题id，并请求话题分享接口
     */
    public void requestTopic(String url) {
        String part = "";
        String topicId = null;
        // Two accepted forms: a query-style "topicId=123" and a path-style "topicId/123"; digits
        // may be absent.
        Pattern pattern = Pattern.compile("topicId=[\\d]*");
        Matcher matcher = pattern.matcher(url);
        Pattern pattern1 = Pattern.compile("topicId/[\\d]*");
        Matcher matcher1 = pattern1.matcher(url);

        if (matcher.find()) {
            part = "=";
            topicId = matcher.group();
        }

        // Checked second, so when both forms appear the path-style id wins.
        if (matcher1.find()) {
            part = "/";
            topicId = matcher1.group();
        }
        // Splitting on the matched separator keeps the last piece: "topicId/45" becomes
        // ["topicId", "45"], giving "45".
        if (topicId != null) {
            String[] split = topicId.split(part);
            if (split.length > 0) {
                topicId = split[split.length - 1];
            }
        }
        if (topicId != null && topicId.length() != 0) {
            // Fire-and-forget request on the IO scheduler; every observer callback is empty, so
            // results and errors are ignored.
            ContactApi.NetApi.Factory.getInstance()
                    .shareTopic(topicId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Inner, non-static type, so every instance is bound to a WeChatShare; share reads the fields
     * its builder needs through these getters.
     */
    public abstract class ShareContent {
        protected abstract int getThumbResId();
        protected abstract Bitmap getThumb();
        protected abstract String getTitle();
        protected abstract String getDescription();
        protected abstract String getUrl();
        protected abstract String getType();
        public abstract int getShareType();
    }

    /**
     * Image-only content: share type 2, type "image", and null title, description and url, which
     * shareImage never reads.
     */
    public class ImageContent extends ShareContent{

        private int thumbResId;
        private final Bitmap thumb;

        public ImageContent(int thumbResId, Bitmap thumb) {
            this.thumbResId = thumbResId;
            this.thumb = thumb;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected Bitmap getThumb() {
            return thumb;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getDescription() {
            return null;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected String getType() {
            return "image";
        }

        @Override
        public int getShareType() {
            return 2;
        }
    }

    /**
     * Link content with share type 3; type defaults to "web" and is used as the request
     * transaction.
     */
    public class WebpageContent extends ShareContent{
        private String title;
        private String description;
        private String url;
        private int thumbResId;
        private final Bitmap thumb;
        private String type;

        public WebpageContent(String title, String description, String url, int thumbResId, Bitmap thumb) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
            this.thumb = thumb;
            this.type = "web";
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected Bitmap getThumb() {
            return thumb;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        /**
         * Same as the five-argument constructor, but the caller chooses the transaction type.
         */
        public WebpageContent(String title, String description, String url, int thumbResId, Bitmap thumb, String type) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
            this.thumb = thumb;
            this.type = type;
        }
        @Override
        protected String getType() {
            return this.type;
        }

        @Override
        public int getShareType() {
            return 3;
        }
    }

    /**
     * Opens a mini program by its id, page path and version type.
     */
    public void launchMiniProgram(String userName, String path, int miniProgramType){
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序原始id
        req.path = path;            // 小程序页面路径
        req.miniprogramType = miniProgramType;// 小程序版本类型
        // checkArgs validates the request; if it fails, nothing is sent and the caller is not
        // told.
        if(req.checkArgs()){
            api.sendReq(req);
        }
    }
}
