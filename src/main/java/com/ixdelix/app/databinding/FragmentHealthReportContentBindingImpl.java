/*
 * Binds a health-report view model to the report screen's text views, images and layouts, and
 * keeps those views in step with the view model's LiveData. One bit of mDirtyFlags belongs to each
 * observed LiveData, one to the view model and one to a full refresh. setViewModel, invalidateAll
 * and the LiveData observers (through onFieldChange) set bits and ask for a rebind.
 * executeBindings then takes and clears the bits, reads only the sources whose bits are set,
 * re-registers those LiveData observers, and writes derived values into the views whose masks
 * match. Every method touches mDirtyFlags only inside synchronized(this).
 */
package com.ixdelix.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.activity.healthReport.HealthReportViewModel;
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;

import top.dratavan.stethomodule.R;

public class FragmentHealthReportContentBindingImpl extends FragmentHealthReportContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array so mapBindings can find views that
     * have an id but no binding expression; here those are slots 19 to 24, while the views with
     * expressions are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363080, 19);
        sViewsWithIds.put(2131365221, 20);
        sViewsWithIds.put(2131364317, 21);
        sViewsWithIds.put(2131363615, 22);
        sViewsWithIds.put(R.id.list, 23);
        sViewsWithIds.put(2131363851, 24);
    }
    /**
     * These two layouts get visibility bindings but have no field in the parent class, so this
     * class keeps them itself.
     */
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    @NonNull
    private final android.widget.LinearLayout warningLayout;

    public FragmentHealthReportContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 25 slots, which must
        // cover the highest slot index used (24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHealthReportContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData registration ids (0 to 6) that executeBindings uses with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (com.ixdelix.app.view.MaskView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the views' tags
        // free once the binding is built.
        this.content.setTag(null);
        this.description.setTag(null);
        this.mIcon.setTag(null);
        this.mNumber.setTag(null);
        this.mUnit.setTag(null);
        this.percent.setTag(null);
        this.result.setTag(null);
        this.userAvatar.setTag(null);
        this.valueContainerIcon.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[1];
        this.shareLayout.setTag(null);
        this.warningLayout = (android.widget.LinearLayout) bindings[9];
        this.warningLayout.setTag(null);
        this.vvNumber.setTag(null);
        this.vvNumberDesc.setTag(null);
        this.vvPressure.setTag(null);
        this.vvPressureDesc.setTag(null);
        this.vvTimediff.setTag(null);
        this.vvTimediffTag.setTag(null);
        this.vvTimediffUnit.setTag(null);
        this.vvTitle.setTag(null);
        // Marks root as belonging to this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned; the full-refresh bit makes
        // that pass fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit makes
                // every view update and every LiveData get registered again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so the binding's own bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is routed to setViewModel; for any other id the method returns false,
        // telling the caller the variable does not belong to this layout.
        if (80 == variableId) {
            setViewModel((HealthReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HealthReportViewModel ViewModel) {
        // The new model is stored before its bit is set, so a pass triggered by that bit reads it;
        // 0x80 is in every mask, so a new model redoes every view and moves all seven observers
        // onto its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells listeners on this binding that the model changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateLiveDataRegistration, and each id sets
        // its own bit, 1 shifted left by the id (id 3 sets 0x8). A true return makes the base
        // class schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnalyzeResult((androidx.lifecycle.MutableLiveData<com.ixdelix.app.bean.HealthReportAnalyzeResultBean>) object, fieldId);
            case 1 :
                return onChangeWarning((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean>) object, fieldId);
            case 3 :
                return onChangeJustShare((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBestWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCreated((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBestFat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnalyzeResult(androidx.lifecycle.MutableLiveData<com.ixdelix.app.bean.HealthReportAnalyzeResultBean> AnalyzeResult, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, marks the
        // source dirty; the same test is repeated in each of the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWarning(androidx.lifecycle.MutableLiveData<android.text.SpannableString> Warning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJustShare(androidx.lifecycle.MutableLiveData<java.lang.Boolean> JustShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBestWeight(androidx.lifecycle.MutableLiveData<java.lang.String> BestWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreated(androidx.lifecycle.MutableLiveData<java.lang.String> Created, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBestFat(androidx.lifecycle.MutableLiveData<java.lang.String> BestFat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // are being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HealthReportViewModel viewModel = mViewModel;
        // These defaults are only written to views whose mask also matched when the values were
        // computed, because each write block below uses the same mask as its compute block.
        int tagButtonVisibility = 0;
        boolean isMale = false;
        int bodyImage = 0;
        java.lang.String createdValue = null;
        java.lang.String bestWeightText = null;
        int scoreImageVisibility = 0;
        java.lang.String bestFatText = null;
        android.text.SpannableString warningValue = null;
        int visistorBgColor = 0;
        int scoreImage = 0;
        java.lang.String idText = null;
        int warningVisibility = 0;
        int shareVisibility = 0;
        java.lang.String scoreString = null;
        java.lang.String bmrValue = null;
        java.lang.String nickname = null;
        java.lang.String imageUrl = null;
        java.lang.String fft = null;
        java.lang.String bodyAgeText = null;
        java.lang.String bmiValue = null;
        java.lang.String bestBmiText = null;

        // 0x1ff covers all nine source bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Starts hidden; only the visitor check further down can make the tag visible.
            tagButtonVisibility = View.GONE;

            // The result bean and the user bean are read together because bodyImage needs both;
            // for example, a change to userInfo alone (0x4) still enters here, skips the 0x181
            // block and recomputes the user fields and the body image.
            if ((dirtyFlags & 0x185L) != 0) {
                    LiveData<HealthReportAnalyzeResultBean> evaluationResultStateBean = null;
                    LiveData<HealthReportUserBean> userInfo = null;
                    if (viewModel != null) {
                        // read viewModel.evaluationResultStateBean
                        evaluationResultStateBean = viewModel.getEvaluationResultStateBean();
                        // read viewModel.userInfo
                        userInfo = viewModel.getUserInfo();
                    }
                    // Registering on every pass moves the observer onto whatever LiveData the
                    // current model returns; passing null drops the observer for that id.
                    updateLiveDataRegistration(0, evaluationResultStateBean);
                    updateLiveDataRegistration(2, userInfo);

                    HealthReportAnalyzeResultBean resultValue = null;
                    if (evaluationResultStateBean != null) {
                        // read viewModel.evaluationResultStateBean.getValue()
                        resultValue = evaluationResultStateBean.getValue();
                    }
                    HealthReportUserBean user = null;
                    if (userInfo != null) {
                        // read viewModel.userInfo.getValue()
                        user = userInfo.getValue();
                    }

                    // Runs for a change in the analysis result, a new model or a full refresh.
                    if ((dirtyFlags & 0x181L) != 0) {
                        java.lang.String score = null;
                        java.lang.String bodyAge = null;
                        if (resultValue != null) {
                            fft = resultValue.getFft();
                            bmiValue = resultValue.getBmiValue();
                            visistorBgColor = resultValue.getVisistorBgColor();
                            score = resultValue.getScore();
                            bmrValue = resultValue.getBmrValue();
                            scoreImage = resultValue.getScoreImage();
                            bodyAge = resultValue.getBodyAge();
                        }

                        // With no result bean, score stays null, so the percent text becomes the
                        // four letters null.
                        scoreString = ("" + score);
                        boolean noScoreImage = scoreImage == 0;
                        // The age is followed by a string resource read through mNumber's
                        // Resources; a null age puts the text null in front of it.
                        bodyAgeText = (bodyAge + this.mNumber.getResources().getString(2131886266));
                        if ((dirtyFlags & 0x181L) != 0) {
                            if(noScoreImage) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // A score image of 0, which is also the value kept when there is no result
                        // bean, hides the result image view.
                        scoreImageVisibility = noScoreImage ? View.GONE : View.VISIBLE;
                    }

                    if ((dirtyFlags & 0x184L) != 0) {
                        java.lang.String id = null;
                        if (user != null) {
                            nickname = user.getNickname();
                            imageUrl = user.getImage_url();
                            id = user.getId();
                        }

                        // With no user, id stays null and the text becomes ID: null.
                        idText = ("ID: " + id);
                    }

                    // sex 1 is treated as male
                    isMale = (user != null ? user.getSex() : 0) == 1;
                    // isMale is computed outside this test because bodyImage also uses it when
                    // only the result bean changed (bit 0x1); the best-BMI text depends on it and
                    // is rebuilt on user or model changes.
                    if ((dirtyFlags & 0x184L) != 0) {
                        // read ("" + viewModel.getBestBMI(isMale))
                        bestBmiText = ("" + (viewModel != null ? viewModel.getBestBMI(isMale) : null));
                    }

                    // Depends on both the result bean and the user's sex, which is why the mIcon
                    // write uses the combined 0x185 mask.
                    bodyImage = resultValue != null ? resultValue.getBodyImage(isMale) : 0;
            }

            // Runs for a change in the warning text, a new model or a full refresh.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<SpannableString> healthReportWarningString = null;
                    if (viewModel != null) {
                        // read viewModel.healthReportWarningString
                        healthReportWarningString = viewModel.getHealthReportWarningString();
                    }
                    updateLiveDataRegistration(1, healthReportWarningString);

                    if (healthReportWarningString != null) {
                        // read viewModel.healthReportWarningString.getValue()
                        warningValue = healthReportWarningString.getValue();
                    }

                    // Only a null value hides the warning row; an empty SpannableString is not
                    // null and keeps it visible.
                    boolean noWarning = warningValue == null;
                if ((dirtyFlags & 0x182L) != 0) {
                    if(noWarning) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                warningVisibility = noWarning ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<Boolean> justShare = null;
                    if (viewModel != null) {
                        // read viewModel.isJustShare
                        justShare = viewModel.isJustShare();
                    }
                    updateLiveDataRegistration(3, justShare);

                    // safeUnbox turns a null Boolean into false, so with no model or no value the
                    // share row stays visible; only true hides it.
                    boolean justShareValue = ViewDataBinding.safeUnbox(justShare != null ? justShare.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if(justShareValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                shareVisibility = justShareValue ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<String> bestWeight = null;
                    if (viewModel != null) {
                        // read viewModel.bestWeight
                        bestWeight = viewModel.getBestWeight();
                    }
                    updateLiveDataRegistration(4, bestWeight);

                    // The raw value, null included, goes straight to WeightFormatter, which builds
                    // the text shown with its unit.
                    bestWeightText = WeightFormatter.formatStringWithUnit(bestWeight != null ? bestWeight.getValue() : null);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<String> created = null;
                    if (viewModel != null) {
                        // read viewModel.created
                        created = viewModel.getCreated();
                    }
                    updateLiveDataRegistration(5, created);

                    // The created text is shown as it is, with no formatting.
                    if (created != null) {
                        // read viewModel.created.getValue()
                        createdValue = created.getValue();
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {
                    // isVisistor is a plain method rather than LiveData, so it is re-read only on
                    // a new model or a full refresh; the tag becomes visible only for a visitor
                    // and otherwise keeps GONE from the start of the block.
                    boolean viewModelIsVisistor = false;
                    if (viewModel != null) {
                        // read viewModel.isVisistor
                        viewModelIsVisistor = viewModel.isVisistor();
                    }
                if ((dirtyFlags & 0x180L) != 0) {
                    if(viewModelIsVisistor) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (viewModelIsVisistor) {
                    tagButtonVisibility = View.VISIBLE;
                }
            } else {
                tagButtonVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> bestFat = null;
                    if (viewModel != null) {
                        // read viewModel.bestFat
                        bestFat = viewModel.getBestFat();
                    }
                    updateLiveDataRegistration(6, bestFat);

                    bestFatText = WeightFormatter.formatStringWithUnit(bestFat != null ? bestFat.getValue() : null);
            }
        }
        // Write phase: each block uses the mask of the compute block that produced its values, so
        // a pass triggered by one LiveData touches only that source's views.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.content, bmrValue);
            TextViewBindingAdapter.setText(this.description, bmiValue);
            TextViewBindingAdapter.setText(this.mNumber, bodyAgeText);
            TextViewBindingAdapter.setText(this.mUnit, fft);
            TextViewBindingAdapter.setText(this.percent, scoreString);
            // The same scoreImage value picks the image resource here and, through
            // scoreImageVisibility, whether the view is shown.
            ViewBindingKt.setImageResSafely(this.result, scoreImage);
            this.result.setVisibility(scoreImageVisibility);
            // The tag's rounded background takes the visitor colour from the result bean, which
            // keeps 0 when there is no bean.
            com.dratavan.android.lib.databinding.RoundViewBinding.setRoundBackgroundColor(this.vvTimediffTag, visistorBgColor);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            // Uses the wider 0x185 mask because bodyImage depends on the user bean as well as the
            // result bean.
            ViewBindingKt.setImageResSafely(this.mIcon, bodyImage);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The avatar gets both the image URL and isMale, so it is redrawn whenever the user
            // bean or the model changes.
            ViewBindingKt.setBorderedAvatar(this.userAvatar, imageUrl, isMale);
            TextViewBindingAdapter.setText(this.vvNumber, nickname);
            TextViewBindingAdapter.setText(this.vvNumberDesc, bestBmiText);
            TextViewBindingAdapter.setText(this.vvTitle, idText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.shareLayout.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.warningLayout.setVisibility(warningVisibility);
            TextViewBindingAdapter.setText(this.vvTimediffUnit, warningValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.vvPressure, bestFatText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.vvPressureDesc, bestWeightText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.vvTimediff, createdValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Written only on a new model or a full refresh, the same cases in which isVisistor is
            // read.
            this.vvTimediffTag.setVisibility(tagButtonVisibility);
        }
    }
    // one bit per observed LiveData (0x1..0x40), the view model (0x80) and a full rebind (0x100)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
