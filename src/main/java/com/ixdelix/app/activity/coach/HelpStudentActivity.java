/*
 * Lets a coach page through the students they have helped, tick up to ten of them for display, and
 * save that choice. getHelpedDetailDatas fetches one page at a time into HelpStudentAdapter, whose
 * load-more callback asks for the next page. mArrayList holds the selected user ids as strings and
 * is shared by the fetch callback, row binding and checkbox clicks. The confirm button sends that
 * list through postEditShowUsers, which closes the screen once the server reports success.
 */
package com.ixdelix.app.activity.coach;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.commonlibrary.widget.extrarecyclerview.PushToLoadAdapter;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HelpStudentDataBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class HelpStudentActivity extends BaseTittleActivity {

    /**
     * Zero-based page index sent to the server. It is advanced only after a page returns the
     * success message, so after a failed or rejected request the next call asks for the same page
     * again.
     */
    private int pageNo = 0;
    /**
     * Also the short-page threshold: a page with fewer than 20 rows ends loading more.
     */
    private int pageSize = 20;
    private HelpStudentAdapter mHelpStudentAdapter;
    /**
     * Ids of students marked for display, stored as strings. The contains check before each add
     * keeps out duplicates. The ten-entry cap is enforced only when a checkbox is ticked, not when
     * ids are added from fetched pages or binding.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();

    @Override
    protected void initData() {
        getHelpedDetailDatas();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setTittle("帮助学员展示管理");
        // 8 is the value of View.GONE, so this hides the title bar's right button.
        setRightImageBtnVisibility(8);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHelpStudentAdapter = new HelpStudentAdapter(recyclerView);
        recyclerView.setAdapter(mHelpStudentAdapter);
        // Each load-more event fetches the page at the current pageNo.
        mHelpStudentAdapter.setOnLoadMoreListener(new PushToLoadAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getHelpedDetailDatas();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.confirm:
                postEditShowUsers();
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_help_student;
    }

    /**
     * 获取该教练帮助过的学员信息列表
     */
    private void getHelpedDetailDatas() {
        // The loading indicator is shown only for the first page; later pages load without it.
        if (pageNo == 0) {
            showLoading();
        }
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        // Paging values are sent as strings, e.g. "0" and "20" for the first request.
        jsonObject.addProperty("pageNo", pageNo + "");
        jsonObject.addProperty("pageSize", pageSize + "");

        NetRequester.getInstance().postJson("https://api.weightcoach.example/api/dealers/loadHelpedDetailDatas" +
                ".action", jsonObject.toString(), new TaggedJsonCallback<HelpStudentDataBean>(HelpStudentDataBean.class) {
            @Override
            public void onSuccess(HelpStudentDataBean JsonData, Object extraData) {
                hideLoading();
                // Any other message is ignored: the list, the selection and pageNo all stay
                // unchanged.
                if ("load-helped-datas-success".equals(JsonData.getErrormessage())) {
                    if (JsonData.getHelpedDatas().size() > 0) {
                        // Page 0 replaces the adapter data; later pages are appended after the
                        // rows already shown.
                        if (pageNo == 0) {
                            mHelpStudentAdapter.notifySetData(JsonData.getHelpedDatas());
                        } else {
                            mHelpStudentAdapter.notifyDataAdded(JsonData.getHelpedDatas());
                        }
                        // Rows the server already marks as shown are preselected, so saving
                        // without changes resends the current display set for the loaded pages.
                        for (HelpStudentDataBean.HelpedDatasBean bean : JsonData.getHelpedDatas()) {
                            if ("1".equals(bean.getIsShow()) && !mArrayList.contains("" + bean.getUserId())) {
                                mArrayList.add("" + bean.getUserId());
                            }
                        }
                    }
                    // A short page, including an empty one, marks the end. For example, 13 rows
                    // with pageSize 20 stops further loads, while exactly 20 rows allows one more
                    // request, which may then come back empty.
                    if (JsonData.getHelpedDatas().size() < pageSize) {
                        mHelpStudentAdapter.notifyNoMoreData();
                    }
                    // Incremented even for an empty page, and only after the list has been
                    // updated.
                    pageNo++;
                }
            }

            @Override
            public void onFail(String e, Object extraData) {
                // Failures are only logged; no message is shown to the user.
                hideLoading();
                LogUtils.error(e);
            }
        });
    }

    /**
     * 保存
     */
    private void postEditShowUsers() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        // The body is {"showUserIds": [...]}, built from mArrayList; an empty selection sends an
        // empty array.
        jsonObject.add("showUserIds", mHelpStudentAdapter.getSelectedUserId());

        NetRequester.getInstance().postGson("https://api.weightcoach.example/api/dealers/editShowUsers" +
                ".action", jsonObject.toString(), new MainThreadGsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onFail(String error) {
                hideLoading();
            }

            @Override
            public void onSuccess(BaseBean jsonData) {
                hideLoading();
                // The screen closes only on this exact message; any other response just hides the
                // loading indicator and leaves the screen open.
                if ("edit-show-users-success".equals(jsonData.getErrormessage())) {
                    ToastUtils.showMessage("提交成功");
                    finish();
                }
            }
        });
    }

    /**
     * Row adapter built on PushToLoadAdapter, which supplies mDatas and the load-more hook. It
     * reads and writes the outer activity's mArrayList directly.
     */
    public class HelpStudentAdapter extends PushToLoadAdapter<HelpStudentDataBean.HelpedDatasBean, HelpedDataViewHolder> {

        HelpStudentAdapter(@NonNull RecyclerView recyclerView) {
            super(recyclerView);
        }

        /**
         * 获取已选中的展示列表用户id
         */
        JsonArray getSelectedUserId() {
            // Copies the ids, in selection order, into a fresh JsonArray, so later changes to
            // mArrayList don't alter a request that has already been built.
            JsonArray jsonArray = new JsonArray();
            for (String userId : mArrayList) {
                jsonArray.add(userId);
            }
            return jsonArray;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public void onBindCommonViewHolder(HelpedDataViewHolder holder, int position) {
            HelpStudentDataBean.HelpedDatasBean datasBean = mDatas.get(position);
            holder.nickNameView.setText(datasBean.getNickName());
            // Both totals go through WeightFormatter first, so the sign test and the displayed
            // number use the same formatted value.
            String reduceFat = WeightFormatter.formatWeightString(datasBean.getTotalReduceFat());
            String reduceWeight = WeightFormatter.formatWeightString(datasBean.getTotalReduceWeight());

            try {
                // Parsing the formatted strings lets the sign pick the wording. A formatted fat
                // value of "-1.5" gives 增脂 followed by 1.5 and the unit, while "2" gives 减脂 2.0,
                // because concatenating a float prints "2.0".
                Float rearduceWeight = Float.valueOf(reduceWeight);
                Float reduceFatFloat = Float.valueOf(reduceFat);
                String reduceFatTip;
                if (reduceFatFloat < 0) {
                    reduceFatTip = "增脂";
                } else {
                    reduceFatTip = "减脂 ";
                }
                String reduceWeightTip;
                if (rearduceWeight < 0) {
                    reduceWeightTip = "增重";
                } else {
                    reduceWeightTip = "减重 ";
                }
                String reduceInfo = reduceFatTip + Math.abs(reduceFatFloat) + WeightFormatter.getUnit() + "  " + reduceWeightTip + Math
                        .abs(rearduceWeight) + WeightFormatter.getUnit();
                holder.reduceInfoView.setText(reduceInfo);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                String reduceInfo = "减脂 " + WeightFormatter.formatWeightString(datasBean.getTotalReduceFat()) + WeightFormatter.getUnit() + " 减重"
                        + WeightFormatter.formatWeightString(datasBean.getTotalReduceWeight()) + WeightFormatter.getUnit();
                holder.reduceInfoView.setText(reduceInfo);

            }

            // An empty image URL is passed to Picasso as null rather than as an empty string. The
            // error image is chosen by gender: only "m" gets the male default, and any other value
            // uses the female one.
            RequestCreator requestCreator = Picasso.with(HelpStudentActivity.this).load(TextUtils.isEmpty(datasBean.getImageUrl()) ? null : datasBean.getImageUrl());
            if ("m".equals(datasBean.getGender())) {
                requestCreator.error(R.drawable.common_default_male);
            } else {
                requestCreator.error(R.drawable.common_default_female);
            }
            requestCreator.into(holder.avatarView);
            // Each rebind resyncs mArrayList with the row's isShow flag, so a selection follows
            // its data item rather than the recycled view.
            holder.showCheckBox.setChecked("1".equals(datasBean.getIsShow()));
            if ("1".equals(datasBean.getIsShow())) {
                if (!mArrayList.contains("" + datasBean.getUserId())) {
                    mArrayList.add("" + datasBean.getUserId());
                }
            } else {
                if (mArrayList.contains("" + datasBean.getUserId())) {
                    mArrayList.remove("" + datasBean.getUserId());
                }
            }
            // A new listener is attached on every bind; it captures this bind's position and item.
            holder.showCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ticking adds the id only while fewer than ten are selected, and the eleventh
                    // tick is undone with a toast. The isShow flag is written back into mDatas so
                    // that a later rebind of this row keeps the choice instead of clearing it.
                    if (holder.showCheckBox.isChecked()) {
                        // 最多展示 10 位学员
                        if (mArrayList.size() < 10) {
                            if (!mArrayList.contains("" + datasBean.getUserId())) {
                                mDatas.get(position).setIsShow("1");
                                mArrayList.add("" + datasBean.getUserId());
                            }
                        } else {
                            ToastUtils.showMessage("已达到人数上限");
                            holder.showCheckBox.setChecked(false);
                        }
                    } else {
                        // Unticking clears the flag and drops the id. Removal is by value because
                        // the argument is a String, not an index.
                        mDatas.get(position).setIsShow("0");
                        if (mArrayList.contains("" + datasBean.getUserId())) {
                            mArrayList.remove("" + datasBean.getUserId());
                        }
                    }
                }
            });
        }

        @Override
        public HelpedDataViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching to the parent; RecyclerView adds them itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_student, parent, false);
            return new HelpedDataViewHolder(view);
        }
    }

    /**
     * Holds the four row views, looked up once for each inflated row.
     */
    class HelpedDataViewHolder extends RecyclerView.ViewHolder {

        ExtendImageView avatarView;

        TextView nickNameView;

        TextView reduceInfoView;

        CheckBox showCheckBox;

        HelpedDataViewHolder(View itemView) {
            super(itemView);
            nickNameView = itemView.findViewById(R.id.tv_name);
            reduceInfoView = itemView.findViewById(R.id.tv_desc);
            avatarView = itemView.findViewById(R.id.help_student_avatar);
            showCheckBox = itemView.findViewById(R.id.cb_show);
        }
    }
}
