/*
 * Shows a user's blood sugar readings as one paged list with no date range, lets the owner edit a
 * reading by tapping it, and offers deletion through the adapter. Refresh and load-more go through
 * BloodSugarRecordPresenter2, which answers through showDeleteList, showDeleteResult, setProgress
 * and onError. Edits go through RecordActivity and patch the clicked row in place. Deletes are
 * confirmed in a dialog, then removed from the adapter and announced on the event buses. The
 * change code that the form fragment also uses marks this list for refresh while it is hidden, and
 * an addBloodRecord string event reloads page 1.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.dataserviceslibrary.bean.event.BEvents;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.activity.RecordActivity;
import com.ixdelix.tangba.adapter.BloodSugarListNewAdapter;
import com.ixdelix.tangba.view.BloodDataEditView;
import com.ixdelix.tangba.presenter.BloodSugarRecordPresenter2;
import com.ixdelix.tangba.widget.LoadingEmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus

public class BloodSugarListFragment extends BaseFragment implements BloodDataEditView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.id_loading_view)
    View mIdLoadingView;
   
    @BindView(R.id.swipe_target)
    LoadingEmptyRecyclerView mSwipeTarget;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_empty_view)
    View mIdEmptyView;

    private BloodSugarRecordPresenter2 presenter;
    private BloodSugarListNewAdapter adapter;
    Unbinder unbinder;
    /**
     * Stays 0 when no arguments are given, and 0 counts as the user's own data: both the click
     * check and initView skip their id comparison in that case.
     */
    private int userId;
    private boolean isMember = false;
    private boolean needRefresh = false;
    /**
     * One-based page number, kept in step the same way as in the form fragment: reset by loadData,
     * raised by onLoadMore and lowered by onError after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        needRefresh = false;
        loadData();
    }

    @Override
    public void onVisibleChanged(boolean pIsVisibleToUser) {
        super.onVisibleChanged(pIsVisibleToUser);
        if (pIsVisibleToUser && needRefresh) mSmartRefreshLayout.autoRefresh();
    }

    public BloodSugarListFragment() {
    }

    private void initArgs() {
        presenter = new BloodSugarRecordPresenter2(this, this);

        if (getArguments() != null) {
            isMember = getArguments().getBoolean("is_member");
            userId = getArguments().getInt("user_id");
        }
    }

    private void initData() {
    }

    private void initEvent() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // The confirm action passes both positions on to deleteRecord, and cancel does nothing;
        // the callbacks return null because they must return a value.
        adapter.setOnDeleteListener((groupPosition, childPosition) -> {
            CustomNormalDialog customNormalDialog = new CustomNormalDialog(getHostActivity());
            customNormalDialog.setMessage("删除后数据不可恢复\n是否确定删除？");
            customNormalDialog.setCancelButton("取消", () -> null);
            customNormalDialog.setConfirmButton("确定", () -> {
                deleteRecord(groupPosition, childPosition);
                return null;
            });
        });
        adapter.setOnItemClickListener((BloodSugarListNewAdapter.OnItemClickListener) (data, position) -> {

            // A non-zero userId must match the logged-in user's id as a string, otherwise the tap
            // is ignored.
            if (userId != 0 && !(userId + "").equals(UserConfigProvider.getInstanceOrCreate().getUserId())) {
                return;
            }
            // Only one clicked position is kept; onActivityResult uses it to patch the row.
            clickedPosition = position;
            String remark = TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark();
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getId());
            bundle.putString("value", data.getBloodValue() + "");
            bundle.putString("date", data.getTestTime());
            bundle.putInt("time_status", data.getTimeStatus());
            bundle.putString("user_id", String.valueOf(userId));
            if (isMember) {
                bundle.putString("user_remark", remark);
                RecordActivity.launcher.startFromFragment(BloodSugarListFragment.this, 4, editRequestCode, bundle);
            } else {
                RecordActivity.launcher.startFromFragment(BloodSugarListFragment.this, 1, editRequestCode, bundle);
            }
        });
    }

    private void initView() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new BloodSugarListNewAdapter();
        // Swiping is disabled only for another user's non-zero id, which is parsed from the stored
        // string for the comparison.
        if (userId != 0 && userId != Integer.valueOf(UserConfigProvider.getInstanceOrCreate().getUserId())) {
            adapter.setSwipeDisabled(true);
        }
        mSwipeTarget.setEmptyView(mIdEmptyView);
        mSwipeTarget.setAdapter(adapter);
        mSwipeTarget.setLoadingView(mIdLoadingView);
    }

    @Override
    public void setProgress(int progress) {
        mSwipeTarget.hideLoading();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        // Unlike the form, no date range is sent: both dates are empty strings, and 1 and 0 are
        // passed as they stand.
        presenter.loadBloodSugarPage(1, pageIndex, pageSize, userId, 0, "", "");
    }

    @Override
    public void onError(String msg) {
        // The page is rolled back only when a load-more failed, so the same page is asked for
        // again on the next attempt.
        if (mSmartRefreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        mSwipeTarget.hideLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    /**
     * 血糖列表加载成功
     */
    @Override
    public void showDeleteList(List<BloodData> list) {
        mSwipeTarget.hideLoading();
        needRefresh = false;
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            mSmartRefreshLayout.setNoMoreData(false);
            if (pageIndex == 1) {
                adapter.notifySetData(list);
            } else {
                adapter.addItems(list);
            }
        } else if (pageIndex != 1) {
            mSmartRefreshLayout.setNoMoreData(true);
        } else {
            adapter.notifySetData(null);
        }
    }

    private int clickedPosition;
    private static int editRequestCode = 146;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editRequestCode && data != null) {
            BloodData bloodData = (BloodData) data.getSerializableExtra("motify_result");
            // The source of the edited reading is written back to the row as well as its value,
            // status and remark.
            adapter.updateItem(bloodData.getBloodValue(), clickedPosition, bloodData.getBloodStatus(), bloodData.getRemark(), bloodData.getSource());
            // 通知其他页面血糖数据已变更
            EventBusUtils.post(new EventMessage(-1431655920));
            // As in the form, member edits post one extra code, and other edits post a second code
            // only for the row at position 0.
            if (isMember) {
                EventBusUtils.post(new EventMessage(11184809));
            } else if (clickedPosition == 0) {
                EventBusUtils.post(new EventMessage(10066329));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBloodEvent(String event) {
        if ("addBloodRecord".equals(event)) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bloodsugarlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        initArgs();
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSwipeTarget.hideLoading();
        // Here the presenter is detached before the views are unbound, the reverse of the form
        // fragment's order.
        presenter.detachView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case -1431655920:
                if (!isFragmentVisible()) {
                    needRefresh = true;
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadData() {
        pageIndex = 1;
        // Always starts again at page 1 and asks for the whole list with no date range.
        presenter.loadBloodSugarPage(1, pageIndex, pageSize, userId, 0, "", "");
    }

    @Override
    public void showDeleteResult(int position) {
        BEvents.INSTANCE.getDeleteBloodSugar().postEvent(null);
        adapter.removeItem(position);
        EventBusUtils.post(new EventMessage(-1431655920));
        if (isMember) {
            EventBusUtils.post(new EventMessage(11184809));
        } else {
            EventBusUtils.post(new EventMessage(10066329));
        }
    }

    public void deleteRecord(int groupPosition, int childPosition) {
        // Both group and child positions are handed to the presenter along with userId; removing
        // the row waits for showDeleteResult.
        presenter.deleteBloodSugarRecord(userId, groupPosition, childPosition);
    }
}
