/*
 * Shows a daily step-ranking card. The rank and step count come straight from the "rank" and
 * "healthStep" extension attributes, a bottom line names the day taken from "dateCode", and
 * "imagePic" fills the picture. The message body and "tid" are stored in fields during setup, and
 * one layout serves both directions.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class IxdeLixEaseSportsRanking extends EaseChatRow {
    private EMTextMessageBody mMessageBody ;

    private TextView mRankingTv,mStepNumberTv,mBottomTv;

    /**
     * Set from the "tid" extension attribute each time the row is set up; it may be null.
     */
    private Object mTid;

    private EaseImageView  mIv_userhead;

    public IxdeLixEaseSportsRanking(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        getAdapter().notifyDataSetChanged();
        mIv_userhead = findViewById(R.id.iv_userhead);
        mRankingTv=findViewById(R.id.ranking_tv);
        mStepNumberTv=findViewById(R.id.step_number_tv);
        mBottomTv=findViewById(R.id.bottom_tv);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(R.layout.ixdelix_ease_received_liked_sports_ranking, this);
    }

    @Override
    protected void onSetUpView() {
        mMessageBody = (EMTextMessageBody) getMessage().getBody();
        Object originalContent=getMessage().ext().get("originalContent");
        Object imagePic = getMessage().ext().get("imagePic");
        mTid=  getMessage().ext().get("tid");
        // "dateCode" must be present and hold a whole number, or toString or Long.valueOf throws.
        // It is formatted into a date string, and the month and day are then read back from that
        // string.
        String date = DateUtils2.formatDateTime(Long.valueOf(getMessage().ext().get("dateCode").toString()));
        int month = DateUtils2.getMonth(date);
        int day = DateUtils2.getDayOfMonth(date);
        LogUtils.debug("__________________"+date);
        // For example, month 3 and day 14 give "查看3月14日排行榜详情" ("view ranking details for March
        // 14").
        String format="查看"+month+"月"+day+"日排行榜详情";
        mBottomTv.setText(format);
        // "rank" and "healthStep" are required as well: if either is missing, toString throws.
        mRankingTv.setText(getMessage().ext().get("rank").toString());
        mStepNumberTv.setText(getMessage().ext().get("healthStep").toString());

        // With no picture, the string "error" is passed as the source; the sport icon is set as
        // both the placeholder and the error image.
        GlideOptionsKt.applyOptions(Glide.with(getContext()).load(
                imagePic == null ? "error" : imagePic.toString()),
                new RequestOptions()
                        .error(R.drawable.ic_ease_sport)
                        .placeholder(R.drawable.ic_ease_sport))
                .into(mIv_userhead);

        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }

}
