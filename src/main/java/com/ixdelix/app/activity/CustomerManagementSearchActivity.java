/*
 * Searches customers by the text in the search box, pages through the results, and switches the
 * screen between search history, results and an empty state. onCreate sets things up in a fixed
 * order: init creates the presenter, initView finds the views and builds both adapters, initData
 * attaches the adapters and asks for history, and initEvent hooks the keyboard search action. The
 * presenter reports back through the CustomerSearchView methods, which fill the adapters and
 * choose the visible panel. mPage is shared state: each fresh search resets it to 1, each
 * load-more raises it, and setSeachResult reads it to decide how to pass the results on.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.ixdelix.app.adapter.CustomSearchHistoryAdapter;
import com.ixdelix.app.adapter.CustomerSearchAdapter;
import com.ixdelix.app.model.CustomerSearchView;
import com.ixdelix.app.presenter.CustomerSearchPresenter;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerSearchReshultBean;
import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for clicks, editor actions, text changes, history-list events and
 * load-more, so every callback below is registered with this in initView or initEvent.
 */
public class CustomerManagementSearchActivity extends BaseActivity implements View.OnClickListener, CustomerSearchView, TextView.OnEditorActionListener,
        CustomSearchHistoryAdapter.OnItemCancelClickListener, CustomSearchHistoryAdapter.OnCleanAllHistoryListener, TextWatcher, CustomSearchHistoryAdapter.OnItemClickListener, OnLoadMoreListener {
    private RecyclerView mSwipeRecyclerView;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private EditText mEt_search;
    private View mNoData;
    private CustomerSearchPresenter mPresenter;
    private CustomerSearchAdapter mSearchAdapter;
    private CustomSearchHistoryAdapter mHistoryAdapter;
    private RecyclerView mRecyclerViewHistory;
    private InputMethodManager mInputManager;
    /**
     * Page number starting at 1; it is reset by onEditorAction and onItemClick and incremented by
     * onLoadMore.
     */
    private int mPage = 1;


    /**
     * Registers with EventBus so onRemarkEvent can receive events; the matching unregister is in
     * onDestroy. This must run before initData, which calls mPresenter.loadHistory.
     */
    private void init() {
        EventBus.getDefault().register(this);
        mPresenter=new CustomerSearchPresenter(this);
        mInputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 清空所有搜索历史
     */
    @Override
    public void cleanAll() {
        mPresenter.clearHistory();
    }

    @Override
    public String getSearchKey() {
        // The presenter reads the query through this; trimming means input of only spaces gives an
        // empty string.
        return mEt_search.getText().toString().trim();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        mRecyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        // The history panel is shown before the fetch starts, so the list appears in place once
        // setHistoryResult delivers it.
        showHistory();
        mPresenter.loadHistory();

        mSwipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 10dp is converted to pixels for the current screen density; SpacingItemDecoration then
        // applies it around the rows.
        mSwipeRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        mSwipeRecyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * 初始化事件
     */
    public void initEvent() {
        // Only the editor action starts a search; typing alone only brings history back when the
        // box is emptied.
        mEt_search.setOnEditorActionListener(this);
    }

    /**
     *  初始化View
     */
    public void initView() {
        // initData and initEvent both use the views and adapters created here, so this must run
        // first.
        mRecyclerViewHistory = findViewById(R.id.search_recycler_view);
        mSwipeRecyclerView = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mNoData = findViewById(R.id.nodata);
        mEt_search = findViewById(R.id.et_search);
        mEt_search.addTextChangedListener(this);
        mEt_search.setFocusable(true);
        mSearchAdapter = new CustomerSearchAdapter();
        mHistoryAdapter = new CustomSearchHistoryAdapter();
        mHistoryAdapter.setOnItemCancelClickListener(this);
        mHistoryAdapter.setOnCleanAllHistoryLisnter(this);
        mHistoryAdapter.setOnItemClickListener(this);
        findViewById(R.id.tittle_bar_right_text).setOnClickListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; only load-more at the bottom is used, and it is handled by
        // onLoadMore.
        mSwipeToLoadLayout.setEnableRefresh(false);


    }

    /**
     *  是否显示更多>>>下一页加载
     * @param b
     */
    @Override
    public void isShowLoadMore(boolean b) {
        mSwipeToLoadLayout.setEnableLoadMore(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tittle_bar_right_text:

                // The keyboard is dismissed before finish so it is not left open after this screen
                // closes.
                mInputManager.hideSoftInputFromWindow(this.mEt_search.getWindowToken(), 0);
                finish();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_management_search);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        // init must come before initData because it creates mPresenter, and initView must come
        // before initData and initEvent because it creates the adapters and the search box.
        init();
        initView();
        initData();
        initEvent();
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 删除单条记录
     * @param id
     */
    @Override
    public void onItemCancelClick(Long id) {
        mPresenter.addHistory(id);
        ToastUtils.showToast(this, "删除成功");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in init; without it EventBus would keep a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击输入法
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so the default handling still runs. Resetting mPage to 1
        // makes setSeachResult treat the reply as a new first page.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            mPage = 1;
            mPresenter.searchFromInput(mPage);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 延时弹出软键盘
        Timer timer = new Timer();
        // Each resume creates a new Timer whose task runs once, 500 ms later, on the Timer's own
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEt_search, 0);
            }
        }, 500);

    }

    @Override
    public void onItemClick(String keyWords) {
        mPage = 1;
        // The keyword is written into the box and also searched by value, so later load-more pages
        // read the same text through getSearchKey.
        mEt_search.setText(keyWords);
        mPresenter.searchByKeyword(mPage,keyWords);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: one search followed by two load-mores leaves mPage at 3, so that reply goes to
        // the adapter with the flag false.
        mPage=mPage+1;
        mPresenter.searchFromInput(mPage);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the box brings the history panel back; non-empty text leaves the panel alone
        // until a search is run.
        if (TextUtils.isEmpty(s)){
            showHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void hideError() {

    }


    @Override
    public void hideNoData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkEvent(CustomerRemarkNotificationBean bean){
        // Delivered on the main thread. The adapter check matters because registration in init
        // happens before initView creates the adapter.
        if(bean != null && mSearchAdapter != null){
            mSearchAdapter.updateRemark(bean.getUserId(),bean.getRemark());
        }
    }
    /**
     * 跟新搜索结果
     * @param reshultBean
     */
    @Override
    public void setSeachResult(CustomerSearchReshultBean reshultBean) {
        // The second argument is true only for page 1 (a fresh search) and false for every page
        // reached through onLoadMore.
        if (mPage==1) {
            mSearchAdapter.upDateData(reshultBean,true);
        }else {
            mSearchAdapter.upDateData(reshultBean,false);
        }
    }

    /**
     * 跟新搜索历史
     * @param historylist
     */
    @Override
    public void setHistoryResult(List<CustomerSearchHistoryData> historylist) {
        mHistoryAdapter.updateData(historylist,true);
    }

    /**
     * 删除全部历史
     */
    @Override
    public void setCleanAllHistory() {
        // Called after the presenter clears history; null is passed as the list with the same flag
        // used by setHistoryResult.
        mHistoryAdapter.updateData(null,true);
    }

    @Override
    public void showError() {
    }


    @Override
    public void showSearchContent() {
        // After any of showSearchContent, showHistory or showNoData, exactly one of the three
        // panels (results, history, empty state) is visible.
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mRecyclerViewHistory.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
    }

    public void showHistory() {
        mRecyclerViewHistory.setVisibility(View.VISIBLE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        mNoData.setVisibility(View.VISIBLE);
        mRecyclerViewHistory.setVisibility(View.GONE);
        mSwipeToLoadLayout.setVisibility(View.GONE);
    }

    /**
     * Adds spacing below every row and also above the first row. With 10dp this gives 10dp at the
     * top, 10dp between each pair of rows and 10dp after the last.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only position 0 gets top spacing; the other rows already get their gap from the
            // bottom spacing of the row above.
            if(parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        }
    }
}
