/*
 * Wraps an EditText with a counter label, styled from XML attributes, that shows typed length and
 * remaining room after each edit. initAttributes inflates the layout, reads the attributes, caps
 * input with a LengthFilter and measures how many lines fit. addTextWatcher then hooks
 * afterTextChanged to refresh the counter. When a parent ScrollView has been supplied, touch
 * interception is toggled so a full text box can scroll without the page moving.
 */
package com.weather.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 带数字显示的EditText
 * */
public class EditTextNumber extends LinearLayout implements TextWatcher {

    private ScrollView parentScrollView; //外层的ScrollView,用于控制它是否拦截滑动事件
    private int maxLines = 3;//默认行数
    private TextView counterView;
    private EditText editText;
    private Context context;

    private int maxLength;  //文字最大长度
    private String hint; //提示语
    private int tvColor; //文字数量颜色
    private int etColor; //默认文字颜色
    private float etSize; //EditText文字大小
    private float tvSize; //文字数量大小

    /**
     * This attribute constructor is the only one, so the view is built from XML; the watcher is
     * added after initAttributes so the inner views already exist.
     */
    public EditTextNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        addTextWatcher();
    }

    private void setParentScrollAble(boolean flag) {
        // Passing false sets the ScrollView's disallow-intercept flag, which also propagates to
        // its ancestors, so none of them take the move events.
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        StringBuffer stringBuffer = new StringBuffer();
        // E.g. maxLength 255 with 10 characters gives 10/245; at 0 characters it matches the 0/255
        // set in initAttributes.
        stringBuffer.append(length).append("/").append(maxLength - length);
        counterView.setText(stringBuffer.toString());
    }

    public EditText getEditText() {
        return this.editText;
    }

    public Editable getText() {
        return this.editText.getText();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN && editText.getLineCount() >= maxLines) {
            setParentScrollAble(false);//SrcollView上下滑动开始，让父组件不能滚动，但是只有当EditText滚动能出现滚动条时再去掉控制
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            setParentScrollAble(true);//SrcollView上下滑动结束，让父组件能够滚动
        }
        return super.onInterceptTouchEvent(ev);

    }

    public void setFoucusable(boolean flag) {
        editText.setFocusable(flag);
        editText.setFocusableInTouchMode(flag);
    }

    public void setInputFilter(InputFilter[] inputFilters) {
        // Replaces the whole filter array, including the LengthFilter built from maxLength, while
        // the counter keeps computing against maxLength.
        editText.setFilters(inputFilters);
    }

    public void setParentScrollview(ScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Must be set before spToPx runs below, since spToPx reads the display metrics through
        // this field.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.edit_text, this, true);

        counterView = findViewById(R.id.tv_number);
        editText = findViewById(R.id.edit_text);

        // Defaults are 255 characters, gray counter and text colors, and 12sp sizes in pixels;
        // every value is read before recycle, after which the array must not be used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextNumber);
        maxLength = typedArray.getInteger(R.styleable.EditTextNumber_maxLength, 255);
        tvColor = typedArray.getColor(R.styleable.EditTextNumber_tvColor, Color.parseColor("#888888"));
        etColor = typedArray.getColor(R.styleable.EditTextNumber_etColor, Color.parseColor("#B6B6B6"));
        etSize = typedArray.getDimension(R.styleable.EditTextNumber_etSize, spToPx(12));
        tvSize = typedArray.getDimension(R.styleable.EditTextNumber_tvSize, spToPx(12));
        hint = typedArray.getString(R.styleable.EditTextNumber_etHint);

        typedArray.recycle();

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setTextColor(etColor);
        // Sizes are already in pixels from getDimension or spToPx, hence COMPLEX_UNIT_PX.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, etSize);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        counterView.setText("0/" + maxLength);
        counterView.setTextColor(tvColor);
        counterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);

        ViewTreeObserver viewTreeObserver = editText.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EditTextNumber.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs once layout has given a height; e.g. a 120 px measured height with 40 px
                // lines gives 3, integer division dropping any partial line.
                maxLines = editText.getMeasuredHeight() / editText.getLineHeight();
            }
        });

    }

    private void addTextWatcher() {
        editText.addTextChangedListener(this);
    }


    protected int spToPx(float sp) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 12sp at scaledDensity 1.3 is 15.6,
        // plus 0.5 truncates to 16.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
