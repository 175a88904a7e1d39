/*
 * Loads the user's summary from the server on start and shows one of three panels: an edit panel
 * with the current text, a pending-review panel, or a resubmit panel with the rejection reason.
 * requestIntroduction drives pageWrapper's loading and error states, and pageWrapper's retry
 * action calls requestIntroduction again. The panel is picked from the server's errormessage
 * string through changeStatus. Confirm posts the trimmed text with postAbstract, which closes the
 * screen on success or returns to the edit panel with a banned-words warning. initEvent and
 * initData rely on the fields that initView sets, so initView has to run first.
 */
package com.ixdelix.app.activity.coach;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.FindCoachIntroductionBean;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.R;

public class AbstractActivity extends BaseTittleActivity implements TextWatcher {

    private LinearLayout ll_abstract_edit;
    private Button mConfirm;
    private EditText mEtContent;
    private LinearLayout ll_abstract_check;
    private LinearLayout ll_abstract_resubmit;
    private PageWrapper pageWrapper;
    private TextView tv_abstract_check_failt_tip;
    private TextView mTvBannedWords;
    private TextView mTv_content_message;
    /**
     * Panel selectors passed to changeStatus; each value makes exactly one of the three layouts
     * visible.
     */
    public final static int ABSTRACT_EDIT = 0;
    public final static int ABSTRACT_CHECK = 1;
    public final static int ABSTRACT_RESUBMIT = 2;

    /**
     * Enables confirm as soon as the field holds any character, whitespace included; onClick trims
     * again and rejects whitespace-only text with a toast instead of posting.
     */
    private void checkEnabled() {
        if (mEtContent.getText().length() > 0) {
            mConfirm.setEnabled(true);
        } else {
            mConfirm.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.tv_resubmit).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Registering the watcher keeps the confirm button's enabled state and the character
        // counter in step with every edit, including setText calls made by the code.
        mEtContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        requestIntroduction();
    }

