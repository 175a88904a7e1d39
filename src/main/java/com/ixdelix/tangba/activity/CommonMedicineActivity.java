/*
 * Lists the user's common medicines and lets them open one for editing, delete one, add a new one,
 * or, in picking mode, return one to the calling screen. initView reads the entry mode and builds
 * the title bar and list. initData creates the shared list, the adapter and two presenters and
 * starts the first load. initListener wires clicks and pull-to-refresh to them, so titleBar,
 * adapter and presenter must already be set when it runs. Loaded lists arrive in showMedicines, a
 * medicine to remove in showMedicine, and failures in onError; an EventBus message with the
 * matching code triggers a reload.
 */
package com.ixdelix.tangba.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.view.MedicineView;
import com.ixdelix.tangba.view.MedicineListView;
import com.ixdelix.tangba.bean.medicineDetailBean;
import com.ixdelix.tangba.presenter.MedicineEditPresenter;
import com.ixdelix.tangba.presenter.MedicineListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.decoration.SelfDividerDecoration;
import com.weather.app.widget.listener.OnItemClickListener;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.ToastUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@InjectEventBus
public class CommonMedicineActivity extends BaseAppCompatActivity implements View.OnClickListener, MedicineListView, MedicineView {
    @BindView(R2.id.common_medicine_refresh)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.common_medicine_rv)
    protected EmptyRecyclerView mRv;
    @BindView(R2.id.id_empty_view)
    protected View emptyView;
    @BindView(R2.id.iv_empty)
    protected ImageView emptyIv;
    @BindView(R2.id.id_loading_view)
    protected View mIdLoadingView;

    private TitleBar titleBar;
    /**
     * The same list instance the adapter reads; showMedicines and showMedicine change it in place,
     * so assigning a new list here would leave the adapter showing old data.
     */
    private List<MedicineBean> medicines;
    private CommonMedicineAdapter adapter;
    private MedicineListPresenter presenter;
    private MedicineEditPresenter deletePresenter;
    /**
     * 0 opens the tapped medicine for editing; 1 picks a medicine and hands it back as the
     * activity result. It is read from the "common_enter_type" extra, default 0.
     */
    private int enterType;
    private int  medicineObjectId = -1;//进入方式为选择常用药的activity的常用药ID（待编辑/选择）
    /**
     * Index in medicines of the medicine whose id is medicineObjectId, recomputed after each load;
     * it stays -1 when no id was passed or the id is not in the list.
     */
    private int selectedIndex = -1;

    /**
     * Medicines the caller already uses, passed in the "common_medicine_list" extra; null when
     * that extra is absent.
     */
    private List<medicineDetailBean> medicineDetails;

    private void startAddMedicine() {
        Intent intent = new Intent(CommonMedicineActivity.this, AddCommonMedicineActivity.class);
        startActivity(intent);
    }

    /**
     * Linear scan by medicine id; returns false when no list was passed, so in picking mode every
     * medicine can then be chosen.
     */
    private boolean isMedicineAdded(int medicineId) {
        if (medicineDetails != null) {
            for (medicineDetailBean medicineDetailBean : medicineDetails) {
                if (medicineDetailBean.getMedicineId() == medicineId) {
                    return true;
                }

            }
        }
        return false;
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Both buttons go to onClick, which tells them apart by view id.
        titleBar.setBackListener(this);
        titleBar.setSaveListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadMedicines();
            }
        });
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                if (deletePresenter != null) {
                    MedicineBean bean = medicines.get(position);
                    // The trimmed name and the id are sent with the code 2; the row is removed
                    // only later, when showMedicine receives the medicine back.
                    deletePresenter.saveMedicine(bean.getName().trim(), bean.getId(), 2, CommonMedicineActivity.this);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                if (enterType == 0) {
                    Intent intent = new Intent(CommonMedicineActivity.this, AddCommonMedicineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("common_medicine", medicines.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (enterType == 1) {
                    // In picking mode a medicine not yet used is returned as name and id extras
                    // with RESULT_OK.
                    if (!isMedicineAdded(medicines.get(position).getId())) {
                        Intent intent = new Intent();
                        intent.putExtra("common_medicine_name",
                                medicines.get(position).getName());
                        intent.putExtra("common_medicine_id",
                                medicines.get(position).getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // A used medicine that is the one passed in as medicineObjectId closes the
                        // screen without a new result; any other used one shows a toast and keeps
                        // the screen open. Example: with id 7 found at index 2, tapping row 2
                        // finishes, while tapping another used row only warns.
                        if (position == selectedIndex) {
                            finish();
                        } else {
                            ToastUtils.show("该常用药已添加");
                        }
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadMedicines();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_medicine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        enterType = getIntent().getIntExtra("common_enter_type", 0);
        if (enterType == 1) {
            medicineObjectId = getIntent().getIntExtra("common_medicine_object", -1);
        }
        // Only pull-to-refresh is used; the whole list comes in one load, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(getString(R.string.normal_medical));
        titleBar.setSaveVisible(true);
        titleBar.setSaveTextColor(this, R.color.b_color_primary);
        titleBar.setSaveText(getString(R.string.add));
        this.titleBar = titleBar;

        LinearLayoutManager manager = new LinearLayoutManager(this);
        SelfDividerDecoration decoration =
                new SelfDividerDecoration(this, R.color.main_line, R.dimen.line_height,
                        R.dimen.line_padding);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(decoration);
        mRv.setEmptyView(emptyView);
        // The loading view stays visible until hideLoading runs in showMedicines or onError.
        mRv.setLoadingView(mIdLoadingView, TangbaApplication.getInstance());
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("common_medicine_list") != null) {
            // Unchecked cast: the extra must hold a List of medicineDetailBean, or a later read of
            // an element fails.
            medicineDetails = (List<medicineDetailBean>) getIntent().getExtras().getSerializable("common_medicine_list");
        }
        medicines = new ArrayList<>();
        adapter = new CommonMedicineAdapter(this, medicines);
        mRv.setAdapter(adapter);
        presenter = new MedicineListPresenter(this, this);
        presenter.loadMedicines();

        // Created after the first load starts; onDeleteClick checks it for null before use.
        deletePresenter = new MedicineEditPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_save) {
            startAddMedicine();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRv.hideLoading();
    }

    @Override
    public void showMedicineList(List<MedicineBean> beans, String last) {
    }

    @Override
    public void showMedicines(List<MedicineBean> beans) {
        mRv.hideLoading();
        // The shared list is refilled in place so the adapter sees the new rows; selectedIndex is
        // recomputed afterwards because positions may have shifted.
        medicines.clear();
        medicines.addAll(beans);
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        if (medicineObjectId >= 0) {
            selectedIndex = findMedicineIndex(medicineObjectId);
        }
    }

    /**
     * Returns the position of the first bean with this id, or -1. Example: for ids [3, 7, 9], id 7
     * gives 1 and id 5 gives -1.
     */
    private int findMedicineIndex(int id) {
        int position = 0;
        for (MedicineBean bean : medicines) {
            if (bean.getId() == id) {
                return position;
            }
            position ++;
        }
        return -1;
    }



    @Override
    public void showMedicine(MedicineBean bean) {
        // The row is matched by id, not by the tapped index, so the right row goes even if
        // positions changed since the delete tap.
        int position = findMedicineIndex(bean.getId());
        if (position >= 0) {
            medicines.remove(position);
            adapter.notifyItemRemoved(position);
            //刷新被删除的位置离开的数据
            if (position != medicines.size()) {
                // Row click handlers keep the position they were bound with, so rows after the
                // removed one are rebound to get their new indices. Example: with 5 rows and index
                // 1 removed, the size is 4 and rows 1 to 3 are rebound; removing index 4 makes
                // position equal the size, and nothing is rebound.
                adapter.notifyItemRangeChanged(position, medicines.size() - position);
            }
        }
    }

    @Override
    public void onError(String message) {
        // Clears both the loading view and the refresh spinner, so a failed load leaves neither
        // showing.
        mRv.hideLoading();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(message);
    }

    /**
     * Delivered on the main thread, so the reload and the list updates that follow run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // reload the list when this event code arrives
        if (event.getCode() == 11184808) {
            presenter.loadMedicines();
        }
    }
}
