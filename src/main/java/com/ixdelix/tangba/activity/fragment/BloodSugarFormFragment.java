/*
 * Shows one user's blood sugar readings for a chosen date range as a paged list, with counters of
 * low, normal and high readings, and lets the owner edit a reading. The two date text views hold
 * the range as yyyy-MM-dd strings and are read on every request. Tapping one opens a shared date
 * picker, and picking a date writes it back and starts a pull refresh that reloads from page 1
 * through the presenter. The presenter answers through showBloodDataList, showBloodDataCount and
 * onError, which end the refresh or load-more state and keep pageIndex in step. An edit goes
 * through RecordActivity: the clicked row and its old status are remembered, then onActivityResult
 * patches the row and shifts the counters, and event-bus codes mark the fragment for refresh while
 * it is hidden.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.activity.RecordActivity;
import com.ixdelix.tangba.adapter.BloodSugarFormNewAdapter;
import com.ixdelix.tangba.view.BloodDataView;
import com.ixdelix.tangba.presenter.BloodDataListPresenter;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class BloodSugarFormFragment extends BaseFragment implements BloodDataView, OnRefreshListener, OnLoadMoreListener, TimePickerView.OnTimeSelectListener {
    @BindView(R.id.tv_date_left)
    TextView mTvDateLeft;
    @BindView(R.id.tv_date_right)
    TextView mTvDateRight;

    @BindView(R.id.recycler_view)
    LoadingEmptyRecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_low_num)
    TextView mTvLowNum;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.tv_high_num)
    TextView mTvHighNum;
    @BindView(R.id.id_empty_view)
    View mEmptyView;
    @BindView(R.id.id_loading_view)
    View mIdLoadingView;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    private BloodDataListPresenter presenter;
    private BloodSugarFormNewAdapter adapter;
    Unbinder unbinder;
    private Calendar calendar;
    private TimePickerView pickerView;
    /**
     * One-based page number: loadData resets it to 1, onLoadMore raises it before asking, and
     * onError lowers it again when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Owner of the readings shown, taken from the arguments; it stays 0 when none are given, and
     * it is compared with the logged-in user's id to decide whether rows can be edited.
     */
    private int userId = 0;

    /**
     * Page 1 replaces the list and later pages go through setData; an empty first page clears the
     * list, while an empty later page turns on no-more-data so automatic load-more stops.
     * needRefresh is cleared because fresh data has just arrived.
     */
    @Override
    public void showBloodDataList(List<BloodData> pList) {
        needRefresh = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (pList != null && pList.size() > 0) {
            mSmartRefreshLayout.setNoMoreData(false);
            if (pageIndex == 1) {
                adapter.notifySetData(pList);
            } else {
                adapter.setData(pList);
            }
        } else if (pageIndex == 1) {
            adapter.clearData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The picker is seeded from the tapped field's current text, so it opens on the date already
     * shown there. The field is passed to show so that onTimeSelect gets the same view back and
     * knows which end of the range to set.
     */
    @OnClick({R.id.tv_date_left, R.id.tv_date_right})
    public void onViewClicked(View view) {
        Date date;
        int id = view.getId();
        if (id == R.id.tv_date_left) {
            date = DateUtils.parseDate("yyyy-MM-dd",mTvDateLeft.getText().toString());
            // The parse relies on the field always holding yyyy-MM-dd text, which is all that
            // setDefaultDateRange and onTimeSelect ever write.
            calendar.setTime(date);
            pickerView.setDate(calendar);
            pickerView.show(mTvDateLeft);
        } else if (id == R.id.tv_date_right) {
            date = DateUtils.parseDate("yyyy-MM-dd",mTvDateRight.getText().toString());
            calendar.setTime(date);
            pickerView.setDate(calendar);
            pickerView.show(mTvDateRight);
        }
    }

    @Override
    public void setProgress(int percent) {

    }

    @Override
    public void onRefresh(RefreshLayout pRefreshLayout) {
        loadData();
    }

    /**
     * The next page is requested with the same date range. Example: with pages 1 and 2 loaded,
     * pageIndex becomes 3; if that request fails, onError puts it back to 2, so the next attempt
     * asks for page 3 again.
     */
    @Override
    public void onLoadMore(RefreshLayout pRefreshLayout) {
        pageIndex++;
        presenter.loadBloodDataPage(2, pageIndex, pageSize, userId, 0, getStartDate(), getEndDate());
    }

    @Override
    public void onError(String pMsg) {
        // isLoading is true only during a load-more, so a failed refresh leaves pageIndex alone,
        // since loadData has already set it to 1.
        if (pageIndex > 1 && mSmartRefreshLayout.isLoading()) {
            pageIndex--;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showToast(pMsg);
    }

    public BloodSugarFormFragment() {

    }

    /**
     * Must run before initView, because initView and the click handler read userId; is_member
     * later decides how RecordActivity is launched.
     */
    private void initArgs() {
        presenter = new BloodDataListPresenter(this, this);
        if (getArguments() != null) {
            isMember = getArguments().getBoolean("is_member");
            userId = getArguments().getInt("user_id");
        }
    }

    private void initData() {
        setDefaultDateRange();
    }

    private void initEvent() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        adapter.setOnValueClickListener(new BloodSugarFormNewAdapter.OnValueClickListener() {
            @Override
            public void onValueClick(BloodData data, int groupPosition, int childPosition) {
                // Only the owner may edit: the ids are compared as strings, so userId 57 matches
                // only a stored id of "57".
                if (!(userId + "").equals(UserConfigProvider.getInstanceOrCreate().getUserId())) {
                    return;
                }
                // Only one edit is tracked at a time; onActivityResult uses these values to find
                // the row and to take the reading out of its old counter.
                clickedGroupPosition = groupPosition;
                clickedChildPosition = childPosition;
                clickedStatus = data.getBloodStatus();
                String remark = TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark();
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                bundle.putString("value", data.getBloodValue() + "");
                bundle.putString("date", data.getTestTime());
                bundle.putInt("time_status", data.getTimeStatus());
                bundle.putString("user_id", String.valueOf(userId));
                // Member views also pass the remark and launch with mode 4; all others launch with
                // mode 1 and the same request code.
                if (isMember) {
                    bundle.putString("user_remark", remark);
                    RecordActivity.launcher.startFromFragment(BloodSugarFormFragment.this, 4, editRequestCode, bundle);
                } else {
                    RecordActivity.launcher.startFromFragment(BloodSugarFormFragment.this, 1, editRequestCode, bundle);
                }
            }
        });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new BloodSugarFormNewAdapter();
        // The adapter is editable only when userId equals the logged-in user's id parsed as an
        // integer.
        adapter.setEditable(userId == Integer.valueOf(UserConfigProvider.getInstanceOrCreate().getUserId()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setLoadingView(mIdLoadingView);
        // One calendar and one picker are made per view and shared by both date fields.
        calendar = Calendar.getInstance();
        pickerView = createDatePicker(getHostActivity(), this);
    }

    public String getStartDate() {
        return mTvDateLeft.getText().toString().trim();
    }

    public String getEndDate() {
        return mTvDateRight.getText().toString().trim();
    }

    /**
     * The default range runs from one month ago to today. Calendar clamps the day, so on the 31st
     * of a month that follows a 30-day month, the start falls on the 30th of the earlier month.
     */
    public void setDefaultDateRange() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        String startDate = DateUtils.formatMillis("yyyy-MM-dd",cal.getTimeInMillis());
        String endDate = DateUtils.formatMillis("yyyy-MM-dd",System.currentTimeMillis());
        mTvDateLeft.setText(startDate);
        mTvDateRight.setText(endDate);
    }

    /**
     * 血糖统计加载成功
     */
    @Override
    public void showBloodDataCount(int high, int normal, int low) {
        // The counts are cached so that onActivityResult can adjust them after an edit without
        // reloading.
        highCount = high;
        normalCount = normal;
        lowCount = low;
        mTvLowNum.setText(String.valueOf(low));
        mTvNormalNum.setText(String.valueOf(normal));
        mTvHighNum.setText(String.valueOf(high));
    }

    private int clickedGroupPosition = -1;
    private int clickedChildPosition = -1;
    private int clickedStatus = -1;
    private static int editRequestCode = 146;
    private int highCount = 0, normalCount = 0, lowCount = 0;
    private boolean isMember = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited reading comes back as a serializable extra named motify_result; any other
        // request code, or a result without data, is ignored.
        if (requestCode == editRequestCode && data != null) {
            BloodData bloodData = (BloodData) data.getSerializableExtra("motify_result");
            adapter.updateValue(bloodData.getBloodValue(), clickedGroupPosition, clickedChildPosition, bloodData.getBloodStatus(), bloodData.getRemark());
            // 通知其他页面血糖数据已变更
            EventBusUtils.post(new EventMessage(-1431655920));
            // Member edits post one extra code; other edits post a second code only when the
            // edited row is in group 0.
            if (isMember) {
                EventBusUtils.post(new EventMessage(11184809));
            } else if (clickedGroupPosition == 0) {
                EventBusUtils.post(new EventMessage(10066329));
            }
            // The reading is first taken out of the counter for its old status and then added to
            // the counter for its new one (10 low, 20 normal, 30 high); any other status changes
            // no counter. Example: with low 2, normal 5 and high 1, an edit from normal to high
            // gives 2, 4 and 2.
            switch (clickedStatus) {
                case 10:
                    lowCount--;
                    mTvLowNum.setText(String.valueOf(lowCount));
                    break;
                case 20:
                    normalCount--;
                    mTvNormalNum.setText(String.valueOf(normalCount));
                    break;
                case 30:
                    highCount--;
                    mTvHighNum.setText(String.valueOf(highCount));
                    break;
            }
            switch (bloodData.getBloodStatus()) {
                case 10:
                    lowCount++;
                    mTvLowNum.setText(String.valueOf(lowCount));
                    break;
                case 20:
                    normalCount++;
                    mTvNormalNum.setText(String.valueOf(normalCount));
                    break;
                case 30:
                    highCount++;
                    mTvHighNum.setText(String.valueOf(highCount));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBloodEvent(String event) {
        // A plain string event is used for new records; it reloads from page 1 with the current
        // range.
        if ("addBloodRecord".equals(event)) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bloodsugarform, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: views must be bound first, initArgs must set userId before initView
        // builds the adapter, and initEvent needs that adapter.
        initArgs();
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading view is hidden and the views are unbound before the presenter is detached.
        mRecyclerView.hideLoading();
        unbinder.unbind();
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case -1431655920:
                // This fragment also receives the code it posts itself after an edit; a refresh is
                // deferred only while it is hidden, and onVisibleChanged carries it out later.
                if (!isFragmentVisible()) {
                    needRefresh = true;
                }
                break;
        }
    }

    /**
     * Every reload starts again at page 1; the 2 and the 0 are passed to the presenter as they
     * stand, together with the current date range.
     */
    public void loadData() {
        pageIndex = 1;
        presenter.loadBloodDataPage(2, pageIndex, pageSize, userId, 0, getStartDate(), getEndDate());
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load counts as fresh data, so any pending refresh flag is dropped.
        needRefresh = false;
        loadData();
    }

    private boolean needRefresh = false;

    @Override
    public void onVisibleChanged(boolean pIsVisibleToUser) {
        super.onVisibleChanged(pIsVisibleToUser);
        // autoRefresh runs the pull-refresh animation, and the listener set in initEvent then
        // calls onRefresh, which calls loadData.
        if (pIsVisibleToUser && needRefresh) mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The picker shows year, month and day only, without labels and without wrapping around. Its
     * range runs from the first day of 1900 up to the moment the picker is created, so later dates
     * cannot be chosen.
     */
    private TimePickerView createDatePicker(Context context, TimePickerView.OnTimeSelectListener callback) {
        //时间选择器
        TimePickerView pickerView;
        //时间选择
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        TimePickerView.Builder pvTime = new TimePickerView.Builder(context, callback);
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.setLabel("", "", "", "", "", "");
        pvTime.isCyclic(false);
        pvTime.setDividerColor(0xFF444444);
        pvTime.setContentSize(21);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setDecorView((ViewGroup) null);
        pickerView = pvTime.build();
        return pickerView;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // v is the date field that opened the picker; the formatted date replaces its text, and
        // autoRefresh reloads the list with the new range.
        TextView tv = (TextView) v;
        String time = DateUtils.formatDate("yyyy-MM-dd",date);
        tv.setText(time);
        mSmartRefreshLayout.autoRefresh();
    }
}
