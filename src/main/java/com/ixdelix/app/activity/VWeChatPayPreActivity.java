/*
 * Pre-payment screen for an authentication purchase: it shows the user's nickname, a
 * struck-through original price and the current price, then places a WeChat order when the auth
 * button is tapped. initData fills in the nickname, which depends on initView having already bound
 * mTv_user_name. onClick parses the current-price label back into whole units and passes them to
 * postInfo. postInfo posts a JSON order and hands the returned WeChatPayBean to WeChatShare to
 * start payment, or shows a toast on failure. A loading indicator covers the whole request.
 */
package com.ixdelix.app.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;
import com.ixdelix.dataserviceslibrary.domain.WeChatPayBean;
import com.ixdelix.dataserviceslibrary.net.NetRequester;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 认证微信支付 付款前
 */
public class VWeChatPayPreActivity extends BaseTittleActivity {

    private CircleImageView mCiv_user_nickPic;
    private TextView mTv_user_name;
    private TextView mTv_now_price;
    private TextView mTv_old_price;


    /**
     * post 下单的信息
     *
     * @param now_price
     */
    private void postInfo(String now_price) {
        // hideLoading is called in both the success and the failure callback, so either outcome
        // clears this indicator.
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pay_type", "v_auth");
        jsonObject.addProperty("price", 120000);
        // price is fixed, while fee is derived from the label. For example, "666" becomes 666 * 10
        // * 10 = 66600, the displayed amount times 100. Integer.valueOf throws
        // NumberFormatException if the string is not a plain integer.
        jsonObject.addProperty("fee", Integer.valueOf(now_price) * 10 * 10);
        jsonObject.addProperty("fee_type", "CNY");

        NetRequester
                .getInstance()
                .postJson("https://api.payshop.example/api/pay/wechat_order.action", jsonObject.toString(),
                        new TaggedJsonCallback<WeChatPayBean>(WeChatPayBean.class, null) {
                            @Override
                            public void onSuccess(WeChatPayBean data, Object tag) {
                                hideLoading();
                                //支付
                                WeChatShare.getInstance(VWeChatPayPreActivity.this).pay(data);
                            }

                            @Override
                            public void onFail(String msg, Object tag) {
                                hideLoading();
                                showToast("下单失败");
                            }

                        });
    }

    @Override
    protected void initData() {
        String nick = UserConfigProvider.getInstanceOrCreate().getUserInfo().getNickname();
        mTv_user_name.setText(nick);
    }

    @Override
    protected void initView() {
        setRightImageBtnVisibility(View.GONE);
        setTittle("开始认证");
        mTv_old_price = ((TextView) findViewById(R.id.v_wechat_pay_old_price));
        mTv_old_price.getPaint().setAntiAlias(true);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps the flags already set,
        // such as anti-aliasing, while drawing a line through the old price.
        mTv_old_price.getPaint().setFlags(mTv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        findViewById(R.id.v_wechat_pay_auth_btn).setOnClickListener(this);
        mCiv_user_nickPic = findViewById(R.id.v_wechat_pay_user_nickPic);
        mTv_user_name = ((TextView) findViewById(R.id.v_wechat_pay_name));
        mTv_now_price = ((TextView) findViewById(R.id.v_wechat_pay_now_price));


        // The fee posted by postInfo is parsed from mTv_now_price, so its text must stay as a
        // currency sign followed by digits.
        mTv_old_price.setText("￥1200.00");
        mTv_now_price.setText("￥666.00");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.v_wechat_pay_auth_btn) {
            // Drops the leading currency sign and everything from the first dot onward: "￥666.00"
            // becomes "666.00" and then "666". A label with no dot keeps all of its digits.
            postInfo(mTv_now_price.getText().toString().trim().substring(1).split("\\.")[0]);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_v_wechat_pay;
    }

    /**
     * Left empty because the auth button's listener is set in initView and routed through onClick.
     */
    @Override
    protected void initEvent() {

    }


}
