/*
 * A FrameLayout that inflates a text child and an image child and configures them from XML
 * attributes once, at construction. Both constructors run initAttributes, which reads the
 * styleable values into fields and hands them to applyAttributes. The public setters afterwards
 * change the children directly and do not touch those fields.
 */
package com.ixdelix.commonlibrary.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.R;

/**
 * Title-bar button on the right side showing text and/or an image.
 */
public class RightTittleButton extends FrameLayout {
    /**
     * These defaults are overwritten by initAttributes; textSize and its attribute default are
     * both 16.
     */
    private boolean showText = false;
    private boolean showImage = true;
    private ImageView imageView;
    private TextView textView;
    private ColorStateList textColor;
    private float textSize = 16;
    private Drawable imageSrc;
    private String text = "";
    private boolean enabled;

    public RightTittleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);		
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflates into this view so the findViewById calls below find both children; it must run
        // before applyAttributes.
        LayoutInflater.from(getContext()).inflate(R.layout.common_btn_right_tittle, this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RightTittleButton);
        showText = typedArray.getBoolean(R.styleable.RightTittleButton_isShowText, false);
        showImage = typedArray.getBoolean(R.styleable.RightTittleButton_isShowImage, true);
        textColor = typedArray.getColorStateList(R.styleable.RightTittleButton_rightTextColor);
        // Read as a plain float and later passed to TextView.setTextSize(float), which treats it
        // as sp, so 16 gives 16sp.
        textSize = typedArray.getFloat(R.styleable.RightTittleButton_rightTextSize, 16);
        imageSrc = typedArray.getDrawable(R.styleable.RightTittleButton_rightImageSrc);
        text = typedArray.getString(R.styleable.RightTittleButton_text);
        enabled = typedArray.getBoolean(R.styleable.RightTittleButton_enable, true);
        typedArray.recycle();

        textView = findViewById(R.id.right_tittle_btn_text);
        imageView = findViewById(R.id.right_tittle_btn_image);

        applyAttributes();
    }

    /**
     * Returns the shown text with surrounding whitespace trimmed.
     */
    public String getText() {
        return textView.getText().toString().trim();
    }


    /**
     * Toggles only the two children, not this layout.
     */
    public void setEnable(boolean enable) {
        textView.setEnabled(enable);
        imageView.setEnabled(enable);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    public RightTittleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);

    }


    /**
     * The enabled state is applied to both children even when they are hidden. A null image source
     * keeps the inflated layout's own image, and a null text is shown as empty.
     */
    private void applyAttributes() {

        textView.setEnabled(enabled);
        imageView.setEnabled(enabled);
        if (showImage) {
            imageView.setVisibility(VISIBLE);

            if (imageSrc != null) {
                imageView.setImageDrawable(imageSrc);
            }
        } else {
            imageView.setVisibility(GONE);
        }

        if (showText) {
            textView.setVisibility(VISIBLE);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setText(text == null ? "" : text);
        } else {
            textView.setVisibility(GONE);
        }

    }
}
