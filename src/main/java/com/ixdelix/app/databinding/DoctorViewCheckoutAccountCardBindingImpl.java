/*
 * Renders a checkout account card from three inputs: title, selected and account. Each setter
 * stores its value, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind; invalidateAll
 * sets bit 0x8. executeBindings combines each input's bit with 0x8 into a mask: 0x9 for the tag
 * text, 0xa for the selected styling and 0xc for the account fields. This lets a change to one
 * input refresh only the views that depend on it. The selected flag picks the tag's stroke color
 * and the primary text color, and also sets the visibility of the status view.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.dratavan.stethomodule.R;

public class DoctorViewCheckoutAccountCardBindingImpl extends DoctorViewCheckoutAccountCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist here; all six slots come from views found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView tagText;
    @NonNull
    private final android.widget.TextView statusText;

    public DoctorViewCheckoutAccountCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root, tag text, avatar, primary text, secondary text and status
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DoctorViewCheckoutAccountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order matches the superclass parameters: avatar in slot 2, secondary text in slot
        // 4, primary text in slot 3.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // The tag and status views are bound but not exposed by the superclass, so the
        // implementation keeps them as its own fields.
        this.tagText = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[1];
        this.tagText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is shared by all three masks, so it forces every group of views to
                // refresh.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 33, 37 and 8 map to title, selected and account; any other id returns
        // false.
        if (33 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setAccount((com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // For example, setSelected(true) makes dirty 0x2. Then 0x2 & 0xa != 0, so the styling
            // is refreshed, while 0x2 & 0xc and 0x2 & 0x9 are both 0, so the account and title
            // views are left as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo Account) {
        this.account = Account;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock so that a setter called during this
            // pass sets a fresh bit for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean javaLangBooleanValue = false;
        java.lang.Boolean selected = this.selected;
        int javaLangBooleanBooleanColorPrimaryColorPrimaryTextColor = 0;
        int javaLangBooleanBooleanColorPrimaryColorBTextCaption = 0;
        java.lang.String accountNick = null;
        java.lang.String accountFormattedId = null;
        com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo account = this.account;
        java.lang.String accountAvatar = null;

        if ((dirtyFlags & 0xaL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {
                // read selected
                if(androidx.databinding.ViewDataBinding.safeUnbox(selected)) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }



                // read selected
                javaLangBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                // stroke color of the tag, depending on selected
                javaLangBooleanBooleanColorPrimaryColorPrimaryTextColor = ((javaLangBooleanValue) ? (getColorFromResource(tagText, R.color.b_color_primary)) : (getColorFromResource(tagText, R.color.chip_tip_gray)));
                // text color of the primary text, depending on selected
                javaLangBooleanBooleanColorPrimaryColorBTextCaption = ((javaLangBooleanValue) ? (getColorFromResource(primaryText, com.hyphenate.easeui.R.color.b_color_text_primary)) : (getColorFromResource(primaryText, com.hyphenate.easeui.R.color.b_color_text_caption)));
        }
        // If account is null, the nickname, formatted id and avatar stay null, and those nulls are
        // written to the views below.
        if ((dirtyFlags & 0xcL) != 0) {


                if (account != null) {
                    // read account.nick
                    accountNick = account.getNick();
                    // read account.formattedId
                    accountFormattedId = account.getFormattedId();
                    // read account.avatar
                    accountAvatar = account.getAvatar();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            com.ixdelix.commonlibrary.binding.ViewBindingKt.setAvatar(this.avatarImage, accountAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, accountFormattedId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, accountNick);
        }
        // A title change or a full invalidate rewrites the tag text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, title);
        }
        // For example, a null selected unboxes to false: the tag stroke gets the gray chip color,
        // the primary text gets the caption color, and setViewVisible receives false for the
        // status view.
        if ((dirtyFlags & 0xaL) != 0) {

            com.ixdelix.commonlibrary.binding.ViewBindingKt.setCustomStrokeColor(this.tagText, javaLangBooleanBooleanColorPrimaryColorPrimaryTextColor);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.statusText, javaLangBooleanValue);
            // The text color is set directly on the view rather than through an adapter.
            this.primaryText.setTextColor(javaLangBooleanBooleanColorPrimaryColorBTextCaption);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): selected
        flag 2 (0x4L): account
        flag 3 (0x8L): null
        flag 4 (0x10L): !selected
        flag 5 (0x20L): selected
        flag 6 (0x40L): !selected
        flag 7 (0x80L): selected
    flag mapping end*/
}
