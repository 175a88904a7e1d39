/*
 * Shows a bottom-anchored list of text choices with a cancel entry, and reports the tapped choice
 * to a listener by its position. A nested Builder collects the labels, a divider color resource,
 * the listener and a dismiss-on-click flag; build hands the builder to a new fragment and copies
 * the labels into itemTexts. When the view is created, initViews adds one row per label and
 * setListeners wires outside taps and the cancel view to dismiss. onStart then stretches the
 * window to full width at the bottom of the screen over a dimmed background.
 */
package com.weather.app.widget.dialog;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.weather.app.widget.R;

public class BottomPopUpDialog extends DialogFragment {

    /**
     * Filled by initViews; addItemViews appends the rows here, so the lookup must happen before
     * the rows are added.
     */
    private LinearLayout contentLayout;
    private TextView cancelView;

    private Builder builder;
    private String[] itemTexts;

    /**
     * The builder lives only in this field, not in fragment arguments, so a fragment the framework
     * recreates through the no-argument constructor has a null builder and onCreateView dismisses
     * it.
     */
    private static BottomPopUpDialog newInstance(Builder builder) {
        BottomPopUpDialog dialog = new BottomPopUpDialog();
        dialog.builder = builder;

        return dialog;
    }

    /**
     * Linear search that returns the position of the first label equal to itemContent, or -1 when
     * none matches. With duplicate labels, every duplicate row reports the first one's index:
     * labels {"A","B","A"} give 0 for both "A" rows.
     */
    private int indexOfItem(String itemContent) {
        int i = 0;
        for (; i < itemTexts.length; i++) {
            if (itemTexts[i].equals(itemContent)) {
                break;
            }
        }
        if (i >= itemTexts.length) {
            i = -1;
        }
        return i;
    }

    /**
     * Rows follow the builder's label order, so a row's position matches the index reported to the
     * listener. The last row hides its divider so the list does not end on a line.
     */
    private void addItemViews() {
        for (int i = 0; i < builder.items.length; i++) {
            final PopupDialogItem item = new PopupDialogItem(getContext());
            item.setContent(builder.items[i]);
            if (i == builder.items.length - 1) {
                item.hideLine();
            }

            // textColors is keyed by row position, and SparseIntArray.get returns 0 for a missing
            // key, so 0 keeps the row's default color. Values are color resource ids, because
            // PopupDialogItem resolves them through getColor.
            if (builder.textColors.size() != 0 && builder.textColors.get(i) != 0) {
                item.setTextColor(builder.textColors.get(i));
            }

            // 0 keeps the layout's divider; any other value is applied as a background resource
            // id.
            if (builder.lineColor != 0) {
                item.setLineColor(builder.lineColor);
            }

            contentLayout.addView(item);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the row's label through indexOfItem, which searches the
                    // itemTexts that build copied from the builder.
                    builder.itemSelectedListener.onItemSelected(indexOfItem(item.getItemContent()));

                    // dismissOnClick defaults to false, so by default the dialog stays open after
                    // a selection.
                    if (builder.dismissOnClick) {
                        dismiss();
                    }
                }
            });

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no builder there are no labels or listener to show, so the fragment closes itself
        // and returns no content.
        if (builder == null) {
            dismiss();
            return null;
        }
        // requestFeature has to run before the content view is set on the dialog window, which the
        // framework does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window size is set in onStart and not by the root's
        // XML layout params.
        View view = inflater.inflate(R.layout.bottom_pop_up_dialog, null);

        initViews(view);

        setListeners(view);

        setCancelable(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 0.3f by default; subclasses can override getDimAmount.
        layoutParams.dimAmount = getDimAmount();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The default getHeight returns MATCH_PARENT, which is -1, so this test fails and the
        // window wraps its content unless a subclass returns a positive pixel height.
        int height = getHeight();
        if (height > 0) {
            layoutParams.height = height;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from the framework show, such as IllegalStateException after the host
            // has saved its state, is printed and swallowed, so the caller gets no signal that
            // nothing was shown.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners(View view) {
        // An ACTION_DOWN that reaches the root view itself closes the dialog. Returning false
        // leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }

                return false;
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initViews(View view) {
        contentLayout = view.findViewById(R.id.pop_dialog_content_layout);
        cancelView = view.findViewById(R.id.cancel);
        addItemViews();
    }



    public void setItems(String[] itemTexts) {
        this.itemTexts = itemTexts;
    }

    /**
     * Hook for subclasses; see onStart for how values of zero or below are handled.
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public float getDimAmount() {
        return 0.3f;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Defaults are no listener, lineColor 0, no labels, empty textColors and dismissOnClick false.
     * setItems and setOnItemSelectedListener must be called before showing, because addItemViews
     * reads items.length and each click calls the listener directly.
     */
    public static class Builder {
        private OnItemSelectedListener itemSelectedListener;
        private int lineColor;
        private String[] items;
        private SparseIntArray textColors = new SparseIntArray();
        private boolean dismissOnClick = false;

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setLineColor(int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.itemSelectedListener = listener;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            this.dismissOnClick = dismiss;
            return this;
        }

        public Builder setPlaceholderIndex(int index) {
            return this;
        }

        public BottomPopUpDialog build() {
            BottomPopUpDialog dialog = newInstance(this);
            dialog.setItems(items);
            return dialog;
        }

        /**
         * Builds and shows in one call and returns the dialog so the caller can dismiss it later.
         */
        public BottomPopUpDialog show(FragmentManager manager, String tag) {
            BottomPopUpDialog dialog = build();
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
