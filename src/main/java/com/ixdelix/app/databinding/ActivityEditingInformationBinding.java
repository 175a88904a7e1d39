/*
 * Declares the typed view holder for the profile-editing screen. The constructor takes views that
 * were already located and keeps the ones other code needs as public final fields. Three bindable
 * variables hold the data and the click target that the subclass pushes into those views: a view
 * model, a user and an activity. The subclass implements the setters, and each setter stores its
 * variable and schedules a rebind. The two getters return whatever was last stored, so they return
 * null until a setter has run.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.EditInformationActivity;
import com.ixdelix.app.app.viewmodel.UserInfoViewModel;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the variable setters and the binding pass live in the subclass, while
 * ViewDataBinding supplies the dirty-flag scheduling that both use.
 */
public abstract class ActivityEditingInformationBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox shareToCoachCheckBox;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final EditText etEditCoachNum;

    /**
     * Declared as a plain TextView even though it sits between two EditText fields, so only
     * display-text calls are available on it.
     */
    @NonNull
    public final TextView etEditHeight;

    @NonNull
    public final EditText etEditNick;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final RelativeLayout birthdayLayout;

    @NonNull
    public final RelativeLayout coachLayout;

    @NonNull
    public final RelativeLayout heightLayout;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView idText;

    /**
     * A bindable variable may be null, and the subclass then binds empty values. The view model
     * has no getter here, and its setter exists only in the subclass.
     */
    @Bindable
    protected UserInfoViewModel viewModel;

    @Bindable
    protected UserBean user;

    @Bindable
    protected EditInformationActivity activity;

    /**
     * Views arrive in the order the subclass casts them from its slot array. _localFieldCount is
     * the number of observable fields the subclass tracks, and this screen's subclass passes 0.
     */
    protected ActivityEditingInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton, Button submitButton, CheckBox shareToCoachCheckBox
        , CircleImageView avatarImage, EditText etEditCoachNum, TextView firstUnboundText
        , TextView etEditHeight, EditText etEditNick, ImageView backImage
        , LinearLayout contentLayout, RadioButton femaleButton, RadioButton maleButton
        , RadioGroup genderGroup, RelativeLayout avatarLayout, RelativeLayout birthdayLayout
        , RelativeLayout coachLayout, RelativeLayout heightLayout, RelativeLayout unboundLayout
        , TextView secondUnboundText, TextView tvBirthday, TextView phoneText, TextView idText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.shareToCoachCheckBox = shareToCoachCheckBox;
        this.avatarImage = avatarImage;
        this.etEditCoachNum = etEditCoachNum;
        this.etEditHeight = etEditHeight;
        this.etEditNick = etEditNick;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.genderGroup = genderGroup;
        this.avatarLayout = avatarLayout;
        this.birthdayLayout = birthdayLayout;
        this.coachLayout = coachLayout;
        this.heightLayout = heightLayout;
        this.tvBirthday = tvBirthday;
        this.phoneText = phoneText;
        this.idText = idText;
    }

    /**
     * The subclass implementation marks the user bit dirty and requests a rebind, so the views
     * update on the next binding pass rather than immediately.
     */
    public abstract void setUser(@Nullable UserBean user);

    public abstract void setActivity(@Nullable EditInformationActivity activity);

  /**
   * Returns the last value passed to setUser. Nothing here copies or observes the bean.
   */
  @Nullable
  public UserBean getUser() {
    return user;
  }

  @Nullable
  public EditInformationActivity getActivity() {
    return activity;
  }
}
