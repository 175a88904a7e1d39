/*
 * A ClickableSpan that forwards clicks to an optional listener and paints its text in one fixed
 * colour with underline off by default; the span's look is set entirely by updateDrawState.
 */
package com.yongchun.library.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 可点击文字：颜色取自 colorId，可选下划线
 */
public class ClickSpan extends ClickableSpan {

    private final View.OnClickListener listener;
    private final int color;
    private final boolean underline;

    public ClickSpan(View.OnClickListener listener, Context context, int colorId) {
        this(listener, context, false, colorId);
    }

    public ClickSpan(View.OnClickListener listener, Context context, boolean underline, int colorId) {
        this.listener = listener;
        // The colour is resolved once here, so the span keeps no Context; colorId must be a colour
        // resource id.
        this.color = ContextCompat.getColor(context, colorId);
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link colour never applies and the underline is
        // whatever was passed in.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
