/*
 * Declares the views of a diabetes customer row and the bindable record they display. A subclass
 * implements setCustomerRecord to store the record and refresh the views, and getCustomerRecord
 * returns whatever was last stored.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesCustomerRecordItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CoachFragmentCustomerDiabetesListItemBinding extends ViewDataBinding {
    /**
     * Holds the record last passed to setCustomerRecord; it may be null.
     */
    @Bindable
    protected DiabetesCustomerRecordItem mCustomerRecord;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView gradeText;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final RoundedImageView headImage;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView testTimeText;

    @NonNull
    public final TextView timeText;

    /**
     * The constructor also receives arrows, clInfo and tvScoreHint but keeps no field for them.
     * Only the nine other views are reachable through this type.
     */
    protected CoachFragmentCustomerDiabetesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrows, ConstraintLayout clInfo, RoundedImageView headImage, ImageView genderIcon,
        TextView ageText, TextView timeText, TextView gradeText, TextView nameText, TextView scoreText,
        TextView tvScoreHint, TextView levelText, TextView testTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageText = ageText;
        this.gradeText = gradeText;
        this.genderIcon = genderIcon;
        this.headImage = headImage;
        this.levelText = levelText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.testTimeText = testTimeText;
        this.timeText = timeText;
    }

    public abstract void setCustomerRecord(@Nullable DiabetesCustomerRecordItem item);

  @Nullable
  public DiabetesCustomerRecordItem getCustomerRecord() {
    return mCustomerRecord;
  }
}
