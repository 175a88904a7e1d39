/*
 * A FrameLayout with no behaviour of its own; its three constructors pass context, attributes and
 * default style straight to the parent, so it can be inflated from XML.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RightTittleButton extends FrameLayout {

    public RightTittleButton(@NonNull Context context) {
        super(context);
    }

    public RightTittleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightTittleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
