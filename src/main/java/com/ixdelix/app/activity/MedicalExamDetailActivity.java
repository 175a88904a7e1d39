/*
 * Shows one medical exam report screen whose behaviour depends on the MedicalExamModel passed in
 * the launching intent: adding a report with a date, organization name and photos, editing an
 * existing report's photos, or viewing one. init reads the intent extras, initData builds the
 * four-column photo grid over mPhotos, initView applies the mode through initStatus, and initEvent
 * wires the clicks and registers with EventBus, which onDestroy undoes. Photo entries are
 * string-keyed maps shared with the adapter. In edit mode, newly picked photos and removed server
 * photos are tracked in ADD_LIST and DELETE_LIST and sent to the presenter on save, while the
 * presenter callbacks onInitReport, onSave and onError fill the screen, close it or offer a retry.
 */
package com.ixdelix.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.ixdelix.app.adapter.MedicalExamDetailAdapter;
import com.ixdelix.app.presenter.MedicalExamDetailPresenter;
import com.ixdelix.app.web.FullScreenWebActivity;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.BaseMVPActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.mediaselection.MediaSelection;
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImagePreviewActivity;
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditMedicalReportBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog;
import com.hyphenate.easeui.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
public class MedicalExamDetailActivity extends BaseMVPActivity<IMedicalExamDetail, MedicalExamDetailPresenter> implements View.OnClickListener, MedicalExamDetailAdapter.onGvItemClickListener, IMedicalExamDetail {
    /**
     * Action keys that onError switches on to choose which presenter call its retry button
     * repeats; any other string is shown as a toast instead.
     */
    public static final String ERROR_ADD_REPORT ="error_add_report";
    public static final String ERROR_EDIT_REPORT = "error_edit_report";
    public static final String ERROR_GET_GINGLE_REPORT = "error_get_single_report";
    @BindView(R.id.gv)
    protected
    RecyclerView mGv;
    @BindView(R.id.rl)
    protected
    RelativeLayout mRl;
    @BindView(R.id.save)
    protected
    Button mSave;
    @BindView(R.id.organization)
    protected
    EditText mOrganization;
    @BindView(R.id.cl_warning)
    protected View clWarning;
    @BindViews({R.id.tittle_bar_left_image, R.id.tittle_bar_right_image})
    protected List<ImageView>mIvs;
    @BindViews({R.id.tittle_bar_text_tittle, R.id.tittle_bar_right_text, R.id.physical_time})
    protected List<TextView>mTvs;
    @BindViews({R.id.warn1, R.id.warn2})
    protected List<TextView> mTvWarns;
    /**
     * Each entry holds "path" (http or https for images already on the server), "path_Thumb",
     * "delete" (one of the TYPE_ drawable ids) and "visiable" (a View visibility constant); the
     * adapter reads this same list, so changes need notifyDataSetChanged.
     */
    private List<Map<String, Object>> mPhotos = new ArrayList<>();
    /**
     * Defaults given to the "delete" and "visiable" keys of entries created later; initStatus sets
     * them per mode.
     */
    private int currentResource = TYPE_DELETE;
    private int currentVisiable = View.GONE;
    /**
     * These drawable resource ids double as the per-photo selection state stored under "delete",
     * so comparisons against them decide what gets deleted.
     */
    public static final int TYPE_DELETE = R.drawable.icon_close_black;
    public static final int TYPE_SELECTED = R.drawable.icon_selected;
    public static final int TYPE_UNSELECT = R.drawable.icon_unselect;
    /**
     * User whose report is loaded; read from the intent, but edit mode replaces it with the
     * logged-in user's id.
     */
    private int mUser_id;
    private MedicalExamModel model;
    private boolean isManageable = false;
    private int groupId; //需要进行查看的groupId;
    /**
     * Overall photo cap, clamped to at most 12 in init; NOW_HAVE limits how many one picker run
     * may return.
     */
    private int MAX_UPLOAD;
    private int NOW_HAVE;
    private MedicalExamDetailAdapter mAdapter;
    /**
     * Only the edit branch of initStatus creates these lists; onActivityResult checks ADD_LIST for
     * null before adding to it.
     */
    private List<Map<String, Object>> ADD_LIST;
    private List<Map<String, Object>> DELETE_LIST;
    private PrinciplesDialog dialog;
    /**
     * When set, onSave also opens the report list before finishing.
     */
    private boolean isTaskEnterFlag;
    /**
     * Cleared after the first onInitReport, so onResume reloads view modes only on later returns
     * and not right after initStatus's first load.
     */
    private boolean isFirst = true; //对重新覆盖界面数据进行干预
    /**
     * 体检的状态,1代表新增，2代表进行编辑，3代表进行查看锁定,4代表查看不需要锁定);//需要区别进入界面的状态
     */
    public enum MedicalExamModel implements Serializable{
        MODEL_ADD("add", 1),
        MODEL_CUSTOMER_EDIT("edit", 2),
        MODEL_COACH_VIEW("view", 3),
        MODEL_USER_VIEW("userView", 4);

