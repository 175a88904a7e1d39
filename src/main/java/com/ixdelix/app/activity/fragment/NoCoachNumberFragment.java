/*
 * A "no coach" screen that lets the user attach a coach (manager) by phone number. On first load,
 * and again when it is re-shown while netError is still true, it asks the server for a detected
 * dealer. If one comes back, it builds a yes/no dialog whose answer goes to doCoachBind. Otherwise
 * the user types an 11-digit number or picks one from the contacts app through onActivityResult,
 * and postDealerCode submits it. A successful bind or an approved apply both end by calling
 * loginIM(true) on the shared data provider.
 */
package com.ixdelix.app.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.R;
import com.ixdelix.app.api.IxdelixApi;
import com.ixdelix.commonlibrary.base.BaseFragment;
import com.ixdelix.commonlibrary.util.ScreenUtils;
import com.ixdelix.commonlibrary.util.TextFormatUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer;
import com.ixdelix.dataserviceslibrary.api.CacheTransformer;
import com.ixdelix.dataserviceslibrary.api.NetTransformKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.YunChuangDealerBean;
import com.ixdelix.dataserviceslibrary.domain.BaseEntity;
import com.ixdelix.dataserviceslibrary.domain.HasShowApplyPopBean;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider;
import com.ixdelix.dataserviceslibrary.provider.ProviderManager;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

