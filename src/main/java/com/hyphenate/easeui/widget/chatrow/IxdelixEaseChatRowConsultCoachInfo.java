/*
 * Shows a coach's profile card. Name, gender, age, region and number of people helped come from
 * extension attributes, and a badge icon is chosen from the integer attribute "vAuthStatus". Every
 * text field falls back to empty when its attribute is missing. onUpdateView does nothing, so the
 * views change only when setup runs.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelix.commonlibrary.CommonUtils;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

public class IxdelixEaseChatRowConsultCoachInfo extends EaseChatRow {
    private TextView tv_name,
            tv_gender,
            tv_age,
            tv_addr,
            tv_help_count,
            tv_fat_count;
    private ImageView iv_icon;
    private ImageView iv_v_icon;

    public IxdelixEaseChatRowConsultCoachInfo(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        iv_icon = findViewById(R.id.iv_userhead);
        tv_name = findViewById(R.id.name);
        tv_gender = findViewById(R.id.gender);
        tv_age = findViewById(R.id.age);
        tv_addr = findViewById(R.id.addr);
        tv_help_count = findViewById(R.id.help_count);
        tv_fat_count = findViewById(R.id.fat_count_);
        iv_v_icon = findViewById(R.id.iv_v_icon);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(R.layout.ixdelix_ease_row_consult_coach_info, this);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody textBody = (EMTextMessageBody) getMessage().getBody();

        Object nickName = getMessage().ext().get("nickName");
        Object sex = getMessage().ext().get("sex");
        Object age = getMessage().ext().get("age");
        Object region = getMessage().ext().get("region");
        Object helpedNum = getMessage().ext().get("helpedNum");
        // Reads "dealerLevelBean" as a JSON string, defaulting to "{}" when the attribute is
        // absent, and passes it to the parser.
        String dealerLevelBeanStr = getMessage().getStringAttribute("dealerLevelBean", "{}");
        CommonUtils.parseJsonObject(dealerLevelBeanStr);

       // Status 3 selects the experience badge; any other value, including the default 0 when the
       // attribute is missing, selects the verified badge.
       int vAuthStatus = getMessage().getIntAttribute("vAuthStatus",0);
       if(vAuthStatus == 3){
           iv_v_icon.setImageResource(R.drawable.common_v_experience_user);
       }else{
           iv_v_icon.setImageResource(R.drawable.common_v_auth_user);
       }

        tv_name.setText(nickName == null ? "" : nickName.toString());
        // Only the exact string "f" shows "女" (female). Any other value that is present, such as
        // "m" or "F", shows "男" (male), and a missing value shows nothing.
        tv_gender.setText(sex == null ? "" : "f".equals(sex.toString()) ?  "女" : "男");
        tv_age.setText(age == null ? "" : age.toString() );
        tv_addr.setText(region == null ? "" : region.toString());
        tv_help_count.setText(helpedNum == null ? "" : helpedNum.toString());
    }

    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onBubbleClick() {

    }
}
