/*
 * Base class for a course list item. It exposes the course image, the label image and the title
 * views, and holds a nullable CourseBean marked Bindable. setCourse is left to the implementing
 * class. getCourse returns mCourse, which stays null until that class assigns it.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean;

public abstract class CommunityRecyclerItemCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCourse;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected CourseBean mCourse;

    protected CommunityRecyclerItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCourse,
        ImageView ivLabel,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCourse = ivCourse;
        this.ivLabel = ivLabel;
        this.tvTitle = tvTitle;
    }

    public abstract void setCourse(@Nullable CourseBean course);

    @Nullable
    public CourseBean getCourse() {
        return mCourse;
    }
}