public class NoCoachNumberFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Enabled only while the trimmed phone text is exactly 11 characters; checkEanabled sets this
     * on start and on every text change.
     */
    private Button mBtnAddCoach;
    private EditText mEtPhoneNumber;
    private CheckBox mCbShareToCoach;
    /**
     * Request code for the contact picker started in onClick and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CONTACT = 456;
    /**
     * Request code passed with the READ_CONTACTS permission request.
     */
    private static final int REQUEST_READ_PHONE_STATE = 567;
    /**
     * Starts true so that onHiddenChanged repeats the dealer detection when the fragment is shown.
     * Only doCoachBind changes it: false after a response, true after an error.
     */
    private boolean netError = true;

    public NoCoachNumberFragment() {
    }

    public static NoCoachNumberFragment newInstance() {
        return new NoCoachNumberFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_coach_number;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Captured before the request starts so the dialog is built with the context that was
        // valid when the request began; without a context nothing is requested.
        final Context context = getContext();
        if (context == null) {
            return;
        }
        // The response passes through lifecycle binding, BaseEntityTransformer and
        // CacheTransformer under the key "KEY_YUN_CHUANG_DEALER_INFO". The subscriber gets a pair
        // whose first element is the BaseEntity.
        IxdelixApi.NetApi.Factory.Companion.getApi().getYunChuangDetectDealer()
                .compose(bindToLifecycle())
                .compose(new BaseEntityTransformer<YunChuangDealerBean>())
                .compose(new CacheTransformer<BaseEntity<YunChuangDealerBean>>(new TypeToken<BaseEntity<YunChuangDealerBean>>() {
                }, "KEY_YUN_CHUANG_DEALER_INFO", 3))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    final String phoneNumber = pair.getFirst().data.getDealerPhoneNumber();
                    final int dealerUserId = pair.getFirst().data.getDealerUserId();
                    // A dialog is built only for code 1 with a non-empty phone number, so a code
                    // of 0, a null number or "" leaves the screen as it is. Errors fall into the
                    // empty handler below and are dropped.
                    if (pair.getFirst().code == 1 && phoneNumber != null && phoneNumber.length() != 0) {
                        CustomNormalDialog dialog = new CustomNormalDialog(context);
                        dialog.setTitle("检测到您有管理师，\n云创会员名(" + TextFormatUtils.formatPhoneNumber(phoneNumber) + ")是否为您的管理师？");
                        // "No" sends isBind 0 and "yes" sends isBind 1 for the same dealer id.
                        dialog.addNegativeButton("否", () -> doCoachBind(dealerUserId, 0));
                        dialog.addPositiveButton("是", () -> doCoachBind(dealerUserId, 1));
                    }
                }, throwable -> {
                });
    }

    @Override
    protected void initEvent() {
        // Uses mEtPhoneNumber, which initView assigns. initView must therefore have run first, or
        // addTextChangedListener throws a NullPointerException.
        mRootView.findViewById(R.id.btn_add_coach).setOnClickListener(this);
        mEtPhoneNumber.addTextChangedListener(this);
        mRootView.findViewById(R.id.ltv_address_book).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_layout).setVisibility(View.GONE);
        mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_left_image).setVisibility(View.GONE);
        ((TextView)mRootView.findViewById(com.hyphenate.easeui.R.id.tittle_bar_text_tittle)).setText("管理师");
        //设置状态栏
        View viewTop = mRootView.findViewById(R.id.view_top);
        // The status-bar spacer is hidden on KitKat and below. On newer versions it is sized to
        // the status bar height with a white background.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight()));
            viewTop.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        }

        mBtnAddCoach = mRootView.findViewById(R.id.btn_add_coach);
        mCbShareToCoach = mRootView.findViewById(R.id.cb_share_to_coach);
        mEtPhoneNumber = mRootView.findViewById(R.id.et_phone_number);
        // Runs once after the views are found, so the button starts disabled when the field is
        // empty.
        checkEanabled();
    }

    private void checkEanabled() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        // Only the length is checked, and trim removes only the outer spaces. "13800138000"
        // enables the button, while "+86 13800138000" (15 characters) leaves it disabled.
        if (phone.length() == 11) {
            mBtnAddCoach.setEnabled(true);
        } else {
            mBtnAddCoach.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT && resultCode == Activity.RESULT_OK) {
            // The picked contact's URI is read through managedQuery. Its HAS_PHONE_NUMBER column
            // is "1" when the contact has at least one number.
            Uri contactData = data.getData();
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            String number = null;
            if (cursor.moveToFirst()) {
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false")) {
                    // Phone rows are selected by CONTACT_ID, with the id concatenated into the
                    // selection.
                    Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    while (phones.moveToNext()) {
                        // The loop walks every row but stores only the first non-empty number. For
                        // a contact with numbers A and B, A is kept.
                        if (TextUtils.isEmpty(number)) {
                            number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                    }
                    phones.close();
                }
                if (!TextUtils.isEmpty(number)) {
                    // Setting the text fires onTextChanged, so the add button's enabled state is
                    // updated for the picked number.
                    mEtPhoneNumber.setText(number);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_coach:
                // Redundant with the 11-character enable rule in normal use, but the check still
                // guards a direct click with an empty field.
                if (TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
                    showToast("请输入管理师手机号");
                } else {
                    postDealerCode();
                }
                break;

            case R.id.ltv_address_book:
                // Below Android M no runtime permission is needed, so the picker opens at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("vnd.android.cursor.dir/contact");
                    startActivityForResult(intent, REQUEST_CONTACT);
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        // When the permission is not yet granted, this click only requests it and
                        // does not open the picker.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_PHONE_STATE);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("vnd.android.cursor.dir/contact");
                        startActivityForResult(intent, REQUEST_CONTACT);
                    }
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Repeats the same detection as initData, but only when the fragment becomes visible and
        // no bind response has arrived yet.
        if (!hidden && netError) {
            final Context context = getContext();
            if (context == null) {
                return;
            }
            IxdelixApi.NetApi.Factory.Companion.getApi().getYunChuangDetectDealer()
                    .compose(bindToLifecycle())
                    .compose(new BaseEntityTransformer<YunChuangDealerBean>())
                    .compose(new CacheTransformer<BaseEntity<YunChuangDealerBean>>(new TypeToken<BaseEntity<YunChuangDealerBean>>() {
                    }, "KEY_YUN_CHUANG_DEALER_INFO", 3))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                        final String phoneNumber = pair.getFirst().data.getDealerPhoneNumber();
                        final int dealerUserId = pair.getFirst().data.getDealerUserId();
                        if (pair.getFirst().code == 1 && phoneNumber != null && phoneNumber.length() != 0) {
                            CustomNormalDialog dialog = new CustomNormalDialog(context);
                            dialog.setTitle("检测到您有管理师，\n云创会员名(" + TextFormatUtils.formatPhoneNumber(phoneNumber) + ")是否为您的管理师？");
                            dialog.addNegativeButton("否", () -> doCoachBind(dealerUserId, 0));
                            dialog.addPositiveButton("是", () -> doCoachBind(dealerUserId, 1));
                        }
                    }, throwable -> {
                    });
        }
    }

    /**
     * @param dealerUserId 管理师用户 id
     * @param isBind       1-云创绑定,0-云创不绑定
     */
    @SuppressLint("CheckResult")
    private Unit doCoachBind(int dealerUserId, final int isBind) {
        // The loading indicator is hidden again in both the success and the error branch.
        showLoading();
        // The dealer id is sent as a string, with isBind first.
        IxdelixApi.NetApi.Factory.Companion.getApi().confirmYunChuangDealer(isBind, dealerUserId + "")
                .compose(bindToLifecycle())
                .compose(new BaseEntityTransformer<JsonObject>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Any delivered response, even a non-1 code, stops onHiddenChanged from
                    // detecting again.
                    netError = false;
                    hideLoading();
                    if (entity.code == 1) {
                        // Code 1 means the bind call succeeded, so the provider re-logs in to IM.
                        // When no provider is registered this step is skipped.
                        IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                        if (provider != null) {
                            provider.loginIM(true);
                        }
                    } else {
                        // The failure message depends on the user's choice: 1 gives a bind-failure
                        // toast, 0 a generic request-failure toast.
                        if (isBind == 1) {
                            showToast("绑定管理师失败");
                        } else {
                            showToast("请求失败");
                        }
                    }
                }, throwable -> {
                    // Reset to true so the next time the fragment is shown, it asks for the dealer
                    // again.
                    netError = true;
                    hideLoading();
                    // Business errors show the server's message. Other errors fall back to the
                    // same choice-dependent toasts as a non-1 code.
                    NetTransformKt.netError(throwable, (message, isBusinessError) -> {
                        if (isBusinessError) {
                            showToast(message);
                        } else {
                            if (isBind == 1) {
                                showToast("绑定管理师失败");
                            } else {
                                showToast("请求失败");
                            }
                        }
                        return null;
                    });
                });
        // The Unit return type is satisfied by returning null.
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-evaluates the 11-character rule on every edit, including text set programmatically
        // from the contact picker.
        checkEanabled();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Submits the entered number as dealer_code, and the checkbox as share_to_coach "1" or "0", in
     * a JSON body posted to the server.
     */
    public void postDealerCode() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dealer_code", mEtPhoneNumber.getText().toString().trim());
        jsonObject.addProperty("share_to_coach", mCbShareToCoach.isChecked() ? "1" : "0");
        NetRequester.getInstance().postGson("https://api.service.example/api/users/post_dealer_code.action", jsonObject.toString(), new MainThreadGsonCallback<HasShowApplyPopBean>(HasShowApplyPopBean.class) {

            @Override
            public void onSuccess(HasShowApplyPopBean hasShowApplyPopBean) {
                // Success alone is not enough: the error message must also be
                // "post-dealer-code-success". Any other success message shows an apply-failure
                // toast.
                if (hasShowApplyPopBean.isSuccess()) {
                    if ("post-dealer-code-success".equals(hasShowApplyPopBean.getErrormessage())) {
                        // With that message, the confirmation toast and IM re-login happen only
                        // when showApplyPop is true. Otherwise nothing visible follows.
                        if (hasShowApplyPopBean.showApplyPop) {
                            showToast("申请消息已发送，请等待管理师审核！");
                            IIxdelixDataProvider provider = ProviderManager.INSTANCE.getIxdelixProvider();
                            if (provider != null) {
                                provider.loginIM(true);
                            }
                        }
                    } else {
                        showToast("申请失败");
                    }
                } else if ("invalid-phone-number".equals(hasShowApplyPopBean.getErrormessage())) {
                    showToast(getString(R.string.text_invalid_phone_number));
                } else if ("not-dealer-code".equals(hasShowApplyPopBean.getErrormessage())) {
                    showToast(getString(R.string.text_not_user));
                } else if ("not-found-user".equals(hasShowApplyPopBean.getErrormessage())) {
                    showToast(getString(R.string.text_not_user));
                } else {
                    showToast("添加失败");
                }
            }

            @Override
            public void onFail(String message) {
                // Transport failures show one fixed network-failure toast; the message argument is
                // not shown.
                showToast("网络链接失败，请稍后重试");
            }

        });


    }
}
