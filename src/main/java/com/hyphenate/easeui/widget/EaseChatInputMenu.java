/*
 * Wires the input row's buttons to an optional ChatInputMenuListener and runs the panel below the
 * row, whose container holds either the action grid or the quick-reply list, never both. The more
 * button, toggleQuickResp, onBackPressed and showKeyboard all change the panel through show(),
 * which hides the soft keyboard whenever the panel opens. With no listener set, text is not sent
 * and voice touches are not consumed, but the more button still toggles the panel.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.ixdelix.dataserviceslibrary.huanxin.domain.EaseEmojicon;

import java.util.List;

/** The chat's input area: the input row, and under it the action grid or the quick replies. */
public class EaseChatInputMenu extends LinearLayout {

    /**
     * Callbacks from the input row; every call site checks for a null listener before using it.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        /**
         * The return value becomes the touch listener's result: true consumes the gesture, so the
         * later move and up events keep arriving here.
         */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        /**
         * Returning false stops the default panel toggle; true lets the more button open or close
         * the panel.
         */
        boolean onToggleMoreClicked();
    }

    private final EaseChatPrimaryMenu primaryMenu;
    /**
     * Parent of both extendMenu and quickRespList; its visibility alone decides whether the panel
     * counts as open.
     */
    private final View chatExtendMenuContainer;
    private final EaseChatExtendMenu extendMenu;
    private final EaseQuickRespList quickRespList;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenu = findViewById(R.id.primary_menu);
        chatExtendMenuContainer = findViewById(R.id.extend_menu_container);
        extendMenu = findViewById(R.id.extend_menu);
        quickRespList = findViewById(R.id.quick_resp_list);
        primaryMenu.getSendButton().setOnClickListener(v -> {
            String text = primaryMenu.getEditText().getText().toString();
            // Empty text is ignored. The box is cleared before the callback, and that clearing
            // also switches the row back to the more button through the primary menu's text
            // watcher.
            if (listener != null && !text.isEmpty()) {
                primaryMenu.getEditText().setText("");
                listener.onSendMessage(text);
            }
        });
        primaryMenu.getMoreButton().setOnClickListener(v -> {
            if (listener == null || listener.onToggleMoreClicked()) {
                // Opens the action grid when the panel is closed or showing quick replies,
                // otherwise closes it. Example: with quick replies up, show(true, false) swaps to
                // actions; with actions up, show(false, false) closes.
                show(chatExtendMenuContainer.getVisibility() != VISIBLE || quickRespList.getVisibility() == VISIBLE, false);
            }
        });
        // With no listener the lambda returns false, so the touch is left unconsumed.
        primaryMenu.getVoiceButton().setOnTouchListener((v, event) ->
                listener != null && listener.onPressToSpeakBtnTouch(v, event));
    }

    /**
     * quickReplies picks the child even while hiding, so show(false, false) also resets the hidden
     * panel to the action grid.
     */
    private void show(boolean visible, boolean quickReplies) {
        chatExtendMenuContainer.setVisibility(visible ? VISIBLE : GONE);
        extendMenu.setVisibility(quickReplies ? GONE : VISIBLE);
        quickRespList.setVisibility(quickReplies ? VISIBLE : GONE);
        // Opening the panel dismisses the soft keyboard, so only one of the two is up.
        if (visible) {
            hideKeyboard();
        }
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void setEaseQuickRespMenuListener(EaseQuickRespList.EaseQuickRespMenuListener listener) {
        quickRespList.setEaseQuickRespMenuListener(listener);
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public View getChatExtendMenuContainer() {
        return chatExtendMenuContainer;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void removeItem(int itemId) {
        extendMenu.removeItem(itemId);
    }

    public void setEaseQuickRespList(List<String> replies) {
        quickRespList.setQuickRespData(replies);
    }

    /** Shows the quick replies in place of the actions, or hides them. */
    public void toggleQuickResp() {
        // Counts as open only when the panel is showing quick replies. With the action grid up,
        // open is false and the call switches the panel to quick replies instead of closing it.
        boolean open = chatExtendMenuContainer.getVisibility() == VISIBLE && quickRespList.getVisibility() == VISIBLE;
        show(!open, !open);
    }

    /** Closes the panel under the input row; false when none was open. */
    public boolean onBackPressed() {
        // Returns false after closing the panel and true when it was already closed; either child
        // being up counts as open.
        if (chatExtendMenuContainer.getVisibility() == VISIBLE) {
            show(false, false);
            return false;
        }
        return true;
    }

    public void showKeyboard() {
        // The panel closes first so it does not sit under the keyboard. The text box takes focus
        // before showSoftInput because the IME is shown for the focused view.
        show(false, false);
        primaryMenu.getEditText().requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(primaryMenu.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Any view's token from this window would do; the text box's is used here.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(primaryMenu.getEditText().getWindowToken(), 0);
    }
}
