/*
 * Shows the user's invitation statistics and lets them share a registration link. onCreate masks
 * the stored phone number, reads the nickname, binds the views, then requests invitation data. The
 * network callback posts a Message to the main-thread handler, which parses the JSON into an
 * InvitationInfoBean and fills the counters in one of two layouts, depending on whether the user
 * is a dealer. The loaded bean is shared state: the share-picture button and the WeChat and Weibo
 * share actions all read its url or register_url, so they depend on a successful load.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.widget.dialog.ShareSheetDialog;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.InvitationInfoBean;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.net.JsonResponseCallback;
import com.ixdelix.dataserviceslibrary.net.RawHttpRequester;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_help_people_num;
    private TextView mTv_loss_weight_num;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mPageWrapper.showContent();
                    String result = (String) msg.obj;
                    mInvitationInfoBean = mGson.fromJson(result, InvitationInfoBean.class);
                    // A null parse result returns here with the content already shown and the
                    // counters left untouched.
                    if (null == mInvitationInfoBean) {
                        return;
                    }
                    // The dealer branch shows the dealer totals with dealer wording. The other
                    // branch hides the help-count block and shows only the user's own totals.
                    if (mInvitationInfoBean.is_dealer) { //个人经销商
                        mTv_temp.setText("我在变啦已帮助");
                        // Concatenating with an empty string produces a String, so setText takes
                        // it as text rather than as a resource id.
                        mTv_help_people_num.setText(mInvitationInfoBean.dealer_user_total + "");
                        mTv_temp1.setText("减脂");
                        mTv_loss_weight_num.setText(mInvitationInfoBean.dealer_reduce_total + "");
                    } else {
                        mHelpCount.setVisibility(View.GONE);
                        mTv_temp1.setText("我已在变啦减脂");
                        mTv_help_people_num.setText(mInvitationInfoBean.user_total + "");
                        mTv_loss_weight_num.setText(mInvitationInfoBean.user_reduce + "");
                    }
                    break;
                case 0:
                    mPageWrapper.showError();
            }
        }
    };

    /**
     * Set only by the handler after a successful response and null until then; the click and share
     * paths read it.
     */
    private InvitationInfoBean mInvitationInfoBean;
    private String mNick;
    /**
     * Holds the masked number after onCreate and is used in every share description.
     */
    private String mPhoneNum;
    private Gson mGson;
    private TextView mTv_temp;
    private View mHelpCount;
    private TextView mTv_temp1;
    private View mView;
    private PageWrapper mPageWrapper;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invitation_code_ll_share_picture:
                Intent intent = new Intent(this, Face2FaceShareActivity.class);
                // Passes the bean's url under the "erweima_url" extra. This path reads
                // mInvitationInfoBean, so it expects the data to have loaded.
                intent.putExtra("erweima_url", mInvitationInfoBean.url);
                startActivity(intent);
                break;
            case R.id.invitation_code_ll_share:
                showPop();
                break;
            case R.id.tittle_bar_left_image:
                finish();
                break;
        }

    }

    /**
     * Builds a webpage message that points at register_url, uses the share icon as thumbnail and
     * sends it to a single WeChat chat. shareWeb2pyq is identical except for its scene.
     */
    private void shareWeb2weChat()  {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = mInvitationInfoBean.register_url;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.ixdelix.basearound.R.mipmap.icon_share);
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = getString(R.string.share_invitation_title);
        // The description reads nick(maskedPhone) followed by the invitation text, for example
        // nick(123****8901) plus the content string.
        wxMediaMessage.description = mNick + "(" + mPhoneNum + ")" + getString(R.string.share_invitation_content);
        wxMediaMessage.thumbData = BitmapUtils.toJpegBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "about";
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WeChatShare.getInstance(this).getApi().sendReq(req);
    }

    private void shareWeb2pyq() {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.ixdelix.basearound.R.mipmap.icon_share);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = mInvitationInfoBean.register_url;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = getString(R.string.share_invitation_title);
        wxMediaMessage.description = mNick + "(" + mPhoneNum + ")" + getString(R.string.share_invitation_content);
        wxMediaMessage.thumbData = BitmapUtils.toJpegBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "about";
        req.message = wxMediaMessage;
        // WXSceneTimeline posts to the user's WeChat feed instead of a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WeChatShare.getInstance(this).getApi().sendReq(req);
    }

    /**
     * Uses the same title and description as the WeChat shares. It sends them through WeiboShare
     * with a content object for the link and an image built from the same icon.
     */
    private void share2WeBo() {
        Bitmap bitmap = BitmapFactory.decodeResource(InvitationActivity.this.getResources(), com.ixdelix.basearound.R.mipmap.icon_share);
        WeiboShare instance = WeiboShare.getInstance(this);
        String title = getString(R.string.share_invitation_title);
        String description = mNick + "(" + mPhoneNum + ")" + getString(R.string.share_invitation_content);
        instance.shareToWeibo(instance.createContent(title, description, mInvitationInfoBean.register_url), instance.createImage(bitmap, com.ixdelix.basearound.R.mipmap.icon_share));
    }

    private void showPop() {
        // The installed-WeChat check gates the whole sheet, including the Weibo option at index 2.
        if (!WeChatShare.getInstance(this).getApi().isWXAppInstalled()) {
            ToastUtils2.Companion.showToastResource(com.ixdelix.basearound.R.string.wx_not_install);
            return;
        }
        // The overridden hooks are empty or return null. Sharing goes through the item listener
        // set below instead.
        ShareSheetDialog dialog = new ShareSheetDialog(false, false, this) {
            @Override
            public void saveLocal() {

            }

            @Override
            protected void shareByIxdelix() {

            }

            @Nullable
            @Override
            public WeChatShare.ShareContent setShareContentData(@NotNull WeChatShare weChatShare) {
                return null;
            }

            @Override
            public void shareByWeBo(@NotNull WeiboShare weiboShare) {

            }
        };
        // Index 0 shares to the WeChat timeline, 1 to a WeChat chat and 2 to Weibo; any other
        // index does nothing. The lambda returns null to satisfy the listener's return type.
        dialog.setOnShareItemClickListener(index -> {
            switch (index) {
                case 0:
                    shareWeb2pyq();
                    break;
                case 1:
                    shareWeb2weChat();
                    break;
                case 2:
                    share2WeBo();
                    break;
                default:
                    break;
            }
            return null;
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_image).setVisibility(View.GONE);
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener(this);
        ((TextView) findViewById(com.hyphenate.easeui.R.id.tittle_bar_text_tittle)).setText(R.string.share_invitation);
        // Mask the middle digits of the phone number
        mPhoneNum = UserConfigProvider.getInstanceOrCreate().getUserInfo().getPhone_number();
        if (mPhoneNum == null) {
            mPhoneNum = "";
        }
        // Keeps the first three characters and everything from index 7 on, replacing indexes 3 to
        // 6 with four asterisks, so 12345678901 becomes 123****8901. Numbers shorter than seven
        // characters stay as they are, and null becomes empty so the share text never shows null.
        if (mPhoneNum.length() >= 7) {
            String prefix = mPhoneNum.substring(0, 3);
            mPhoneNum = prefix+"****"+mPhoneNum.substring(7,mPhoneNum.length());
        }
        mNick = UserConfigProvider.getInstanceOrCreate().getUserInfo().getNickname();
        mGson = new Gson();
        // initView must run before initData, because initData calls showLoading on the PageWrapper
        // that initView builds.
        initView();
        initData();
                initEvent();
    }

    public void initData() {
        mPageWrapper.showLoading();
        // The callback forwards its result to the handler rather than touching the views directly,
        // so the UI updates happen on the handler's thread.
        RawHttpRequester.getInstance().getWithContext(this, "https://api.fitapp.example/api/invite/invite_qrcode.action", new JsonResponseCallback() {
            // One Message is obtained per request callback and filled by whichever of onSuccess or
            // onFailure runs.
            Message msg = Message.obtain();
            
            @Override
            public void onSuccess(String result) {
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(String Exception) {
                msg.what = 0;
                handler.sendMessage(msg);
            }
        });
    }

    public void initView() {
        mTv_help_people_num = findViewById(R.id.invitation_code_tv_help_people_num);
        mTv_loss_weight_num = findViewById(R.id.invitation_code_tv_loss_weight_num);
        mTv_temp = findViewById(R.id.invitation_code_tv_help_people_num1);
        mHelpCount = findViewById(R.id.invitation_code_help_count);
        mTv_temp1 = findViewById(R.id.invitation_code_tv_loss_weight_num1);
        mView = findViewById(R.id.invitation_code_line);


        findViewById(R.id.invitation_code_ll_share_picture).setOnClickListener(this);
        findViewById(R.id.invitation_code_ll_share).setOnClickListener(this);
        // Wraps the content container so it can switch between loading, content and error states.
        // Retry calls initData again, which issues a fresh request with a new callback.
        PageWrapper.Builder pageBuilder = PageWrapper.Companion.attach(findViewById(R.id.content_container));
        pageBuilder.onRetry(() -> {
									initData();					return null;
				});
        mPageWrapper = pageBuilder.build();
    }

    /**
     * Returns the real screen height minus the usable height; for example, 2340 and 2214 give 126
     * pixels. It gives 0 when the two heights match.
     */
    public static int getBottomStatusHeight(Context context) {
        int totalHeight = ScreenUtils.getRealScreenHeight(context);

        int contentHeight = ScreenUtils.getScreenHeight(context);

        return totalHeight - contentHeight;
    }

    /**
     * Called last in onCreate and wires nothing, since all listeners are set in initView and
     * onCreate.
     */
    public void initEvent() {
    }
}
