/*
 * Binds one theme card. A Themes value fills the cover image, the two text views and the cover's
 * foreground, and a tap on the cover hands the current theme to a ThemeTopicAdapter. Each setter
 * stores its variable, sets its bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. The click listener is attached on the full-rebind pass that the constructor triggers, and
 * it reads theme and adapter at click time rather than at bind time.
 */
package com.ixdelix.communitymodule.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;
import com.ixdelix.communitymodule.click.PositionClickListener;
import com.ixdelix.communitymodule.ui.fragment.communitylist.ThemeTopicAdapter;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes;

/**
 * Acts as the ItemClickHandler passed to the PositionClickListener built in the constructor;
 * onItemClick below is the handler method it implements.
 */
public class CommunityHomeThemeItemBindingImpl extends CommunityHomeThemeItemBinding implements PositionClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because the layout has no included layouts and no views that are
     * located by id alone; every bound view is found through its binding position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks the view tree under root and collects 4 views into an array indexed by
     * binding position, which the private constructor then casts to concrete types.
     */
    public CommunityHomeThemeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityHomeThemeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 1 the cover image, 2 the subtitle and 3 the title;
        // the 0 local fields means nothing observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once mapping is done, and setRootTag then tags the root so
        // the binding can be found from its view.
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Starts from the full-rebind bit alone, so the first pass sets every view and also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches every mask
                // executeBindings checks (0x5 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones starting value that holds until the
        // constructor's invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; an id this layout does not declare returns
        // false and changes nothing, and a value of the wrong type for a known id fails at the
        // cast.
        boolean variableSet = true;
        if (BR.theme == variableId) {
            setTheme((Themes) variable);
        }
        else if (BR.themeTopicAdapter == variableId) {
            setThemeTopicAdapter((ThemeTopicAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Themes theme) {
        this.theme = theme;
        // The bit is set under the lock, so a change made while executeBindings runs on another
        // thread is kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    @Override
    public void setThemeTopicAdapter(@Nullable ThemeTopicAdapter themeTopicAdapter) {
        this.themeTopicAdapter = themeTopicAdapter;
        synchronized(this) {
            // Bit 1 appears in no mask that executeBindings checks, so a new adapter redraws
            // nothing; onItemClick reads the field directly when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeTopicAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this method never has a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step: setters running during the pass set bits in the fresh
        // zero value, and the next pass binds those changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes theme = this.theme;
        java.lang.String joinedCountText = null;
        java.lang.String themeName = null;
        int coverImageForegroundRes = 0;
        java.lang.String themeHomeBannerUrl = null;
        int themeShowType1 = 0;
        boolean themeShowTypeEquals1 = false;
        int themeJoinedUserCount = 0;
        Drawable coverImageForeground = null;

        // 0x5 is the theme bit plus the full-rebind bit, so a theme change and the first pass
        // share this path.
        if ((dirtyFlags & 0x5L) != 0) {



                // For example, a theme whose joinedUserCount is 120 gives title text "120"
                // followed by the community_join_people string. With a null theme the getters are
                // skipped: the count becomes "0" plus that string, name and URL stay null, and
                // showType 0 picks the non-transparent foreground.
                if (theme != null) {
                    // read theme.homeBannerUrl
                    themeHomeBannerUrl = theme.getHomeBannerUrl();
                    // read theme.name
                    themeName = theme.getName();
                    // read theme.showType
                    themeShowType1 = theme.getShowType();
                    // read theme.joinedUserCount
                    themeJoinedUserCount = theme.getJoinedUserCount();
                }


                // read theme.showType == 1
                themeShowTypeEquals1 = (themeShowType1) == (1);
                // read theme.joinedUserCount + titleView.getResources().getString(R.string.community_join_people)
                joinedCountText = (themeJoinedUserCount) + (titleView.getResources().getString(R.string.community_join_people));
        if((dirtyFlags & 0x5L) != 0) {
            if(themeShowTypeEquals1) {
                        dirtyFlags |= 0x8L;
            }
            else {
                        dirtyFlags |= 0x10L;
            }
        }


                // read theme.showType == 1 ? @drawable/community_transparent : @drawable/community_bg_themes_2radius
                coverImageForegroundRes = ((themeShowTypeEquals1) ? (R.drawable.community_transparent) : (R.drawable.community_bg_themes_2radius));
                // showType 1 selects community_transparent; any other value, including the 0 from
                // a null theme, selects community_bg_themes_2radius, loaded against coverImage.
                coverImageForeground = getDrawableFromResource(coverImage, coverImageForegroundRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title view receives the joined-count text, and the theme name goes to
            // subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, joinedCountText);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.coverImage, themeHomeBannerUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, themeName);
            // View.setForeground exists only from API 23, so on older devices the drawable is
            // computed but not applied.
            if(getBuildSdkInt() >= 23) {
                coverImage.setForeground(coverImageForeground);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback stays the same object for the life of the binding, so it is attached only
            // on a full rebind; later theme changes need no new listener.
            this.coverImage.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // themeTopicAdapter != null
        boolean themeTopicAdapterJavaLangObjectNull = false;
        // themeTopicAdapter
        com.ixdelix.communitymodule.ui.fragment.communitylist.ThemeTopicAdapter themeTopicAdapter = this.themeTopicAdapter;
        // theme
        com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes theme = this.theme;

        // position and view are not used. The adapter receives the theme held at click time, which
        // may be null, and with no adapter set the tap does nothing.
        themeTopicAdapterJavaLangObjectNull = (themeTopicAdapter) != (null);
        if (themeTopicAdapterJavaLangObjectNull) {
            themeTopicAdapter.onItemClick(theme);
        }
    }
    // dirty flag
    // bit 0: theme, bit 1: themeTopicAdapter, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
