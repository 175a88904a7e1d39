/*
 * Shows a paged list of one user's blood-pressure records, ten per request, and lets the owner
 * add, edit or swipe-delete them. initView builds the title bar, list layout and presenter;
 * initData creates the shared list and adapter, picks the user and requests page 1; initListener
 * wires the clicks and load-more, so it needs both earlier steps to have run. The presenter
 * answers through showBloodPressure, showAddBloodPressure, onNetworkStatus and onError, which all
 * work on the same bloodPressures list the adapter displays. The page counter decides whether a
 * result replaces the list or is appended to it.
 */
package com.ixdelix.tangba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.adapter.BloodPressureAdapter;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.ixdelix.tangba.bean.USERIDENTITY;
import com.ixdelix.tangba.presenter.BloodPressurePresenter;
import com.ixdelix.tangba.util.TextHelper;
import com.ixdelix.tangba.view.BloodPressureView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.weather.app.widget.Custom2Dialog;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.decoration.SelfDividerDecoration;
import com.weather.app.widget.listener.OnItemClickListener;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class BloodPressureActivity extends BaseAppCompatActivity implements
        BloodPressureView, View.OnClickListener {

    /**
     * Passed to the adapter in initData and afterwards only edited in place, each edit followed by
     * a notify call on the adapter.
     */
    private List<BloodPressureBean.BloodPressureListBean> bloodPressures;
    private BloodPressureAdapter adapter;
    @BindView(R2.id.activity_list_rv)
    protected EmptyRecyclerView mRv;
    @BindView(R2.id.activity_list_refresh)
    protected SmartRefreshLayout mSr;
    /**
     * 1-based page number: load-more increments it, the refresh event and the network-retry dialog
     * reset it to 1, and showBloodPressure clears the list only while it is 1.
     */
    private int page = 1;
    private BloodPressurePresenter presenter;
    private TitleBar titleBar;
    @BindView(R2.id.id_empty_view)
    protected View emptyView;
    @BindView(R2.id.id_loading_view)
    protected View mIdLoadingView;
    /**
     * Set when another user's records are shown; it stops a row click from opening the edit
     * screen.
     */
    private boolean readOnly = false;
    private int userId;
    private int userIdentity = USERIDENTITY.USERIDENTITY_USER.ordinal();

    /**
     * Opens the add screen with a null record under the blood_pressure key, whereas a row click
     * passes that row's bean so the same screen edits it.
     */
    private void openAddPage() {
        Intent intent = new Intent(BloodPressureActivity.this, AddBloodPressureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("blood_pressure", null);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onDeleteClick(int position) {
                // Deleting reuses the add-record call with the delete operation type and the
                // record's current values; the position travels with the request and comes back in
                // showAddBloodPressure, which removes that row.
                BloodPressureBean.BloodPressureListBean bean = bloodPressures.get(position);
                presenter.addBloodPressureRecord(operationType
                                .OPERATION_TYPE_DETELE.ordinal(),
                        bean.getId(), bean.getHighValue(),
                        bean.getLowValue(), bean.getMeasureDate(),
                        bean.getRemark(), position);
            }

            @Override
            public void onItemClick(View itemView, int position) {

                if (!readOnly) {
                    BloodPressureBean.BloodPressureListBean bean = bloodPressures.get(position);
                    Intent intent = new Intent(BloodPressureActivity.this, AddBloodPressureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("blood_pressure", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });


        mSr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page of ten; showBloodPressure appends the result because page
                // is no longer 1.
                page++;
                presenter.loadBloodPressure(page,
                        10, userId);
                mSr.finishLoadMore();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        userIdentity = getIntent().getIntExtra("user_identity", USERIDENTITY.USERIDENTITY_USER
                .ordinal());

        TitleBar bar = new TitleBar(this);
        bar.setTitle(getString(R.string.blood_pressure));
        bar.setSaveVisible(true);
        bar.setSaveText(getString(R.string.add));
        titleBar = bar;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        SelfDividerDecoration decoration = new SelfDividerDecoration(this, R.color.main_line, R.dimen
                .line_height, R.dimen.line_padding);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(decoration);
        // Only the user identity gets empty-view text with a clickable add span that opens the add
        // page; for other identities tv_empty is left untouched.
        if (userIdentity == USERIDENTITY.USERIDENTITY_USER.ordinal()) {
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
            tvEmpty.setText(TextHelper.createClickableSpan(getString(R.string.none_and_add),
                    getString(R.string.add),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAddPage();
                        }
                    }, this, R.color.main_color));
            tvEmpty.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight colour of 0 is transparent, so tapping the link leaves no coloured
            // highlight behind.
            tvEmpty.setHighlightColor(0);
        }
        // Load-more is not triggered while the rows do not fill the screen, so a short first page
        // does not start page 2 by itself.
        mSr.setEnableLoadMoreWhenContentNotFull(false);
        mSr.setEnableLoadMore(true);
        mSr.setEnableRefresh(true);
        mSr.setEnableAutoLoadMore(true);
        presenter = new BloodPressurePresenter(this, this);
    }

    @Override
    protected void initData() {
        bloodPressures = new ArrayList<>();
        adapter = new BloodPressureAdapter(this, bloodPressures);
        // A user_id extra of 0 means the signed-in user's own list, read from preferences as a
        // string; Integer.parseInt throws NumberFormatException if that string is not a number.
        // Any other id opens someone else's list read-only, with the add button hidden and swiping
        // turned off.
        userId = getIntent().getIntExtra("user_id", 0);
        if (userId == 0) {
            userId = Integer.parseInt(PreferencesUtils.getString("user_id", "-1"));
        }else{
            readOnly = true;
            titleBar.setSaveVisible(false);
            adapter.setSwipeEnabled(false);
        }
        mRv.setAdapter(adapter);
        mRv.setEmptyView(emptyView);
        mRv.setLoadingView(mIdLoadingView, TangbaApplication.initDratavanLib());

        presenter.loadBloodPressure(page, 10, userId);
    }

    @Override
    public void onNetworkStatus(int type) {
        // Type 0 empties the list and shows a retry dialog; only its confirm button restarts
        // loading from page 1.
        if (type == 0) {
            bloodPressures.clear();
            adapter.notifyDataSetChanged();
            Custom2Dialog custom2Dialog = new Custom2Dialog(this, getString(R.string.net_back_off),
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm) {
                        page = 1;
                        presenter.loadBloodPressure(page, 10, userId);
                    }
                }
            });
            custom2Dialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            openAddPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRv.release();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // An event with this code reloads from page 1 and clears the no-more-data state, so
        // load-more works again after the refresh.
        if (eventMessage.getCode() == 11184802) {
            page = 1;
            presenter.loadBloodPressure(page, 10, userId);
            mSr.setNoMoreData(false);
        }
    }

    @Override
    public void showBloodPressure(BloodPressureBean bloodPressureBeans) {
        List<BloodPressureBean.BloodPressureListBean> datas = new ArrayList<>();
        if (bloodPressureBeans.getData().getList() != null){
            datas.addAll(bloodPressureBeans.getData().getList());
        }
        // An empty page marks the end: if page 3 returns nothing, load-more stays off until
        // onEvent calls setNoMoreData(false).
        if (datas.size() == 0) {
            mSr.finishLoadMoreWithNoMoreData();
        } else {
            mSr.finishLoadMore();
        }

        // Page 1 replaces the rows and later pages append, so ten rows plus a page 2 of seven
        // gives seventeen.
        if (page == 1) {
            bloodPressures.clear();
        }
        bloodPressures.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddBloodPressure(AddBloodPressureBean addBloodPressureBean,
                                     int position) {


        // The range change rebinds the rows after the removed one so their positions stay current;
        // it is skipped when the last row went, as with five rows and position 4, which leaves
        // size 4 equal to the position, while position 1 rebinds rows 1 to 3.
        bloodPressures.remove(position);
        adapter.notifyItemRemoved(position);
        if (position != bloodPressures.size()) {
            adapter.notifyItemRangeChanged(position, bloodPressures.size() -
                    position);
        }
        // Tells other subscribers, through an event with this code, that a record was deleted.
        EventBusUtils.post(new EventMessage(10066329));
    }
}
