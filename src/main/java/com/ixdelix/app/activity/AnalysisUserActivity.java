/*
 * Shows and edits one client's profile analysis: the client record arrives in the launching
 * intent, its stored profile is fetched with a signed GET, and the answers are written into text
 * fields and spinners. Four graded spinners (income, demand, free time, relationship) each carry a
 * score, and their sum is shown as the total and recalculated whenever a selection changes.
 * onCreate runs init (lists and adapters), initView (views, then adapters after the first layout),
 * initData (the fetch) and initEvent (listeners), in that order. Network callbacks run off the
 * main thread and report back to mHandler through message codes. mHandler closes the wait dialog
 * and then fills the form, finishes the screen, or builds a retry dialog.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.app.widget.ActivityTitleBar;
import com.ixdelix.app.widget.dialog.WaitingDialog;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.DeprecatedBaseActivtiy;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ChildUserListBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ProfileBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 用户信息分析
 */
public class AnalysisUserActivity extends DeprecatedBaseActivtiy
    implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener {
  /**
   * Values for Message.what that pass network outcomes from the OkHttp callbacks to mHandler;
   * REQUEST_FAIL shares its branch with any unknown code.
   */
  private static final int REQUEST_SUCCESS = 0;//页面数据请求成功
  private static final int REQUEST_FAIL = -1;//页面数据请求失败
  private static final int POST_SUCCESS = 3;//页面提交成功
  private static final int POST_FAIL = 2;//页面提交失败
  private Spinner spinner_sex;
  private Spinner spinner_ismarry;
  private EditText mEt_age;
  private Button mButton;
  private EditText mEt_name;
  private EditText mEt_area;
  private EditText mEt_job;
  private EditText mEt_start_plan;
  private EditText mEt_backup;
  private TextView mTv_score;
  private Spinner mSpinner_income;
  private Spinner mSpinner_relationship;
  private Spinner mSpinner_demand;
  private Spinner mSpinner_time;
  /**
   * Created lazily by showWait and reused for both the fetch and the submit.
   */
  private WaitingDialog waitingDialog;//等待框
  private EditText mEt_phone;
  private Spinner mEt_weight;
  private Spinner mSpinner_progress;
  private LinearLayout mLinearLayout;
  //接口请求参数
  private ChildUserListBean mBean;

  //adapter
  private ArrayAdapter<String> mIncomes_adapter;
  /**
   * Each adapter wraps one label list from init and is attached to its spinner only inside the
   * first global-layout callback in initView.
   */
  private ArrayAdapter<String> mRelationships_adapter;
  private ArrayAdapter<String> mDemands_adapter;
  private ArrayAdapter<String> mTimes_adapter;
  private ArrayAdapter<String> mIsmarrys_adapter;
  private ArrayAdapter<String> mSexs_adapter;
  private ArrayAdapter<String> mLevel_weight_adapter;
  private ArrayAdapter<String> mProgress_adapter;

  //数据源
  private ArrayList<String> mIncomes;
  /**
   * Graded labels take the form "<score>分 <level>"; onItemSelected, getViewData and fillData all
   * depend on that layout.
   */
  private ArrayList<String> mRelationships;
  private ArrayList<String> mDemands;
  private ArrayList<String> mTimes;
  private ArrayList<String> mIsmarrys;
  private ArrayList<String> mSexs;
  private ArrayList<String> mLevel_weight;

  //计算分数
  private float mIncome_score;
  /**
   * Last score chosen on each graded spinner, parsed from its label; each stays 0 until its
   * spinner reports a selection, and the four are summed for mTv_score.
   */
  private float mRelationships_scare;
  private float mDemand_scare;
  private float mTime_score;

  /**
   * 提交数据
   */
  private void PostData() {
    // The dialog opened here is dismissed by mHandler once a callback posts its message.
    showWait();
    // Takes a snapshot of the form now, so edits made while the request runs are not sent.
    final ProfileBean profileBean = getViewData();
    Gson gson = new Gson();
    String json = gson.toJson(profileBean);

    String url = null;
    try {
      String token_user = UserConfigProvider.getInstance().getToken();
      // With no token, both the user id and the token become the literal text "null" before
      // signing.
      String id_user = "null";
      if (token_user != null) {
        id_user = UserConfigProvider.getInstance().getUserId();
      } else {
        token_user = "null";
      }
      // The server time is passed into the signed URL along with the user id and token.
      long time = RequestJsonBuilder.getServerTime();
      url = RequestJsonBuilder.buildSignedUrl("https://api.healthapp.example/api/users/add_userProfile.action",
          id_user, time, token_user);
    } catch (Exception e) {
      // Shows a string resource referenced by its numeric id and returns before any request is
      // built.
      ToastUtils2.Companion.toast(2131887743);
      e.printStackTrace();
      return;
    }

    // The body is the Gson JSON of the ProfileBean, with field names taken from that class.
    RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);

    Request build = new Request.Builder().url(url).post(body).build();
    Call call = OkHttpManager.getInstance().getClient().newCall(build);
    // enqueue runs the callbacks on an OkHttp worker thread, so the outcome is handed to mHandler
    // and not applied to views here.
    call.enqueue(new Callback() {
      // One Message is obtained per callback object; onFailure or onResponse sends it exactly
      // once.
      Message message = Message.obtain();

      @Override public void onFailure(Call call, IOException e) {
        message.what = POST_FAIL;
        mHandler.sendMessage(message);
      }

      @Override public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
          String result = response.body().string();
          // Success is a plain substring test on the raw body. The HTTP status is not checked
          // here, unlike in requestNet.
          if (result.contains("success")) {
            message.what = POST_SUCCESS;
          } else {
            message.what = POST_FAIL;
          }
        } else {
          message.what = POST_FAIL;
        }
        mHandler.sendMessage(message);
      }
    });
  }

  /**
   * 填充数据
   */
  private void fillData(ProfileBean data) {
    // Maps "f" to position 1 of mSexs and any other non-null value to position 0. A null gender
    // leaves the spinner as it is.
    String gender = data.getGender();
    if (gender != null) {
      if ("f".equals(gender)) {
        spinner_sex.setSelection(1);
      } else {
        spinner_sex.setSelection(0);
      }
    }
    String age = data.getAge();
    if (age != null) {
      mEt_age.setText("" + age);
    }
    String area = data.getArea();
    if (area != null) {
      mEt_area.setText(area);
    }
    String occupation = data.getOccupation();
    if (occupation != null) {
      mEt_job.setText(occupation);
    }
    String phone_number = data.getPhone_number();
    if (phone_number != null) {
      mEt_phone.setText(phone_number);
    }
    String remark = data.getRemark();
    if (remark != null) {
      mEt_backup.setText(remark);
    }
    String start_strategy = data.getStart_strategy();
    if (start_strategy != null) {
      mEt_start_plan.setText(start_strategy);
    }
    String total_score = data.getTotal_score();
    if (total_score != null) {
      mTv_score.setText(total_score);
    }
    String user_name = data.getUser_name();
    if (user_name != null) {
      mEt_name.setText(user_name);
    }
    // Position 1 of mIsmarrys is the married label, position 0 the unmarried one.
    if (data.isIs_married()) {
      spinner_ismarry.setSelection(1);
    } else {
      spinner_ismarry.setSelection(0);
    }
    String fat_level = data.getFat_level();
    // An empty or missing fat level falls back to the weight level carried by the intent's record.
    if (fat_level == null || fat_level.length() <= 0) {
      fat_level = mBean.getWeightLevel();
    }
    // Matches the level against string resources in the order of mLevel_weight. Positions 2 to 5
    // each accept two resources, and only the first of each pair is in the list.
    if (getString(2131887085).equals(fat_level)) {
      mEt_weight.setSelection(0);
    } else if (getString(R.string.normal).equals(fat_level)) {
      mEt_weight.setSelection(1);
    } else if (getString(2131887083).equals(fat_level)
        || getString(2131887082).equals(fat_level)
    ) {
      mEt_weight.setSelection(2);
    } else if (getString(2131887317).equals(fat_level)
        || getString(2131887316).equals(fat_level)) {
      mEt_weight.setSelection(3);
    } else if (getString(2131887689).equals(fat_level)
        || getString(2131887688).equals(fat_level)) {
      mEt_weight.setSelection(4);
    } else if (getString(2131886814).equals(fat_level)
        || getString(2131886813).equals(fat_level)) {
      mEt_weight.setSelection(5);
    } else {
      // Any unmatched level selects position 1, the R.string.normal entry.
      mEt_weight.setSelection(1);
    }

    String mdemand
        = data.getDemand_score();//需求意愿度
    String mdemand_level
        = data.getDemand_level();//需求意愿度
    String mfree_level
        = data.getFree_score();//时间充裕度
    String mincome_level
        = data.getIncome_score();//付费能力
    String progress_level = data.getProgress_level();
    String relation_level
        = data.getRelation_score();//人脉关系的层级
    // The total is rebuilt from the four component scores. It is not taken from total_score.
    float score = 0;
    //需求意愿度
    if (mdemand != null && !TextUtils.isEmpty(mdemand)) {
      // Server scores arrive as strings such as "0.5" or "1.0" and map to positions in mDemands.
      // An unlisted value leaves the selection unchanged but is still added to the total.
      switch (mdemand) {
        case "0":
          mSpinner_demand.setSelection(0);
          break;
        case "0.5":
          mSpinner_demand.setSelection(1);
          break;
        case "1.0":
          // mDemands has two entries worth 1, so the demand level decides between position 2 (it
          // equals this fixed string) and position 3.
          if ("\u53d8\u5566\u79d1\u6280\u6307\u5b9a\u8425\u517b\u9910\u9700\u6c42".equals(mdemand_level)) {
            mSpinner_demand.setSelection(2);
          } else {
            mSpinner_demand.setSelection(3);
          }
          break;
        case "1.5":
          mSpinner_demand.setSelection(4);
          break;
        case "2.0":
          mSpinner_demand.setSelection(5);
          break;
      }
      // Float.parseFloat throws NumberFormatException if a non-empty score is not numeric.
      score += Float.parseFloat(mdemand);
    }
    if (mfree_level != null && !TextUtils.isEmpty(mfree_level)) {
      switch (mfree_level) {
        case "0":
          mSpinner_time.setSelection(0);
          break;
        case "0.5":
          mSpinner_time.setSelection(1);
          break;
        case "1.0":
          mSpinner_time.setSelection(2);
          break;
        case "2.0":
          mSpinner_time.setSelection(3);
          break;
      }
      score += Float.parseFloat(mfree_level);
    }
    if (mincome_level != null && !TextUtils.isEmpty(mincome_level)) {
      switch (mincome_level) {
        // mIncomes has no 0-point entry, so "0" selects nothing and adds 0.
        case "0":
          break;
        case "0.5":
          mSpinner_income.setSelection(0);
          break;
        case "1.0":
          mSpinner_income.setSelection(1);
          break;
        case "1.5":
          mSpinner_income.setSelection(2);
          break;
        case "2.0":
          mSpinner_income.setSelection(3);
          break;
      }
      score += Float.parseFloat(mincome_level);
    }

    // Progress is matched by its level text against three fixed strings for positions 0 to 2 and
    // adds nothing to the score.
    if (progress_level != null && !TextUtils.isEmpty(progress_level)) {
      switch (progress_level) {
        case "\u5efa\u7acb\u5173\u7cfb\u9636\u6bb5":
          mSpinner_progress.setSelection(0);
          break;
        case "\u53ef\u9080\u7ea6\u9636\u6bb5":
          mSpinner_progress.setSelection(1);
          break;
        case "\u8ddf\u8fdb\u4fc3\u5355\u9636\u6bb5":
          mSpinner_progress.setSelection(2);
          break;
      }
    }

    if (relation_level != null && !TextUtils.isEmpty(relation_level)) {
      switch (relation_level) {
        case "0":
          mSpinner_relationship.setSelection(0);
          break;
        case "0.5":
          mSpinner_relationship.setSelection(1);
          break;
        case "1.0":
          mSpinner_relationship.setSelection(2);
          break;
        case "1.5":
          mSpinner_relationship.setSelection(3);
          break;
        case "2.0":
          mSpinner_relationship.setSelection(4);
          break;
      }
      score += Float.parseFloat(relation_level);
    }

    // Replaces the total_score text set above. Example: demand "1.5", free "0.5", income "2.0" and
    // relation "1.0" give 5.0.
    mTv_score.setText(WeightFormatter.formatRounded(score));
  }

  /**
   * 获取View数据
   *
   * @return 数据
   */
  private ProfileBean getViewData() {
    ProfileBean request = new ProfileBean();
    request.setArea(mEt_area.getText().toString().trim());
    request.setAge(mEt_age.getText().toString().trim());
    // The level is the last space-separated token of the label. Example: "1.5分  5000-10000" splits
    // to a last token of "5000-10000".
    String mDemandSelectedLevel = mSpinner_demand.getSelectedItem().toString();
    String[] mDemandSelectedLevel_strings = mDemandSelectedLevel.split(" ");
    request.setDemand_level(mDemandSelectedLevel_strings[mDemandSelectedLevel_strings.length - 1]);
    // The score is the text before "分 ". For "1.5分  5000-10000" that is "1.5", and for "1分
    // 机会需求" it is "1".
    request.setDemand_score(mSpinner_demand.getSelectedItem().toString().split("分 ")[0]);
    request.setFat_level(mEt_weight.getSelectedItem().toString());
    String mTimeSelectedLevel = mSpinner_time.getSelectedItem().toString();
    String[] mTimeSelectedLevel_strings = mTimeSelectedLevel.split(" ");
    request.setFree_level(mTimeSelectedLevel_strings[mTimeSelectedLevel_strings.length - 1]);
    request.setFree_score(mSpinner_time.getSelectedItem().toString().split("分 ")[0]);
    // Only the exact "男" label maps to "m"; any other selection is sent as "f".
    if (spinner_sex.getSelectedItem().toString().equals("男")) {
      request.setGender("m");
    } else {
      request.setGender("f");
    }
    String mIncomeSelectedLevel = mSpinner_income.getSelectedItem().toString();
    String[] mIncomeSelectedLevel_strings = mIncomeSelectedLevel.split(" ");
    request.setIncome_level(mIncomeSelectedLevel_strings[mIncomeSelectedLevel_strings.length - 1]);
    request.setIncome_score(mSpinner_income.getSelectedItem().toString().split("分 ")[0]);
    request.setOccupation(mEt_job.getText().toString().trim());
    // Married is true only when the selected label is exactly "已婚".
    request.setIs_married("已婚".equals(spinner_ismarry.getSelectedItem().toString()));
    request.setProgress_level(mSpinner_progress.getSelectedItem().toString());
    // No progress score is computed, so an empty string is sent.
    request.setProgress_score("");
    String mRelationshipSelectedLevel = mSpinner_relationship.getSelectedItem().toString();
    String[] mRelationshipSelectedLevel_strings = mRelationshipSelectedLevel.split(" ");
    request.setRelation_level(
        mRelationshipSelectedLevel_strings[mRelationshipSelectedLevel_strings.length - 1]);
    request.setRelation_score(
        mSpinner_relationship.getSelectedItem().toString().split("分 ")[0]);
    request.setRemark(mEt_backup.getText().toString().trim());
    request.setStart_strategy(mEt_start_plan.getText().toString().trim());
    request.setUser_name(mEt_name.getText().toString().trim());
    // The total is read back from the displayed score text rather than recomputed.
    request.setTotal_score(mTv_score.getText().toString().trim());
    // Reads mBean, so this throws a NullPointerException if the intent carried no record.
    request.setUser_id(mBean.getId());
    request.setPhone_number(mEt_phone.getText().toString().trim());
    return request;
  }

  /**
   * Builds the fixed label lists and their adapters. It must run before initView, whose layout
   * callback attaches these adapters.
   */
  private void init() {
    mIncomes = new ArrayList<>();
    mIncomes.add("0.5分  2000以下");
    mIncomes.add("1分     2000-5000");
    mIncomes.add("1.5分  5000-10000");
    mIncomes.add("2分     10000以上");

    mRelationships = new ArrayList<>();
    mRelationships.add("0分     陌生");
    mRelationships.add("0.5分  网友");
    mRelationships.add("1分     熟悉");
    mRelationships.add("1.5分  熟悉又有影响");
    mRelationships.add("2分     可直接影响下决定");

    mDemands = new ArrayList<>();
    mDemands.add("0分     不明确");
    mDemands.add("0.5分  护肤品产品需求");
    mDemands.add("1分     变啦科技指定营养餐需求");
    mDemands.add("1分     机会需求");
    mDemands.add("1.5分  产品机会都有");
    mDemands.add("2分     强烈的渴望并立即行动");

    mTimes = new ArrayList<>();
    mTimes.add("0分     很忙几乎没有时间");
    mTimes.add("0.5分  有一些多余的时间");
    mTimes.add("1分     比较多的业余时间");
    mTimes.add("2分     有大量时间");

    // Kept local: fillData matches progress by fixed strings, and onItemSelected never indexes
    // this list.
    ArrayList<String> progress_level = new ArrayList<>();
    progress_level.add("建立关系阶段");
    progress_level.add("可邀约阶段");
    progress_level.add("跟进促单阶段");

    mIsmarrys = new ArrayList<>();
    mIsmarrys.add("未婚");
    mIsmarrys.add("已婚");
    //性别
    mSexs = new ArrayList<>();
    mSexs.add("男");
    mSexs.add("女");
    // Order here fixes the positions used in fillData: index 1 is R.string.normal, and the other
    // entries are string resources referenced by numeric id.
    mLevel_weight = new ArrayList<>();
    mLevel_weight.add(getString(2131887085));
    mLevel_weight.add(getString(R.string.normal));
    mLevel_weight.add(getString(2131887083));
    mLevel_weight.add(getString(2131887317));
    mLevel_weight.add(getString(2131887689));
    mLevel_weight.add(getString(2131886814));
    mIncomes_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mIncomes);
    mRelationships_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mRelationships);
    mDemands_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mDemands);
    mTimes_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mTimes);
    mProgress_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
        progress_level);
    mIsmarrys_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mIsmarrys);
    mSexs_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mSexs);
    mLevel_weight_adapter =
        new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mLevel_weight);
    // Dropdown rows use the one-line layout; the closed spinner uses simple_spinner_item.
    mIncomes_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mRelationships_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mDemands_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mTimes_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mProgress_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mIsmarrys_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mSexs_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    mLevel_weight_adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
  }

  /**
   * Fetches the stored profile for the intent's child record. When mBean is null, the wait dialog
   * is shown but no request is made.
   */
  private void requestNet() {
    showWait();
    if (mBean != null) {
      String child_userid = mBean.getId();
      String url = null;

      try {
        String token_user = UserConfigProvider.getInstance().getToken();
        String id_user = "null";
        if (token_user != null) {
          id_user = UserConfigProvider.getInstance().getUserId();
        } else {
          token_user = "null";
        }
        long time = RequestJsonBuilder.getServerTime();
        // The child record id is appended as an extra query parameter after signing.
        url = RequestJsonBuilder.buildSignedUrl("https://api.healthapp.example/api/users/get_userProfile.action",
            id_user, time, token_user)
            + "&child_userid="
            + child_userid;
      } catch (Exception e) {
        ToastUtils2.Companion.toast(2131887743);
        e.printStackTrace();
        return;
      }

      Request build = new Request.Builder().url(url).get().build();
      Call call = OkHttpManager.getInstance().getClient().newCall(build);
      call.enqueue(new Callback() {
        Message message = Message.obtain();

        @Override public void onFailure(Call call, IOException e) {
          message.what = REQUEST_FAIL;
          mHandler.sendMessage(message);
        }

        @Override public void onResponse(Call call, Response response) throws IOException {
          // A non-2xx status or a body without "success" ends as REQUEST_FAIL.
          if (response != null && response.isSuccessful()) {
            String result = response.body().string();
            JSONObject jsonObject;
            if (result.contains("success")) {
              message.what = REQUEST_SUCCESS;
              try {
                // The profile sits under the "Profile" key. A missing key or malformed JSON throws
                // JSONException and becomes REQUEST_FAIL.
                jsonObject = new JSONObject(result).getJSONObject("Profile");
                ProfileBean profileBean =
                    new Gson().fromJson(jsonObject.toString(), ProfileBean.class);
                if (profileBean != null) {
                  message.obj = profileBean;
                } else {
                  message.what = REQUEST_FAIL;
                }
              } catch (JSONException e) {
                e.printStackTrace();
                message.what = REQUEST_FAIL;
              }
            } else {
              message.what = REQUEST_FAIL;
            }
          } else {
            // The body is never read on this path, so the response is closed explicitly to release
            // it.
            if (response != null) {
              response.close();
            }
            message.what = REQUEST_FAIL;
          }
          mHandler.sendMessage(message);
        }
      });
    }
  }

  /**
   * Created during construction on the main thread with no looper argument, so it binds to that
   * thread's looper and handleMessage can touch views.
   */
  @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      // Runs for every outcome, so the wait dialog closes before the form is filled, the screen
      // finishes, or a retry dialog is built.
      shutWait();
      switch (msg.what) {
        case REQUEST_SUCCESS:
          ProfileBean datas = (ProfileBean) msg.obj;
          fillData(datas);
          break;
        case POST_SUCCESS:
          // Result code 1 tells the launching screen that the profile was saved.
          setResult(1);
          finish();
          break;
        // REQUEST_FAIL and any unknown code build a dialog whose positive button calls requestNet
        // again and whose negative button closes the screen.
        case REQUEST_FAIL:
        default:
          CustomNormalDialog dialog = new CustomNormalDialog(AnalysisUserActivity.this);
          dialog.setContent(R.string.net_back_off);
          dialog.setPositiveButton("确定", () -> {
            requestNet();
            return null;
          });
          dialog.setNegativeButton("取消", () -> {
            finish();
            return null;
          });

          break;
        // Same as the fetch failure, but the positive button calls PostData again, which reads the
        // form afresh.
        case POST_FAIL:
          CustomNormalDialog dialog0 = new CustomNormalDialog(AnalysisUserActivity.this);
          dialog0.setContent(R.string.net_back_off);
          dialog0.setPositiveButton("确定", () -> {
            PostData();
            return null;
          });
          dialog0.setNegativeButton("取消", () -> {
            finish();
            return null;
          });
          break;
      }
      super.handleMessage(msg);
    }
  };

  /**
   * 显示等待dialog
   */
  private void showWait() {
    // Reuses one dialog so that repeated waits do not stack new dialogs.
    if (waitingDialog == null) {
      waitingDialog = new WaitingDialog(this);
    }
    waitingDialog.showMessage(getString(R.string.net_wait));
  }

  /**
   * 关闭等待dialog
   */
  private void shutWait() {
    if (waitingDialog != null) {
      waitingDialog.dismiss();
    }
  }

  /**
   * Starts the asynchronous fetch; the form is filled later, when mHandler receives
   * REQUEST_SUCCESS.
   */
  public void initData() {
    requestNet();
  }

  /**
   * Graded spinners and the others share onItemSelected; only the four graded ids change a score,
   * but every selection recalculates the total.
   */
  public void initEvent() {
    mSpinner_income.setOnItemSelectedListener(AnalysisUserActivity.this);
    mSpinner_demand.setOnItemSelectedListener(AnalysisUserActivity.this);
    mSpinner_progress.setOnItemSelectedListener(AnalysisUserActivity.this);
    mSpinner_relationship.setOnItemSelectedListener(AnalysisUserActivity.this);
    mSpinner_time.setOnItemSelectedListener(AnalysisUserActivity.this);
    mButton.setOnClickListener(AnalysisUserActivity.this);
    spinner_ismarry.setOnItemSelectedListener(AnalysisUserActivity.this);
    spinner_sex.setOnItemSelectedListener(AnalysisUserActivity.this);
    mEt_weight.setOnItemSelectedListener(AnalysisUserActivity.this);
    mEt_backup.setOnTouchListener(AnalysisUserActivity.this);
  }

  /**
   * Binds every view from the layout, then defers sizing and adapter setup until the root has been
   * measured.
   */
  public void initView() {
    mLinearLayout = findViewById(R.id.root_linear);
    mSpinner_income = findViewById(R.id.spinner_income);
    mSpinner_demand = findViewById(R.id.spinner_demand);
    mSpinner_progress = findViewById(R.id.spinner_reletionship_progress);
    mSpinner_relationship = findViewById(R.id.spinner_relationship);
    mSpinner_time = findViewById(R.id.spinner_time);
    mEt_age = findViewById(R.id.et_age);
    mEt_area = findViewById(R.id.et_area);
    mEt_backup = findViewById(R.id.et_backup);
    spinner_ismarry = findViewById(R.id.spinner_ismarry);
    mEt_job = findViewById(R.id.et_job);
    mEt_name = findViewById(R.id.et_name);
    mEt_phone = findViewById(R.id.et_phone);
    spinner_sex = findViewById(R.id.spinner_sex);
    mEt_start_plan = findViewById(R.id.et_start_plan);
    mEt_weight = findViewById(R.id.et_weight);
    mTv_score = findViewById(R.id.tv_score);
    mButton = findViewById(R.id.btn_sure);

    // Waits for the first layout so getWidth is not 0, and removes itself so the setup runs only
    // once.
    mLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        int width = mLinearLayout.getWidth();
        mLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        //设置Spinner下拉框弹出的宽度
        mSpinner_time.setDropDownWidth(width / 3 * 2 + DensityUtils.dp2px(App.getAppContext(), 20f));
        mSpinner_progress.setDropDownWidth(width / 3 * 2 + DensityUtils.dp2px(App.getAppContext(), 20f));
        mSpinner_demand.setDropDownWidth(width / 3 * 2 + DensityUtils.dp2px(App.getAppContext(), 20f));
        mSpinner_relationship.setDropDownWidth(width / 3 * 2 + DensityUtils.dp2px(App.getAppContext(), 20f));
        mSpinner_income.setDropDownWidth(width / 3 * 2 + DensityUtils.dp2px(App.getAppContext(), 20f));
        // The weight dropdown has a fixed 100dp width, independent of the root width.
        mEt_weight.setDropDownWidth(DensityUtils.dp2px(App.getAppContext(), 100f));
        // Sex and marital dropdowns span half the root width.
        spinner_ismarry.setDropDownWidth(width / 2);
        spinner_sex.setDropDownWidth(width / 2);
        //设置适配器
        mSpinner_income.setAdapter(mIncomes_adapter);
        mSpinner_demand.setAdapter(mDemands_adapter);
        mSpinner_progress.setAdapter(mProgress_adapter);
        mSpinner_relationship.setAdapter(mRelationships_adapter);
        mSpinner_time.setAdapter(mTimes_adapter);
        mEt_weight.setAdapter(mLevel_weight_adapter);
        spinner_sex.setAdapter(mSexs_adapter);
        spinner_ismarry.setAdapter(mIsmarrys_adapter);
      }
    });
  }

  /**
   * Validates the five free-text fields in order and shows a toast for the first one that fails
   * StringUtils.isLegalText. The profile is submitted only when all five pass.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_sure:
        if (!StringUtils.isLegalText(mEt_name.getText().toString())) {
          // The toast joins two string resources: one for the field and one shared by all five
          // messages.
          ToastUtils.showToast(this, getString(2131886521) + getString(2131886518));
        } else if (!StringUtils.isLegalText(mEt_area.getText().toString())) {
          ToastUtils.showToast(this, getString(2131886520) + getString(2131886518));
        } else if (!StringUtils.isLegalText(mEt_job.getText().toString())) {
          ToastUtils.showToast(this, getString(2131886523)
              + getString(2131886518));
        } else if (!StringUtils.isLegalText(mEt_start_plan.getText().toString())) {
          ToastUtils.showToast(this, getString(2131886522)
              + getString(2131886518));
        } else if (!StringUtils.isLegalText(mEt_backup.getText().toString())) {
          ToastUtils.showToast(this, getString(2131886519) + getString(2131886518));
        } else {
          PostData();
        }

        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A translucent window format is set before the content view is inflated.
    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    ActivityTitleBar.setupTitleBar(this, "", true, 0, null, "", view -> finish());

    TextView title = findViewById(R.id.head_center_title);
    title.setText("客户信息");
    setContentView(R.layout.activity_analysis_user);

    // The record may be null if the extra is absent; requestNet then skips the fetch.
    mBean = (ChildUserListBean) getIntent().getSerializableExtra("manageuserinfo");
    // Order matters: init creates the adapters that initView's layout callback attaches.
    init();
    initView();
    initData();
    initEvent();
  }

  /**
   * Parses the score from the selected label and stores it in the field for that spinner. Spinners
   * without a score leave all four fields untouched.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    switch (adapterView.getId()) {
      case R.id.spinner_income:
        // Example: position 2 of mIncomes is "1.5分  5000-10000", which splits on "分 " to "1.5" and
        // so gives 1.5.
        mIncome_score = Float.parseFloat(mIncomes.get(position).split("分 ")[0]);
        break;
      case R.id.spinner_time:
        mTime_score = Float.parseFloat(mTimes.get(position).split("分 ")[0]);
        break;
      case R.id.spinner_demand:
        mDemand_scare = Float.parseFloat(mDemands.get(position).split("分 ")[0]);
        break;
      case R.id.spinner_relationship:
        mRelationships_scare = Float.parseFloat(mRelationships.get(position).split("分 ")[0]);
        break;
    }
    // The total is the sum of the last score recorded for each of the four graded spinners.
    mTv_score.setText(WeightFormatter.formatRounded(
        mIncome_score + mDemand_scare + mRelationships_scare + mTime_score));
  }

  @Override public void onNothingSelected(AdapterView<?> adapterView) {
  }

  /**
   * Attached only to the remark field, so it can scroll its own text inside a scrolling parent.
   */
  @Override public boolean onTouch(View v, MotionEvent event) {
    // keep the parent from scrolling while the text field is dragged
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        v.getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Lifting or cancelling the touch gives interception back to the parent.
        v.getParent().requestDisallowInterceptTouchEvent(false);
    }
    // Returning false leaves the event for the EditText's own handling, such as cursor placement
    // and scrolling.
    return false;
  }
}
