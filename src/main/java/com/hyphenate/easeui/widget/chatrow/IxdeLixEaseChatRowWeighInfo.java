/*
 * Shows a weigh-in summary card: the title comes from the text body, a picture from "imagePic",
 * and signed changes for weight, fat and body-fat percentage from extension attributes. Each
 * change is read as a string, coloured by its sign, and given a unit, and a missing value counts
 * as "0", which is shown as no change. The body-fat percentage view is filled and then hidden, so
 * only two changes are visible.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class IxdeLixEaseChatRowWeighInfo extends EaseChatRow {
    /**
     * The title view plus one view for each of the three change values; the body-fat percentage
     * view is hidden after setup.
     */
    private TextView mTv_tittle_info,
            mTv_weight_info , mTv_fat_info , mTv_fat_range_info;
    private EaseImageView mIv_nick_pic;
    public IxdeLixEaseChatRowWeighInfo(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTv_tittle_info = findViewById(R.id.tv_tittle_info);
        mIv_nick_pic=findViewById(R.id.iv_nick_pic);
        mTv_weight_info=findViewById(R.id.tv_weight_info);
        mTv_fat_info=findViewById(R.id.tv_fat_info);
        mTv_fat_range_info=findViewById(R.id.tv_fat_range_info);
    }

    @Override
    protected void onInflateView() {
       // The same layout is used for either direction.
       getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ?
               R.layout.ixdelix_ease_row_received_weigh_info: R.layout.ixdelix_ease_row_received_weigh_info, this);
    }

    @Override
    protected void onSetUpView() {

        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();

        Object imagePic = getMessage().ext().get("imagePic");
        Object weightChangeObj = getMessage().ext().get("weightChange");
        Object fatChangeObj = getMessage().ext().get("fatChange");
        Object bodyFatChangeObj = getMessage().ext().get("bodyFatChange");
        Object log_id = getMessage().ext().get("log_id");

        mTv_tittle_info.setText(txtBody.getMessage());

        // With no "imagePic" attribute, the default avatar resource is loaded directly. Otherwise
        // the attribute's string form is the image source, and the same default serves as both the
        // placeholder and the error image.
        GlideOptionsKt.applyOptions(Glide.with(getContext()).load(
                imagePic == null ? (Object) R.drawable.ic_ease_default_avatar : imagePic.toString()),
                new RequestOptions()
                        .error(R.drawable.ic_ease_default_avatar)
                        .placeholder(R.drawable.ic_ease_default_avatar))
                .into(mIv_nick_pic);

        // A missing attribute becomes "0", which the colour rule and the text rule below both
        // treat as no change.
        String weightChange = weightChangeObj == null ? "0" : weightChangeObj.toString();
        String fatChange = fatChangeObj == null ? "0" : fatChangeObj.toString();
        String fatRangeChange = bodyFatChangeObj == null ? "0" : bodyFatChangeObj.toString();
        // Colour rule: exactly "0" is dark, any string containing "+" is red, and anything else,
        // for example "-1.5", is green. A value such as "0.0" does not equal "0" and has no "+",
        // so it is shown green with a unit.
        mTv_weight_info.setTextColor(weightChange.equals("0") ? getResources().getColor(R.color.black_deep) :
                weightChange.contains("+") ? getResources().getColor(R.color.holo_red_light) :
                        getResources().getColor(R.color.btn_green_pressed)
        );
        mTv_fat_info.setTextColor(fatChange.equals("0") ? getResources().getColor(R.color.black_deep) :
                fatChange.contains("+") ? getResources().getColor(R.color.holo_red_light) :
                        getResources().getColor(R.color.btn_green_pressed)
        );
        mTv_fat_range_info.setTextColor(
                fatRangeChange.equals("0") ? getResources().getColor(R.color.black_deep) :
                        fatRangeChange.contains("+") ? getResources().getColor(R.color.holo_red_light) :
                                getResources().getColor(R.color.btn_green_pressed)
        );

        // Text rule: "0" becomes "无变化" (no change); any other value keeps its raw text plus a
        // unit, so "+2" shows as "+2斤" and a body-fat value of "-1" as "-1%".
        mTv_fat_info.setText("0".equals(fatChange) ? "无变化" : fatChange + "斤");
        mTv_weight_info.setText("0".equals(weightChange) ? "无变化" : weightChange + "斤");
        mTv_fat_range_info.setText("0".equals(fatRangeChange) ? "无变化" : fatRangeChange + "%");

        // The view is hidden only after its text and colour have been set, so those stay in place
        // if the view is shown again.
        mTv_fat_range_info.setVisibility(View.GONE);

        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Redraws every row of the list.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
