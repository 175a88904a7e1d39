/*
 * Coach-side customer management screen: a header with the signed-in user's avatar, name and a
 * helped-customers summary, a four-tab pager of management fragments (one per period key), a badge
 * counting new applications, and a warning banner for some users. onCreate runs initView, initData
 * and initEvent in that order, since the later steps use views found in the first. The summary
 * comes from a JSON post through NetRequester; the badge comes from an Rx API call that is
 * repeated on every restart. Subscriptions are kept in fields and disposed in onDestroy.
 */
package com.ixdelix.app.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.app.adapter.SectionsPagerAdapter;
import com.ixdelix.app.api.IxdelixApi;
import com.ixdelix.app.app.guide.GuideType;
import com.ixdelix.app.widget.dialog.GuideDialog;
import com.ixdelix.coachmodule.ui.view.manage.CustomerManagementFragment;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachHelpDataBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.NewApplyNum;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import top.dratavan.stethomodule.R;

public class CustomerManagementActivity extends BaseActivity implements View.OnClickListener {
    //减脂期
    public static final String LOSS_WEIGHT_PERIOD = "loss_weight_period";
    //转换期
    public static final String TRANSITION_PERIOD = "transition_period";
    //保持期
    public static final String RETENTION_PERIOD = "retention_period";
    //断联期
    public static final String INACTIVE_PERIOD = "inactive_period";


    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * Subscription for the bind request started by tapping tv_desc; disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Subscription for the latest new-application count request; getNewApplyNum disposes the
     * previous one before starting another, and onDestroy disposes it.
     */
    private Disposable applyNumDisposable;

    /**
     * Warning banner, made visible only for qualifying users in initView and collapsed by
     * hideWarning.
     */
    private View warning;

    /**
     * One management fragment per period key, created when the activity object is constructed; the
     * listeners in initEvent keep tab i and page i in step, so tab i shows mFragments[i].
     */
    private Fragment mFragments[] = {
            CustomerManagementFragment.Companion.newInstance(LOSS_WEIGHT_PERIOD),
            CustomerManagementFragment.Companion.newInstance(TRANSITION_PERIOD),
            CustomerManagementFragment.Companion.newInstance(RETENTION_PERIOD),
            CustomerManagementFragment.Companion.newInstance(INACTIVE_PERIOD)
    };

    private CircleImageView civ_customer_nickPic;
    private TextView tv_user_name;
    private TextView tv_desc;

    private TextView tv_group_name;

    /**
     * Badge for the new-application count, set by getNewApplyNum.
     */
    private RoundTextView mRoundTextView;

