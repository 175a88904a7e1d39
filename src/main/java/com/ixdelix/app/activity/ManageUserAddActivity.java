/*
 * Drives a form for adding a visitor profile or editing an existing one, with gender, nickname,
 * age, height and phone. onCreate reads an optional "id" extra; with an id, requestInfo fetches
 * the stored profile and the getChildIfo handler fills the fields and keeps the server copy in
 * mBean. Without an id, the form starts empty with female selected. Every input change runs
 * checkEnable to toggle the submit button. Submit validates ranges, skips the request when nothing
 * changed, and otherwise posts through requestCommit, whose result the handler turns into toasts,
 * a result code of 1 and finish, or a retry prompt.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.widget.SelectWeightDialog;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.FloatUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.DebouncedClickListener;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ChildUserEditRootBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ChildUserRootBean;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity is its own listener for the back button, the gender radio group, and the nickname
 * and age text watchers.
 */
public class ManageUserAddActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    private RadioGroup sexchoose_rg;
    private EditText nick;
    private EditText phone;

    private EditText age_tv;
    private TextView height;

    private Button signup_commit;
    /**
     * Holds "m" or "f" and starts as "f". setSex and onCheckedChanged keep it in step with the
     * radio group, and it is sent unchanged as the gender field of the commit request.
     */
    private String gender = "f";
    /**
     * A null id means add mode. A non-null id selects the edit title, triggers the initial load
     * and is sent as the record id on commit.
     */
    private String id;

    private ListView listView;
    /**
     * Server snapshot of the profile being edited, set only by getChildIfo on a successful load.
     * It stays null in add mode, which makes isEdit always report a change and selects the "added"
     * rather than the "saved" success toast.
     */
    private ChildUserEditRootBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read before the layout is inflated, because the title text and init() both
        // branch on it.
        id = getIntent().getStringExtra("id");

        setContentView(R.layout.manage_useradd_activity);
        CommonUtils.setStatusBarColor(this, R.color.white, 0);

        TextView titleTv = findViewById(R.id.tittle_bar_text_tittle);
        if (id != null) {
            titleTv.setText("编辑访客");
        } else {
            titleTv.setText("添加访客");
        }

        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);

        init();
        initEvent();
    }

    private void init() {
        // Cleared before any request starts, so add mode never compares input against an old
        // snapshot.
        mBean = null;

        sexchoose_rg = findViewById(R.id.sexchoose_rg);
        sexchoose_rg.setOnCheckedChangeListener(this);
        nick = findViewById(R.id.nick);
        age_tv = findViewById(R.id.age_tv);

        // Nickname and age edits reach this activity's onTextChanged, and phone gets its own
        // watcher in initEvent. The height view is only changed through the picker dialog, so
        // those paths call checkEnable explicitly.
        nick.addTextChangedListener(this);
        age_tv.addTextChangedListener(this);

        height = findViewById(R.id.height);
        height.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void singleClick(View view) {
                String heightStr;
                // An empty height seeds the picker with a gender-based default: "f" gives 160, "m"
                // gives 170, and any other value gives 165. A non-empty height is passed as typed.
                if (StringUtils.isNullOrEmpty(height.getText().toString().trim())) {
                    switch (gender) {
                        case "f":
                            heightStr = "160";
                            break;
                        case "m":
                            heightStr = "170";
                            break;
                        default:
                            heightStr = "165";
                            break;
                    }
                } else {
                    heightStr = height.getText().toString().trim();
                }
                showDialog(SelectWeightDialog.SelectType.SELECT_TYPE_HEIGHT, heightStr);
            }
        });

        phone = findViewById(R.id.phone);
        signup_commit = findViewById(R.id.signup_commit);

        signup_commit.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void singleClick(View view) {

                // Checks run in order: name, then height, then age. The first failure shows a
                // toast and returns; a failed height or age check also clears that field, which
                // disables the button again through checkEnable.
                if (!StringUtils.isValidName(nick.getText().toString())) {
                    ToastUtils.showToast(ManageUserAddActivity.this.getApplicationContext(), R.string.txt_nicktoolong);
                    return;
                }
                // The button is only enabled with non-empty height and age, so both are parsed
                // here. The accepted height range is 120 to 250 inclusive, so 119 is rejected and
                // 120 passes.
                if (Integer.valueOf(height.getText().toString()) < 120) {
                    height.setText("");
                    ToastUtils.showToast(ManageUserAddActivity.this.getApplicationContext(), R.string.txt_userheightlessmin);
                    return;
                } else if (Integer.valueOf(height.getText().toString()) > 250) {
                    height.setText("");
                    ToastUtils.showToast(ManageUserAddActivity.this.getApplicationContext(), R.string.txt_userheightmoremax);
                    return;
                }
                // The accepted age range is 7 to 99 inclusive, so 6 and 100 are both rejected.
                if (Integer.valueOf(age_tv.getText().toString()) < 7) {
                    age_tv.setText("");
                    ToastUtils.showToast(ManageUserAddActivity.this.getApplicationContext(), R.string.txt_userageless);
                    return;
                } else if (Integer.valueOf(age_tv.getText().toString()) > 99) {
                    age_tv.setText("");
                    ToastUtils.showToast(ManageUserAddActivity.this.getApplicationContext(), R.string.txt_userageover);
                    return;
                }

                // If an edited profile matches its server snapshot, the activity closes with
                // RESULT_CANCELED and sends no request. In add mode isEdit is always true.
                if (!isEdit()) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // In add mode the id is sent as an empty string.
                    requestCommit(id != null ? id : "", gender,
                            nick.getText().toString(), age_tv.getText().toString(),
                            height.getText().toString(), phone.getText().toString());
                }
            }
        });

        // In edit mode the fields stay empty until the asynchronous load fills them, so the button
        // remains disabled meanwhile.
        if (id == null) {
            setSex("f");
        } else {
            requestInfo(id);
        }


        checkEnable();
    }

    /**
     * Enables submit only when gender, nickname, age and height are all non-empty after trimming,
     * and the phone is either empty or at least 11 characters long. For example, "138" disables
     * the button, while "" or an 11-character number enables it. No upper length is checked here.
     */
    private void checkEnable() {
        String nickStr = nick.getText().toString().trim();
        String ageStr = age_tv.getText().toString().trim();
        String heightStr = height.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(gender) || StringUtils.isNullOrEmpty(nickStr) ||
                StringUtils.isNullOrEmpty(ageStr) || StringUtils.isNullOrEmpty(heightStr)) {
            signup_commit.setEnabled(false);
        } else {
            String phoneStr = phone.getText().toString().trim();
            if (phoneStr.length() > 0 && phoneStr.length() < 11) {
                signup_commit.setEnabled(false);
            } else {
                signup_commit.setEnabled(true);
            }
        }
        LogUtils.debug("____________");
    }

    private void initEvent() {
        // The phone field uses a separate anonymous watcher rather than the activity's own, but it
        // has the same effect of rechecking the button state.
        phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                checkEnable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true if there is no snapshot, or if any non-null server field differs from the
     * current untrimmed input. A field the server returned as null can never count as a change.
     * For example, a server nickname "Ann" against typed "Ann " counts as edited.
     */
    private boolean isEdit() {
        if (mBean == null) {
            return true;
        }
        // This local variable shadows the field, which is why the comparison below uses
        // this.gender for the current selection.
        String gender = mBean.getEditChildUser().getGender();
        String nickName = mBean.getEditChildUser().getNickname();
        String age = mBean.getEditChildUser().getAge();
        String height = mBean.getEditChildUser().getHeight();
        String child_phone_number = mBean.getEditChildUser().getChild_phone_number();

        if (gender != null && !gender.equals(this.gender)) {
            return true;
        }
        if (nickName != null && !nickName.equals(this.nick.getText().toString())) {
            return true;
        }
        if (age != null && !age.equals(this.age_tv.getText().toString())) {
            return true;
        }
        if (height != null && !height.equals(this.height.getText().toString())) {
            return true;
        }
        if (child_phone_number != null && !child_phone_number.equals(this.phone.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * Any checked id other than rbMale is treated as female. The label colours mirror the ones
     * setSex applies.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {

        TextView sexLabelMal = findViewById(R.id.sex_male);
        TextView sexLabelFem = findViewById(R.id.sex_famale);

        if (checkId == R.id.rbMale) {
            gender = "m";
            sexLabelFem.setTextColor(getResources().getColor(R.color.gray));
            sexLabelMal.setTextColor(getResources().getColor(R.color.green));

        } else {
            gender = "f";
            sexLabelMal.setTextColor(getResources().getColor(R.color.gray));
            sexLabelFem.setTextColor(getResources().getColor(R.color.btn_red_bgup));

        }
        checkEnable();
    }

    /**
     * Receives commit results posted from OkHttp's background thread. what 1 means success, what 2
     * means a network failure, and what 0 or any other value means a server-side failure, with an
     * optional parsed bean in obj. The handler is created during activity construction, so it runs
     * on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Matches the showLoading call at the start of requestCommit, and runs for every
            // outcome.
            hideLoading();
            switch (msg.what) {
                // The default label falls through into case 0, so an unknown code is reported as
                // an add failure.
                default:
                case 0:
                    ChildUserRootBean rootBean = (ChildUserRootBean) msg.obj;
                    if (rootBean != null) {
                        String errormessage = rootBean.getErrormessage();
                        // Two known server error strings get specific toasts. Any other error, or
                        // a missing bean, gets the generic failure toast.
                        if ("child-nickname-already-exists".equals(errormessage)) {
                            ToastUtils.showToast(ManageUserAddActivity.this, getResources().getString(R.string.txt_nickreapet));
                        } else if ("phone-number-not-valid".equals(errormessage)) {
                            ToastUtils.showToast(ManageUserAddActivity.this, getResources().getString(R.string.txt_userphoneerr));
                        } else {
                            ToastUtils.showToast(ManageUserAddActivity.this, getResources().getString(R.string.txt_useraddfail));
                        }
                    } else {
                        ToastUtils.showToast(ManageUserAddActivity.this, getResources().getString(R.string.txt_useraddfail));
                    }
                    break;
                case 1:
                    if (mBean == null) {
                        ToastUtils.showToast(ManageUserAddActivity.this, getString(R.string.txt_useraddsuccess));
                    } else {
                        ToastUtils.showToast(ManageUserAddActivity.this, getString(R.string.txt_saveuserinfosussce));
                    }
                    // A result code of 1 tells the caller that the profile list changed.
                    setResult(1);
                    finish();
                    break;
                case 2:
                    // The positive button resends the current field values through requestCommit,
                    // which shows the loading indicator again. The negative button does nothing.
                    CustomNormalDialog dialog = new CustomNormalDialog(ManageUserAddActivity.this);
                    dialog.setMessage(R.string.networkerror);
                    dialog.setPositiveButton("确定", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            requestCommit(id == null ? "" : id, gender,
                                    nick.getText().toString(), age_tv.getText().toString(),
                                    height.getText().toString(), phone.getText().toString());
                            return null;
                        }
                    });
                    dialog.setNegativeButton("取消", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Sends the profile as JSON in a POST to a URL signed with the stored token, the user id and
     * the server time. The call is enqueued, so this method returns at once and the outcome
     * arrives later through the handler.
     */
    private void requestCommit(String id, String gender, String nickname,
                               String age, String height, String phone) {

        showLoading();
        String baseUrl;
        JSONObject json;
        try {
            String token = UserConfigProvider.getInstance().getToken();
            // Without a token, both the user id and the token are sent as the literal text "null".
            String userId = "null";
            if (token != null){
                userId = UserConfigProvider.getInstance().getUserId();
            }else{
                userId = token = "null";
            }
            baseUrl = RequestJsonBuilder.buildSignedUrl("https://api.health-app.example/api/users/add_child.action", userId, RequestJsonBuilder.getServerTime(), token);

            json = new JSONObject();
            json.put("id", id);
            json.put("gender", gender);
            json.put("nickname", nickname);
            json.put("age", age);
            json.put("height", height);
            json.put("child_phone_number", phone);
        } catch (Exception e) {
            ToastUtils2.Companion.showToast("获取数据失败");
            e.printStackTrace();
            return;
        }

        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json.toString());
        final Request request = new Request.Builder().url(baseUrl).post(body)
                .build();

        //new call
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        //请求加入调度
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An I/O failure is reported as code 2, which leads to the retry prompt.
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                msg.obj = null;
                // Message.what defaults to 0, so any path that sets no code, such as a parse that
                // returns null, falls into the failure case. Non-2xx responses, empty bodies and
                // bodies without the text "success" are failures with a null obj. Parsed beans are
                // kept in obj even on failure so the handler can read errormessage.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (result != null && result.length() > 0) {
                        // This is a plain substring test, so the body is parsed if "success"
                        // appears anywhere in it, including as a key.
                        if (!result.contains("success")) {
                            msg.what = 0;
                        } else {
                            ChildUserRootBean rootBean = (ChildUserRootBean) JsonUtils.fromJson2(result, ChildUserRootBean.class);
                            msg.obj = rootBean;
                            if (rootBean != null) {
                                if (rootBean.isSuccess()) {
                                    msg.what = 1;
                                } else {
                                    msg.what = 0;
                                }
                            }
                        }
                    } else {
                        msg.what = 0;
                    }
                } else {
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Receives the profile load result on the main thread. Code 1 carries a ChildUserEditRootBean
     * and fills the form; any other code offers a retry or a cancel that finishes the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler getChildIfo = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            if (msg.what == 1) {
                // mBean is stored first, and the fields are then filled from that same bean. An
                // untouched form therefore makes isEdit return false.
                mBean = (ChildUserEditRootBean) msg.obj;
                // Checking the radio button also fires onCheckedChanged. Setting the nickname, age
                // and phone text fires their watchers, and the explicit checkEnable below covers
                // height, which has no watcher.
                setSex(mBean.getEditChildUser().getGender());
                nick.setText(mBean.getEditChildUser().getNickname());
                age_tv.setText(mBean.getEditChildUser().getAge());
                height.setText(mBean.getEditChildUser().getHeight());
                phone.setText(mBean.getEditChildUser().getChild_phone_number());
                checkEnable();
            } else {
                CustomNormalDialog dialog = new CustomNormalDialog(ManageUserAddActivity.this);
                dialog.setMessage(R.string.networkerror);
                dialog.setPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        requestInfo(id);
                        return null;
                    }
                });
                dialog.setNegativeButton("取消", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        setResult(RESULT_CANCELED);
                        finish();
                        return null;
                    }
                });
            }
        }
    };

    /**
     * Loads one child profile with a GET request. The child id is appended as an extra query
     * parameter after signing, and the result is posted to getChildIfo with code 1 and the bean,
     * or code 0 otherwise.
     */
    private void requestInfo(String id) {
        showLoading();
        String baseUrl;
        try {
            String token = UserConfigProvider.getInstance().getToken();
            String userid = "null";
            if (token != null){
                userid = UserConfigProvider.getInstance().getUserId();
            }else{
                // Without a token, both values fall back to the literal text "null", the same as
                // in requestCommit.
                userid = token = "null";
            }
            baseUrl = RequestJsonBuilder.buildSignedUrl("https://api.health-app.example/api/users/get_editChild.action", userid, RequestJsonBuilder.getServerTime(), token);
            baseUrl += "&child_userid=" + id;
        } catch (Exception e) {
            ToastUtils2.Companion.showToast("获取数据失败");
            e.printStackTrace();
            return;
        }

        final Request request = new Request.Builder().url(baseUrl).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure becomes code 0, which opens the retry or cancel dialog.
                Message msg = new Message();
                msg.what = 0;
                getChildIfo.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    // A body must contain the text "success", be non-empty, and parse to a bean
                    // whose success flag is set before code 1 is sent. Every other outcome sends
                    // 0.
                    if (!result.contains("success")) {
                        msg.what = 0;
                    } else {
                        if (result != null && result.length() > 0) {
                            ChildUserEditRootBean rootBean = (ChildUserEditRootBean) JsonUtils.fromJson2(result, ChildUserEditRootBean.class);
                            if (rootBean != null && rootBean.isSuccess()) {
                                msg.what = 1;
                                msg.obj = rootBean;
                            } else {
                                msg.what = 0;
                            }
                        } else {
                            msg.what = 0;
                        }
                    }
                } else {
                    msg.what = 0;
                    // On the successful path the body is fully read by string(), which closes it.
                    // This branch reads nothing, so the response is closed explicitly.
                    response.close();
                }
                getChildIfo.sendMessage(msg);
            }
        });
    }

    /**
     * Any value other than "m", including null from the server, selects female. It sets the gender
     * field directly as well as checking the matching radio button.
     */
    private void setSex(String sex) {
        TextView textfem = findViewById(R.id.sex_famale);
        TextView textmal = findViewById(R.id.sex_male);
        if ("m".equals(sex)) {
            RadioButton rb_b = sexchoose_rg.findViewById(R.id.rbMale);
            rb_b.setChecked(true);
            gender = "m";
            textfem.setTextColor(getResources().getColor(R.color.gray));
            textmal.setTextColor(getResources().getColor(R.color.green));
        } else {
            RadioButton rb_b = sexchoose_rg.findViewById(R.id.rbFamale);
            rb_b.setChecked(true);
            gender = "f";
            textmal.setTextColor(getResources().getColor(R.color.gray));
            textfem.setTextColor(getResources().getColor(R.color.btn_red_bgup));
        }
    }

    /**
     * Only the title bar's back image is registered here. It closes the form with RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tittle_bar_left_image:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by the nickname and age fields, so typing in either one rechecks the submit button.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkEnable();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A new dialog is built on each showDialog call and stored here, so the isShowing check always
     * runs on the instance that was just created.
     */
    private SelectWeightDialog mSelectWeightDialog;

    /**
     * The picker receives the seed value and the parsed current height. For height, the listener
     * strips "cm", parses the rest as a float and rounds it to a whole number, so "172.6cm"
     * becomes 173. Then it rechecks the button state.
     */
    private void showDialog(final SelectWeightDialog.SelectType selectType,
                            String currentValue) {
        mSelectWeightDialog = new SelectWeightDialog(this, selectType,
                currentValue, CommonUtils.parseValue(height.getText().toString().trim()),
                new SelectWeightDialog.OnWeightSelectListener() {
                    @Override
                    public void onSelectWeight(String value) {
                        switch (selectType) {
                            case SELECT_TYPE_HEIGHT:
                                height.setText(String.valueOf(Math.round(FloatUtils.getFloatValue(value.replace("cm", "")))));
                                checkEnable();
                                break;
                            case SELECT_TYPE_WEIGHT:
                                height.setText(value);
                                checkEnable();
                                break;
                        }
                    }
                });
        if (!mSelectWeightDialog.isShowing()) {
            mSelectWeightDialog.show();
        }
    }
}
