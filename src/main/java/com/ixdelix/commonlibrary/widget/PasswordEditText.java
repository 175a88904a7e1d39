/*
 * An EditText whose right compound drawable is an eye icon; tapping it flips the text between
 * masked and plain. Focus changes, text edits made while focused, and taps all end in
 * updateDrawables. That method picks one of four icons from text presence, visibility and focus,
 * and it leaves the other compound drawables untouched. The icon is hidden whenever the field is
 * empty. A static helper also builds a horizontal shake animation.
 */
package com.ixdelix.commonlibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixdelix.commonlibrary.R;

/**
 * Password input with a right-hand eye icon that toggles password visibility.
 */
public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The not-see pair shows while the text is masked and the see pair while it is plain; the
     * focus variants are used while focused.
     */
    private Drawable notSeeDrawable;
    private Drawable notSeeFocusDrawable;
    private Drawable seeDrawable;
    private Drawable seeFocusDrawable;
    private boolean focused;
    private boolean passwordVisible = false;


    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }

    private void initDrawables() {
        notSeeDrawable = getResources().getDrawable(R.drawable.common_ic_edit_password_not_see);
        notSeeFocusDrawable = getResources().getDrawable(R.drawable.common_ic_edit_password_not_see_focus);
        seeDrawable = getResources().getDrawable(R.drawable.common_ic_edit_password_see);
        seeFocusDrawable = getResources().getDrawable(R.drawable.common_ic_edit_password_see_focus);

        // Scales each icon pair to the text height while keeping its aspect ratio, since
        // setCompoundDrawables uses the bounds exactly as set. Example: an intrinsic 48x32 icon at
        // text size 42 becomes 63x42. The see pair is sized from seeFocusDrawable and the not-see
        // pair from notSeeFocusDrawable.
        float textSize = getTextSize();
        int iconOriginalWidth = seeFocusDrawable.getIntrinsicWidth();
        int iconOriginalHeight = seeFocusDrawable.getIntrinsicHeight();
        int eyeOriginalWidth = notSeeFocusDrawable.getIntrinsicWidth();
        int eyeOriginalHeight = notSeeFocusDrawable.getIntrinsicHeight();
        int eyeWidth = (int) (eyeOriginalWidth * (textSize / eyeOriginalHeight));
        int eyeHeight = (int) textSize;
        notSeeDrawable.setBounds(0, 0, eyeWidth, eyeHeight);
        notSeeFocusDrawable.setBounds(0, 0, eyeWidth, eyeHeight);
        int iconWidth = (int) (iconOriginalWidth * (textSize / iconOriginalHeight));
        int iconHeight = (int) textSize;
        seeDrawable.setBounds(0, 0, iconWidth, iconHeight);
        seeFocusDrawable.setBounds(0, 0, iconWidth, iconHeight);

        // Starts with no right icon, then listens to itself for focus and text changes.
        updateDrawables(false, false, false);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        this.focused = focused;

        boolean hasText = getText() != null && getText().length() > 0;
        if (focused) {
            updateDrawables(hasText, passwordVisible, true);

        } else {
            updateDrawables(hasText, passwordVisible, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Acts only while focused, so edits made while unfocused leave the icon as it was until
        // the next focus change.
        if (focused) {
            updateDrawables(charSequence.length() > 0, passwordVisible, focused);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on finger lift only, and only while an eye is shown. The hit zone runs from the
        // drawable's left edge (width minus total right padding) to the inner edge of the plain
        // padding. Example: width 600, padding 20, icon 63 and drawable padding 10 mean x between
        // 507 and 580 toggles. The event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                boolean isInnerWidth = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    passwordVisible = !passwordVisible;
                    updateTransformation();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateTransformation() {
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod masks them; the icon is redrawn in its focused form.
        setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        updateDrawables(getText() != null && getText().length() > 0, passwordVisible, true);
    }

    /**
     * Reads back the left, top and bottom drawables on each call, so only the right slot changes.
     * With no text that slot becomes null, which also turns off the tap toggle.
     */
    protected void updateDrawables(boolean hasText, boolean passwordVisible, boolean hasFocus) {
        if (hasText) {
            if (hasFocus) {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                        passwordVisible ? seeFocusDrawable : notSeeFocusDrawable, getCompoundDrawables()[3]);
            } else {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                        passwordVisible ? seeDrawable : notSeeDrawable, getCompoundDrawables()[3]);
            }
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        }
    }

    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * Moves up to 10 px along x, and the CycleInterpolator turns this into counts sine swings over
     * 1000 ms. For example, 5 gives five shakes between -10 and 10 px, each lasting 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
