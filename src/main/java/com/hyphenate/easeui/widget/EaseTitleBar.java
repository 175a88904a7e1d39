/*
 * Inflates the bar and offers setters for the title, the left area's click, and the right area's
 * visibility, icon and click.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/** The chat's title bar: back on the left, the title, and actions on the right. */
public class EaseTitleBar extends RelativeLayout {
    private final TextView titleView;
    private final View leftLayout;
    private final View rightLayout;
    private final ImageView rightImage;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        titleView = findViewById(R.id.title);
        leftLayout = findViewById(R.id.left_layout);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    /** The main action on the right (the chat's details). */
    public void setRight2ClickListener(OnClickListener listener) {
        // The listener sits on the image only, so taps elsewhere in the right layout do not
        // trigger it.
        rightImage.setOnClickListener(listener);
    }
}
