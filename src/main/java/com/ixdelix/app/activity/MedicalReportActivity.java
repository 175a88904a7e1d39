/*
 * Shows a paged list of report items for one user and lets the user open, add or delete them
 * through MedicalExamDetailActivity and the presenter. The user is the logged-in user, or the user
 * given by the "custom_user_id" extra, which switches the screen into view-only mode (isSeeOther).
 * initView sets up state and widgets, initData asks the presenter for page 1, and the presenter
 * answers through fillData, showNoData, removeAdapterItem, refreshComplete and the loading-state
 * callbacks. pageNo is shared by the first load, load-more, pull-to-refresh, retry and the
 * detail-screen result, and fillData reads it to decide whether to replace or append.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdelix.app.R;
import com.ixdelix.app.adapter.MedicalReportAdapter;
import com.ixdelix.app.presenter.MedicalReportPresenter;
import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseMVPActivity;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MedicalReportBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean;
import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体检报告
 */
public class MedicalReportActivity extends BaseMVPActivity<IMedicalReport, MedicalReportPresenter> implements IMedicalReport, View.OnClickListener {

    /**
     * Request code used for both the add and the edit launch of the detail screen;
     * onActivityResult reloads page 1 only when this code comes back with RESULT_OK.
     */
    public static final int MEDICAL_EXAM_DETAIL_EDIT_REQUEST = 789;

    /**
     * Item taps open the detail screen only while this is false.
     */
    private boolean isEdit = false;

    private TextView mTvRightBtn;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private MedicalReportAdapter mMedicalReportAdapter;
    /**
     * One-based index of the last requested page. Load-more pre-increments it, and refresh, retry
     * and a detail result reset it to 1. It must still match the page being delivered when
     * fillData runs.
     */
    private int pageNo = 1;
    /**
     * A page with fewer rows than this marks the end of the list in fillData.
     */
    private int pageSize = 20;
    private Button mBtn_add_report;
    private Button mBtn_add_report_;
    private LinearLayout mLlNoRecord;
    /**
     * Stays -1 when the extra is absent, meaning the user's own reports are shown; isSeeOther
     * tests exactly this value.
     */
    private int customUserId;
    /**
     * Image limits copied from the last fillData call and passed on only in the edit path of an
     * item tap.
     */
    private int maxPhysicalImageNumber = 0;
    private int maxPhysicalImageNumberOfSingle = 0;

    /**
     * Id whose reports are loaded and whose ownership is checked before a delete.
     */
    private int mUserId;
    private PageWrapper pageWrapper;

    @Override
    public void initSelect() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected IMedicalReport attachView() {
        return this;
    }


