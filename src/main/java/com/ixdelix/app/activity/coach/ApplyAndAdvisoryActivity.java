/*
 * Collects free text and submits it for the coach id and region passed in the starting intent,
 * either as a guidance application or as a free consultation, depending on the is_apply flag.
 * startApplyAndAdvisoryActivity packs those extras, and initView reads them and sets the title,
 * the hint and a night-time notice. The confirm click sends the trimmed text to one of two
 * endpoints. Both submit paths first request a messaging login when a data provider exists. When
 * the expected success code comes back, they mark NoCoachFragment for refresh, post an event and
 * close the screen.
 */
package com.ixdelix.app.activity.coach;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixdelix.app.activity.fragment.NoCoachFragment;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.event.EventMessage;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.R;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请和咨询
 */

public class ApplyAndAdvisoryActivity extends BaseTittleActivity implements TextWatcher {
    /**
     * True selects the guidance application, false the free consultation; it defaults to true when
     * the intent carries no flag.
     */
    private boolean mIsApply;
    private EditText mEtContent;
    private Button mConfirm;
    private String mCoachId;
    private static final String IS_APPLY = "is_apply";
    private static final String COACH_ID = "coach_id";
    private static final String REGION = "region";
    private String mRegion;

    private void checkEanabled() {
        if (mEtContent.getText().length() > 0) {
            mConfirm.setEnabled(true);
        } else {
            mConfirm.setEnabled(false);
        }
    }

    /**
     * Builds the intent with the three extras that initView reads back; coachId and region go
     * unchanged into either request body.
     */
    public static void startApplyAndAdvisoryActivity(Context context, boolean isApply, String coachId, String region) {
        Intent intent = new Intent(context, ApplyAndAdvisoryActivity.class);
        intent.putExtra(IS_APPLY, isApply);
        intent.putExtra(COACH_ID, coachId);
        intent.putExtra(REGION, region);
        context.startActivity(intent);
    }

    @Override
    protected void initEvent() {
        mConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setRightImageBtnVisibility(View.GONE);
        mEtContent = findViewById(R.id.tv_content);
        mConfirm = findViewById(R.id.confirm);
        mIsApply = getIntent().getBooleanExtra(IS_APPLY, true);
        mCoachId = getIntent().getStringExtra(COACH_ID);
        mRegion = getIntent().getStringExtra(REGION);
        if (mIsApply) {
            setTittle("申请管理师指导");
            mEtContent.setHint(getString(R.string.apply_come_soon));
        } else {
            setTittle("咨询详情");
            mEtContent.setHint(getString(R.string.advisory_hint));
        }
        mEtContent.addTextChangedListener(this);
        checkEanabled();
        // The night notice reflects the time at which the screen is built and is not re-evaluated
        // while the screen stays open.
        findViewById(R.id.tv_message_night).setVisibility(isNight()? View.VISIBLE : View.GONE);
    }

    public boolean isNight(){
        // Formatting as HHmm and parsing as an integer turns the clock time into a number such as
        // 2345 for 23:45, or 630 for 06:30 because the leading zero of 0630 is dropped. With both
        // bounds inclusive, times from 23:30 through 06:30 count as night; 00:15, for example,
        // parses to 15, which is at most 630.
        String data = DateFormatUtils.format("HHmm", new Date());
        if (Integer.parseInt(data) >= 2330 || Integer.parseInt(data) <= 630) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm:
                // Trimming here means whitespace-only text is rejected even though the confirm
                // button is already enabled for it.
                String content = mEtContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (mIsApply){
                        postApplyGuide(content);
                    }else {
                        postFreeConsult(content);
                    }
                } else {
                    ToastUtils.show("提交内容不能为空");
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkEanabled();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_apply_and_advisory;
    }

    /**
     * 申请指导
     */
    public void postApplyGuide(String content){
        showLoading();
        IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();
        // The messaging login is requested before the request is sent, whether or not the
        // submission then succeeds; without a provider this step is skipped.
        if (ixdelixProvider!=null) {
            ixdelixProvider.loginIM(true);
        }

        JsonObject jsonObject = new JsonObject();
        // The coach id goes in toUserId here, whereas the consultation request sends it as
        // dealerUserId.
        jsonObject.addProperty("toUserId", mCoachId);
        jsonObject.addProperty("consultContent", content);
        jsonObject.addProperty("region", mRegion);
        NetRequester.getInstance().postJson("https://api.service.example/api/consult/applyGuide.action", jsonObject.toString(), new TaggedJsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean bean, Object tag) {
                hideLoading();
                // Only apply-guide-success finishes the screen; any other code on the success path
                // just hides the loading indicator.
                if ("apply-guide-success".equals(bean.getErrormessage())){
                    ToastUtils.show("提交成功");
                    // Setting the static NoCoachFragment flag and posting the event lets other
                    // screens react to the submission before this one closes.
                    NoCoachFragment.isRefresh=true;
                    EventBus.getDefault().post(new EventMessage(6, "cancel_before_web_view"));
                    finish();
                }
            }

            @Override
            public void onFail(String message, Object tag) {
                hideLoading();
                // The failure message is compared with over-apply-number to tell the limit-reached
                // case apart from other failures.
                if ("over-apply-number".equals(message)){
                    ToastUtils.show("已达到次数上限");
                }else {
                    ToastUtils.show("提交失败");
                }
            }
        });
    }

    /**
     * 咨询详情
     */
    public void postFreeConsult(String content){
        showLoading();
        IIxdelixDataProvider ixdelixProvider = ProviderManager.INSTANCE.getIxdelixProvider();
        if (ixdelixProvider!=null) {
            ixdelixProvider.loginIM(true);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dealerUserId", mCoachId);
        jsonObject.addProperty("consultContent", content);
        jsonObject.addProperty("region", mRegion);
        NetRequester.getInstance().postJson("https://api.service.example/api/consult/freeConsult.action", jsonObject.toString(), new TaggedJsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean bean, Object tag) {
                hideLoading();
                // Works the same way as the application flow, but success is signalled by
                // submit-consult-success and the limit case by over-consult-number.
                if ("submit-consult-success".equals(bean.getErrormessage())){
                    ToastUtils.show("提交成功");
                    NoCoachFragment.isRefresh=true;
                    EventBus.getDefault().post(new EventMessage(6, "cancel_before_web_view"));
                    finish();
                }
            }

            @Override
            public void onFail(String message, Object tag) {
                hideLoading();
                if ("over-consult-number".equals(message)){
                    ToastUtils.show("已达到次数上限");
                }else {
                    ToastUtils.show("提交失败");
                }
            }
        });
    }

}