    /**
     * Opens the new-customer audit screen and serves as the anchor for its guide dialog.
     */
    private ImageView mAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the status-bar calls and view lookups; initData and initEvent
        // depend on fields assigned in initView.
        setContentView(R.layout.activity_customer_management);
        CommonUtils.setTranslucent(this);
        CommonUtils.setStatusBarLightMode(this);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(com.hyphenate.easeui.R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        warning = findViewById(R.id.warning);

        mViewPager = findViewById(com.hyphenate.easeui.R.id.view_pager);
        mTabLayout = findViewById(R.id.tabLayout);
        // A transparent ripple makes tab presses show no highlight.
        mTabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        civ_customer_nickPic = findViewById(R.id.civ_customer_nickPic);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setOnClickListener(this);
        mAudit = findViewById(R.id.audit);
        mAudit.setOnClickListener(this);

        // Asks GuideDialog to show the audit guide; the callback builds the dialog anchored at
        // mAudit with the argument it receives and returns true.
        GuideDialog.Companion.show(GuideType.TYPE_STUDENTS_AUDIT, null, arg -> {
            new GuideDialog(this, mAudit, arg).show();
            return true;
        });

        // Found before the early returns below, so getNewApplyNum always has the badge view.
        mRoundTextView = findViewById(R.id.tv_ql_number);

        // Doctors who are not also coaches never see the warning.
        if(UserConfigProvider.get().isDoctor() && !UserConfigProvider.get().isCoach()){
            return;
        }

        UserBean userBean = UserConfigProvider.get().getUserInfo();
        // Only a user whose level is 10 and whose level status is 1 gets the warning; missing user
        // info also returns here.
        if (userBean == null || userBean.getLevel() != 10 || userBean.getLevelStatus() != 1) {
            return;
        }

        TextView textView = findViewById(R.id.tv_warning);
        // The banner and its text view are each null-checked; the text is the off-level message
        // from the user info.
        if (warning != null) {
            warning.setVisibility(View.VISIBLE);
            if (textView != null) {
                textView.setText(userBean.getOffLevelMsg());
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the badge each time the user returns to this screen.
        getNewApplyNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so no callback touches views after destroy.
        if (disposable != null)
            disposable.dispose();
        if (applyNumDisposable != null)
            applyNumDisposable.dispose();
    }

    public void initData() {
        UserBean userInfo = UserConfigProvider.get().getUserInfo();
        String nickName = userInfo == null ? null : userInfo.getNickname();
        String nickPicUrl = userInfo == null ? null : userInfo.getImage_url();
        // Gender counts as male only for exactly "m"; without user info the name and picture are
        // null and the female placeholder is used.
        boolean gender = userInfo != null && "m".equals(userInfo.getGender());
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        String picUrl = TextUtils.isEmpty(nickPicUrl) ? null : nickPicUrl;
        RequestCreator requestCreator = Picasso.with(this).load(picUrl);
        requestCreator.error(gender == true ? com.hyphenate.easeui.R.drawable.common_default_male : com.hyphenate.easeui.R.drawable.common_default_female);
        requestCreator.into(civ_customer_nickPic);
        tv_user_name.setText(nickName);
        // The summary needs the dealer code from the user info, so it is requested only when that
        // info exists; the badge request runs either way.
        if (userInfo != null) {
            getHelpedDatas();
        }
        getNewApplyNum();
    }

    private void getHelpedDatas() {
        // The dealer code is sent as code_id in a JSON body.
        String dealerCode = UserConfigProvider.get().getUserInfo().getDealer_code();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code_id", dealerCode);
        NetRequester.getInstance().postJson("https://api.fitness.example/api/dealers/loadHelpedDatas.action", jsonObject.toString(),
                new TaggedJsonCallback<CoachHelpDataBean>(CoachHelpDataBean.class, null) {
                    @Override
                    public void onSuccess(CoachHelpDataBean response, Object tag) {

                        // For example, 12 people and a weight string of 3.5 give "已帮助 12 人减脂 3.5 "
                        // followed by the unit.
                        String desc = "已帮助 " + response.getTotalHelpedNum() + " 人减脂 "
                                + WeightFormatter.formatWeightString(response.getTotalHelpedReduceFat()) + " " + WeightFormatter.getUnit();

                        // Text is set only when the response message equals this success marker;
                        // otherwise tv_desc keeps its previous text.
                        if ("load-helped-datas-success".equals(response.getErrormessage())) {
                            SpannableStringBuilder spannableString = new SpannableStringBuilder();
                            spannableString.append(desc);
                            // The count starts at index 4, after three characters and a space;
                            // with "12" the color and bold spans cover 4 to 6.
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.b_color_primary)),
                                    4, 4 + response.getTotalHelpedNum().length(), 1);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + response.getTotalHelpedNum().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The weight starts two characters past 脂, after the space that
                            // follows it; in the example 脂 sits at 9, so 3.5 spans 11 to 14.
                            int fatIndex = desc.indexOf("脂");
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.b_color_primary)),
                                    fatIndex + 2, fatIndex + 2 + WeightFormatter.formatWeightString(response.getTotalHelpedReduceFat()).length(), 1);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), fatIndex + 2, fatIndex + 2 + WeightFormatter.formatWeightString(response.getTotalHelpedReduceFat()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            tv_desc.setText(spannableString);
                        }
                    }

                    // A failure leaves the summary unchanged.
                    @Override
                    public void onFail(String errorInfo, Object tag) {
                    }
                });
    }

    public void initEvent() {
        // Two-way link: selecting a tab moves the pager, and swiping the pager selects the
        // matching tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                hideWarning();
                break;
            case R.id.iv_share:
                //跳转到搜索页
                startActivity(new Intent(this, CustomerManagementSearchActivity.class));
                break;
            case com.hyphenate.easeui.R.id.iv_back:
                finish();
                break;
            case R.id.tv_desc:
                // With user info present, a bind request runs on the io scheduler using the id
                // converted by CommonUtils.parseIntOrZero, the phone and the nickname. On the main
                // thread, success sets the emitted value as the provider's current chat when a
                // provider exists; an error clears the web repository's cache.
                UserBean bean = UserConfigProvider.get().getUserInfo();
                if (bean != null) {
                    disposable = RepositoryFactory.INSTANCE.getWebRepository()
                            .requestBind(CommonUtils.parseIntOrZero(bean.getId()), bean.getPhone_number(), bean.getNickname())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(successUserId -> {
                                        IIxdelixDataProvider ixdelixDataProvider = ProviderManager.INSTANCE.getIxdelixProvider();
                                        if (ixdelixDataProvider != null) {
                                            ixdelixDataProvider.setCurrentChat(successUserId);
                                        }

                                    },
                                    error -> {
                                        RepositoryFactory.INSTANCE.getWebRepository().clearCache();
                                    });
                }
                break;
            case R.id.audit:
                startActivity(new Intent(this, NewCustomerAuditActivity.class));
                break;
        }
    }

    /**
     * 警告栏收起动画
     */
    private void hideWarning() {
        // Animates the height from the current layout height to 0 over 200 ms, writing each value
        // into the layout params and requesting a layout pass; the banner stays visible at zero
        // height.
        final ValueAnimator animator = ValueAnimator.ofInt(warning.getLayoutParams().height, 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            warning.getLayoutParams().height = (int) animation.getAnimatedValue();
            warning.requestLayout();
        });
        animator.start();
    }

    private void getNewApplyNum() {
        // Cancels any request still in flight, so only the newest result updates the badge.
        if (applyNumDisposable != null) {
            applyNumDisposable.dispose();
        }
        IxdelixApi.NetApi.Factory.Companion.getApi().getNewApplyNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<NewApplyNum>>() {
                    Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.subscription = d;
                        // Also stored at activity level so onDestroy and the next call can cancel
                        // it.
                        applyNumDisposable = d;
                    }

                    @Override
                    public void onNext(BaseEntity<NewApplyNum> newApplyNumBaseEntity) {
                        // Only code 1 updates the badge: 1 to 99 shows the number, above 99 shows
                        // 99+, and zero or less hides it while it keeps its space. Example: 150
                        // shows 99+.
                        if (newApplyNumBaseEntity.code == 1) {
                            if (newApplyNumBaseEntity.data.getNewApplyNum() > 0 &&
                                    newApplyNumBaseEntity.data.getNewApplyNum() < 100) {
                                mRoundTextView.setVisibility(View.VISIBLE);
                                mRoundTextView.setText(newApplyNumBaseEntity.data.getNewApplyNum() + "");
                            } else if (newApplyNumBaseEntity.data.getNewApplyNum() > 99) {
                                mRoundTextView.setVisibility(View.VISIBLE);
                                mRoundTextView.setText("99+");
                            } else if (newApplyNumBaseEntity.data.getNewApplyNum() <= 0) {
                                mRoundTextView.setVisibility(View.INVISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a network toast, then releases the subscription.
                        ToastUtils.showToast(CustomerManagementActivity.this, getString(R.string.network_not_good_try_again));
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The subscription is also released on completion.
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                    }
                });
    }

}