    @Override
    protected void initView() {
        mEtContent = findViewById(R.id.tv_content);
        mConfirm = findViewById(R.id.confirm);
        setTittle("简介");
        setRightImageBtnVisibility(View.GONE);
        ll_abstract_edit = findViewById(R.id.ll_abstract_edit);
        ll_abstract_check = findViewById(R.id.ll_abstract_check);
        ll_abstract_resubmit = findViewById(R.id.ll_abstract_resubmit);
        tv_abstract_check_failt_tip = findViewById(R.id.tv_abstract_check_failt_tip);
        mTvBannedWords = findViewById(R.id.tv_banned_words);
        mTv_content_message = findViewById(R.id.tv_content_message);
        // The wrapper puts loading and error states over the main content view, and its retry
        // action repeats the load request; the lambda returns null to satisfy the callback's
        // return type.
        PageWrapper.Builder builder = PageWrapper.Companion.wrap(findViewById(R.id.ctl_content_main));
        builder.onRetry(() -> {
            requestIntroduction();
            return null;
        });
        pageWrapper = builder.build();
        // Called once here so confirm starts disabled while the field is still empty.
        checkEnabled();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.confirm:
                if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    postAbstract();
                } else {
                    ToastUtils.show("简介不能为空");
                }
                break;
            // Going back to the edit panel with an empty message clears any banned-words warning
            // left from an earlier submit.
            case R.id.tv_resubmit:   // 重新提交
                changeStatus(ABSTRACT_EDIT, "");
                break;
            case R.id.tv_cancel:    // 取消
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkEnabled();
        // The counter text is built from the edit_degree string with the current length and 80;
        // typing a 12-character summary, for example, passes 12 and 80 to the format.
        mTv_content_message.setText(getResources().getString(R.string.edit_degree, s.length(), 80));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_abstract;
    }

    /**
     * 网络获取简介信息
     */
    private void requestIntroduction() {
        pageWrapper.showLoading();
        JsonObject jsonObject = new JsonObject();
        // The same endpoint serves both loading and saving; operType load with an empty summary
        // asks for the current state instead of storing text.
        jsonObject.addProperty("operType", "load");
        jsonObject.addProperty("summary", "");
        NetRequester.getInstance().postGson("https://api.service.example/api/dealers/dealerSummary.action", jsonObject.toString(), new MainThreadGsonCallback<FindCoachIntroductionBean>(FindCoachIntroductionBean.class) {
            @Override
            public void onSuccess(FindCoachIntroductionBean bean) {
                hideLoading();
                // On success the errormessage string chooses the panel: load-summary-success fills
                // the field and opens the edit panel, authing-summary-load shows the
                // pending-review panel, and authed-summary-fail opens the resubmit panel with the
                // rejection reason. Any other message only shows a load-failed toast while the
                // content stays visible.
                if (bean.isSuccess()) {
                    pageWrapper.showContent();
                    mEtContent.setHint(getString(R.string.abstract_hint));
                    if ("load-summary-success".equals(bean.getErrormessage())) {
                        if (null == bean.getDealer().getSummary()) {
                            ToastUtils.show("加载失败");
                            return;
                        }
                        // setText fires the text watcher, so the confirm button becomes enabled
                        // whenever the loaded summary is non-empty.
                        mEtContent.setText(bean.getDealer().getSummary());
                        mTv_content_message.setText(getResources().getString(R.string.edit_degree, bean.getDealer().getSummary().length(), 80));
                        changeStatus(ABSTRACT_EDIT, "");
                    } else if ("authing-summary-load".equals(bean.getErrormessage())) {
                        changeStatus(ABSTRACT_CHECK, "");
                    } else if ("authed-summary-fail".equals(bean.getErrormessage())) {
                        changeStatus(ABSTRACT_RESUBMIT, bean.getReason().getReason());
                    } else { // 加载失败
                        ToastUtils.show("加载失败");
                    }

                } else if ("not-found-profile".equals(bean.getErrormessage())) {
                    pageWrapper.showError();
                } else {
                    mEtContent.setHint(getString(R.string.abstract_hint));
                    pageWrapper.showError();
                    ToastUtils.show("加载失败");
                }

            }

            @Override
            public void onFail(String message) {
                // On a network failure the wrapper's error view appears, and its retry runs this
                // request again.
                pageWrapper.showError();
                hideLoading();
                ToastUtils.show("加载失败");
            }
        });
    }

    /**
     * 提交简介
     */
    private void postAbstract() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operType", "edit");
        // The text is trimmed before sending, the same way onClick trims it for the emptiness
        // check.
        jsonObject.addProperty("summary", mEtContent.getText().toString().trim());
        NetRequester.getInstance().postGson("https://api.service.example/api/dealers/dealerSummary.action", jsonObject.toString(), new MainThreadGsonCallback<FindCoachIntroductionBean>(FindCoachIntroductionBean.class) {
            @Override
            public void onSuccess(FindCoachIntroductionBean bean) {
                hideLoading();
                if (bean.isSuccess()) {
                    // Only edit-summary-success closes the screen; every other result leaves the
                    // typed text in place so it can be changed and sent again.
                    if ("edit-summary-success".equals(bean.getErrormessage())) {
                        ToastUtils.show("提交成功");
                        finish();
                    } else {
                        ToastUtils.show("提交失败");
                    }
                } else if ("edit-summary-fail".equals(bean.getErrormessage())) {
                    ToastUtils.show("提交失败");
                } else if ("post-params-not-fill".equals(bean.getErrormessage())) {
                    ToastUtils.show("提交失败");
                } else if ("not-found-profile".equals(bean.getErrormessage())) {
                    ToastUtils.show("提交失败");
                } else if ("has-banned-words".equals(bean.getErrormessage())) {
                    showToast("您的简介中包含“" + bean.getBannedWords() + "”敏感词，将无法通过审核建议您修改相关内容。");
                    changeStatus(ABSTRACT_EDIT, "您的简介中包含“" + bean.getBannedWords() + "”敏感词，将无法通过审核建议您修改相关内容。");
                } else {
                    ToastUtils.show("提交失败");
                }
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                ToastUtils.show("提交失败");
            }
        });
    }

    /**
     * 修改状态
     */
    public void changeStatus(int flag, String msgWarning) {
        // All three panels are hidden first so that one at most is visible afterwards; an unknown
        // flag leaves all of them hidden. msgWarning fills the banned-words view for the edit
        // panel and the failure tip for the resubmit panel, and the check panel ignores it.
        ll_abstract_edit.setVisibility(View.GONE);
        ll_abstract_check.setVisibility(View.GONE);
        ll_abstract_resubmit.setVisibility(View.GONE);
        switch (flag) {
            case ABSTRACT_EDIT:
                mTvBannedWords.setText(msgWarning);
                ll_abstract_edit.setVisibility(View.VISIBLE);
                break;
            case ABSTRACT_CHECK:
                ll_abstract_check.setVisibility(View.VISIBLE);
                break;
            case ABSTRACT_RESUBMIT:
                ll_abstract_resubmit.setVisibility(View.VISIBLE);
                tv_abstract_check_failt_tip.setText(msgWarning);
                break;
            default:
                break;
        }
    }
}
