package com.ixdelix.tangba.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：子布局中任意层级的CompoundButton同时只能有一个被选中。
 */

public class CompoundRadioGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = -1;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // when true, checkedChangeListener discards events
    private boolean checking = false;
    // notified when the checked id changes
    private CheckedListener userListener;
    private HierarchyDelegate hierarchyDelegate;

    public CompoundRadioGroup(Context context) {
        super(context);
        init();
    }

    public CompoundRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CompoundRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CompoundRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CompoundRadioGroup.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new CompoundRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        checkedId = -1;
        setOrientation(VERTICAL);
        checkedChangeListener = new CheckedChangeHandler();

        super.setOnHierarchyChangeListener(hierarchyDelegate = new HierarchyDelegate());
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (userListener != null) {
            userListener.onCheckedIdChanged(this, checkedId);
        }
    }

    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // prevents from infinite recursion
            if (checking) {
                return;
            }
            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(-1);
                }
                return;
            }
            //取消之前选中的button
            checking = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            checking = false;
            int id = buttonView.getId();
            setCheckedId(id);
        }

    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class uses the value read from the XML file.</p>
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

    }

    private void setButtonChecked(int checkedId, boolean checked) {
        View radioButton = findViewById(checkedId);
        if (radioButton != null && radioButton instanceof CompoundButton) {
            ((CompoundButton) radioButton).setChecked(checked);
        }
    }

    private class HierarchyDelegate implements ViewGroup.OnHierarchyChangeListener {

        private ViewGroup.OnHierarchyChangeListener delegate;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onChildViewAdded(View parent, View child) {
            List<CompoundButton> buttons = findCompoundButtons(child);
            if (buttons == null) {
                buttons = new ArrayList<>();
            }
            for (CompoundButton rb : buttons) {
                if (parent == CompoundRadioGroup.this && rb != null) {
                    if (rb.getId() == View.NO_ID) {
                        //为了方便，自动完美的为其生成id
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            rb.setId(generateViewId());
                        }
                    }
                    rb.setOnCheckedChangeListener(checkedChangeListener);
                }
            }
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }


        @Override
        public void onChildViewRemoved(View parent, View child) {
            List<CompoundButton> buttons = findCompoundButtons(child);
            if (buttons == null) {
                buttons = new ArrayList<>();
            }
            for (CompoundButton rb : buttons) {
                if (parent == CompoundRadioGroup.this && rb != null) {
                    rb.setOnCheckedChangeListener(null);
                }
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Collects the CompoundButtons in the view and its descendants.
     *
     * @param view
     * @return the buttons found, or null if there are none
     */


    private List<CompoundButton> findCompoundButtons(View view) {
        List<CompoundButton> bts = null;
        if (view instanceof CompoundButton) {
            bts = new ArrayList<>();
            bts.add((CompoundButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int cc = vg.getChildCount();
            for (int i = 0; i < cc; i++) {
                View v = vg.getChildAt(i);
                List<CompoundButton> subs = findCompoundButtons(v);
                if (subs != null) {
                    if (bts == null) {
                        bts = new ArrayList<>();
                    }
                    bts.addAll(subs);
                }
            }
        }
        return bts;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        List<CompoundButton> buttons = findCompoundButtons(child);
        if (buttons != null) {
            for (CompoundButton rb : buttons) {
                if (rb != null && rb.isChecked()) {
                    checking = true;
                    if (checkedId != -1) {
                        setButtonChecked(checkedId, false);
                    }
                    checking = false;
                    setCheckedId(rb.getId());
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * @return the id of the selected radio button or -1 if no radio button is selected
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedId != -1) {
            checking = true;
            setButtonChecked(checkedId, true);
            checking = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * The interface for a callback when the selected radio button of radio group change.
     */
    public interface CheckedListener {
        /**
         * <p>Called when the selected radio button of a radio group has changed.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        public void onCheckedIdChanged(CompoundRadioGroup group, int checkedId);
    }

    /**
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(CheckedListener listener) {
        userListener = listener;
    }

    /**
     * Register a callback to be invoked when the ViewGroup hierarchy changes
     *
     * @param listener the callback to call on hierarchy change
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyDelegate.delegate = listener;
    }

}
