/*
 * Lets a group owner pay to turn on live broadcasting for the group passed in the launching
 * intent, showing either an unpaid or a paid layout. Each open button calls pay(), which keeps the
 * order request in jsonObject and the server's order reply in livePayResultBean, then hands the
 * reply to the payment helper. A "pay_success" broadcast received while the activity lives
 * triggers updatePayInfo(), which needs both saved objects. It switches to the paid layout, marks
 * the group's cached database row, reports the order to the server and stores the returned pay
 * state in that row. getOpenLiveInfo() can instead choose the layout from the server's remaining
 * count, and on destroy the receiver is removed and a "PAY_NOTIFE" event is posted.
 */
package com.ixdelix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.commonlibrary.event.EventMessage;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LiveFinishResultBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LivePayResultBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.OpenLiveInfoBean;
import com.ixdelix.dataserviceslibrary.dao.GroupChatInfoDataDao;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.dataserviceslibrary.net.MainThreadGsonCallback;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class OpenGroupLiveActivity extends BaseTittleActivity {

    /**
     * Also used as the intent extra key for the group data, both in startOpenGroup and in
     * initData.
     */
    public static final String TAG = "open_group_live";

    private Button mBtnOpenOnce;
    private Button mBtnOpenMonthly;
    private BroadcastReceiver receiver;

    /**
     * Request body of the most recent order built by pay(). updatePayInfo copies service_type,
     * groupId and ownerUserId from it, so it must be set before a payment success broadcast can
     * have any effect.
     */
    private JsonObject jsonObject;
    /**
     * Reply to the most recent order request, set only in pay()'s success callback. It supplies
     * total_fee and out_trade_no for the order notice.
     */
    private LivePayResultBean livePayResultBean;
    private GroupChatInfoData groupChatInfoBean;

    @Override
    protected void initEvent() {

    }
    /**
     * Asks the server for the group's pay info and picks the layout. It returns at once when there
     * is no group. A null or empty remindNumber counts as 0: "3" gives 3 and the paid layout,
     * while "0" or "" gives the unpaid one. A failed request or an isSuccess of false also shows
     * the unpaid layout.
     */
    private void getOpenLiveInfo(){
        if (groupChatInfoBean == null) {
            return;
        }
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("groupId",groupChatInfoBean.getGroupID());
        showLoading();
        NetRequester.getInstance().postGson("https://api.examplefit.example/api/im/loadGroupPayInfo.action", jsonObject1.toString(), new MainThreadGsonCallback<OpenLiveInfoBean>(OpenLiveInfoBean.class){


            @Override
            public void onSuccess(OpenLiveInfoBean openLiveInfoBean) {
                hideLoading();
                if(openLiveInfoBean.isSuccess()){
                    if(((openLiveInfoBean.getRemindNumber()!=null&&openLiveInfoBean.getRemindNumber().length()>0)?Integer.valueOf(openLiveInfoBean.getRemindNumber()): 0) == 0){
                        setPayNo();
                    }else{
                        setPayYes();
                    }
                }else{
                    setPayNo();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                setPayNo();
            }
        });
    }
    /**
     * Shows the two "not open" layouts and hides the success layout and the cancel button. The
     * open buttons are looked up and bound to this activity's onClick here, so mBtnOpenOnce and
     * mBtnOpenMonthly stay null until this has run once; initView calls it for that reason.
     */
    private void setPayNo() {
        findViewById(R.id.layoutNotOpen).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutNotOpenNext).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutOpenSucess).setVisibility(View.GONE);
        ImageView ivBackgroound = findViewById(R.id.iv_opengrouplive_background);
        ivBackgroound.setImageResource(R.drawable.icon_community_kaibo_background);
        findViewById(R.id.cancleButton).setVisibility(View.GONE);
        //初始化控件
        mBtnOpenOnce = findViewById(R.id.btnOpenOnce);
        mBtnOpenMonthly = findViewById(R.id.btnOpenMonthly);
        mBtnOpenOnce.setOnClickListener(this);
        mBtnOpenMonthly.setOnClickListener(this);
    }
    /**
     * Reverses the visibility set by setPayNo and swaps the background. It binds cancleButton, and
     * a click on it finishes the activity in onClick.
     */
    private void setPayYes(){
        findViewById(R.id.layoutOpenSucess).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutNotOpen).setVisibility(View.GONE);
        findViewById(R.id.layoutNotOpenNext).setVisibility(View.GONE);
        Button confirmButton = findViewById(R.id.cancleButton);
        confirmButton.setVisibility(View.VISIBLE);
        ImageView ivBackgroound = findViewById(R.id.iv_opengrouplive_background);
        ivBackgroound.setImageResource(R.drawable.icon_community_kaibo_background2);
        confirmButton.setOnClickListener(this);
    }

    /**
     * The group data travels as a Parcelable extra under TAG and is read back in initData.
     */
    public static void startOpenGroup(Context context, GroupChatInfoData groupChatInfoBean){
        Intent intent = new Intent(context,OpenGroupLiveActivity.class);
        intent.putExtra(TAG,groupChatInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        groupChatInfoBean = getIntent().getParcelableExtra(TAG);
        // When the extra is missing, only a toast is shown and no receiver is registered. The null
        // checks on groupChatInfoBean in onClick and getOpenLiveInfo cover this case.
        if (groupChatInfoBean == null){
            ToastUtils.showMessage(this, getString(R.string.group_live_invalid_data));
            return;
        }
        // Cleared so that a pay_success broadcast arriving before any new order is ignored by
        // updatePayInfo.
        jsonObject = null;
        livePayResultBean = null;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updatePayInfo();
            }
        };
        // Registered only when the data is valid. onDestroy unregisters only a non-null receiver,
        // which matches this.
        registerReceiver(receiver, new IntentFilter("pay_success"));
    }

    /**
     * Runs on a payment success broadcast or a click on R.id.confirm, and does nothing unless
     * pay() has built a request and received an order reply. The notice body joins the order
     * request fields with total_fee and out_trade_no from the reply and a fixed pay_restult of
     * "1".
     */
    private void updatePayInfo(){
        if(jsonObject==null||livePayResultBean==null){
            return;
        }
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("pay_type", "chatgroup_broadcast");
        jsonObject1.addProperty("service_type", jsonObject.get("service_type").getAsString());
        jsonObject1.addProperty("groupId", jsonObject.get("groupId").getAsString());
        jsonObject1.addProperty("ownerUserId", jsonObject.get("ownerUserId").getAsString());
        jsonObject1.addProperty("fee", livePayResultBean.total_fee);
        jsonObject1.addProperty("out_trade_no", livePayResultBean.out_trade_no);
        jsonObject1.addProperty("pay_restult", "1");
        // The paid layout and the local "-1" mark are applied before the server answers, so they
        // stay in place even when the notice fails.
        setPayYes();
        showLoading();
        // Looks up the cached group row by group ID. greenDAO's unique() returns null when no row
        // matches, so the write below is skipped in that case.
        GroupChatInfoData groupChatInfoData = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(groupChatInfoBean.getGroupID())).build().unique();
        if(groupChatInfoData!=null){
            groupChatInfoData.setRemindNumber("-1");
            DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().insertOrReplace(groupChatInfoData);
        }
        NetRequester.getInstance().postGson("https://api.examplefit.example/api/pay/chatgroup_order_notice.action", jsonObject1.toString(), new MainThreadGsonCallback<LiveFinishResultBean>(LiveFinishResultBean.class) {
            @Override
            public void onSuccess(LiveFinishResultBean resd) {
                hideLoading();
                // Fetched again inside the callback. On success the server's isOpemToPay (stored
                // as "1" or "0"), openType and remindNumber replace the "-1" written before the
                // request.
                GroupChatInfoData groupChatInfoData = DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().queryBuilder().where(GroupChatInfoDataDao.Properties.GroupID.eq(groupChatInfoBean.getGroupID())).build().unique();

                if (resd.isSuccess()) {
                    if(groupChatInfoData!=null) {
                        groupChatInfoData.setIsOpenToPay(resd.isOpemToPay ? "1" : "0");
                        groupChatInfoData.setOpenType(resd.openType);
                        groupChatInfoData.setRemindNumber(resd.remindNumber);
                        DataServiceManager.Companion.getInstance().getSession().getGroupChatInfoDataDao().insertOrReplace(groupChatInfoData);
                    }
                }
            }
            @Override
            public void onFail(String resd) {
                hideLoading();
                // On failure a dialog titled ask_refresh is built with a positive and a negative
                // button.
                CustomNormalDialog customNormalDialog = new CustomNormalDialog(OpenGroupLiveActivity.this);
                customNormalDialog.setTitle(R.string.ask_refresh);
                customNormalDialog.addPositiveButton("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return null;
                    }
                });
                customNormalDialog.addNegativeButton("取消", null);
            }
        });
    }

    @Override

    protected void initView() {
        // Starts in the unpaid layout so the open buttons are bound before any click.
        setTittle(getString(R.string.open_the_group));
        setRightImageBtnVisibility(View.GONE);
        setPayNo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.confirm:
                updatePayInfo();
                break;
            case R.id.btnOpenOnce:
                if (groupChatInfoBean != null) {
                    // Single purchase: service_type "0", the owner ID turned into a string for
                    // ownerUserId, and "900" passed as both price and fee.
                    pay("0", groupChatInfoBean.getGroupID(), groupChatInfoBean.getGroupOwnerID() + "", "900", "900");
                } else {
                    showToast(R.string.group_live_invalid_data);
                }
                break;
            case R.id.btnOpenMonthly:
                if (groupChatInfoBean != null) {
                    // Monthly purchase: service_type "1", with "6900" as both price and fee.
                    pay("1", groupChatInfoBean.getGroupID(), groupChatInfoBean.getGroupOwnerID() + "", "6900", "6900");
                } else {
                    showToast(R.string.group_live_invalid_data);
                }
                break;
            case R.id.cancleButton:
                finish();
                break;

        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_opengrouplive;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Posted on every destroy, whether or not a payment happened, as an EventMessage with code
        // 0.
        EventBus.getDefault().post(new EventMessage(0, "PAY_NOTIFE"));
    }

    /**
     * Builds the order request, keeps it in jsonObject for the later notice, and posts it. On
     * success the reply is stored and passed to the payment helper, and the later pay_success
     * broadcast drives updatePayInfo. On failure a toast is shown and livePayResultBean keeps its
     * earlier value. peopleNum carries the owner user ID, needPayNum the price and totalPay the
     * fee.
     */
    public void pay(String isAutoRenew, String groupId, String peopleNum, String needPayNum, String totalPay) {

        jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", "chatgroup_broadcast");
        jsonObject.addProperty("service_type", isAutoRenew);
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("ownerUserId", peopleNum);
        jsonObject.addProperty("price", needPayNum);
        jsonObject.addProperty("fee", totalPay);
        jsonObject.addProperty("fee_type", "CNY");
        showLoading();
        NetRequester.getInstance().postGson("https://api.examplefit.example/api/pay/wechat_order.action", jsonObject.toString(), new MainThreadGsonCallback<LivePayResultBean>(LivePayResultBean.class) {
            @Override
            public void onSuccess(LivePayResultBean resd) {
                hideLoading();
                livePayResultBean = resd;
                WeChatShare.getInstance(OpenGroupLiveActivity.this).pay(resd);
            }
            @Override
            public void onFail(String resd) {
                hideLoading();
                showToast("下单失败");
            }
        });
    }

}
