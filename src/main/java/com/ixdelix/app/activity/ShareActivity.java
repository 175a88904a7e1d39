/*
 * Shows four share-style images and sends each tap to a different share or report flow. onCreate
 * loads the current user and closes at once if there is none. It then reads intent extras, binds
 * the image views, picks the third style's image from the user's dealer or coach status, and
 * attaches click handlers. The same status test decides whether the third style starts an image
 * picker, whose result returns through onActivityResult to a comparison screen, or reads the step
 * service to build a step-share route. Both report entry points require a first health log with at
 * least one detail.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixdelix.app.R;
import com.ixdelix.app.activity.healthReport.HealthReportFragment;
import com.ixdelix.app.activity.healthReport.ShareHealthReportCompareActivity;
import com.ixdelix.app.app.homepage.HomeFragment;
import com.ixdelix.app.widget.NavBarHelper;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.DeprecatedBaseActivtiy;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.domain.UserBean;
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords;
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.remmberstepmodule.step.StepCounter;
import com.ixdelix.remmberstepmodule.step.TodayStepService;

import java.util.ArrayList;

public class ShareActivity extends DeprecatedBaseActivtiy implements View.OnClickListener {
    private View mView;
    public static final String PAGE_NAME = "page_name";
    public static final String HEALTH_LOGS = "healthLogs";
    public static final String NICK = "nick";
    public static final int STYLE_01 = 1;
    public static final int STYLE_03 = 3;
    private String mNick;
    private int mType;
    private UserHealthRecords mHealthLogs;
    private String mPageName;
    private UserBean mUserInfo;
    private ImageView mStyle_01;
    private ImageView mStyle_02;
    private ImageView mStyle_03;
    private ImageView mStyle_04;

    /**
     * Estimates kcal as weight × (steps / 1333) × 1.036. The weight comes from the first health
     * log when one exists. Otherwise it is 55 when a user is loaded whose gender is not m, and 65
     * in every other case. Example: 2666 steps with a logged weight of 60 gives 60 × 2 × 1.036 =
     * 124.32.
     */
    private float calculateEnergyConsumption(int step) {
        UserHealthRecords sportHealthLogBean = HealthRecordsRepository.getHealthRecords();
        float weight;
        if (sportHealthLogBean != null && sportHealthLogBean.getHealthLog() != null && sportHealthLogBean.getHealthLog().size() > 0) {
            weight = Float.parseFloat(sportHealthLogBean.getHealthLog().get(0).getWeight());
            return weight * (step / 1333f) * 1.036f;
        } else if (!UserConfigProvider.getInstanceOrCreate().hasNoUserInfo() && !"m".equals(UserConfigProvider.getInstanceOrCreate().getUserInfo().getGender())) {
            return (step / 1333f * 55f) * 1.036f;
        } else {
            return (step / 1333f * 65f) * 1.036f;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavBarHelper.setOnBackClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(R.layout.activity_share_page);

        mUserInfo = UserConfigProvider.getInstanceOrCreate().getUserInfo();
        // Returning here skips all setup, so init, initView, initData, initEvent and onClick only
        // ever run with a non-null mUserInfo.
        if (mUserInfo == null) {
            finish();
            return;
        }

        init();
        // initView must come before initData and initEvent, because both use the image views it
        // looks up.
        initView();
        initData();
        initEvent();
    }

    private void init() {
        mNick = getIntent().getStringExtra(NICK);
        mType = getIntent().getIntExtra("type", -1);
        mPageName = getIntent().getStringExtra(HomeFragment.Companion.getPageNameKey());
        mHealthLogs = (UserHealthRecords) getIntent().getSerializableExtra(HEALTH_LOGS);
    }

    private void initEvent() {
        mStyle_01.setOnClickListener(this);
        mStyle_02.setOnClickListener(this);
        mStyle_03.setOnClickListener(this);
        mStyle_04.setOnClickListener(this);
    }

    private void initData() {
        // This test matches the one in onClick, so the image shown for the third style agrees with
        // the action its tap starts.
        if (mUserInfo.isIs_dealer() || !TextUtils.isEmpty(mUserInfo.getDealer_code()) || UserConfigProvider.getInstanceOrCreate().isVerifiedCoach() || UserConfigProvider.getInstanceOrCreate().isCoachSale()) {
            mStyle_03.setImageResource(R.drawable.ic_bk_step_style_03);
        } else {
            mStyle_03.setImageResource(R.drawable.ic_bk_step_style_03_1);
        }
    }

    private void initView() {
        mStyle_01 = findViewById(R.id.style_01);
        mStyle_02 = findViewById(R.id.style_02);
        mStyle_03 = findViewById(R.id.style_03);
        mStyle_04 = findViewById(R.id.style_04);
    }

    /**
     * The records travel as a Serializable in a Bundle and are read back with getSerializableExtra
     * in init.
     */
    public static void intentTo(Activity activity, UserHealthRecords healthRecords, String nick, String pageName) {
        Intent intent = new Intent(activity, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(HEALTH_LOGS, healthRecords);
        intent.putExtra(NICK, nick);
        intent.putExtra(PAGE_NAME, pageName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    public static void intentToCheckHealthLog(Activity activity, UserHealthRecords healthRecords, String nick, String pageName) {
        // Opens the share screen only when the records hold a first health log with a non-empty
        // details list. Any null or empty level shows the no-data toast instead.
        if (healthRecords != null && healthRecords.getHealthLog() != null && healthRecords.getHealthLog().size() > 0 && healthRecords.getHealthLog().get(0).getDetails() != null && healthRecords.getHealthLog().get(0).getDetails().size() > 0) {
            intentTo(activity, healthRecords, nick, pageName);
        } else {
            ToastUtils2.Companion.showToastResource(R.string.nodata);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.style_03 == v.getId()) {
            if (mUserInfo.isIs_dealer() || !TextUtils.isEmpty(mUserInfo.getDealer_code()) || UserConfigProvider.getInstanceOrCreate().isVerifiedCoach() || UserConfigProvider.getInstanceOrCreate().isCoachSale()) {
                ImageSelectorActivity.start(this, 2, 2,
                        1, false, true, false, 2, 2);
            } else {
                // Step sharing needs the locally stored sport setting to be on. Otherwise a toast
                // asks the user to turn on step counting in settings.
                if (AppLocalData.INSTANCE.getEnableSport()) {
                    bindService(new Intent(ShareActivity.this, TodayStepService.class),
                            new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                                    // The binder is wrapped as a StepCounter to read the current
                                    // count. A RemoteException is only printed, and no share
                                    // screen opens.
                                    StepCounter stepService = StepCounter.StepCounterStub.asInterface(iBinder);
                                    try {
                                        int stepNum = stepService.getStepCount();
                                        // Distance counts 1333 steps as one kilometre, so 2666
                                        // steps give 2. It is formatted with a precision of 1, and
                                        // kcal is derived from the same count.
                                        String distance = CommonUtils.formatFloat(stepNum / 1333f, 1);
                                        String consumingKcal = CommonUtils.formatFloat(calculateEnergyConsumption(stepNum), 1);
                                        ARouter.getInstance().build("/RememberStepModule/STEP_SHARE_ACTIVITY").withString("step", "" + stepNum)
                                                .withString("kilometer", distance)
                                                .withString("consuming_kcal", consumingKcal).navigation();
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                    // The connection unbinds itself after one read, so each tap
                                    // binds again and reads once.
                                    unbindService(this);
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName componentName) {

                                }
                            }, BIND_AUTO_CREATE);
                } else {
                    ToastUtils2.Companion.showToast("请在设置开启计步功能再分享哦!");
                }
            }
        } else if (R.id.style_04 == v.getId()) {
            startEvaluation();
        } else if (R.id.style_01 == v.getId()) {
            // Gender is passed as 1 for m and 0 for any other value.
            ShareHealthReportCompareActivity.Companion.intentTo(this, mUserInfo.getId(), mUserInfo.getNickname(), mUserInfo.getImage_url(), "m".equals(mUserInfo.getGender()) ? 1 : 0);
        } else if (R.id.style_02 == v.getId()) {
            startActivity(new Intent(this, SharePic2Activity.class));
        }
    }


    private void startEvaluation() {
        if (mHealthLogs != null && mHealthLogs.getHealthLog() != null && mHealthLogs.getHealthLog().size() > 0 && mHealthLogs.getHealthLog().get(0).getDetails() != null && mHealthLogs.getHealthLog().get(0).getDetails().size() > 0) {
            HealthReportFragment.Companion.intentTo(this, mHealthLogs, null, true, false, 0, false);
        } else {
            ToastUtils2.Companion.showToastResource(R.string.nodata);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-selector result is handled. The paths under outputList are
        // forwarded to ContrastPicActivity.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            //获取选择器返回的数据
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            startActivity(new Intent(ShareActivity.this, ContrastPicActivity.class).putExtra(ContrastPicActivity.Companion.getEXTRA_IMAGES(), images));
        }
    }
}
