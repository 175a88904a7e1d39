/*
 * Full-screen remark editor. Complete passes the trimmed input text to OnRemarkEditedListener,
 * hides the soft keyboard and dismisses; cancel only dismisses.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hyphenate.easeui.R;

public class EditRemarkDialog extends Dialog implements View.OnClickListener {

    private OnRemarkEditedListener listener;
    private EditText remarkInput;
    /**
     * Field initialisers run after the Dialog super constructor, so getContext() already returns
     * the dialog's context here.
     */
    private InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    public EditRemarkDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        initView();
    }

    public void setOnRemarkEditedListener(OnRemarkEditedListener listener) {
        this.listener = listener;
    }

    private void initView() {
        setCancelable(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_friend_remark_dialog);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        remarkInput = findViewById(R.id.et_remark);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_complete) {
            if (listener != null) {
                // trim() strips surrounding whitespace, so an input of "  note  " arrives as
                // "note".
                listener.edited(remarkInput.getText().toString().trim());
            }
            // The input view's window token identifies whose keyboard to close, and this runs
            // before dismiss while that window is still attached.
            inputMethodManager.hideSoftInputFromWindow(remarkInput.getWindowToken(), 0);
            dismiss();
        }
    }

    public interface OnRemarkEditedListener {
        void edited(String remark);
    }
}
