/*
 * Runs a reusable text-entry screen that returns its text as a result. Each static starter packs
 * hint, title, default text and maximum length into the Intent, and initView reads them back,
 * applies defaults and a length filter. A TextWatcher keeps the length counter current. Both the
 * back control and the right button return the trimmed text under RESULT with RESULT_OK, then
 * close through onBackPressed, which hides the keyboard first. initEvent uses the EditText that
 * initView looks up, so initView must run first.
 */
package com.ixdelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.base.BaseTittleActivity;

public class InputMessageActivity extends BaseTittleActivity {

    /**
     * Keys for the launch extras, shared by the starters and initView; code that builds the Intent
     * itself must use these exact strings, and two of them end with a space.
     */
    private static final String EXTRA_EDIT_HINT = "EXTRA_EDIT_HINT ";
    private static final String EXTRA_TITTLE = "EXTRA_TITTLE";
    private static final String EXTRA_DEFAULT_TEXT = "EXTRA_DEFAULT_TEXT";
    private static final String EXTRA_MAX_LENGTH = "extra_max_length ";
    private EditText mEt_edit_text;
    public static final String RESULT = "RESULT";
    /**
     * Used by the two starters that take no requestCode, so results from those launches arrive
     * with this code.
     */
    public static final int REQUEST_CODE = 199;
    private TextView mTv_edit_text_msg;
    private int mMaxLength;

    @Override
    public int initLayout() {

        return R.layout.content_input_message;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        String tittle = getIntent().getStringExtra(EXTRA_TITTLE);
        String editHint = getIntent().getStringExtra(EXTRA_EDIT_HINT);
        String defualt_text = getIntent().getStringExtra(EXTRA_DEFAULT_TEXT);

        // Falls back to 8 when the extra is absent; every starter puts this extra, so the fallback
        // applies only to Intents built elsewhere.
        mMaxLength = getIntent().getIntExtra(EXTRA_MAX_LENGTH, 8);
        mEt_edit_text = findViewById(R.id.et_edit_text);
        mTv_edit_text_msg = findViewById(R.id.tv_edit_text_msg);

        setRightBtnText("完成");
        setTittle(tittle == null ? "编辑" : tittle);
        // Counter text from R.string.input_msg with the current length and the maximum; a null
        // default counts as 0, e.g. default "abc" with max 8 gives 3 and 8.
        String saveText = getResources().getString(R.string.input_msg,defualt_text==null?0:defualt_text.length(),mMaxLength);
        mTv_edit_text_msg.setText(saveText);
        mEt_edit_text.setHint(editHint == null ? "" : editHint);
        mEt_edit_text.setText(defualt_text == null ? "" : defualt_text);
        // Replaces any existing filters and caps later typed or pasted input at mMaxLength; the
        // default text was set before this line, so a longer default is not shortened by the
        // filter.
        mEt_edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
    }

    @Override
    protected void initEvent() {
        // Routing the back view through onClick makes it return a result, while the system back
        // key goes straight to onBackPressed without setting one here.
        findViewById(R.id.back).setOnClickListener(this);
        mEt_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change from the length after the edit, e.g. typing a fourth
                // character with max 8 gives 4 and 8.
                String saveText = getResources().getString(R.string.input_msg,s.length(),mMaxLength);
                mTv_edit_text_msg.setText(saveText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; ids other than back fall through this switch with no
        // effect.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                Intent result = new Intent();
                // Trimming drops leading and trailing whitespace, so a whitespace-only entry
                // returns an empty string.
                result.putExtra(RESULT, mEt_edit_text.getText().toString().trim());
                setResult(RESULT_OK, result);
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        Intent result = new Intent();
        result.putExtra(RESULT, mEt_edit_text.getText().toString().trim());
        setResult(RESULT_OK, result);
        onBackPressed();
    }

    /**
     * Launches with REQUEST_CODE; null hint, title or default text are accepted because initView
     * substitutes defaults.
     */
    public static void startInputMessageForResult(Activity activity, String editHint,
                                                  String default_text, int maxLength,
                                                  String title) {
        Intent intent = new Intent(activity, InputMessageActivity.class);
        intent.putExtra(EXTRA_EDIT_HINT, editHint);
        intent.putExtra(EXTRA_TITTLE, title);
        intent.putExtra(EXTRA_DEFAULT_TEXT, default_text);
        intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Delivers the result to the fragment and builds the Intent from the fragment's context, so
     * the fragment must be attached to a host.
     */
    public static void startInputMessageForResult(Fragment fragment, String editHint,
                                                  String default_text, int maxLength,
                                                  String title) {
        Intent intent = new Intent(fragment.getContext(), InputMessageActivity.class);
        intent.putExtra(EXTRA_EDIT_HINT, editHint);
        intent.putExtra(EXTRA_TITTLE, title);
        intent.putExtra(EXTRA_DEFAULT_TEXT, default_text);
        intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Takes a caller-chosen request code, so a caller can tell apart the results of several
     * launches.
     */
    public static void startInputMessageForResult(Activity activity, int requestCode, String editHint, String default_text, int maxLength, String title) {
        Intent intent = new Intent(activity, InputMessageActivity.class);
        intent.putExtra(EXTRA_EDIT_HINT, editHint);
        intent.putExtra(EXTRA_TITTLE, title);
        intent.putExtra(EXTRA_DEFAULT_TEXT, default_text);
        intent.putExtra(EXTRA_MAX_LENGTH, maxLength);
        activity.startActivityForResult(intent, requestCode);
    }

}
