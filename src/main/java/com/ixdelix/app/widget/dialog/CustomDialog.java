/*
 * Dialog that inflates custom_dialog_layout with no title bar over a transparent window
 * background, keeping the inflated root in contentView.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class CustomDialog extends Dialog {
    View contentView;
    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        getContext().getString(R.string.confirm);
        getContext().getString(R.string.cancel);
        initView();
    }

    private void initView(){
        // Inflated without a parent, so setContentView(View) sizes the root to match the window
        // instead of using its XML layout params.
        contentView= LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_layout, null);
        // Must come before setContentView, as Android refuses window features once content is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        // 0x00000000 is fully transparent ARGB, replacing the style's window background so only
        // the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        LinearLayout mainLayout = findViewById(R.id.dialog_layout);
        ImageView centerImage = findViewById(R.id.center_image);
        ImageView sideImage = findViewById(R.id.side_image);
        TextView titleText = findViewById(R.id.title_text);
        TextView messageText = findViewById(R.id.tips_text);
        TextView bottomText = findViewById(R.id.bottom_tips_text);
        Button confirmButton = findViewById(R.id.confirm_button);

        Bitmap sideImageBitmap= BitmapFactory.decodeResource(getContext().getResources(), R.drawable.bg_pic_hi1);
        Bitmap centerImageBitmap= BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_hi_or2);

    }

}