        private String describe;
        private int index;
        MedicalExamModel(String describe, int index){
            this.describe = describe;
            this.index = index;
        }
        public String getDescribe(){
            return this.describe;
        }
        public int getIndex(){
            return this.index;
        }

        /**
         * Linear scan over the constants: getInfo(3) returns "view", and an index matching none
         * returns null.
         */
        public String getInfo(int index) {
            //这里的values()方法是获取所有的枚举类型常量
            for (MedicalExamModel change: values()) {
                if(index == change.index){
                    return change.describe;
                }
            }
            return null;
        }
        /**
         * True for modes 3 and 4; these screens close on back without asking and reload their
         * report on resume.
         */
        public boolean isView(){
            return this == MODEL_COACH_VIEW || this == MODEL_USER_VIEW;
        }
    }

    @SuppressLint("CheckResult")
    private void assessStudentState() {
        showLoading();
        RepositoryFactory.INSTANCE.getWebRepository().getAnalysisUrl() // the H5 assessment page, for this student
                .map(url -> url + (url.contains("?") ? "&" : "?") + "studentUserId=" + mUser_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hideLoading();
                    FullScreenWebActivity.Companion.start(this, result);

                }, throwable -> {
                    hideLoading();
                    ToastUtils.show("网络连接失败,请重试");
                }, this::hideLoading).isDisposed();
    }

    /**
     * Toggles photo management in edit mode and does nothing when there are no photos. Leaving
     * management removes every selected photo, restores the labels and hides and unselects the
     * checkboxes; entering it shows the checkboxes and the selected count. isManageable flips
     * last, so each branch tests the old state.
     */
    private void changeEditRightStatus() {
        if (mPhotos.size() == 0) {
            return;
        }
        if (isManageable) {
            doDeletePic(null);
            mTvs.get(1).setText("编辑");
            mSave.setText("保存");
            mTvs.get(1).setTextColor(getResources().getColor(R.color.gray));
            for (Map<String, Object> temp : mPhotos) {
                temp.put("visiable", View.GONE);
                temp.put("delete", TYPE_UNSELECT);
            }
        } else {
            mTvs.get(1).setText("删除(" + mPresenter.countDeleted(mPhotos) + ")");
            mSave.setText("完成");
            mTvs.get(1).setTextColor(getResources().getColor(R.color.red));
            for (Map<String, Object> temp : mPhotos) {
                temp.put("visiable", View.VISIBLE);
            }
        }
        mAdapter.notifyDataSetChanged();
        isManageable = !isManageable;
    }

    /**
     * Removes each entry that is marked TYPE_SELECTED or whose path equals the given entry's path.
     * Server images go to DELETE_LIST so the edit request removes them remotely; local ones only
     * leave ADD_LIST so they are never uploaded. The iterator's remove avoids
     * ConcurrentModificationException during the loop.
     */
    private void doDeletePic(Map<String, Object> params) {
        Iterator<Map<String, Object>> iterator = mPhotos.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> tem = iterator.next();
            if ((int) tem.get("delete") == TYPE_SELECTED || (params != null && tem.get("path").equals(params.get("path")))) {
                //线上图片以http或https开头
                if (tem.get("path").toString().startsWith("http:") || tem.get("path").toString().startsWith("https:")) {
                    DELETE_LIST.add(tem);
                } else {
                    ADD_LIST.remove(tem);
                }
                iterator.remove();
            }
        }
    }
    /**
     * 根据进入的状态初始化界面
     */
    private void initStatus(){
        // The right-hand title text acts as the mode's action button: guide, edit/delete or
        // history.
        mIvs.get(1).setVisibility(View.GONE);
        mTvs.get(1).setVisibility(View.VISIBLE);
        mTvs.get(0).setText("体检报告");
        clWarning.setVisibility(model == MedicalExamModel.MODEL_USER_VIEW ? View.GONE : View.VISIBLE);
        mSave.setVisibility(model == MedicalExamModel.MODEL_USER_VIEW ? View.GONE : View.VISIBLE);
        clWarning.setVisibility(View.GONE);
        // A missing "status" extra gives null here, and photo defaults then match add mode.
        if (model == null) {
            mTvs.get(1).setText("体检须知");
            currentResource = TYPE_DELETE;
            currentVisiable = View.VISIBLE;
        } else {
            switch (model.getIndex()) {
                //1代表新增，2代表进行编辑，3代表进行查看锁定,4代表查看不需要锁定);//需要区别进入界面的状态
                case 1: {
                    mTvs.get(0).setText("新增");
                    mTvs.get(1).setText("体检须知");
                    mTvs.get(1).setVisibility(View.GONE);
                    currentResource = TYPE_DELETE;
                    currentVisiable = View.VISIBLE;
                    // The guide opens by itself only until its confirm button clears the
                    // first-open flag.
                    if (UserConfigProvider.getInstanceOrCreate().isFirstOpenMedical()) {
                        showMedicalGuide();
                    }
                    break;
                }
                case 2: {
                    mTvs.get(0).setText("详情");
                    mTvs.get(1).setText("编辑");
                    currentResource = TYPE_UNSELECT;
                    currentVisiable = View.GONE;
                    // Edit mode loads the logged-in user's own report, ignoring the id from the
                    // intent.
                    mUser_id = Integer.parseInt(UserConfigProvider.getInstanceOrCreate().getUserInfo().getId());
                    mPresenter.loadSingleReport(groupId, mUser_id);
                    mOrganization.setFocusable(false);
                    mOrganization.setFocusableInTouchMode(false);
                    ADD_LIST = new ArrayList<>();
                    DELETE_LIST = new ArrayList<>();
                    break;
                }
                // Coach view turns the save button into the trigger for assessStudentState and
                // keeps the TYPE_DELETE default for photo entries.
                case 3: {
                    mTvs.get(1).setText("历史记录");
                    currentVisiable = View.GONE;
                    mSave.setText("评估学员健康状态");
                    //拉取单个体检报告
                    mPresenter.loadSingleReport(groupId, mUser_id);
                    mOrganization.setFocusable(false);
                    mOrganization.setFocusableInTouchMode(false);
                    break;
                }
                case 4: {
                    mTvs.get(1).setText("历史记录");
                    currentVisiable = View.GONE;
                    mPresenter.loadSingleReport(groupId, mUser_id);
                    mOrganization.setFocusable(false);
                    mOrganization.setFocusableInTouchMode(false);
                    break;
                }
            }
        }
    }
    //1代表新增，2代表进行编辑，3代表进行查看锁定,4代表查看不需要锁定
    public static void intentTo(Activity activity, int customer_id, int groupId, MedicalExamModel model){
        Intent intent =  new Intent(activity, MedicalExamDetailActivity.class);
        intent.putExtra("custom_user_id", customer_id);
        intent.putExtra("physicalReportId", groupId);
        intent.putExtra("status", model);
        activity.startActivity(intent);
    }
    /**
     * View modes, an add screen with empty organization, date and photos, and an edit screen with
     * no pending additions or deletions all finish at once; anything else builds a dialog whose
     * exit button finishes the activity and whose continue button does nothing.
     */
    private void showBackDialog(){
        hideSoftKeyboard();
        if (model.isView()) {
            finish();
            return;
        }
        if(model.getIndex() == MedicalExamModel.MODEL_ADD.getIndex() && TextUtils.isEmpty(getOrganizationName()) && TextUtils.isEmpty(getPhysicalTime()) && getPhotos().size() == 0){
            finish();
            return;
        }else if(model.getIndex() == MedicalExamModel.MODEL_CUSTOMER_EDIT.getIndex() && ADD_LIST.size() == 0 && DELETE_LIST.size() == 0){
            finish();
            return;
        }
        CustomNormalDialog dialog = new CustomNormalDialog(this);
        dialog.setTitle("该数据还未保存，是否立即退出？");
        dialog.addNegativeButton("退出", () -> { finish(); return null;});
        dialog.addPositiveButton("继续", () -> null);
    }
    @Override
    public String getOrganizationName() {
        return mOrganization.getText().toString().trim();
    }

    @Override
    public List<Map<String, Object>> getPhotos() {
        return mPhotos;
    }

    @Override
    public void setPhysicalTime(String result) {
        mTvs.get(2).setText(result);
    }

    @Override
    public String getPhysicalTime() {
        return mTvs.get(2).getText().toString().trim();
    }

    @Override
    protected void init() {
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        // Fills the @BindView and @BindViews fields through the generated binding class.
        ButterKnife.bind(this);
        model = (MedicalExamModel) getIntent().getSerializableExtra("status");
        groupId = getIntent().getIntExtra("physicalReportId",0);
        mUser_id = getIntent().getIntExtra("custom_user_id", 0);
        // A larger extra is clamped, so 20 becomes 12; an absent extra also gives 12.
        MAX_UPLOAD = getIntent().getIntExtra("maxPhysicalImageNumber", 12);
        if(MAX_UPLOAD > 12) MAX_UPLOAD = 12;
        NOW_HAVE = getIntent().getIntExtra("maxPhysicalImageNumberOfSingle", 12);
        isTaskEnterFlag = getIntent().getBooleanExtra(UrineKetoneAddActivity.Companion.getARG_IS_TASK_ENTER_FLAG(), false);
    }

    @Override
    protected void initData() {
        // The adapter gets the same list instance, so later changes to mPhotos show up after
        // notifyDataSetChanged.
        mAdapter = new MedicalExamDetailAdapter(mPhotos, this, MAX_UPLOAD);
        mGv.setLayoutManager(new GridLayoutManager(this, 4));
        mGv.setAdapter(mAdapter);
    }

    @Override
    public MedicalExamDetailPresenter initPresenter() {
        return new MedicalExamDetailPresenter(this);
    }

    @Override
    protected IMedicalExamDetail attachView() {
        return this;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_status;
    }

    @Override
    protected void initEvent() {
        mIvs.get(0).setOnClickListener(this);
        mAdapter.setOnGvItemClickListenr(this);
        mTvs.get(1).setOnClickListener(this);
        mRl.setOnClickListener(this);
        mSave.setOnClickListener(this);
        // Needed to receive MediaDeleteEvent from the preview screen; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked path becomes an entry using the mode's current defaults, and in edit mode it
        // is also queued in ADD_LIST for upload.
        if (resultCode == Activity.RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE && data != null) {
            ArrayList<String> uploadPhoto = data.getStringArrayListExtra("outputList");
            for (String path : uploadPhoto) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("path", path);
                temp.put("path_Thumb", path);
                temp.put("delete", currentResource);
                temp.put("visiable", currentVisiable);
                mPhotos.add(temp);
                if (ADD_LIST != null) {
                    ADD_LIST.add(temp);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCheckChange(View view, boolean isChecked, int pos) {
        // Selection changes count only in edit mode while management is on; the delete label then
        // shows the presenter's new count.
        if(model.getIndex() == MedicalExamModel.MODEL_CUSTOMER_EDIT.getIndex() && isManageable){
            Map<String, Object> temp = mPhotos.get(pos);
            if(isChecked){
                temp.put("delete", TYPE_SELECTED);
            }else{
                temp.put("delete", TYPE_UNSELECT);
            }
            mAdapter.notifyDataSetChanged();
            mTvs.get(1).setText("删除(" + mPresenter.countDeleted(mPhotos) + ")");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl: {//日期选择
                // The date can be picked only when adding a report.
                if(model.getIndex() == MedicalExamModel.MODEL_ADD.getIndex()) {
                    hideSoftKeyboard();
                    mPresenter.showDatePicker(mRl);
                }
                break;
            }
            case R.id.tittle_bar_right_text: {
                if (model.getIndex() == MedicalExamModel.MODEL_CUSTOMER_EDIT.getIndex()) {//进行删除
                    changeEditRightStatus();

                } else if (model.isView()){
                    // Any open report list is finished first, so the one started below replaces it
                    // instead of stacking on it.
                    if (App.getApplicationInstance().getActivity(MedicalReportActivity.class) != null) {//已经进入了列表界面则finish
                        App.getApplicationInstance().finishActivity(MedicalReportActivity.class);
                    }
                    Intent intent = new Intent(this,MedicalReportActivity.class);
                    intent.putExtra("custom_user_id", mUser_id);
                    startActivity(intent);

                } else {//弹出体检须知
                    showMedicalGuide();
                }
                break;
            }
            case R.id.save: {
                // While managing, the save button reads "完成" and only leaves management, which
                // removes the selected photos.
                if(isManageable){
                    changeEditRightStatus();
                    return;
                }
                if (model.getIndex() == 3) {
                    //调用h5评估分析界面
                    assessStudentState();
                    return;
                }
                // Edit mode sends only the queued changes; every other mode reaching here submits
                // a new report.
                if(model.getIndex() == MedicalExamModel.MODEL_CUSTOMER_EDIT.getIndex()){//覆盖的接口
                    mPresenter.editReport(groupId, ADD_LIST, DELETE_LIST);

                }else{
                    mPresenter.addReport();

                }
                break;
            }
            case R.id.tittle_bar_left_image: {//允许用户跳出选择
                showBackDialog();
                break;
            }
        }
    }

    /**
     * The dialog is built once and reused, and is shown only if not already visible.
     */
    private void showMedicalGuide() {
        if (dialog == null) {
            dialog = new PrinciplesDialog(this, 100);
            dialog.setCancelable(false);
            dialog.setConfirmCallback(() -> {
                UserConfigProvider.getInstanceOrCreate().setFirstOpenMedical(false);
                return null;
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onGvItemClick(View view, int pos) {
        // A position one past the last photo is the add tile. Requested count is MAX_UPLOAD minus
        // current photos, capped by NOW_HAVE and floored at 0: with 12, 5 photos and NOW_HAVE 3 it
        // asks for 3; with 13 photos it asks for 0.
        if (pos == mPhotos.size()) {//弹出显示
            ImageSelectorActivity.start(this, 0,
                    MAX_UPLOAD - mPhotos.size() > NOW_HAVE ? NOW_HAVE : Math.max(MAX_UPLOAD - mPhotos.size(), 0), 1, true, true, false, 0, 0);
        } else {
            List<LocalMedia> medias = new ArrayList<>();
            for (Map<String, Object> tem : mPhotos) {
                medias.add(new LocalMedia((String) tem.get("path")));
            }
            MediaSelection.setSelectedMedia(medias);
            // Source "1" marks the preview as opened from edit mode, "2" from any other mode.
            String source = model.getIndex() == MedicalExamModel.MODEL_CUSTOMER_EDIT.getIndex() ? "1" : "2";
            ImagePreviewActivity.start(this, new ArrayList(), 1, MAX_UPLOAD, pos, source);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(ImagePreviewActivity.MediaDeleteEvent event) {
        doDeletePic(event.getParams());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSave() {
        // Marks a report as posted and posts a "task_refresh" message before returning RESULT_OK
        // to the caller.
        AppLocalData.INSTANCE.setPostReport(true);
        EventBus.getDefault().post(new MessageBean("task_refresh"));
        if (isTaskEnterFlag) {
            final Intent intent = new Intent(MedicalExamDetailActivity.this, MedicalReportActivity.class);
            MedicalExamDetailActivity.this.startActivity(intent);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(String action) {
        CustomNormalDialog dialog = new CustomNormalDialog(this);
        dialog.setTitle("网络连接失败,点击确定重试");
        dialog.addPositiveButton("确定", () -> {
            switch (action) {
                case ERROR_ADD_REPORT:
                    mPresenter.addReport();//网络请求错误后，重试
                    break;
                case ERROR_EDIT_REPORT:
                    mPresenter.editReport(groupId, ADD_LIST, DELETE_LIST);
                    break;
                case ERROR_GET_GINGLE_REPORT:
                    mPresenter.loadSingleReport(groupId, mUser_id);//单个体检报告的拉取
                    break;
                default:
                    ToastUtils.show(action);
            }
            return null;
        });
        dialog.addNegativeButton("取消", () -> {
            if (action.equals(ERROR_GET_GINGLE_REPORT)) {
                finish();
            }
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onInitReport(EditMedicalReportBean reportBean) {
        mOrganization.setText(reportBean.getPhysicalReportDetail().getHospitalName());
        mOrganization.setSelection(mOrganization.getText().length());
        //解析日期
        String result = DateFormatUtils.formatDate("yyyy年MM月dd日", Long.parseLong(reportBean.getPhysicalReportDetail().getTestDate()));
        setPhysicalTime(result);
        // Clearing first lets reloads from onResume replace the list instead of appending
        // duplicates.
        mPhotos.clear(); //刷新前清空list
        for (EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean imagesBean : reportBean.getPhysicalReportDetail().getPhysicalReportImages()) {
            Map<String, Object> temp = new HashMap<>();
            temp.put("path_Thumb", imagesBean.getThumbImageUrl());
            temp.put("path", imagesBean.getImageUrl());
            temp.put("delete", currentResource);
            temp.put("visiable", currentVisiable);
            mPhotos.add(temp);
        }
        // The adapter limit rises to the server's photo count when it exceeds 12, and in coach
        // view it always matches the count.
        if(mPhotos.size() > 12) mAdapter.setMaxImages(mPhotos.size());
        //教练查看时按每月减重显示体检预警
        if (model == MedicalExamModel.MODEL_COACH_VIEW) {
            mAdapter.setMaxImages(mPhotos.size());
            int weightReduction = reportBean.getPhysicalReportDetail().getWeightReduction();
            mTvWarns.get(0).setText("每月减".concat(String.valueOf(weightReduction)).concat("斤的学员"));
            // Only a reduction of exactly 8 or 15 shows the warning panel with its own text; any
            // other value hides it.
            if (weightReduction == 8) {
                clWarning.setVisibility(View.VISIBLE);
                mTvWarns.get(1).setText("每度过两个平台期都需要进行一次体检");
            } else if (weightReduction == 15) {
                clWarning.setVisibility(View.VISIBLE);
                mTvWarns.get(1).setText("每度过一个平台期都需要进行一次体检");
            } else {
                clWarning.setVisibility(View.GONE);
            }
        }
        mAdapter.notifyDataSetChanged();
        isFirst = false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for back, so the activity closes only when showBackDialog finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // View modes refresh the report when the screen returns, for example from the history
        // list.
        if (model.isView() && !isFirst) {
            mPresenter.loadSingleReport(groupId, mUser_id);
        }
    }
}
