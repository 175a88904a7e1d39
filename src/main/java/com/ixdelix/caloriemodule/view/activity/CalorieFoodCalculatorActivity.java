/*
 * Lets the user type a quantity of one food item, shows the calories for it, and returns a record
 * of it to the calling activity. onCreate runs initData, initView and initEvent in that order. The
 * food item and meal type must be read from the intent first, because the views are filled from
 * that item and the text watcher recalculates from its calorie value. The item's calorie value is
 * per 100 units, so amount starts at 100 and each valid edit sets calorie to value × amount / 100.
 * Pressing the right button puts a CalorieDetailListBean with the amount, calorie, item id and a
 * meal code into the result intent.
 */
package com.ixdelix.caloriemodule.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean;
import com.ixdelix.commonlibrary.base.BaseActivity;
import com.ixdelix.commonlibrary.CommonUtils;
import com.ixdelix.commonlibrary.util.StringUtils;
import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean;
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean;
import com.bumptech.glide.Glide;

public class CalorieFoodCalculatorActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    TextView rightButton;
    ImageView foodIcon;
    TextView foodNameView;
    TextView foodMsgView;
    TextView calorieView;
    EditText quantityEdit;
    TextView unitView;

    /**
     * Read from the intent in initData; initView and the text watcher read its fields.
     */
    private CalorieRecordNewlyAddBean.FoodItemListBean foodItem;
    private int mealType = 0;
    /**
     * Current calorie total and amount, both returned on confirm.
     */
    private float calorie = 0.0f;
    private float amount = 0.0f;


    private void initData() {
        Intent intent = getIntent();
        foodItem = (CalorieRecordNewlyAddBean.FoodItemListBean) intent
                .getSerializableExtra("CALORIE_FOOD_CALCULATOR_DATA");
        mealType = intent.getIntExtra("CALORIE_ADD_FOOD_RECORD_TYPE",0);
        calorie = foodItem.calorie ;
        // A confirm without any edit returns the item's per-100 calorie with amount 100.
        amount = 100.0f;
    }

    private void initEvent() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        quantityEdit.addTextChangedListener(new TextWatcher() {
            // Last text that passed the pattern; it starts as "100", so an invalid first edit
            // restores 100.
            String erroStr = "100";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Accepts up to four digits optionally followed by a dot and at most one digit,
                // and the empty string. "1234.5" passes, while "12345" and "1.25" fail.
                if (!input.matches("\\d{0,4}(\\.[0-9]?)?")) {
                    if (".".equals(input)) {
                        input = "0" + input;
                    }
                    // Restores the last accepted text and puts the cursor at the end. setText
                    // fires this watcher again, this time with text that matches.
                    quantityEdit.setText(erroStr);
                    quantityEdit.setSelection(quantityEdit.getText().length());
                    input = erroStr;
                }else {
                    erroStr = input;
                }

                // 重新计算热量
                if (!StringUtils.isNullOrEmpty(input) &&
                        CommonUtils.parseFloatOrZero(input) > 0 ) {
                    // Example: an item of 250 per 100 with input "40" gives 250 × 40 / 100 = 100.
                    amount = CommonUtils.parseFloatOrZero(input);
                    calorie = foodItem.calorie * amount/ 100f;
                    calorieView.setText(buildCalorieText(CommonUtils.formatNumber(Float.valueOf(calorie), 0), "千卡"));
                } else {
                    // Empty or zero input shows 0 but leaves amount and calorie at their previous
                    // values, and those are what confirm returns.
                    calorieView.setText(buildCalorieText(CommonUtils.formatNumber(Integer.valueOf(0), 0), "千卡"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        backButton = findViewById(R.id.iv_back);
        TextView titleView = findViewById(R.id.tv_tittle);
        rightButton = findViewById(R.id.tv_right_btn);
        RelativeLayout rightButtonLayout = findViewById(R.id.rl_right_btn_layout);
        RelativeLayout barLayout = findViewById(R.id.bar_layout);
        foodIcon = findViewById(R.id.food_icon_iv);
        foodNameView = findViewById(R.id.food_name_tv);
        foodMsgView = findViewById(R.id.food_msg_tv);
        calorieView = findViewById(R.id.food_calorie_tv);
        quantityEdit = findViewById(R.id.food_quantity_et);
        unitView = findViewById(R.id.food_unit_tv);
        foodNameView.setText(foodItem.itemName);
        unitView.setText(foodItem.unit);


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_icon_image_place_holder)
                .error(R.drawable.common_icon_image_place_holder);

        GlideOptionsKt.applyOptions(Glide.with(getApplicationContext()).load(foodItem.iconUrl), options).into(foodIcon);

        // The first total shows the raw float string, while the per-100 line below truncates to
        // int. For example, 52.5 shows as 52.5 here and as 52 per 100 of the unit.
        calorieView.setText(buildCalorieText(String.valueOf(foodItem.calorie), "千卡"));
        foodMsgView.setText(buildCalorieText(String.valueOf((int)foodItem.calorie),"千卡/100" + foodItem.unit));

        String quantity = quantityEdit.getText().toString().trim();
        // Places the cursor after whatever text the layout starts with.
        quantityEdit.setSelection(quantity.length());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }else if (v.getId() == R.id.tv_right_btn) {
            // Meal types 2 to 6 map to ten times their value; any other value, including the
            // default 0 and 1, gives 10.
            int mealTypeCode = 10;
            switch (mealType){
                case 2:
                    mealTypeCode = 20;
                    break;
                case 3:
                    mealTypeCode = 30;
                    break;
                case 4:
                    mealTypeCode = 40;
                    break;
                case 5:
                    mealTypeCode = 50;
                    break;
                case 6:
                    mealTypeCode = 60;
                    break;
                default:
                    break;
            }
            AbsFoodRecordBean foodRecordBean = new CalorieDetailListBean();
            foodRecordBean.setAmount(amount);
            foodRecordBean.setCalorie(calorie);
            foodRecordBean.setFoodItemId(foodItem.id);
            foodRecordBean.setMealType(mealTypeCode+"");

            Intent intent = new Intent();
            // The record is stored under this exact key string, trailing space included.
            intent.putExtra("ADD_CALORIE_DETAIL_RESULT "
                    , foodRecordBean);

            //设置返回数据
            setResult(RESULT_OK, intent);
            // Called after setResult so the activity closes with the result attached.
            onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calorie_activity_food_calculator);
        CommonUtils.setLightMode(CalorieFoodCalculatorActivity.this, R.color.white, 0);
        initData();
        initView();
        initEvent();
    }

    /**
     * Colors the number with the primary color and the suffix with a second color. The span
     * boundary is the length of num, so num must be exactly the numeric part.
     */
    private SpannableStringBuilder buildCalorieText(String num, String suffix) {
        final SpannableStringBuilder tip = new SpannableStringBuilder();
        tip.append(num).append(suffix);
        tip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.b_color_primary)),
                0,
                num.length(),
                1);
        tip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.calorie_999999)), num.length(),
                tip.length(),
                1);
        return tip;
    }
}
