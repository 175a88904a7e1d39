/*
 * Shows one customer's profile header (avatar, name or id, id line) above a two-tab pager holding
 * a guide fragment and an evaluation fragment, all fed from launch extras. onCreate reads the
 * extras into fields before initView and initData, because both use them. A remark notification
 * from EventBus later swaps the header title and toggles the remark entry, and onDestroy
 * unregisters the subscriber. Clicks finish the screen, open the share or user-detail screens with
 * this customer's data, or route to the message-submit screen.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixdelix.app.activity.customerManger.CustomerUserDetailActivity;
import com.ixdelix.app.activity.fragment.CustomerEvaluationFragment;
import com.ixdelix.app.activity.fragment.CustomerGuideFragment;
import com.ixdelix.app.adapter.CustomerFragmentAdapter;
import com.ixdelix.app.databinding.ActivityCustomerDetailBinding;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.config.BRouters;
import com.ixdelix.commonlibrary.util.StatusBarUtils;
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean;
import com.hyphenate.easeui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ixdelix/CustomerDetailActivity")
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys shared by intentTo, onCreate and the intents built in onClick; the share branch
     * repeats these key values as literal strings, so renaming a constant does not change those.
     */
    public final static String USER_ID = "user_id";
    public final static String USER_NAME = "user_name";
    public final static String USER_GENDER = "user_gender";
    public final static String USER_NICK_PIC_URL = "user_nick_pic_url";
    public final static String USER_STATE = "user_state";
    public final static String USER_BUYING = "user_buying";
    public final static String USER_REMARK = "user_remark";

    /**
     * Read from the launch extras in onCreate; 0 when the id extra is absent.
     */
    private int userId;
    private String mUserName = "";
    private String mUserGender = "";
    private String mUserPicUrl = "";
    private String mUserState = "";
    private boolean mUserBuying = false;
    /**
     * Decides whether remarkLayout shows. The initial true is replaced in onCreate, where a
     * missing extra gives false.
     */
    private boolean mRemark = true;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    CustomSlidingTabLayout mTabLayout;
    @BindView(R.id.civ_customer_nickPic)
    CircleImageView mCivUserNickPic;
    @BindView(2131365328)
    TextView mTvNickName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.remark_layout)
    View remarkLayout;
    @BindView(R.id.id_layout)
    View mTop_container_rl;
    @BindView(R.id.tv_is_in_purchase)
    TextView mIsInPurchaseTv;
    /**
     * Data-binding object for the same layout that ButterKnife binds; setIsInPurchaseTv writes its
     * label through it.
     */
    ActivityCustomerDetailBinding binding;

    /**
     * Passes id, name, picture, gender and state only; the buying and remark extras are not set,
     * so onCreate reads both as false and the remark entry stays visible.
     */
    public static void intentTo(Activity activity, int userId, String userName, String nickPicUrl, String gender, String state) {
        Intent intent = new Intent(activity, CustomerDetailActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_GENDER, gender);
        intent.putExtra(USER_NICK_PIC_URL, nickPicUrl);
        intent.putExtra(USER_STATE, state);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binder looks ids up in
        // the window's decor view; the lifecycle owner lets observed data in the layout follow
        // this activity.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_customer_detail);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this);
        // A missing string extra comes back null and replaces the empty defaults; the isEmpty
        // checks in initData treat null like an empty value.
        userId = getIntent().getIntExtra(USER_ID, 0);
        mUserName = getIntent().getStringExtra(USER_NAME);
        mUserGender = getIntent().getStringExtra(USER_GENDER);
        mUserPicUrl = getIntent().getStringExtra(USER_NICK_PIC_URL);
        mUserState = getIntent().getStringExtra(USER_STATE);
        mUserBuying = getIntent().getBooleanExtra(USER_BUYING, false);
        mRemark = getIntent().getBooleanExtra(USER_REMARK, false);
        initView();
        initData();
        // Registered last, so an event can arrive only once the views it updates are bound.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerRemarkNotificationBean event) {
        if (event == null) {
            return;
        }
        if (event.getRemark() == null || event.getRemark().length() <= 0) {
            mRemark = false;
            mTvNickName.setText("" + userId);
            remarkLayout.setVisibility(View.VISIBLE);
        } else {
            mRemark = true;
            mTvNickName.setText(event.getRemark());
            remarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refunding wins over buying: with both true the refund text is shown. With neither, the
     * purchase view is hidden. The text goes to binding.nameText, while visibility is set on
     * mIsInPurchaseTv.
     */
    public void setIsInPurchaseTv(boolean userBuying, boolean userRefunding) {
        mIsInPurchaseTv.setVisibility(View.VISIBLE);
        if (userRefunding) {
            binding.nameText.setText("退款中");
        } else if (userBuying) {
            binding.nameText.setText("购买中");
        } else {
            mIsInPurchaseTv.setVisibility(View.GONE);
        }

    }

    public void initData() {
        // An empty URL becomes null so Picasso is not handed a blank path. The error drawable is
        // the male default only when gender equals 男; any other value, null included, gives the
        // female default.
        String picUrl = TextUtils.isEmpty(mUserPicUrl) ? null : mUserPicUrl;
        RequestCreator requestCreator = Picasso.with(this).load(picUrl);
        requestCreator.error("男".equals(mUserGender) ? R.drawable.common_default_male : R.drawable.common_default_female);
        requestCreator.into(mCivUserNickPic);
        // Without a name the title shows the numeric id, for example "1024"; the id line always
        // shows the id after its label.
        if (TextUtils.isEmpty(mUserName)) {
            mTvNickName.setText("" + userId);
        } else {
            mTvNickName.setText(mUserName);
        }
        mTvId.setText("示例ID:" + userId);
    }

    public void initView() {
        // The fragments take the extras read in onCreate, so this must run after them; their order
        // matches the titles array below, so tab 0 is the guide fragment.
        Fragment[] mFragments = {CustomerGuideFragment.Companion.getInstance(userId, mUserState,
                mUserGender, mUserPicUrl, mUserName), CustomerEvaluationFragment.Companion.getInstance(userId)};
        ((TextView) findViewById(R.id.tv_tittle)).setText("用户详情");
        StatusBarUtils.setStatusBarAlpha(this, 0.0f);
        StatusBarUtils.setStatusBarPadding(this, findViewById(R.id.top_container));
        StatusBarUtils.setStatusBarLightMode(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        mTop_container_rl.setOnClickListener(this);
        mViewPager.setAdapter(new CustomerFragmentAdapter(getSupportFragmentManager(), mFragments));
        final String[] strings = {"指导", "评测"};
        mTabLayout.setViewPager(mViewPager, strings);
        mTabLayout.setCurrentTab(0);
        // Shown only when no remark exists; onEvent flips it when a remark notification arrives.
        remarkLayout.setVisibility(mRemark ? View.GONE : View.VISIBLE);

        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message-submit screen through the router, passing type 200 and this
                // customer's id in the extras bundle.
                Bundle extras = new Bundle();
                extras.putInt("type", 200);
                extras.putInt("userId", userId);
                BRouters.CommonActivitySubmitMessageActivity.navigation(null, -1, null, extras);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the id-header branch uses this variable; the share branch builds its own intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //点击分享
                Intent intent1 = new Intent(this, CustomerUserShareActivity.class);
                // These literal keys equal the values of this class's USER_ constants.
                intent1.putExtra("user_id", userId);
                intent1.putExtra("user_nick_pic_url", mUserPicUrl);
                intent1.putExtra("user_name", mUserName);
                intent1.putExtra("user_gender", mUserGender);
                startActivity(intent1);
                break;
            case R.id.id_layout:
                intent = new Intent(this, CustomerUserDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only id and state are passed to the user-detail screen.
                bundle.putInt("user_id", userId);
                bundle.putString("user_state", mUserState);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

}
