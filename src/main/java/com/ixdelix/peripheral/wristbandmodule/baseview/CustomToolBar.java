/*
 * Title bar made of a back icon, a bold title, a right icon and right text, and a bottom divider
 * line, all inflated from one layout and styled from XML attributes. Tapping the back area
 * finishes the hosting Activity; tapping the right area forwards to an optional
 * OnRightClickListener. The title can also be changed through the title_text binding adapter.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.R;

/**
 * Description : 自定义ToolBar
 */
public class CustomToolBar extends LinearLayout implements View.OnClickListener{
    private ImageView backView;
    private TextView titleView;
    private ImageView rightIconView;
    private TextView rightTitleView;
    private View lineView;
    /**
     * Kept so onClick can finish the screen; the view must be created with an Activity context,
     * otherwise the cast in onClick throws a ClassCastException.
     */
    private Context context;
    private OnRightClickListener rightClickListener;
    public CustomToolBar(Context context) {
        super(context);
        this.context = context;
        init(context, null ,0);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs ,0);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs ,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int styleAttr){
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this);
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        rightTitleView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_right);
        lineView = findViewById(R.id.line);
        // Listeners sit on the container areas rather than the icons, so the whole area is
        // tappable, and onClick tells them apart by id.
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_right).setOnClickListener(this);
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
            int titleColor = typedArray.getColor(R.styleable.CustomToolBar_title_text_color, Color.BLACK);
            String title = typedArray.getString(R.styleable.CustomToolBar_title_text);
            // getDimension returns pixels, so a title size of 18sp on a density-3 screen arrives
            // as 54, which is why setTextSize is called with COMPLEX_UNIT_PX; the 18 fallback is
            // also treated as pixels.
            float titleSize  = typedArray.getDimension(R.styleable.CustomToolBar_title_text_size, 18.0F);
            // A missing icon gives 0, and setImageResource(0) leaves the image view empty.
            int backResId = typedArray.getResourceId(R.styleable.CustomToolBar_back_src, 0);
            int rightResId = typedArray.getResourceId(R.styleable.CustomToolBar_right_src, 0);
            // Passed straight to setVisibility, so the attribute must use View's values (0
            // visible, 4 invisible, 8 gone); the default 0 shows the text.
            int rightTitleVisibility = typedArray.getInteger(R.styleable.CustomToolBar_right_title_visibility, 0);
            String rightTitle = typedArray.getString(R.styleable.CustomToolBar_right_title);
            int rightTitleColor = typedArray.getColor(R.styleable.CustomToolBar_right_title_color, Color.BLACK);
            float rightTitleSize = typedArray.getDimension(R.styleable.CustomToolBar_title_text_size, 16.0F);
            float lineHeight = typedArray.getDimension(R.styleable.CustomToolBar_line_height, 1);
            // Default 0 is a fully transparent colour, so the divider is invisible unless a colour
            // is set.
            int lineColor = typedArray.getColor(R.styleable.CustomToolBar_line_color, 0);
            backView.setImageResource(backResId);
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            TextPaint paint = titleView.getPaint();
            // Fake bold thickens the title strokes without needing a bold typeface.
            paint.setFakeBoldText(true);
            rightTitleView.setText(rightTitle);
            rightTitleView.setTextColor(rightTitleColor);
            rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTitleSize);
            rightIconView.setImageResource(rightResId);
            rightTitleView.setVisibility(rightTitleVisibility);
            lineView.setBackgroundColor(lineColor);
            ViewGroup.LayoutParams p = lineView.getLayoutParams();
            // The divider's height is set through its layout params; the pixel dimension is
            // truncated, so 1.7 px becomes 1.
            p.height = (int)lineHeight;
            lineView.setLayoutParams(p);
            typedArray.recycle();
        }
    }

    /**
     * Binding adapter for title_text, used by data binding to replace the title after inflation.
     */
    @BindingAdapter("title_text")
    public static void setTitle(CustomToolBar toolBar, String title){
        toolBar.titleView.setText(title);
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.rl_back) {
            ((Activity)context).finish();
        } else if (id == R.id.rl_right) {
            if(rightClickListener != null){
                rightClickListener.onRightClick();
            }
        }
    }

    public void setOnRightClickListener(OnRightClickListener listener){
        this.rightClickListener = listener;
    }
    /**
     * Callback for taps on the right area; nothing is called when no listener is registered.
     */
    public interface OnRightClickListener{
        public void onRightClick();
    }
}
