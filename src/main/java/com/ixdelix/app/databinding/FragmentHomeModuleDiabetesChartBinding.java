/*
 * Declares the fifteen views of a contact layout (three buttons, three ExtendImageView avatars,
 * nine text views) and two bindable variables, a fragment and a coach-and-doctor response. An
 * implementation subclass maps the views and passes them to the constructor. It also overrides
 * both setters to store the value and schedule a rebind. The getters return whatever was last
 * stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment;
import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes;

/**
 * 糖尿病首页, 联系顾问 View
 */

public abstract class FragmentHomeModuleDiabetesChartBinding extends ViewDataBinding {

    @NonNull
    public final Button consultButton;

    @NonNull
    public final Button followButton;

    @NonNull
    public final Button callButton;

    @NonNull
    public final ExtendImageView dealerAvatar;

    @NonNull
    public final ExtendImageView doctorAvatar;

    @NonNull
    public final ExtendImageView groupAvatar;

    @NonNull
    public final TextView dealerTitleView;

    @NonNull
    public final TextView dealerNameView;

    @NonNull
    public final TextView doctorInfoView;

    @NonNull
    public final TextView doctorNameView;

    @NonNull
    public final TextView dealerLabelView;

    @NonNull
    public final TextView groupNameView;

    @NonNull
    public final TextView dealerBadgeView;

    @NonNull
    public final TextView doctorBadgeView;

    @NonNull
    public final TextView groupBadgeView;

    /**
     * Read by the click callbacks at click time, so clicks do nothing while it is null.
     */
    @Bindable
    protected HomeModuleDiabetesChartFragment fragment;

    /**
     * Source of the names, images and ids shown on the cards; null leaves them without data.
     */
    @Bindable
    protected HomeCoachAndDoctorRes coachAndDoctor;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; each view argument
     * is stored as given, in parameter order.
     */
    protected FragmentHomeModuleDiabetesChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     Button consultButton, Button followButton, Button callButton, ExtendImageView dealerAvatar, ExtendImageView doctorAvatar,
                                                     ExtendImageView groupAvatar, TextView dealerTitleView, TextView dealerNameView, TextView doctorInfoView,
                                                     TextView doctorNameView, TextView dealerLabelView, TextView groupNameView, TextView dealerBadgeView, TextView doctorBadgeView,
                                                     TextView groupBadgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consultButton = consultButton;
        this.followButton = followButton;
        this.callButton = callButton;
        this.dealerAvatar = dealerAvatar;
        this.doctorAvatar = doctorAvatar;
        this.groupAvatar = groupAvatar;
        this.dealerTitleView = dealerTitleView;
        this.dealerNameView = dealerNameView;
        this.doctorInfoView = doctorInfoView;
        this.doctorNameView = doctorNameView;
        this.dealerLabelView = dealerLabelView;
        this.groupNameView = groupNameView;
        this.dealerBadgeView = dealerBadgeView;
        this.doctorBadgeView = doctorBadgeView;
        this.groupBadgeView = groupBadgeView;
    }

    /**
     * Implementations store the value, null included, and request a rebind.
     */
    public abstract void setFragment(@Nullable HomeModuleDiabetesChartFragment fragment);

    public abstract void setCoachAndDoctor(@Nullable HomeCoachAndDoctorRes dataBean);

  @Nullable
  public HomeModuleDiabetesChartFragment getFragment() {
    return fragment;
  }

  @Nullable
  public HomeCoachAndDoctorRes getCoachAndDoctor() {
    return coachAndDoctor;
  }
}
