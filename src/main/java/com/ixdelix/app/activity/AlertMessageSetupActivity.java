/*
 * Screen for reminder settings, shown as grouped switches in a RecyclerView inside a PageWrapper
 * that handles the loading, empty, error and retry states. onCreate builds the views and the
 * presenter, then asks the presenter to load. Results arrive through onSetupInit, which stores the
 * grouped list and the server bean as shared state. A toggle updates both copies at once, redraws
 * the list and sends the change. onSetupState then confirms the change and saves the bean, or
 * onSetupStateFault rolls it back. While the main switch is off, only the first group is shown.
 */
package com.ixdelix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.adapter.AlertMessageAdapter;
import com.ixdelix.app.presenter.AlertMessagePresenter;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.commonlibrary.widget.picpicker.utils.RecycleViewDivider;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageHelperBean;
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory;
import com.ixdelix.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @desc 消息提醒设置页面
 */

public class AlertMessageSetupActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, IAlertMessageView, AlertMessageAdapter.onAlertMessageListListener {
    private AlertMessagePresenter mPresenter;
    private RecyclerView mRv;
    /**
     * 返回的列表数据
     */
    private ArrayList<AlertMessageHelperBean> list;
    private AlertMessageAdapter mAdapter;
    /**
     * 最新的开关状态
     */
    private boolean currentCheckd;
    /**
     * 本次服务器返回数据
     */
    private AlertMessageBean sasBean;
    /**
     * These two message values are matched in onError. The first shows the wrapper's error page,
     * whose retry reloads the settings; the second shows a toast.
     */
    public static final String ERROR_GET_INIT = "error_get_init";
    public static final String ERROR_SETUP = "error_setup";
    private PageWrapper pageWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_message);
        CommonUtils.changeStatusBar(this, com.just.agentweb.R.color.white, 0);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        this.mRv = findViewById(R.id.mRv);
        // The wrapper wraps mRv, so it replaces the list's area when showing loading, empty or
        // error pages. Its retry runs loadAlertSetup again.
        PageWrapper.Builder pageWrapperBuilder = PageWrapper.Companion.newBuilder(mRv);

        pageWrapperBuilder.setOnRetryListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //点击刷新
                mPresenter.loadAlertSetup();
                return null;
            }
        });
        pageWrapper = pageWrapperBuilder.build();
        TextView title = findViewById(R.id.tittle_bar_text_tittle);
        title.setText(R.string.alert_setup);
        findViewById(R.id.tittle_bar_right_image).setVisibility(View.GONE);
        mRv = findViewById(R.id.mRv);
        // The retry callback reads mPresenter only when tapped, so it can be built before this
        // assignment. The presenter must be attached and initialised before initData calls
        // loadAlertSetup on it.
        mPresenter = new AlertMessagePresenter();
        mPresenter.attachView(this);
        mPresenter.init();
        //item间分隔
        mRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recyleview_divider));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
    }


    private void initData() {
        // Loading starts here. The list and sasBean stay null until onSetupInit runs, and the
        // toggle and result callbacks rely on both.
        mPresenter.loadAlertSetup();

    }

    private void initListener() {
        findViewById(R.id.tittle_bar_left_image).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * @param signleAlertSetup  触发事件的数据bean
     * @param parentPosition    一级位置
     * @param childPosition     二级位置
     */
    @Override
    public void onCheckChange(View v, boolean isChecked, AlertMessageBean.SignleAlertSetup signleAlertSetup, int parentPosition, int childPosition) {
        // Keeps the latest requested state so that onSetupStateFault can restore the main switch
        // to the opposite value if the request fails.
        currentCheckd = isChecked;
        // Changes are accepted only when the main switch is on or the toggle is in group 0, which
        // holds the main switch. Example: main switch off and the user flips an item in group 2,
        // so the else branch runs and only disables that item.
        if (sasBean.getMainSwitch() || parentPosition == 0) {
            // Turning off any switch in group 0 shrinks the shown list to group 0 alone, which
            // hides every other group.
            if (parentPosition == 0 && isChecked == false) {  //最顶层关闭开关
                ArrayList<AlertMessageHelperBean> list1 = new ArrayList<>();
                list1.add(list.get(parentPosition));
                mAdapter.setList(list1);

            } else {
                mAdapter.setList(list);
            }
            //1,修改开关状态
            list.get(parentPosition).getList().get(childPosition).setIsRemind(isChecked);
            list.get(parentPosition).getList().get(childPosition).setEnable(isChecked);
            //2，同步更新到本次返回的sasBean中
            List<AlertMessageBean.SignleAlertSetup> alertList = sasBean.getAlertList();
            for (AlertMessageBean.SignleAlertSetup setup : alertList) {
                if (setup.getCategory() == signleAlertSetup.getCategory() && setup.getType() == signleAlertSetup.getType()) {
                    setup.setIsRemind(isChecked);
                    setup.setEnable(isChecked);
                }
            }
            mAdapter.notifyDataSetChanged();
            // The change is applied locally before the server answers. onSetupStateFault undoes it
            // if the update fails.
            mPresenter.updateAlertSetup(signleAlertSetup.getCategory(), signleAlertSetup.getType(), isChecked);
        } else {    //子项目，总开关不能设置状态,并且还原状态
            // A change that is rejected is not sent. The item is only marked disabled and the list
            // redrawn.
            list.get(parentPosition).getList().get(childPosition).setEnable(false);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tittle_bar_left_image) {
            finish();

        }
    }

    @Override
    public void onSetupInit(boolean bindSucess, ArrayList<AlertMessageHelperBean> list, AlertMessageBean sasBean) {
        if (this.list != null) {
            this.list.clear();
        }
        this.list = list;
        this.sasBean = sasBean;
        // The adapter is created once and reused when settings load again, for example after a
        // retry.
        if (mAdapter == null) {
            mAdapter = new AlertMessageAdapter(getApplicationContext(), null);
        }
        // With the main switch off, only the first group is shown. list.get(0) needs at least one
        // group, and an empty list would throw here.
        if (sasBean.getMainSwitch()) {
            mAdapter.setList(list);
        } else {
            //从第二组起，禁止开关打开
            ArrayList<AlertMessageHelperBean> list1 = new ArrayList<>();
            list1.add(list.get(0));
            mAdapter.setList(list1);
        }
        mRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The toggle listener is attached after the adapter is set, so switch changes reach
        // onCheckChange.
        mAdapter.setOnAlertMessageListListener(this);

    }

    @Override
    public void onSetupState(int category, int type, boolean success) {
        // Category 0 with type 0 is the main switch. For it, success is written as the new
        // main-switch value and into group 0, item 0 of the list.
        if (category == 0 && type == 0) {
            sasBean.setMainSwitch(success);
            list.get(category).getList().get(type).setIsRemind(success);
            list.get(category).getList().get(type).setEnable(success);
        } else {
            List<AlertMessageBean.SignleAlertSetup> alertList = sasBean.getAlertList();
            for (AlertMessageBean.SignleAlertSetup setup : alertList) {
                if (setup.getCategory() == category && setup.getType() == type) {
                    setup.setIsRemind(success);
                    setup.setEnable(success);
                }
            }
            // For any other item, the list is rebuilt in place from the updated bean, so the same
            // list object is kept.
            list.clear();
            list.addAll(mPresenter.buildAlertList(sasBean));
        }
        // The bean is saved to the user repository on both branches, after the local state has
        // been updated.
        RepositoryFactory.INSTANCE.getUsrRepository().saveAlertMessage(sasBean);

    }

    @Override
    public void onSetupStateFault(int category, int type, String msg) {
        // When the main switch fails, it is set to the opposite of the latest toggle. Example: the
        // user turned it on (currentCheckd true), so mainSwitch becomes false and only group 0 is
        // shown again.
        if (category == 0 && type == 0) {
            sasBean.setMainSwitch(!currentCheckd);
            list.clear();
            list.addAll(mPresenter.buildAlertList(sasBean));
            if (currentCheckd) {
                ArrayList<AlertMessageHelperBean> list1 = new ArrayList<>();
                list1.add(list.get(0));
                mAdapter.setList(list1);
            }else mAdapter.setList(list);

        } else {
            List<AlertMessageBean.SignleAlertSetup> alertList = sasBean.getAlertList();
            for (AlertMessageBean.SignleAlertSetup setup : alertList) {
                if (setup.getCategory() == category && setup.getType() == type) {
                    // Each matching entry's remind and enable flags are flipped, which undoes the
                    // change that onCheckChange made before sending.
                    setup.setIsRemind(!setup.getIsRemind());
                    setup.setEnable(!setup.getEnable());
                }
            }
            list.clear();
            list.addAll(mPresenter.buildAlertList(sasBean));
        }
        mAdapter.notifyDataSetChanged();


    }

    /**
     * 错误提醒
     */
    @Override
    public void onError(String msg) {
        // Any message other than the two constants is ignored.
        if (ERROR_GET_INIT.equals(msg)) {
            pageWrapper.showError();
        } else if (ERROR_SETUP.equals(msg)) {
            ToastUtils2.Companion.show("设置失败");
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.attachView(this);
        super.onDestroy();
    }

    /**
     * These three view-state callbacks forward straight to the page wrapper.
     */
    @Override
    public void showContent() {
        this.pageWrapper.showContent();
    }

    @Override
    public void showContentEmpty() {
        pageWrapper.showEmpty();

    }

    @Override
    public void showContentLoading() {
        pageWrapper.showLoading();
    }
}
