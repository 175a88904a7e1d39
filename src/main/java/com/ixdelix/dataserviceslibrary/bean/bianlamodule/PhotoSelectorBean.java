/*
 * Pairs an EMMessage from the Hyphenate chat library with two independent boolean flags, selected
 * and checked; both start false and nothing here keeps them in step.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule;

import com.hyphenate.chat.EMMessage;

public class PhotoSelectorBean {
    /**
     * message : {}
     * selected : true
     * checked : true
     */

    private EMMessage message;
    private boolean selected;
    private boolean checked;

    public EMMessage getMessage() {
        return message;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
