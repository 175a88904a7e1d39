/*
 * Shows a coach a paged list of one user's blood sugar readings for a date range that defaults to
 * the last seven days. onCreateView binds the views, reads the user id, creates the presenter,
 * adapter and picker, fills in the labels and then wires the listeners; each step depends on the
 * ones before it. Loads go to BloodSugarTrendPresenter with dates parsed from the labels, and
 * showBloodSugarData either replaces or appends rows according to pageIndex. Opening a reading in
 * RecordActivity returns a remark that is patched into that row, and a posted event sets
 * needRefresh so a reload happens on the next visibility change.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.activity.RecordActivity;
import com.ixdelix.tangba.adapter.CoachBloodListAdapter;
import com.ixdelix.tangba.view.BloodSugarDataView;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.presenter.BloodSugarTrendPresenter;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class CoachBloodListFragment extends BaseFragment implements BloodSugarDataView, OnRefreshListener, OnLoadMoreListener, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {
    @BindView(R.id.recycler_view)
    LoadingEmptyRecyclerView mRecyclerView;
    @BindView(R.id.tv_date_left)
    TextView mTvDateLeft;
    @BindView(R.id.tv_date_right)
    TextView mTvDateRight;
    @BindView(R.id.fl)
    FrameLayout mFl;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_empty_view)
    View mEmptyView;
    @BindView(R.id.id_loading_view)
    View mIdLoadingView;
    Unbinder unbinder;

    private CoachBloodListAdapter adapter;
    /**
     * The 1-based page of the latest request. showBloodSugarData compares it with 1 to decide
     * whether to replace or append.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Taken from the "userId" argument, or 0 without arguments. It is sent with each load and, as
     * a string, to RecordActivity.
     */
    private int userId;
    private BloodSugarTrendPresenter presenter;
    /**
     * Raised by the remark-changed event and lowered by any load result or error. While raised,
     * the next time the fragment becomes visible triggers one refresh.
     */
    private boolean needRefresh = false;
    private com.bigkoo.pickerview.TimePickerView datePicker;
    private Calendar calendar;

    /**
     * Row of the reading last opened, used to place the returned remark.
     */
    private int clickedPosition;

    private void initArguments() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        presenter = new BloodSugarTrendPresenter(this, this);
    }

    private void initData() {
        setDefaultDateRange();
    }

    private void initEvent() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        adapter.setClickListener(new CoachBloodListAdapter.OnBloodListItemClickListener() {
            @Override
            public void onItemClick(BloodSugarBean.DataBean.BloodDataBean item, int position) {
                // Stored before the launch so onActivityResult knows which row to patch.
                clickedPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putString("value", item.getBlood_value());
                bundle.putLong("date", item.getTest_time());
                bundle.putString("coach_remark", item.getDealer_remark());
                bundle.putInt("time_status", item.getTime_status());
                bundle.putString("user_id", String.valueOf(userId));
                // The request code 123 matches the check in onActivityResult.
                RecordActivity.launcher.startFromFragment(CoachBloodListFragment.this, 2, 123, bundle);
            }
        });

    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new CoachBloodListAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setLoadingView(mIdLoadingView);

        datePicker = createDatePicker(getHostActivity(), this);
        calendar = Calendar.getInstance();
    }

    /**
     * Turns the left label's yyyy年MM月dd日 text into yyyy-MM-dd for the presenter. Because the range
     * is read from the labels at every load, changing a label changes what the next load asks for.
     */
    public String getStartDate() {
        return DateUtils.convertDateFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", mTvDateLeft.getText().toString().trim());
    }

    public String getEndDate() {
        return DateUtils.convertDateFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", mTvDateRight.getText().toString().trim());
    }

    /**
     * Going back 6 days and including today gives seven calendar days. For example, if today is
     * the 10th, the start is the 4th.
     */
    public void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        String formatLeftText = DateUtils.formatMillis("yyyy年MM月dd日", calendar.getTimeInMillis());
        String formatRightText = DateUtils.formatMillis("yyyy年MM月dd日", System.currentTimeMillis());
        mTvDateLeft.setText(formatLeftText);
        mTvDateRight.setText(formatRightText);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CoachBloodListFragment.
     */
    public static CoachBloodListFragment newInstance(int userId) {
        CoachBloodListFragment fragment = new CoachBloodListFragment();
        Bundle args = new Bundle();
        // Stored in the arguments so it is available again after recreation.
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser && needRefresh) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 123 whenever data is returned, regardless of the result code.
        if (data != null && requestCode == 123) {
            String remark = data.getStringExtra("dealer_remark");
            // Only the clicked row is updated, so the list keeps its pages and scroll position.
            adapter.setDealerRemark(remark, clickedPosition);
            // The same code that onEvent reacts to.
            EventBusUtils.post(new EventMessage(11184821));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getHostActivity(), R.layout.fragment_coach_blood_list, null);
        // Binding precedes the init steps because they use bound views. initView precedes
        // initEvent because the adapter receiving the click listener is created there.
        unbinder = ButterKnife.bind(this, rootView);
        initArguments();
        initView();
        initData();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called before unbind, which would otherwise have already set mRecyclerView to null.
        mRecyclerView.release();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onError(String message) {
        // Ends both spinners whichever load was running, then shows the message.
        needRefresh = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getCode() == 11184821) {
            needRefresh = true;
        }
    }
    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pre-increments so the result is appended. For example, with two pages loaded this asks
        // for page 3.
        presenter.loadBloodSugarTrend(1, ++pageIndex, pageSize, userId, 0, getStartDate(), getEndDate());
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Page 1 makes showBloodSugarData replace the list.
        pageIndex = 1;
        presenter.loadBloodSugarTrend(1, 1, pageSize, userId, 0, getStartDate(), getEndDate());
    }

    @OnClick({R.id.tv_date_left, R.id.tv_date_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_date_left) {
            Date leftDate = DateUtils.parseDate("yyyy年MM月dd日", mTvDateLeft.getText().toString());
            calendar.setTime(leftDate);
            datePicker.setDate(calendar);
            datePicker.show(mTvDateLeft);
        } else if (id == R.id.tv_date_right) {
            Date rightDate = DateUtils.parseDate("yyyy年MM月dd日", mTvDateRight.getText().toString());
            calendar.setTime(rightDate);
            datePicker.setDate(calendar);
            datePicker.show(mTvDateRight);
        }
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        pageIndex = 1;
        presenter.loadBloodSugarTrend(1, 1, pageSize, userId, 0, getStartDate(), getEndDate());
    }

    @Override
    public void setProgress(int progress) {
    }

    @Override
    public void showBloodSugarData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> listData) {
        needRefresh = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (listData != null && listData.size() > 0) {
            mSmartRefreshLayout.setNoMoreData(false);
            if (pageIndex == 1) {
                adapter.setData(listData);
            } else {
                adapter.addData(listData);
            }
        } else {
            if (pageIndex == 1) {
                adapter.setData(null);
            } else {
                pageIndex--;
                mSmartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Year, month and day columns only, selectable from 1 January 1900 (month 0 in Calendar) to
     * the time of creation, opening on today.
     */
    private com.bigkoo.pickerview.TimePickerView createDatePicker(Context context, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
        Calendar curCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(context, listener);
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("", "", "", "", "", "");
        builder.isCyclic(false);
        builder.setDividerColor(0xFF444444);
        builder.setContentSize(21);
        builder.setDate(curCalendar);
        builder.setRangDate(startDate, endDate);

        builder.setDecorView((ViewGroup) null);
        return builder.build();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = DateUtils.formatDate("yyyy年MM月dd日", date);
        ((TextView) v).setText(dateStr);
        mSmartRefreshLayout.autoRefresh();
    }
}
