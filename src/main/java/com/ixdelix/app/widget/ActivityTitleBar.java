/*
 * Configures an activity's window and title bar. makeStatusBarTransparent requests the
 * custom-title feature and makes the status bar see-through. setupTitleBar then sets title_bar as
 * both the content view and the custom title layout and writes the title text. Next it sets up the
 * right-hand controls according to the buttonImage mode. Last, it shows or hides button_right
 * according to showRightBtn. Because a window feature must be requested before any content is set,
 * makeStatusBarTransparent has to run before setContentView, which setupTitleBar takes care of by
 * calling it first.
 */
package com.ixdelix.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * activity title bar
 * @see ActivityTitleBar#setupTitleBar(Activity, String, boolean, int, View.OnClickListener, String, View.OnClickListener)
 */
@SuppressLint("NewApi")
public class ActivityTitleBar
{
    @SuppressLint("NewApi")
    public static void setupTitleBar(Activity activity, String title,
                                     boolean showRightBtn, int buttonImage,
                                     View.OnClickListener leftListener,
                                     String tian,
                                     View.OnClickListener onRightImageBtnClickListener) {
        // This must stay ahead of setContentView, because Android only accepts
        // requestWindowFeature before content is added.
        makeStatusBarTransparent(activity);

        activity.setContentView(R.layout.title_bar);

        // This installs title_bar as the custom title layout, so the findViewById lookups below
        // find their views in the title area or the content.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
        ((TextView)activity.findViewById(R.id.title)).setText(title);

        // button_right is looked up here, but its state is set only after the mode branches and
        // depends on showRightBtn alone, not on buttonImage.
        View rightBtn = activity.findViewById(R.id.button_right);

        // Mode 1 hides img_right and right_btn. Mode 2 shows a date selector with an up arrow.
        // Mode 3 shows a shop label with a cart icon. Any other value leaves these views as the
        // layout defines them, apart from mode 4 below.
        if (buttonImage == 1) {
            activity.findViewById(R.id.img_right).setVisibility(View.GONE);
            activity.findViewById(R.id.right_btn).setVisibility(View.GONE);
        } else if (buttonImage == 2) {
            TextView mText = activity.findViewById(R.id.text_select_date);
            activity.findViewById(R.id.img_right).setVisibility(View.GONE);
            activity.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
            ImageView img_right = activity.findViewById(R.id.image_date);
            img_right.setVisibility(View.VISIBLE);
            img_right.setBackgroundResource(R.drawable.arrow_up_icon_mini);
            mText.setText(R.string.select_my_date);
            // In mode 2, taps on the whole right_btn container go to the right-hand listener.
            activity.findViewById(R.id.right_btn).setOnClickListener(onRightImageBtnClickListener);
        } else if (buttonImage == 3) {
            TextView mText = activity.findViewById(R.id.text_date);
            activity.findViewById(R.id.img_right).setVisibility(View.GONE);
            activity.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
            mText.setText(R.string.me_small_shop);
            activity.findViewById(R.id.image_date).setBackgroundResource(R.drawable.shopping_cart_icon);
            activity.findViewById(R.id.right_btn).setOnClickListener(onRightImageBtnClickListener);
        }


        // Mode 4 shows a white 15sp text and hides the cart image. The text's own click goes to
        // leftListener, while right_btn's click goes to the right-hand listener.
        if (buttonImage == 4) {
            TextView mText = activity.findViewById(R.id.text_date);//文字显示
            mText.setVisibility(View.VISIBLE);
            mText.setText("今天");
            mText.setTextSize(15);
            mText.setTextColor(Color.WHITE);
            activity.findViewById(R.id.img_right).setVisibility(View.GONE);
            activity.findViewById(R.id.right_btn).setVisibility(View.VISIBLE);
            ImageView img_right = activity.findViewById(R.id.image_date);
            img_right.setBackgroundResource(R.drawable.shopping_cart_icon);
            img_right.setVisibility(View.GONE);

            activity.findViewById(R.id.right_btn).setOnClickListener(onRightImageBtnClickListener);
            mText.setOnClickListener(leftListener);
        }

        // showRightBtn sets both enabled state and visibility, so a hidden button_right is also
        // disabled.
        View left = rightBtn;
        if (showRightBtn) {
            left.setEnabled(true);
            left.setVisibility(View.VISIBLE);
        } else {
            left.setEnabled(false);
            left.setVisibility(View.GONE);
        }


        // The listener is attached whether or not the button is shown; it only fires when
        // showRightBtn made the button enabled and visible.
        left.setOnClickListener(onRightImageBtnClickListener);

    }

    /**
     * This requests FEATURE_CUSTOM_TITLE as well, so callers must invoke it before the activity
     * sets any content.
     */
    public static void makeStatusBarTransparent(Activity activity) {

        activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        // On KitKat the translucent-status flag is the only option; Lollipop and later replace it
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // On Lollipop and later the translucent flags are cleared and replaced. The layout extends
        // under the status bar, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar,
        // and setStatusBarColor makes that paint transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
