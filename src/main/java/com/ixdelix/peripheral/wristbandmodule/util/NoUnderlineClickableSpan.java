/*
 * ClickableSpan that draws link text in the paint's link color without an underline; its onClick
 * is empty, so users override it, as BindBandFragment does.
 */
package com.ixdelix.peripheral.wristbandmodule.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {// 改变样式
        // Reuses the theme's link color so the span keeps a link look once the underline is
        // dropped.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);// 去掉下划线
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
