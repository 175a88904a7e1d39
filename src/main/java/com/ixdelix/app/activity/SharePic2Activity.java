/*
 * Builds a shareable progress card for one user and hands it to a share sheet. init picks whose
 * card it is: a user passed in the intent, paired with the coach link, or else the signed-in user,
 * paired with the home link. initData asks SharePicPresenter for that user's data. attachView
 * returns this activity, so the ISharePic2 setters below are the callbacks that fill the card's
 * views. When a share item is tapped, the card and the bottom strip are captured into mBitmap,
 * which all four share overrides then send or save. Closing the sheet finishes the activity.
 */
package com.ixdelix.app.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.presenter.SharePicPresenter;
import com.ixdelix.app.view.MaskView;
import com.ixdelix.app.widget.SharePic2CurveView;
import com.ixdelix.app.widget.dialog.ShareSheetDialog;
import com.ixdelix.commonlibrary.base.BaseMVPActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.BitmapSaver;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;
import com.ixdelix.dataserviceslibrary.format.BitmapUtils;
import com.ixdelix.dataserviceslibrary.format.ShareBitmapHelper;
import com.ixdelix.dataserviceslibrary.share2.WeiboShare;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter;
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SharePic2Activity extends BaseMVPActivity<ISharePic2, SharePicPresenter> implements ISharePic2 {

    private SharePic2CurveView mCurveView;
    //  用户信息
    private TextView mTvUserNickName;
    private TextView mUser_id_tv;
    private TextView mTvTime;
    private CircleImageView mCircleImageView;
    //  减脂量
    private TextView mTvFat;
    private TextView mTvFatUnit;
    private TextView mTvFatValue;
    //  减体重
    private TextView mTvWeight;
    private TextView mTvWeightUnit;
    private TextView mTvWeightValue;
    //  起始时间
    private TextView mTvInitialTime;
    private TextView mTvCurrentTime;

    /**
     * mBottomShare and mRootView are captured as two separate bitmaps in the share item listener
     * and then merged.
     */
    private View mBottomShare;
    //整个可以被截屏的Root
    private View mRootView;

    /**
     * Merged card image. It is assigned only in the share item listener and read by the share
     * overrides, so it stays null until that listener has run.
     */
    private Bitmap mBitmap;

    /**
     * Filled once in init, either from the intent or from the signed-in user's profile.
     * shareContentUrl is the link rendered into mLogoView.
     */
    private String imageUrl, userId, shareContentUrl, userName;
    /**
     * 1 means male and any other value female. It picks both the avatar placeholder and the border
     * colour.
     */
    private int userGender;
    private View mSloganView;
    private MaskView maskView;
    private ImageView mLogoView;

    @Override
    protected void init() {
        // A non-empty user_id extra means the card is for another user, whose data comes entirely
        // from the intent. Otherwise the signed-in user's own profile and the home link are used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("user_id"))) {
            shareContentUrl = AppLocalData.INSTANCE.getLinkOfCoach();
            userId = getIntent().getStringExtra("user_id");
            imageUrl = getIntent().getStringExtra("user_pic");
            userName = getIntent().getStringExtra("user_name");
            // Defaults to 0 when the extra is missing, which renders as female.
            userGender = getIntent().getIntExtra("user_gender", 0);
        } else {
            shareContentUrl = AppLocalData.INSTANCE.getLinkOfHome();
            userId = UserConfigProvider.getInstance().getUserId();
            imageUrl = UserConfigProvider.getInstance().getUserInfo().getImage_url();
            userName = UserConfigProvider.getInstance().getUserInfo().getNickname();
            // Only the exact string m maps to 1, so a missing or any other gender value gives 0.
            userGender = "m".equals(UserConfigProvider.getInstance().getUserInfo().getGender())?1:0;
        }
    }

    @Override
    protected void initData() {
        // Starts the load for the chosen user; the results arrive later through the view setters.
        mPresenter.loadShareData(userId);
        mUser_id_tv.setText("ID:  " + userId);

        mSloganView.setBackgroundColor(Color.parseColor("#2AB878"));

        // Renders shareContentUrl into a 250 by 250 bitmap and shows it in mLogoView once it is
        // ready.
        ShareBitmapHelper.INSTANCE.loadShareBitmap(this, shareContentUrl, new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(final Bitmap bitmap) {
                mLogoView.setImageBitmap(bitmap);
                return null;
            }
        }, 250, 250);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_share_pic2;
    }

    @Override
    protected void initView() {

        CommonUtils.setTranslucent(this);

        mCurveView = findViewById(R.id.viewCurve);
        mTvUserNickName = findViewById(R.id.tvUserNickName);
        mUser_id_tv = findViewById(R.id.user_id_tv);
        mTvTime = findViewById(R.id.tvTime);
        mTvFat = findViewById(R.id.tvFat);
        mTvFatUnit = findViewById(R.id.tvFatUnit);
        mTvFatValue = findViewById(R.id.tvFatValue);
        mTvWeight = findViewById(R.id.tvWeight);
        mTvWeightUnit = findViewById(R.id.tvWeightUnit);
        mTvWeightValue = findViewById(R.id.tvWeightValue);
        mTvInitialTime = findViewById(R.id.tvInitialTime);
        mTvCurrentTime = findViewById(R.id.tvCurrentTime);
        mCircleImageView = findViewById(R.id.user_img);
        mRootView = findViewById(R.id.root);
        maskView = findViewById(R.id.maskview);
        mLogoView = findViewById(R.id.iv_qrcode);
        mBottomShare = findViewById(R.id.bottomshare);
        mSloganView = findViewById(R.id.slogan);
        // Uses the userId set in init. An empty id falls back to a fixed label so the mask view
        // still gets a name.
        String name = TextUtils.isEmpty(userId) ? "示例" : userId;

        maskView.setName(name);

    }

    @Override
    protected void initEvent() {
    }

    /**
     * 用户信息
     */
    @Override
    public void setUserNickPic() {

        // An empty URL is turned into null so that Picasso loads nothing and the gender
        // placeholder stays in the view.
        RequestCreator creator = Picasso.with(this).load(TextUtils.isEmpty(imageUrl) ? null : imageUrl);
        creator.placeholder(1 == userGender ? R.drawable.common_default_male : R.drawable.common_default_female);
        creator.into(mCircleImageView);

        // The border colour follows the same gender rule as the placeholder.
        if (1 == userGender)
            mCircleImageView.setBorderColor(Color.parseColor("#ff01deec"));
        else
            mCircleImageView.setBorderColor(Color.parseColor("#ffff8c9a"));
    }

    @Override
    public void setUserNickName() {
        mTvUserNickName.setText(userName);
    }

    @Override
    public void setTime(String time) {
        mTvTime.setText(time);
    }

    /**
     * 减脂量体重数据
     */
    @Override
    public void setFatLoss(String fat, String fatUnit, String fatValue) {
        mTvFat.setText(fat);
        mTvFatUnit.setText(fatUnit);
        mTvFatValue.setText(fatValue);
    }

    @Override
    public void setWeightLoss(String weight, String weightUnit, String weightValue) {
        mTvWeight.setText(weight);
        mTvWeightUnit.setText(weightUnit);
        mTvWeightValue.setText(weightValue);
    }

    @Override
    public void setInitialTime(String time) {
        mTvInitialTime.setText(time);
    }

    @Override
    public void setCurrentTime(String time) {
        mTvCurrentTime.setText(time);
    }

    /**
     * 数据块信息
     */
    @Override
    public void setFat(String name, String lastWeek, String current) {
        // The holder is created only for its side effect of writing the three texts into the block
        // found by id, and it is not kept.
        new ItemViewHolder(findViewById(R.id.fat), name, lastWeek, current);
    }

    @Override
    public void setVisceralFat(String name, String lastWeek, String current) {
        new ItemViewHolder(findViewById(R.id.visceral_fat), name, lastWeek, current);
    }

    @Override
    public void setBodyFat(String name, String lastWeek, String current) {
        new ItemViewHolder(findViewById(R.id.body_fat), name, lastWeek, current);
    }

    @Override
    public void setWeight(String name, String lastWeek, String current) {
        new ItemViewHolder(findViewById(R.id.weight), name, lastWeek, current);
    }

    @Override
    public void setCurveViewData(ArrayList<Element> dataList) {
        mCurveView.setData(dataList);
    }

    /**
     * 错误提示
     */
    @Override
    public void showError(String message) {
        // Any load error ends the screen right after the toast, since there is no card to share.
        showToast(message);
        finish();
    }

    /**
     * 底部分享信息
     */
    @Override
    public void setBottomShareData(ShareBottomBean bottomBean) {
        // Fills the two text views of the bottom strip, which is later captured into the shared
        // image.
        ShareBitmapHelper.INSTANCE.setShareTexts(bottomBean, (TextView) findViewById(R.id.tv_start_data_letter)
                , (TextView) findViewById(R.id.tv_supervisor_letter));
    }

    @Override
    protected ISharePic2 attachView() {
        return this;
    }

    @Override
    public SharePicPresenter initPresenter() {
        return new SharePicPresenter();
    }

    /**
     * 打开分享弹窗
     */
    @Override
    public void showPopupWindowWithShare() {

        // Each override reads mBitmap at the moment it runs, so they all share whatever image the
        // item listener last built.
        ShareSheetDialog shareSheetDialog = new ShareSheetDialog(true, true, SharePic2Activity.this) {
            @Override
            protected void shareByIxdelix() {
                // A millisecond timestamp keeps the file names distinct between shares.
                final String fileName = System.currentTimeMillis() + ".jpg";
                BitmapSaver.getInstance().saveBitmap(fileName, mBitmap, new BitmapSaver.SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        List<String> images = new ArrayList<>();
                        // The path is rebuilt from fileName through BitmapSaver.getFilePath rather
                        // than taken from the filePath argument.
                        images.add(BitmapSaver.getFilePath(fileName));

                        ForwardingCenter forwardingCenter = new ForwardingCenter(3, null, null, null, images, null);

                        ForwardingActivity.Companion.start(SharePic2Activity.this,forwardingCenter);
                    }
                    @Override
                    public void onFail() {
                        ToastUtils.show("保存失败");
                    }
                });
            }

            @Nullable
            @Override
            public WeChatShare.ShareContent setShareContentData(@NotNull WeChatShare weChatShare) {
                // WeChat and Weibo receive mBitmap directly, and saveLocal writes the same bitmap
                // to the album.
                return weChatShare.newImageContent(R.drawable.umeng_push_notification_default_large_icon, mBitmap);
            }

            @Override
            public void shareByWeBo(@NotNull WeiboShare weiboShare) {
                weiboShare.shareToWeibo(
                        weiboShare.createContent(null, null, null),
                        weiboShare.createImage(mBitmap, 0)
                );
            }

            @Override
            public void saveLocal() {
                BitmapSaver.saveToAlbum(mBitmap);
            }
        };


        // Closing the sheet in any way also closes this activity, so the screen lasts for a single
        // share session.
        shareSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Runs when a share item is tapped. It captures the card root with userId drawn in,
        // captures the bottom strip separately, then merges the two, passing #f7f7f7 as the
        // colour.
        shareSheetDialog.setOnShareItemClickListener(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                Bitmap rootBitmap = null, bottomBitmap = null;

                rootBitmap = BitmapUtils.captureViewWithText(mRootView, userId, true);
                bottomBitmap = BitmapUtils.captureView(mBottomShare, false);

                mBitmap = BitmapUtils.mergeBitmaps(rootBitmap, bottomBitmap, 1, "#f7f7f7");

                return null;
            }
        });

        if (!shareSheetDialog.isShowing())
            shareSheetDialog.show();


        System.gc();
    }

    /**
     * Binds one metric block: a name, an earlier value and a current value, looked up by fixed
     * child ids inside the given view.
     */
    public class ItemViewHolder {
        private TextView mTv_name;
        private TextView mTv_initial_value;
        private TextView mIv_current_value;


        public ItemViewHolder(View itemView, String name, String initial_value, String current_value) {
            mTv_name = itemView.findViewById(R.id.tvName);
            mTv_initial_value = itemView.findViewById(R.id.tvInitialValue);
            mIv_current_value = itemView.findViewById(R.id.tvCurrentValue);

            bindData2View(name, initial_value, current_value);
        }

        private void bindData2View(String name, String initial_value, String current_value) {
            mTv_name.setText(name);
            mTv_initial_value.setText(initial_value);
            mIv_current_value.setText(current_value);
        }
    }
}