    @Override
    public int initLayout() {
        return R.layout.activity_medical_report;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout = findViewById(R.id.refresh_layout);
        CommonUtils.setLightMode(this, R.color.white, 0);
        customUserId = getIntent().getIntExtra("custom_user_id", -1);
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric, even
        // when a custom id later replaces it.
        mUserId = Integer.parseInt(UserConfigProvider.getInstance().getUserId());
        if (customUserId != -1) {
            mUserId = customUserId;
        }
        PageWrapper.Builder builder = PageWrapper.Companion.with(mSwipeRefreshLayout);
        // Retry restarts from page 1 with the same flag as the first load; returning null
        // satisfies the Kotlin function type.
        builder.setOnRetry(() -> {
            pageNo = 1;
            mPresenter.loadPhysicalReports(pageNo, pageSize, mUserId, true);
            return null;
        });
        pageWrapper = builder.build();

        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tittle_bar_text_tittle)).setText(R.string.nutrition_test_report);
        mTvRightBtn = findViewById(R.id.tittle_bar_right_text);
        // The guide button is hidden when viewing another user's reports.
        mTvRightBtn.setVisibility(isSeeOther() ? View.GONE : View.VISIBLE);
        mTvRightBtn.setText("体检须知");
        mTvRightBtn.setTextColor(Color.parseColor("#222222"));
        mBtn_add_report = findViewById(R.id.medical_report_add_report);
        mBtn_add_report_ = findViewById(R.id.medical_report_add_report_);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMedicalReportAdapter = new MedicalReportAdapter(mRecyclerView);
        // Passes the view-only flag to the adapter before it is attached to the list.
        mMedicalReportAdapter.disableDelete(isSeeOther());
        mRecyclerView.setAdapter(mMedicalReportAdapter);
        mLlNoRecord = findViewById(R.id.ll_no_record);
        // The spinner shows at once and is cleared by refreshComplete.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private PrinciplesDialog principlesDialog;

    /**
     * Creates the dialog once and reuses it; the isShowing check keeps a second tap from showing
     * it again. Confirming sets the first-open flag to false.
     */
    private void showMedicalGuide() {
        if (principlesDialog == null) {
            principlesDialog = new PrinciplesDialog(this, 100);
            principlesDialog.setCancelable(false);
            principlesDialog.setConfirmCallback(() -> {
                UserConfigProvider.getInstance().setFirstOpenMedical(false);
                return null;
            });
        }
        if (!principlesDialog.isShowing()) {
            principlesDialog.show();
        }
    }

    @Override
    protected void initData() {
        // First load: page 1 with flag true, the same flag used by retry and the detail result.
        // Refresh and load-more pass false.
        mPresenter.loadPhysicalReports(pageNo, pageSize, mUserId, true);
    }

    @Override
    protected void initEvent() {
        mTvRightBtn.setOnClickListener(this);
        mBtn_add_report.setOnClickListener(this);
        mBtn_add_report_.setOnClickListener(this);
        // In view-only mode, any open detail screen is finished first. The mode is then chosen by
        // comparing the custom id as a string with the logged-in id: for example, 42 against "42"
        // gives MODEL_USER_VIEW, and any other id gives MODEL_COACH_VIEW. On the user's own list,
        // edit mode is started for a result so that a saved change triggers a reload.
        mMedicalReportAdapter.setOnItemClickListener((position, ditem) -> {
            if (!isEdit) {
                Intent intent = new Intent(MedicalReportActivity.this, MedicalExamDetailActivity.class);
                if (customUserId != -1) {
                    if (App.getApplicationInstance().getActivity(MedicalExamDetailActivity.class) != null) {
                        App.getApplicationInstance().finishActivity(MedicalExamDetailActivity.class);
                    }
                    if (("" + customUserId).equals(UserConfigProvider.get().getUserId())) {
                        intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_USER_VIEW);
                    } else {
                        intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_COACH_VIEW);
                    }
                    intent.putExtra("physicalReportId", ditem.getPhysicalReportId());
                    intent.putExtra("custom_user_id", customUserId);
                    startActivity(intent);
                } else {
                    intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_CUSTOMER_EDIT);
                    intent.putExtra("physicalReportId", ditem.getPhysicalReportId());
                    intent.putExtra("maxPhysicalImageNumber", maxPhysicalImageNumber);
                    intent.putExtra("maxPhysicalImageNumberOfSingle", maxPhysicalImageNumberOfSingle);
                    startActivityForResult(intent, MEDICAL_EXAM_DETAIL_EDIT_REQUEST);
                }
            }
        });
        mMedicalReportAdapter.setOnDeleteButtonClickListener((position, item) -> {
            // Deletion proceeds only when the logged-in id equals mUserId; when viewing someone
            // else, mUserId holds the custom id, the strings differ and nothing happens.
            if (UserConfigProvider.getInstance().getUserId().equals(String.valueOf(mUserId))) {
                CustomNormalDialog dialog = new CustomNormalDialog(MedicalReportActivity.this);
                dialog.setTitle("删除后数据不可恢复\n是否确认删除");
                dialog.addPositiveButton("确定", () -> {
                    mPresenter.deleteReport(item.getPhysicalReportId(), position);
                    return null;
                });
                dialog.addNegativeButton("取消", null);
            }
        });

        // The pre-increment changes pageNo before the request, so after page 1 the next call asks
        // for page 2, and fillData sees 2 and appends.
        mMedicalReportAdapter.setOnLoadMoreListener(() -> mPresenter.loadPhysicalReports(++pageNo, pageSize, mUserId, false));

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            pageNo = 1;
            // Resets the footer so load-more can fire again after notifyNoMoreData ended the
            // previous pass.
            mMedicalReportAdapter.resetFootState();
            mPresenter.loadPhysicalReports(pageNo, pageSize, mUserId, false);
        });
    }

    public boolean isSeeOther() {
        return customUserId != -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add and edit return here; the list scrolls to the top because page 1 replaces its
        // contents.
        if (requestCode == MEDICAL_EXAM_DETAIL_EDIT_REQUEST && Activity.RESULT_OK == resultCode) {
            mRecyclerView.scrollToPosition(0);
            mSwipeRefreshLayout.setRefreshing(true);
            pageNo = 1;
            mPresenter.loadPhysicalReports(pageNo, pageSize, mUserId, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tittle_bar_left_image:
                finish();
                break;
            case R.id.tittle_bar_right_text:
                showMedicalGuide();
                break;
            case R.id.medical_report_add_report:
            // Both add buttons start the detail screen in add mode with the same request code.
            case R.id.medical_report_add_report_:
                Intent intent = new Intent(MedicalReportActivity.this, MedicalExamDetailActivity.class);
                intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_ADD);
                startActivityForResult(intent, MEDICAL_EXAM_DETAIL_EDIT_REQUEST);
                break;
        }
    }

    @Override
    public MedicalReportPresenter initPresenter() {
        return new MedicalReportPresenter();
    }

    @Override
    public void removeAdapterItem(int position) {
        // The size is checked before removal, so a size of 1 means the list is about to become
        // empty. In that case the empty view is shown, the post-report flag is cleared and a
        // "task_refresh" MessageBean is posted on the EventBus.
        if (mMedicalReportAdapter.getData().size() == 1) {
            showNoData(isSeeOther());
            AppLocalData.INSTANCE.setPostReport(false);
            EventBus.getDefault().post(new MessageBean("task_refresh"));
        }
        mMedicalReportAdapter.remove(position);
    }


    @Override
    public void fillData(List<MedicalReportBean.PhysicalReportsBean> physicalReports, int maxPhysicalImageNumber, int maxPhysicalImageNumberOfSingle) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNoRecord.setVisibility(View.GONE);
        if (isSeeOther()) {
            mBtn_add_report.setVisibility(View.GONE);
        } else {
            mBtn_add_report.setVisibility(View.VISIBLE);
        }
        this.maxPhysicalImageNumber = maxPhysicalImageNumber;
        this.maxPhysicalImageNumberOfSingle = maxPhysicalImageNumberOfSingle;
        if (pageNo == 1 && physicalReports.size() == 0) {
            showNoData(isSeeOther());
            return;
        }
        if (physicalReports.size() > 0) {
            if (pageNo == 1) {
                mMedicalReportAdapter.notifySetData(physicalReports);
            } else {
                mMedicalReportAdapter.notifyDataAdded(physicalReports);
            }
        }
        if (physicalReports.size() < pageSize) {
            mMedicalReportAdapter.notifyNoMoreData();
        }
    }

    @Override
    public void refreshComplete() {
        // The guard makes repeated calls harmless and skips the work when the layout is missing or
        // already idle.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNoData(boolean isSeeOther) {
        mRecyclerView.setVisibility(View.GONE);
        mLlNoRecord.setVisibility(View.VISIBLE);
        mBtn_add_report.setVisibility(View.GONE);
        if (isSeeOther) { // 查看他人的报告时不显示添加按钮
            findViewById(R.id.medical_report_add_report_).setVisibility(View.GONE);
            findViewById(R.id.medical_report_add_report).setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        pageWrapper.showLoading();
    }

    @Override
    public void hideLoading() {
        // Chooses between content and empty by the adapter's current item count, not by the last
        // response.
        if (mMedicalReportAdapter.getItemCount() > 0) {
            pageWrapper.showContent();
        } else {
            pageWrapper.showEmpty();
        }
    }

    @Override
    public void showContent() {
        pageWrapper.showContent();
    }

    @Override
    public void showError() {
        pageWrapper.showError();
    }
}
