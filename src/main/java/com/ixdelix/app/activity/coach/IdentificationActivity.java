/*
 * Drives a coach's certification screen. It loads the current review status from the server and
 * shows one of four cards: the submit form, under review, approved details, or failed with a
 * resubmit button. The submit form needs a name, a certificate number and a picked image. The
 * image path comes back through onActivityResult and is uploaded as a multipart file along with
 * the two text fields. changeShowStatus is the single place that switches cards; it is called
 * after loading, after a successful upload and when the user chooses to resubmit.
 */
package com.ixdelix.app.activity.coach;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachFatManagerBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.imageviewer.ImageViewerActivity;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class IdentificationActivity extends BaseTittleActivity implements TextWatcher {

    /**
     * Status codes are strings matched against the server's status field. Any other value,
     * including null, is handled like NOT_AUDITED by changeShowStatus.
     */
    private static final String CHECK_FAIL = "2"; //审核失败
    private static final String CHECK_SUCCESS = "1";//审核成功
    private static final String NOT_AUDITED = "3";//未审核
    private static final String UNDER_REVIEW = "0";//审核中

    private ImageView img_certificate, iv_certificate;
    private EditText mEtCertificateName; // 认证姓名
    private EditText mEtCertificateNum; // 认证证书号
    private Button mBtIdentificationSubmit; // 提交审核
    private LinearLayout mLlIdentificationSubmit; // 提交卡片
    private LinearLayout ll_certificate_default;
    /**
     * Local file path of the picked certificate image. It stays null until an image is chosen and
     * is kept after a resubmit.
     */
    private String image_addr;
    private LinearLayout mIdentificationCheck; // 审核中卡片
    private LinearLayout mIdentificationResubmit; // 重新提交
    private LinearLayout mIdentificationBrowse; // 查看
    private TextView mIdentificationCheckFailtTip; // 审核失败原因
    private TextView tv_certificate_num;
    private TextView tv_user_name;
    /**
     * Records which status changeShowStatus last applied.
     */
    private String currentStatus = NOT_AUDITED;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The fields used here are assigned in initView, so initView must run before this method.
        // The default-image layout is looked up here rather than in initView, so
        // fillCertificateImage depends on this method having run.
        this.findViewById(R.id.confirm).setOnClickListener(this);
        this.findViewById(R.id.bt_identification_back).setOnClickListener(this);
        this.findViewById(R.id.bt_identification_resubmit).setOnClickListener(this);
        this.findViewById(R.id.tv_upload_example).setOnClickListener(this);
        mBtIdentificationSubmit.setOnClickListener(this);
        mEtCertificateName.addTextChangedListener(this);
        mEtCertificateNum.addTextChangedListener(this);
        ll_certificate_default = this.findViewById(R.id.ll_certificate_default);
        img_certificate.setOnClickListener(this);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_coach_identification;
    }

    @Override
    protected void initView() {
        img_certificate = this.findViewById(R.id.img_certificate);


        mEtCertificateName = this.findViewById(R.id.et_certificate_name);
        mEtCertificateNum = this.findViewById(R.id.et_certificate_num);

        mBtIdentificationSubmit = this.findViewById(R.id.bt_identification_submit);
        mLlIdentificationSubmit = this.findViewById(R.id.identification_submit);

        mIdentificationCheck = this.findViewById(R.id.identification_check);
        mIdentificationResubmit = this.findViewById(R.id.identification_resubmit);
        mIdentificationBrowse = this.findViewById(R.id.identification_browse);
        mIdentificationCheckFailtTip = this.findViewById(R.id.identification_check_fail_tip);

        tv_certificate_num = this.findViewById(R.id.tv_certificate_num);
        tv_user_name = this.findViewById(R.id.tv_user_name);
        iv_certificate = this.findViewById(R.id.iv_certificate);

        setRightImageBtnVisibility(View.GONE);
        setTittle("体重管理管理师认证");

        // Runs once before any typing, so the submit button starts disabled while both fields are
        // empty.
        checkEanabled();

        // The card shown is decided by the server reply. On failure only a toast appears, and the
        // cards keep their current visibility.
        getFatManagerInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result is handled; the first path in the returned list is
        // used and any others are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                if (list != null && list.size() > 0) {
                    image_addr = list.get(0);
                    fillCertificateImage();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_identification_back:
                finish();
                break;
            case R.id.bt_identification_resubmit:  // 重新提交
                // The NOT_AUDITED branch never reads the bean, so null is passed. The text and
                // image entered earlier stay filled in.
                changeShowStatus(NOT_AUDITED, null);
                break;
            case R.id.confirm:
                finish();
                break;
            case R.id.bt_identification_submit:
                // The button is enabled only when both text fields have text, and the image is
                // checked here, at click time.
                if (!TextUtils.isEmpty(image_addr)) {
                    postAuthFatManager();
                } else {
                    ToastUtils2.Companion.showMessage("请选择需要认证的图片");
                }
                break;
            case R.id.img_certificate:
                // 选择证书图片，结果在 onActivityResult 中以请求码 66 返回
                ImageSelectorActivity.start(this, 1, 1, 2, true, false, true, 7, 5);
                break;
            case R.id.tv_upload_example:
                // Shows a bundled example certificate in the image viewer, starting at index 0 of
                // a one-item list.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(R.drawable.ic_certificate_example);
                ImageViewerActivity.start(this, list, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Re-evaluated on every change in either field.
        checkEanabled();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private void checkEanabled() {
        // Counts raw characters, so whitespace alone enables the button even though the values
        // sent are trimmed.
        if (mEtCertificateName.getText().length() > 0 && mEtCertificateNum.getText().length() > 0) {
            mBtIdentificationSubmit.setEnabled(true);
        } else {
            mBtIdentificationSubmit.setEnabled(false);
        }
    }


    private void getFatManagerInfo() {
        showLoading();
        String dealerUserId = UserConfigProvider.getInstanceOrCreate().getUserId();
        JsonObject jsonObject = new JsonObject();
        // The current user's id is sent as dealerUserId.
        jsonObject.addProperty("dealerUserId", dealerUserId);
        NetRequester.getInstance().postJson("https://api.weightcoach.example/api/fatmanager/loadFatManagerInfo.action", jsonObject.toString(), new TaggedJsonCallback<CoachFatManagerBean>(CoachFatManagerBean.class) {
            @Override
            public void onSuccess(CoachFatManagerBean data, Object extraData) {
                hideLoading();
                if ("load-fat-manager-success".equals(data.getErrormessage())) {
                    // The approved and failed branches read from the bean, and this is the only
                    // caller that passes one.
                    changeShowStatus(data.getStatus(), data);
                }
            }

            @Override
            public void onFail(String e, Object extraData) {
                hideLoading();
                ToastUtils2.Companion.showMessage("获取认证信息失败");
            }
        });
    }


    private void postAuthFatManager() {
        showLoading();
        // The text fields and the file path go in two separate maps passed to uploadMultipartGson.
        HashMap<String, String> treeMap = new HashMap<>();
        treeMap.put("realName", mEtCertificateName.getText().toString().trim());
        treeMap.put("fatManagerNo", mEtCertificateNum.getText().toString().trim());

        HashMap<String, String> par = new HashMap<>();
        par.put("fatManagerImage", image_addr);

        NetRequester.getInstance().uploadMultipartGson(treeMap, par, "https://api.weightcoach.example/api/fatmanager/authFatManager.action", new MainThreadGsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onFail(String error) {
                hideLoading();
                ToastUtils2.Companion.showMessage("提交失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                hideLoading();
                if ("auth-fatmanager-success".equals(bean.getErrormessage())) {
                    ToastUtils2.Companion.showMessage("提交成功");
                    // The card switches to under review locally, without reloading the status. Any
                    // message other than the success one is reported as a failure.
                    changeShowStatus(UNDER_REVIEW, null);
                } else {
                    ToastUtils2.Companion.showMessage("提交失败");
                }
            }
        });

    }

    /**
     * Shows exactly one of the four cards on each call. The approved branch reads fatManagerInfo
     * and the failed branch reads the reason from the bean, so those two need a non-null bean; the
     * other two ignore it.
     */
    private void changeShowStatus(String status, CoachFatManagerBean bean) {
        if (UNDER_REVIEW.equals(status)) {
            currentStatus = UNDER_REVIEW;
            mLlIdentificationSubmit.setVisibility(View.GONE);
            mIdentificationCheck.setVisibility(View.VISIBLE);
            mIdentificationResubmit.setVisibility(View.GONE);
            mIdentificationBrowse.setVisibility(View.GONE);
        } else if (CHECK_SUCCESS.equals(status)) {  // 审核成功
            currentStatus = CHECK_SUCCESS;

            mLlIdentificationSubmit.setVisibility(View.GONE);
            mIdentificationCheck.setVisibility(View.GONE);
            mIdentificationResubmit.setVisibility(View.GONE);
            mIdentificationBrowse.setVisibility(View.VISIBLE);

            tv_certificate_num.setText(bean.getFatManagerInfo().getFatManagerNo());
            tv_user_name.setText(bean.getFatManagerInfo().getRealName());
            // Picasso loads the server's certificate image into the approved card.
            Picasso.with(this).load(bean.getFatManagerInfo().getFatManagerImage()).into(iv_certificate);
        } else if (CHECK_FAIL.equals(status)) {
            currentStatus = CHECK_FAIL;

            mLlIdentificationSubmit.setVisibility(View.GONE);
            mIdentificationCheck.setVisibility(View.GONE);
            mIdentificationResubmit.setVisibility(View.VISIBLE);
            mIdentificationBrowse.setVisibility(View.GONE);

            mIdentificationCheckFailtTip.setText(bean.getReason());
        } else {
            currentStatus = NOT_AUDITED;
            mLlIdentificationSubmit.setVisibility(View.VISIBLE);
            mIdentificationCheck.setVisibility(View.GONE);
            mIdentificationResubmit.setVisibility(View.GONE);
            mIdentificationBrowse.setVisibility(View.GONE);
        }
    }

    private void fillCertificateImage() {
        if (!TextUtils.isEmpty(image_addr)) {
            // Decodes the file at full size into the preview and hides the default placeholder
            // layout; nothing changes for an empty path.
            img_certificate.setImageBitmap(BitmapFactory.decodeFile(image_addr));
            ll_certificate_default.setVisibility(View.GONE);
        }
    }
}
