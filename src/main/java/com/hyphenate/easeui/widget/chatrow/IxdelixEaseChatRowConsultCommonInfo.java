/*
 * Shows a user's profile card: name, gender, age, region, height, current weight and best weight
 * come from extension attributes, and each field is blank when its attribute is missing. Both
 * weights go through WeightFormatter to gain a unit, while height is shown exactly as stored.
 * Views are looked up from the inflated layout before setup fills them, and onUpdateView does
 * nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

public class IxdelixEaseChatRowConsultCommonInfo extends EaseChatRow {
    private TextView tv_name,
            tv_gender,
            tv_age,
            tv_addr,
            tv_height,
            tv_weight,
            tv_best_weight;
    private ImageView iv_icon;

    public IxdelixEaseChatRowConsultCommonInfo(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        iv_icon = findViewById(R.id.iv_userhead);
        tv_name = findViewById(R.id.name);
        tv_gender = findViewById(R.id.gender);
        tv_age = findViewById(R.id.age);
        tv_addr = findViewById(R.id.addr);
        tv_height = findViewById(R.id.height);
        tv_weight = findViewById(R.id.weight);
        tv_best_weight = findViewById(R.id.best_weight);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(R.layout.ixdelix_ease_row_consult_common_info, this);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody textBody = (EMTextMessageBody) getMessage().getBody();

        Object nickName = getMessage().ext().get("nickName");
        Object sex = getMessage().ext().get("sex");
        Object age = getMessage().ext().get("age");
        Object region = getMessage().ext().get("region");
        Object height = getMessage().ext().get("height");
        Object weight = getMessage().ext().get("weight");
        Object bestWeight = getMessage().ext().get("bestWeight");

        tv_name.setText(nickName == null ? "" : nickName.toString());
        // Same gender rule as the coach card: only the exact string "f" maps to "女" (female), and
        // any other present value maps to "男" (male).
        tv_gender.setText(sex == null ? "" : "f".equals(sex.toString()) ?  "女" : "男");
        tv_age.setText(age == null ? "" : age.toString() );
        tv_addr.setText(region == null ? "" : region.toString());
        tv_height.setText(height == null ? "" : height.toString());
        // Weights are converted to strings before formatting, so numeric and string attributes are
        // handled alike; a missing weight is left blank and is never formatted.
        tv_weight.setText(weight == null ? "" : WeightFormatter.formatStringWithUnit(weight.toString()));
        tv_best_weight.setText(bestWeight == null ? "" : WeightFormatter.formatStringWithUnit(bestWeight.toString()));
    }

    /**
     * Empty, so an update does not refresh this row's views or notify the adapter.
     */
    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onBubbleClick() {

    }
}
