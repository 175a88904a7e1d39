/*
 * A ClickableSpan base whose draw state only turns off underlining; it skips super, so the text
 * color is left as it is. Subclasses supply onClick.
 */
package com.ixdelix.commonlibrary.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 「全文」点击：保留文字原有颜色，不加下划线
 */
public abstract class FullTextClickSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
