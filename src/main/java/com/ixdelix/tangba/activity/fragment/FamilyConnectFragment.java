/*
 * Shows the signed-in user's linked relatives in a swipeable list and keeps that list in step with
 * the server and with bus events. onViewCreated builds the adapter over kinList, creates a
 * KinPresenter and asks it to load. The presenter answers through the KinListView callbacks
 * (showKinList, showKinRemoved, showKinCheck, showKinError, onError), which change kinList and
 * then notify the adapter. Because the adapter and the presenter are created in onViewCreated, any
 * callback or click that arrives before then would hit null fields.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.activity.FamilyCheckActivity;
import com.ixdelix.tangba.adapter.FamilyConnectAdapter;
import com.ixdelix.tangba.adapter.MeasureRemindNewAdapter;
import com.ixdelix.tangba.view.KinListView;
import com.ixdelix.tangba.bean.KinBean;
import com.ixdelix.tangba.presenter.KinPresenter;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.SwipeItemLayout;
import com.weather.app.widget.decoration.SelfDividerDecoration;
import com.weather.app.widget.listener.OnItemClickListener;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.util.event.EventMessage;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class FamilyConnectFragment extends BaseFragment implements KinListView {

    @BindView(R2.id.family_connect_rv)
    protected EmptyRecyclerView mRv;

    @BindView(R2.id.id_empty_view)
    protected View emptyView;

    private KinPresenter presenter;

    private FamilyConnectAdapter adapter;

    /**
     * The adapter is given this same list object, so it is only ever changed in place, never
     * reassigned, and every change must be followed by an adapter notify call.
     */
    private List<KinBean.KinData.KinMember> kinList = new ArrayList<>();

    /**
     * Must run after onViewCreated has created the adapter; it is called last there.
     */
    private void setListeners() {
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                KinBean.KinData.KinMember member = kinList.get(position);
                // Only members whose gender value is 0 open the check screen; a tap on any other
                // member does nothing.
                if (member.getGender() == 0) {
                    Intent intent = new Intent(getHostActivity(), FamilyCheckActivity.class);
                    intent.putExtra("contact_name", member.getName());
                    intent.putExtra("contact_num", member.getPhone());
                    intent.putExtra("kin_id", member.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                KinBean.KinData.KinMember member = kinList.get(position);
                // The position is passed along, but the later removal in showKinRemoved finds the
                // row again by id, so a list that has shifted in between is still handled.
                presenter.unbindKin(member.getId(), position);
            }
        });

        adapter.setSwitchListener(new MeasureRemindNewAdapter.SwitchClickListener() {
            @Override
            public void onSwitchClick(View view, int position, boolean isChecked) {
                KinBean.KinData.KinMember member = kinList.get(position);
                presenter.updateKinPermission(member.getId(), isChecked);
            }
        });
    }

    public int getKinCount() {
        return kinList.size();
    }

    /**
     * Removes only the first member with a matching id and returns the index it held, or -1 if
     * none matches; for ids [5, 7, 9] and id 7 it removes the second member and returns 1.
     */
    private int removeKinById(int id) {
        Iterator<KinBean.KinData.KinMember> it = kinList.iterator();
        int index = 0;
        while (it.hasNext()) {
            KinBean.KinData.KinMember k = it.next();
            if (k.getId() == id) {
                it.remove();
                return index;
            }
            index++;
        }
        return -1;
    }

    public FamilyConnectFragment() {
    }

    public static FamilyConnectFragment newInstance() {
        return new FamilyConnectFragment();
    }

    // 解绑亲友
    @Override
    public void showKinRemoved(int kinId){
        // An id that is no longer in the list is ignored, so a repeated removal callback changes
        // nothing.
        int index = removeKinById(kinId);
        if (index < 0) {
            return;
        }
        adapter.notifyItemRemoved(index);
        // If the removed row was not the last one, the rows after it are re-bound so their
        // positions stay correct; with three rows and index 1 removed, the size is 2 and rows 1 to
        // 1 are refreshed.
        if (index != kinList.size()) {
            adapter.notifyItemRangeChanged(index, kinList.size() - index);
        }
    }

    @Override
    public void showKinList(List<KinBean.KinData.KinMember> kins) {
        // A null list leaves the current rows and the preference flag untouched; any non-null
        // list, even an empty one, clears the flag and replaces every row.
        if (kins != null) {
            PreferencesUtils.putBoolean("BLOOD_BIND_KIN_B", false);
            kinList.clear();
            kinList.addAll(kins);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKinCheck(int kinId, boolean isChecked) {
        // Only the first member with the id is updated, yet the whole list is redrawn even when no
        // member matches.
        for (int i = 0; i < kinList.size(); i++) {
            if (kinList.get(i).getId() == kinId) {
                kinList.get(i).setSelected(isChecked);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_connect, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getHostActivity());
        verticalLayoutManager.setSmoothScrollbarEnabled(true);
        verticalLayoutManager.setAutoMeasureEnabled(true);
        SelfDividerDecoration divider = new SelfDividerDecoration(
                getHostActivity(),
                R.color.main_line,
                R.dimen.line_height,
                R.dimen.line_padding_14
        );
        // The swipe touch listener is what lets rows slide open to reveal the delete action that
        // ends in onDeleteClick.
        mRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        mRv.setLayoutManager(verticalLayoutManager);
        mRv.setHasFixedSize(true);
        mRv.setNestedScrollingEnabled(true);
        mRv.addItemDecoration(divider);
        // kinList is empty at this point; rows appear once loadKinList reaches showKinList.
        adapter = new FamilyConnectAdapter(getHostActivity(), kinList);
        mRv.setAdapter(adapter);
        mRv.setEmptyView(emptyView);
        mRv.setItemAnimator(new DefaultItemAnimator());

        mRv.setFocusableInTouchMode(false);
        // The presenter must exist before loadKinList is called and before any click listener can
        // call unbindKin or updateKinPermission.
        presenter = new KinPresenter(this, this);
        presenter.loadKinList();
        setListeners();

    }

    @Override
    public void setProgress(int progress) {

    }

    /** 处理亲友绑定与刷新事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<KinBean.KinData.KinMember> message) {
        // Any event code other than the two handled below is ignored.
        switch (message.getCode()) {
            case 1118486:
                // For code 1118486, a member already in the list is replaced in its own row and an
                // unknown member is put at the top; for ids [5, 7] an event for 7 keeps it at
                // index 1, while one for 9 gives [9, 5, 7].
                if (kinList != null) {
                    KinBean.KinData.KinMember m = message.getData();
                    if (m != null) {
                        int index = removeKinById(m.getId());
                        if (index < 0) {
                            index = 0;
                        }
                        kinList.add(index, message.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            // This code discards nothing locally; the rows are replaced when the fresh list comes
            // back through showKinList.
            case 11184806: // 刷新
                presenter.loadKinList();
                break;
        }
    }

    @Override
    public void showKinError(int code) {
        // The error code is not examined; every failure shows the same network-failure message.
        ToastUtils.show(getString(R.string.net_fail));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }
}
