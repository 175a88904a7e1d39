/*
 * Inserts explicit line breaks so that each line of text fits the view's content width, measuring
 * character by character with the view's own paint. onMeasure rewrites the text through splitText
 * only when both measure specs are EXACTLY, the view already has a nonzero laid-out size, and
 * autoSplitEnabled is true; otherwise the text is measured unchanged.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description : 此控件，根据容器宽度，自动适配内容换行
 */
public class AutoSplitTextView extends TextView {

    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 对TextView中的文字处理（加入换行符\n）
     *
     * @param textView
     * @return 处理后的字符串
     */
    private String splitText(TextView textView) {
        String rawText = textView.getText().toString(); //原始文本
        Paint tvPaint = textView.getPaint(); //paint，包含字体等信息
        // Uses the last laid-out width minus horizontal padding, which is why onMeasure requires
        // getWidth() to be positive first.
        float tvWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            // A line that already fits is copied unchanged, avoiding per-character measuring.
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The lineWidth == chWidth case keeps a character that starts a new line even
                    // when it alone is wider than the space, so the loop cannot keep breaking on
                    // the same character forever.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the character that overflowed be placed again as the
                        // first character of the new line; with width 100 and characters 30 wide,
                        // the fourth one reaches 120, a break is added, and it restarts the line
                        // at 30.
                        --cnt;
                    }
                }
            }
            // A break follows every source line, including the last, so one extra trailing break
            // is always produced.
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Removes that extra break unless the text itself ended with one; empty text becomes
            // "" here, and onMeasure then skips setText.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean widthFixed = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean heightFixed = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (widthFixed && heightFixed && getWidth() > 0 && getHeight() > 0) {
            if (autoSplitEnabled) {
                String newText = splitText(this);
                if (!TextUtils.isEmpty(newText)) {
                    setText(newText);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
