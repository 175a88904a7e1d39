/*
 * Shows a paged list of sub-accounts loaded from a signed HTTP endpoint, and lets the user open,
 * add, modify or delete one account, or select several and delete them together. requestStart
 * enqueues an OkHttp call whose callback parses the JSON into ChildUserListBean items on a
 * background thread and posts them to handler, which appends them to mDataList, a list shared with
 * ChildUserAdapter. Scrolling to the footer while idle and not already loading asks for the next
 * page, based on the page_no the server last returned. setEdit toggles edit mode, which changes
 * how rows are drawn, removes the list header and shows the bottom bar with select-all and batch
 * delete; the adapter keeps the selection as a list of ids. Single deletes go through
 * requestDelete and the delete handler, while batch deletes use a Retrofit call in delSelectRecord
 * and then reload from page one.
 */
package com.ixdelix.app.activity;

import com.ixdelix.app.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixdelix.app.api.IxdelixApi;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ChildUserListBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.format.JsonUtils;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageUserActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * True while the list is in edit mode; getView, onKeyDown and the scroll check all read this
     * flag.
     */
    private boolean isEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets paging state before init() starts the first request, so that the first load asks
        // for page 1.
        isRequest = false;
        page_no = 0;
        isEdit = false;
        setContentView(R.layout.activity_manage_user);
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0);
        init();
    }
    private TextView mSelect_all_user_tv;
    private TextView mDelete_select_tv;//删除按钮
    private List<ChildUserListBean> mDataList;
    private PageWrapper pageWrapper;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clears the in-flight flag first, so that a failed page does not block later
            // scroll-triggered loads.
            isRequest = false;
            pageWrapper.showContent();
            if (msg.what == 1) {
                List<ChildUserListBean> list = (List<ChildUserListBean>) msg.obj;
                // If every loaded row was selected before this page arrived, selectAll also adds
                // the new ids, keeping "select all" in effect; for example, 10 rows all selected
                // plus a 10-row page gives 20 selected ids. The size check keeps an empty list,
                // where isAllSelected is trivially true, from selecting the first page.
                if (adapter.isAllSelected() && mDataList.size() > 0) {
                    mDataList.addAll(list);
                    adapter.selectAll();
                } else {
                    mDataList.addAll(list);
                }
                adapter.updateButtons();
                // With a single page there is nothing more to load, so the loading footer is
                // hidden.
                if (total_page == 1) {
                    footer.setVisibility(View.GONE);
                } else
                    footer.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                // page_no here is the field the callback set from the server reply, so 1 means the
                // first page has just loaded and the list jumps back to the top.
                if (page_no == 1) {
                    listView.setSelection(0);
                }

            } else {
                pageWrapper.showError();

            }
        }

    };

    /**
     * Builds the retry wrapper around the data container, wires the fixed buttons, adds the header
     * and footer, then starts loading page 1.
     */
    private void init() {
        PageWrapper.Builder builder = PageWrapper.Companion.with(findViewById(R.id.data_container));
        builder.setOnRetryListener(() -> {
            // Retry starts over from the first page, which also shows the full-page loading state
            // again.
            page_no = 0;
            requestStart(0);
            return null;
        });
        this.pageWrapper = builder.build();
        mDataList = new ArrayList<>();
        listView = findViewById(top.dratavan.stethomodule.R.id.list);
        findViewById(R.id.manage_user_back).setOnClickListener(this);
        findViewById(R.id.manage_user_edit).setOnClickListener(this);
        mSelect_all_user_tv = findViewById(R.id.manage_user_select_all);
        mSelect_all_user_tv.setOnClickListener(this);
        mDelete_select_tv = findViewById(R.id.manage_user_delete_select);
        mDelete_select_tv.setOnClickListener(this);

        bottom_manger_container = findViewById(R.id.bottom_manger_container);
        mHeard = LayoutInflater.from(this).inflate(R.layout.manage_user_header, null);
        footer = LayoutInflater.from(this).inflate(R.layout.manage_user_footer, null);
        mHeard.setOnClickListener(this);
        // The header and footer are added before setAdapter; scroll maths later relies on the
        // header taking position 0 and the footer taking the position right after the last row.
        listView.addHeaderView(mHeard);
        listView.addFooterView(footer);
        adapter = new ChildUserAdapter(this, mDataList, this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        requestStart(0);
    }

    private LinearLayout bottom_manger_container;

    private View mHeard;
    private View footer;
    private ListView listView;
    /**
     * page_no is the last page the server reported as loaded (0 before any load), and total_page
     * is the page count from the same reply; both are written from the OkHttp callback thread.
     */
    private int page_no, total_page;
    /**
     * Set from the server reply; getView shows the analysis entry in edit mode only while this is
     * true.
     */
    private boolean mIs_authorized = false;
    /**
     * True while a page request is outstanding; the scroll listener will not start another request
     * until the handler clears it.
     */
    private boolean isRequest;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from a child screen triggers a full reload: clearing first means the
        // reloaded page 1 replaces the rows instead of being appended to them. The request code is
        // not checked.
        if (resultCode == 1) {
            mDataList.clear();
            requestStart(0);
        }
    }

    /**
     * The page_no parameter hides the field and is zero-based: the request sends page_no + 1, so 0
     * fetches page 1 and a field value of 1 fetches page 2.
     */
    private void requestStart(int page_no) {//获取子账号信息
        isRequest = true;
        // Only the first page swaps the whole container to the loading view; later pages show
        // progress in the footer instead.
        if (page_no == 0) {
            pageWrapper.showLoading();
        }
        Request request;
        String url = "";

        try {
            String token = UserConfigProvider.getInstance().getToken();
            // Without a token, both the user id and the token are sent as the literal text "null",
            // and the user id is never read from the provider.
            String userid = "null";
            if (token != null) {
                userid = UserConfigProvider.getInstance().getUserId();
            } else {
                token = "null";
            }
            url = "https://api.scaleapp.example/api/users/get_childUsers.action";
            url = RequestJsonBuilder.buildSignedUrl(url, userid, RequestJsonBuilder.getServerTime(), token);
            url += "&page_no=" + (page_no + 1);
        } catch (Exception e) {
            ToastUtils2.Companion.toast("获取数据失败");
            e.printStackTrace();
            isRequest = false;
            if (page_no == 0) {
                pageWrapper.showError();
            }
            return;
        }
        request = new Request.Builder()
                .url(url)
                .build();
        OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message m = new Message();
                m.what = 0;
                handler.sendMessage(m);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Message msg = new Message();
                if (response.isSuccessful()) {
                    // The body is read once into a string; the whole page succeeds or fails
                    // together, because any missing child field makes getString throw
                    // JSONException and the message becomes what 0.
                    String result = response.body().string();
                    // A quick text check for "success" skips JSON parsing for bodies that plainly
                    // lack the flag; the boolean is still read from the parsed object below.
                    if (result.contains("success")) {
                        if (result.length() > 0) {
                            try {
                                JSONObject json;
                                json = new JSONObject(result);
                                if (json.getBoolean("success")) {
                                    msg.what = 1;
                                    List list = new ArrayList<ChildUserListBean>();
                                    // These fields are written on the OkHttp thread before the
                                    // message is posted, so the handler and scroll listener see
                                    // the new page number.
                                    total_page = json.getInt("total_page");
                                    ManageUserActivity.this.page_no = json.getInt("page_no");
                                    // is_authorized is optional; when it is absent, the previous
                                    // value of mIs_authorized is kept.
                                    if (result.contains("is_authorized")) {
                                        mIs_authorized = json.getBoolean("is_authorized");
                                    }
                                    JSONArray array = json.getJSONArray("ChildUsers");
                                    for (int i = 0; i < array.length(); i++) {
                                        ChildUserListBean bean = new ChildUserListBean();
                                        JSONObject childobj = (JSONObject) array.get(i);
                                        bean.setId(childobj.getString("id"));
                                        bean.setGender(childobj.getString("gender"));
                                        bean.setLstUpd(childobj.getString("lstUpd"));
                                        bean.setNickname(childobj.getString("nickname"));
                                        bean.setWeight(childobj.getString("weight"));
                                        bean.setWeightLevel(childobj.getString("weightLevel"));
                                        bean.setTotalScore(childobj.getString("totalScore"));
                                        list.add(bean);
                                    }
                                    msg.obj = list;
                                } else {
                                    msg.what = 0;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                msg.what = 0;
                            }

                        } else {
                            msg.what = 0;
                        }
                    } else {
                        msg.what = 0;
                    }
                } else {
                    // Only unsuccessful responses are closed here; on success, string() consumes
                    // the body.
                    response.close();
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, Back leaves edit mode instead of closing the screen.
        if (isEdit && keyCode == KeyEvent.KEYCODE_BACK) {
            setEdit(findViewById(R.id.manage_user_edit));
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Deletes every selected id in one request after the confirm dialog, then reloads the list
     * from page one on success.
     */
    private void delSelectRecord() {
        List<String> selectedIds = adapter.getSelectedIds();
        // List.toString gives "[a, b]"; removing the brackets and spaces gives the comma-separated
        // form "a,b" that is sent as child_userIds.
        String string = selectedIds.toString();//转换此对象的字符串表示形式
        string = string.replace("[", "");
        string = string.replace("]", "");
        string = string.replace(" ", "");
        // The empty check runs after the string is built; with no selection only a toast is shown
        // and no request is sent.
        if (selectedIds.size() > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("child_userIds", string);
            jsonObject.addProperty("pageNo", page_no);
            showLoading();

            IxdelixApi.NetApi.Factory.Companion.getApi().batchDealChild(RetrofitClient.Companion.toRequestBody(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            hideLoading();
                            if(baseBean.isSuccess()){
                                showToast("删除成功");
                                // The list is cleared and reloaded from page 1 so that it matches
                                // the server after the batch delete; clearSelection then drops the
                                // deleted ids and resets the delete button text.
                                mDataList.clear();
                                requestStart(0);
                                adapter.clearSelection();
                            }else {
                                showToast("删除失败请稍后重试！");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showToast("删除失败请稍后重试！");
                        }

                        @Override
                        public void onComplete() {
                            hideLoading();
                        }
                    });
        } else {
            ToastUtils2.Companion.toast("还未选择条目请先选择条目");
        }
    }

    /**
     * Id of the account in the current single delete; the delete handler uses it to remove the row
     * and to retry after a network failure.
     */
    private String idTemp;

    /**
     * Sends a signed delete for one sub-account and reports the outcome to the delete handler: 1
     * means success, 2 means network failure, and 0 means any other failure.
     */
    private void requestDelete(String id) {//删除子账号请求
        showLoading();
        idTemp = id;
        String url = "";
        try {
            String token = UserConfigProvider.getInstance().getToken();
            String userid = "null";
            if (token != null) {
                userid = UserConfigProvider.getInstance().getUserId();
            } else {
                token = "null";
            }
            url = RequestJsonBuilder.buildSignedUrl("https://api.scaleapp.example/api/users/del_child.action", userid, RequestJsonBuilder.getServerTime(), token);
            url += "&child_userid=" + id;
        } catch (Exception e) {
            ToastUtils2.Companion.toast("获取数据失败");
            e.printStackTrace();
            hideLoading();
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message m = new Message();
                m.what = 2;
                delete.sendMessage(m);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                if (response.isSuccessful()) {
                    String result = response.body().string();

                    if (result.contains("success")) {

                        if (result != null && result.length() > 0) {
                            // The parsed body is cast to BaseBean; a null result or success=false
                            // is treated as a failure.
                            BaseBean baseBean = (BaseBean) JsonUtils.parseHealthRecords(result);
                            if (baseBean != null && baseBean.isSuccess()) {
                                msg.what = 1;
                            } else {
                                msg.what = 0;
                            }

                        } else {
                            msg.what = 0;
                        }

                    } else {
                        msg.what = 0;
                    }

                } else {
                    response.close();
                    msg.what = 0;
                }
                delete.sendMessage(msg);
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler delete = new Handler() {//删除后返回处理
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 1:
                    // Removes every row whose id matches; i is decremented after each removal so
                    // that the element shifted into index i is also checked.
                    for (int i = 0; i < mDataList.size(); i++) {
                        ChildUserListBean bean = mDataList.get(i);
                        if (bean != null && idTemp.equals(bean.getId())) {
                            mDataList.remove(bean);
                            i--;
                        }
                    }
                    // The deleted id is also removed from the selection, so the count on the batch
                    // delete button stays in step with the rows.
                    adapter.getSelectedIds().remove(idTemp);
                    adapter.updateButtons();
                    ToastUtils2.Companion.toast("删除访客成功");
                    adapter.notifyDataSetChanged();
                    break;
                // Network failure: the dialog's confirm button calls requestDelete again with the
                // same id.
                case 2:
                    CustomNormalDialog dialog = new CustomNormalDialog(ManageUserActivity.this);
                    dialog.setContentRes(R.string.net_back_off);
                    dialog.setPositiveButton("确定",()-> {
                        requestDelete(idTemp);
                        return null;
                    });
                    dialog.setNegativeButton("取消",()-> {
                        return null;
                    });
                    break;
                default:
                    ToastUtils2.Companion.toast("删除失败");
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.manage_user_edit) {
            setEdit(v);
        } else if (v.getId() == R.id.manage_user_back) {
            finish();
        } else if (v.getId() == R.id.manage_user_delete_select) {//删除栏点击事件
            CustomNormalDialog dialog = new CustomNormalDialog(ManageUserActivity.this);
            dialog.setContent("删除后数据不可恢复\n是否确定删除？");
            dialog.setNegativeButton("取消", () -> null);
            dialog.setPositiveButton("确定", () -> {
                delSelectRecord();
                return null;
            });
        } else if (v.getId() == R.id.manage_user_select_all) {//全选
            // Acts as a toggle: if all rows are already selected, the same button clears the
            // selection.
            if (!adapter.isAllSelected()) {//全选
                adapter.selectAll();
                adapter.notifyDataSetChanged();
            } else {
                adapter.deselectAll();
                adapter.notifyDataSetChanged();
            }
        } else if (v.getId() == androidx.appcompat.R.id.add) {//添加子账号
            Intent intent = new Intent(ManageUserActivity.this, ManageUserAddActivity.class);
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.manage_user_modify) {
            // Modify opens the add screen with the account id; without a bound account it shows a
            // toast and opens nothing.
            ViewHolder holder = (ViewHolder) v.getTag();
            Intent intent = new Intent(ManageUserActivity.this, ManageUserAddActivity.class);
            if (holder != null && holder.user != null && holder.user.getId() != null) {
                intent.putExtra("id", holder.user.getId());
            } else {
                ToastUtils2.Companion.toast("修改失败");
                return;
            }
            startActivityForResult(intent, 100);

        } else if (v.getId() == R.id.manage_user_delete) {//删除子账号操作
            ViewHolder holder = (ViewHolder) v.getTag();
            // The delete confirm dialog captures the holder, so the id is read when the user
            // confirms.
            if (holder.user != null) {
                CustomNormalDialog dialog = new CustomNormalDialog(ManageUserActivity.this);
                dialog.setContent("删除访客后资料无法找回,确定要\n删除");
                dialog.setPositiveButton("删除", () -> {
                    requestDelete(holder.user.getId());
                    return null;
                });
                dialog.setNegativeButton("取消", () -> null);
            }
        } else if (v.getId() == top.dratavan.stethomodule.R.id.list) {
            ViewHolder holder = (ViewHolder) v.getTag();
            Intent intent = new Intent(ManageUserActivity.this, ManageUserEvaluationActivity.class);
            if (holder != null && holder.user != null && holder.user.getId() != null) {
                intent.putExtra("id", holder.user.getId());
                intent.putExtra("gender", holder.user.getGender());
                intent.putExtra("nick", holder.user.getNickname());
            } else {
                ToastUtils2.Companion.toast("打开失败");
                return;
            }
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Switches edit mode on or off; v must contain the view with the id text that holds the button
     * label.
     */
    private void setEdit(View v) {
        TextView text = v.findViewById(butterknife.R.id.text);
        if (isEdit) {
            isEdit = false;
            // Leaving edit mode puts the header back and re-registers its click listener; entering
            // edit mode removes it, which moves every row up by one position.
            listView.addHeaderView(mHeard);
            mHeard.setOnClickListener(ManageUserActivity.this);
            text.setText(getString(2131887187));
            bottom_manger_container.setVisibility(View.GONE);
        } else {
            listView.removeHeaderView(mHeard);
            isEdit = true;
            text.setText("取消");
            bottom_manger_container.setVisibility(View.VISIBLE);
        }
        // Forces every visible row through getView again, so that rows switch between the edit and
        // normal layouts.
        adapter.notifyDataSetChanged();
    }

    private ChildUserAdapter adapter;

    /**
     * Binds mDataList rows and tracks the selection by account id rather than by position, so
     * selections survive appended pages and layout changes.
     */
    private class ChildUserAdapter extends BaseAdapter {

        private View.OnClickListener clickListener;

        ChildUserAdapter(Context context, List<ChildUserListBean> dataList, View.OnClickListener clickListener) {
            this.context = context;
            this.dataList = dataList;
            this.clickListener = clickListener;
        }

        private Context context;
        private List<ChildUserListBean> dataList;
        private ArrayList<String> selectedIds = new ArrayList<>();
        /**
         * Syncs the bottom bar with the selection: for example, 3 of 5 selected shows "删除(3)" in
         * red and leaves "全选"; 5 of 5 switches the other button to "取消全选"; 0 greys out the delete
         * button and makes it non-clickable.
         */
        private void updateButtons() {
            int sels = getSelectedCount();
            if (sels == 0) {
                mDelete_select_tv.setText("删除");
                mDelete_select_tv.setClickable(false);
                mDelete_select_tv.setTextColor(Color.parseColor("#999999"));
            } else {
                mDelete_select_tv.setText("删除("+sels+")");
                mDelete_select_tv.setClickable(true);
                mDelete_select_tv.setTextColor(Color.parseColor("#FF4A4A"));
            }
            if (sels != 0 && sels == getCount()) mSelect_all_user_tv.setText("取消全选");
            else
                mSelect_all_user_tv.setText("全选");
        }

        private int getSelectedCount() {
            return selectedIds.size();
        }

        /**
         * Returns the live list rather than a copy; the delete handler removes ids from it
         * directly.
         */
        List<String> getSelectedIds() {
            return selectedIds;
        }

        void clearSelection() {
            selectedIds.clear();
            adapter.updateButtons();
            notifyDataSetChanged();
        }

        void selectAll() {
            for (int i = 0; i < dataList.size(); i++) {
                if (!selectedIds.contains(dataList.get(i).getId())) selectedIds.add(dataList.get(i).getId());
            }
            updateButtons();
        }

        /**
         * Compares counts only, so an empty list with no selection also counts as all selected.
         */
        boolean isAllSelected() {
            return selectedIds.size() == dataList.size();
        }

        void deselectAll() {
            selectedIds.clear();
            updateButtons();
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rows are bound from dataList and holder.user, not through getItem, so these return
         * placeholders.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            if (dataList.size() == 0) {
                mSelect_all_user_tv.setEnabled(false);
                mSelect_all_user_tv.setTextColor(Color.parseColor("#999999"));
                mDelete_select_tv.setEnabled(false);
            } else {
                mSelect_all_user_tv.setEnabled(true);
                mSelect_all_user_tv.setTextColor(Color.parseColor("#333333"));
                mDelete_select_tv.setEnabled(true);
            }
            return dataList.size();
        }

        @SuppressLint({"SearchViewHolder", "InflateParams"})
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder;
            // Listeners and view lookups are set up only when a view is first inflated; a recycled
            // view reuses its holder, and the holder's user field is rebound below on every call.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.manage_user_item, null);
                convertView.setOnClickListener(clickListener);
                // Long-pressing a row opens the add screen with that account's id; if no account
                // is bound it still opens the screen, without an id, after the toast.
                convertView.setOnLongClickListener(v -> {
                    ViewHolder holder1 = (ViewHolder) v.getTag();
                    Intent intent = new Intent(ManageUserActivity.this, ManageUserAddActivity.class);
                    if (holder1 != null && holder1.user != null && holder1.user.getId() != null) {
                        intent.putExtra("id", holder1.user.getId());
                    } else {
                        ToastUtils2.Companion.toast("修改失败");
                    }
                    startActivityForResult(intent, 100);
                    return true;
                });
                holder.genderIcon = (ImageView) convertView.findViewById(butterknife.R.id.icon);
                holder.nicknameView = (TextView) convertView.findViewById(R.id.manage_user_nickname);
                holder.weightView = (TextView) convertView.findViewById(R.id.weight);
                holder.updateTimeView = (TextView) convertView.findViewById(R.id.date);
                holder.weightLevelView = (TextView) convertView.findViewById(R.id.manage_user_weight_level);
                holder.checkBox = convertView.findViewById(R.id.manage_user_check);
                holder.editContainer = convertView.findViewById(R.id.manage_user_edit_container);
                holder.modifyView = convertView.findViewById(R.id.manage_user_modify);
                holder.deleteView = convertView.findViewById(R.id.manage_user_delete);
                holder.scoreView = convertView.findViewById(R.id.manage_user_score);
                holder.analysisContainer = convertView.findViewById(R.id.manage_user_analysis);
                holder.modifyView.setOnClickListener(clickListener);
                // Tagging the modify and delete views with the holder lets onClick find which
                // account was tapped.
                holder.modifyView.setTag(holder);
                holder.deleteView.setOnClickListener(clickListener);
                holder.deleteView.setTag(holder);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Edit mode hides the weight details and shows the checkbox and edit controls;
            // disabling the row view stops plain row taps while editing.
            if (isEdit) {//编辑子账号显示
                holder.weightLevelView.setVisibility(View.GONE);
                holder.editContainer.setVisibility(View.VISIBLE);
                holder.weightView.setVisibility(View.GONE);
                holder.updateTimeView.setVisibility(View.GONE);
                convertView.setEnabled(false);
                holder.analysisContainer.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.editContainer.setVisibility(View.GONE);
                holder.weightLevelView.setVisibility(View.VISIBLE);
                holder.weightView.setVisibility(View.VISIBLE);
                holder.updateTimeView.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
                convertView.setEnabled(true);
                holder.analysisContainer.setVisibility(View.VISIBLE);
            }
            final ChildUserListBean child = dataList.get(position);
            holder.user = child;
            // An empty score and a score of "0" both show as "--".
            if (TextUtils.isEmpty(child.getTotalScore())) {
                holder.scoreView.setText("--");
            } else {
                holder.scoreView.setText(child.getTotalScore());
            }
            if ("0".equals(child.getTotalScore())) {
                holder.scoreView.setText("--");
            }
            holder.checkBox.setChecked(selectedIds.contains(child.getId()));
            // The click listener is replaced on every bind so that it toggles the id of the
            // account now shown in this recycled row.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedIds.contains(child.getId())) selectedIds.remove(child.getId());
                    else selectedIds.add(child.getId());
                    ChildUserAdapter.this.updateButtons();
                }
            });
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });
            // The analysis entry shows only in edit mode for an authorized user, overriding the
            // visibility set above; it passes the whole account bean and uses request code 200.
            if (isEdit && mIs_authorized) {
                holder.analysisContainer.setVisibility(View.VISIBLE);
                holder.analysisContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ManageUserActivity.this, AnalysisUserActivity.class);
                        intent.putExtra("manageuserinfo", child);
                        startActivityForResult(intent, 200);
                    }
                });
            } else {
                holder.analysisContainer.setVisibility(View.GONE);
            }
            // Only "f" selects the female icon; any other value, including null, shows the male
            // icon.
            if ("f".equals(child.getGender())) {
                holder.genderIcon.setImageResource(com.hyphenate.easeui.R.drawable.common_default_female_round);
            } else {
                holder.genderIcon.setImageResource(com.hyphenate.easeui.R.drawable.common_default_male_round);
            }
            holder.nicknameView.setText(child.getNickname());
            // A missing or empty weight shows placeholder text and also clears the update time, so
            // a recycled row does not keep an old date.
            if (child.getWeight() != null && child.getWeight().length() > 0) {
                holder.weightView.setText(WeightFormatter.formatWeightString(child.getWeight()) + " " + WeightFormatter.getUnit());
                holder.updateTimeView.setText(child.getLstUpd());
            } else {
                holder.weightView.setText("暂无数据");
                holder.updateTimeView.setText("");
            }

            // Each known level text chooses a background drawable; an empty level hides the label
            // even in normal mode, where it was made visible above.
            if (child.getWeightLevel() != null && child.getWeightLevel().length() != 0) {
                holder.weightLevelView.setText(child.getWeightLevel());
                if ("较轻".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_light);
                } else if ("正常".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_normal);
                } else if ("轻度肥胖".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_mild);
                } else if ("中度肥胖".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_moderate);
                } else if ("重度肥胖".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_severe);
                } else if ("极度肥胖".equals(child.getWeightLevel())) {
                    holder.weightLevelView.setBackgroundResource(R.drawable.manage_user_level_extreme);
                }
            } else {
                holder.weightLevelView.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches one row's views; user is reassigned on every getView call, so click handlers always
     * read the account currently shown in that row.
     */
    private class ViewHolder {
        public TextView nicknameView;
        public TextView weightView, scoreView;
        public TextView weightLevelView;
        public TextView updateTimeView;
        public ImageView genderIcon;
        public ChildUserListBean user;
        public View deleteView;
        public View modifyView;
        public View editContainer;
        public CheckBox checkBox;
        public RelativeLayout analysisContainer;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Every scroll state passes the first test, so in effect it only requires a list and no
        // request in flight; the inner test requires the idle state.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) &&
                listView != null && !isRequest) {
            // 滑动停止在列表底部时加载下一页
            if (mDataList.size() + 1 ==
                    listView.getLastVisiblePosition() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ||
                    isEdit && mDataList.size() == listView.getLastVisiblePosition() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // In normal mode the header takes position 0, so with 10 rows the footer is at
                // position 11, that is size + 1. In edit mode the header is removed, so the footer
                // is at position 10, that is size. Either match means the footer is visible.
                View loadDataView = footer.findViewById(R.id.manage_user_loading);
                View endView = footer.findViewById(R.id.net_text_no);
                // If the last loaded page is not yet the total, fetch the next page and animate
                // the footer spinner; otherwise show the end-of-list text.
                if (page_no != total_page) {
                    requestStart(page_no);
                    loadDataView.setVisibility(View.VISIBLE);
                    loadDataView.startAnimation((AnimationSet) AnimationUtils.loadAnimation(this, com.ixdelix.app.R.anim.manage_user_list_loading));
                    if (endView.getVisibility() == View.VISIBLE)
                        endView.setVisibility(View.GONE);
                } else {
                    loadDataView.setVisibility(View.GONE);
                    loadDataView.setAnimation(null);
                    if (endView.getVisibility() == View.GONE)
                        endView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {


    }

}
