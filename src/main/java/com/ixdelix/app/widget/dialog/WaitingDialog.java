/*
 * Non-cancelable loading dialog whose indicator follows the dialog. show and dismiss call the
 * Dialog versions first and then toggle the AVLoadingIndicatorView; showMessage sets the text and
 * then shows.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WaitingDialog extends Dialog {
    View contentView;
    TextView messageText;
    private AVLoadingIndicatorView loadingIndicator;

    public WaitingDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context){
        setCancelable(false);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated before setContentView so messageText and loadingIndicator can be found in the
        // content view directly.
        contentView= LayoutInflater.from(getContext()).inflate(R.layout.waiting_view, null);
        messageText = contentView.findViewById(R.id.msg_text);
        loadingIndicator = contentView.findViewById(R.id.in_loading_indicator);
        setContentView(contentView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
            loadingIndicator.hide();
        }
    }

    @Override
    public void show() {
        super.show();
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
            loadingIndicator.show();
        }
    }

    public void showMessage(String message){
        // Concatenating with "" turns a null message into the text null instead of passing null to
        // setText.
        messageText.setText(""+message);
        show();
    }
}
