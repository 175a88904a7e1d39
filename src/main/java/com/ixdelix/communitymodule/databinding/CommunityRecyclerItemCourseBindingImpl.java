/*
 * Binds a course list row: the CourseBean held in mCourse supplies a cover image URL, a label
 * drawable and a title, which go into ivCourse, ivLabel and tvTitle. setCourse and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and, when any relevant bit is set, rewrites all three views in one pass.
 * No observable fields are tracked, so changes made inside the bean only appear after setCourse or
 * invalidateAll is called again.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemCourseBindingImpl extends CommunityRecyclerItemCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityRecyclerItemCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from binding tags alone, because there are no includes and
        // no id-only views: slot 0 is the root LinearLayout, slots 1 and 2 are the two images, and
        // slot 3 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags left by mapping frees the views to carry other tags. setRootTag then
        // links the root back to this binding, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.ivCourse.setTag(null);
        this.ivLabel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 means rebind everything, and in the constructor
                // it replaces the all-ones starting value with a known mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.course == variableId) {
            setCourse((com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean course) {
        this.mCourse = course;
        synchronized(this) {
            // Bit 0x1 marks the course as changed. The lock pairs with the snapshot in
            // executeBindings, so a bit set during a pass survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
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
            // Copy and clear under the lock, then work only from the copy, so bits set while the
            // views are being updated are kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean course = mCourse;
        java.lang.String courseCoverImageUrl = null;
        java.lang.String courseTitle = null;
        int courseLabelDrawable = 0;

        // Mask 0x3 covers both the course bit and the full-rebind bit. With a null course all
        // three values keep their defaults, so the adapters receive a null URL, resource 0 and
        // null text. Example: setCourse(c) leaves flags at 0x1; 0x1 & 0x3 is nonzero, so c's URL,
        // title and label drawable are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (course != null) {
                    // read course.coverImageUrl
                    courseCoverImageUrl = course.getCoverImageUrl();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.labelDrawable()
                    courseLabelDrawable = com.ixdelix.communitymodule.ui.fragment.CommunityCourseViewModelKtKt.labelDrawable(course);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivCourse, courseCoverImageUrl);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setImageResSafely(this.ivLabel, courseLabelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, courseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
