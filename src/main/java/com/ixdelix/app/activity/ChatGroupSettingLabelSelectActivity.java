/*
 * Lets the user pick one group label from the list held by ImManager and saves it for one member
 * of one group. initView reads the preselected label code, the group id and the member id from the
 * intent that startChatGtoupSettingActivity builds. initData then adds one clickable row per label
 * and checks the row whose code matches. A tap on a row sends the code to the server through
 * postCode, and only a successful reply updates the local IDGroupData row and closes the screen.
 */
package com.ixdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixdelix.app.util.ImManager;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.dao.IDGroupDataDao;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.domain.IDGroupData;
import com.ixdelix.dataserviceslibrary.domain.StartUpBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.google.gson.JsonObject;

import org.greenrobot.greendao.AbstractDao;

import top.dratavan.stethomodule.R;

public class ChatGroupSettingLabelSelectActivity extends BaseTittleActivity implements View.OnClickListener {

    /**
     * Container in the layout that receives one inflated row per label.
     */
    private LinearLayout linearLayout;
    public static final String SELECTE = "select";
    public static final String GROUP_ID = "group_id";
    public static final String IXDELIX_ID = "ixdelix_id";
    /**
     * Code of the label to show as checked; null leaves every row unchecked.
     */
    private String select;
    private String groupId;
    private String ixdelixId;



    @Override
    protected void initData() {
        //获取可选的标签
        StartUpBean.GroupLabelsBean[] groupLabels = ImManager.getInstance().getGroupLabels();

        // With no labels available the screen shows only an error toast and stays empty.
        if (groupLabels != null) {
            //添加所有可展示的标签
            linearLayout = findViewById(R.id.list);
            for (int i = 0; i < groupLabels.length; i++) {
                StartUpBean.GroupLabelsBean label = groupLabels[i];
                if (label != null) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_label, null);
                    RadioButton radioButton = view.findViewById(com.hyphenate.easeui.R.id.check);
                    TextView textView = view.findViewById(R.id.name);
                    // With a preselected code "B" and labels "A" and "B", only the second row
                    // starts checked; select must already hold the intent value read in initView.
                    if (select != null && select.equals(label.getCode())) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                    textView.setText(label.getNote());
                    // Every row gets the same id so onClick can tell label rows from other views,
                    // and the tag carries the label object that onClick reads back.
                    view.setId(R.id.layout);
                    view.setTag(label);
                    view.setOnClickListener(this);
                    linearLayout.addView(view);
                }
            }
        } else {
            ToastUtils.showToastRes(this, getString(R.string.talking_session_error));
        }
    }


    @Override
    protected void initView() {
        select = getIntent().getStringExtra(SELECTE);
        groupId = getIntent().getStringExtra(GROUP_ID);
        ixdelixId = getIntent().getStringExtra(IXDELIX_ID);
        setTittle(getString(R.string.group));
        findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_image).setVisibility(View.GONE);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_group_setting_label_select;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout) {
            StartUpBean.GroupLabelsBean label = (StartUpBean.GroupLabelsBean) view.getTag();

            // The request is sent only when the label has a code and both the member id and the
            // group id came through the intent; any missing value ends in the same error toast.
            if (label != null && label.getCode() != null) {


                if (ixdelixId != null) {


                    if (groupId != null) {


                        //把标签传给服务器
                        postCode(groupId, ixdelixId, label.getCode());
                    } else {
                        ToastUtils.showToastRes(this, getString(R.string.talking_session_error));
                    }


                } else {
                    ToastUtils.showToastRes(this, getString(R.string.talking_session_error));
                }

            } else {
                ToastUtils.showToastRes(this, getString(R.string.talking_session_error));
            }

        }
        // Every click, label rows included, is also passed on to the base class.
        super.onClick(view);
    }


    /**
     * Posts a JSON body with groupId, userId and groupLabel, and shows the loading indicator until
     * either callback hides it.
     */
    private void postCode(String groupId, String userId, String code) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("groupLabel", code);

        LogUtils.error(jsonObject.toString());

        NetRequester.getInstance().postJson("https://api.service.example/api/im/updateGroupLabel.action", jsonObject.toString(), new TaggedJsonCallback<BaseBean>(BaseBean.class, jsonObject) {
            @Override
            public void onSuccess(BaseBean bean, Object tag) {
                hideLoading();
                if (bean != null && bean.isSuccess()) {
                    AbstractDao idGroupDataDao = DataServiceManager.Companion.getInstance().getSession().getIDGroupDataDao();
                    // The local copy is kept in step with the server: the row is looked up by both
                    // group id and member id, and unique() expects at most one match.
                    IDGroupData iDGroupData = (IDGroupData) idGroupDataDao.queryBuilder().where(IDGroupDataDao.Properties.GroupID.eq(groupId), IDGroupDataDao.Properties.IxdelixID.eq(userId)).build().unique();
                    if (iDGroupData != null) {
                        iDGroupData.setGroupLabel(code);
                        idGroupDataDao.update(iDGroupData);

                        // The screen closes only when that local row was found; if it is missing,
                        // the server change stands but the screen stays open with no message.
                        finish();
                    }
                } else {
                    ToastUtils.showToastRes(ChatGroupSettingLabelSelectActivity.this, getString(R.string.talking_session_error));
                }
            }

            @Override
            public void onFail(String message, Object tag) {
                hideLoading();
                ToastUtils.showToastRes(ChatGroupSettingLabelSelectActivity.this, getString(R.string.talking_session_error));
            }
        });


    }


    /**
     * code becomes the preselected label under SELECTE; initView reads all three extras back.
     */
    public static void startChatGtoupSettingActivity(Context context, String groupId, String ixdelixId, String code) {
        Intent intent = new Intent(context, ChatGroupSettingLabelSelectActivity.class);
        intent.putExtra(SELECTE, code);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(IXDELIX_ID, ixdelixId);
        context.startActivity(intent);
    }
}
