/*
 * Binds the home task layout: it shows either the task list or a separate view, depending on
 * whether the task module LiveData of the modules view model holds unfinished jobs, and it fills
 * the included header's texts from resources. Setting the view model (0x4), a LiveData change
 * (0x1) and a full refresh (0x8) all fall under mask 0xd and recompute visibility, while a header
 * change (0x2) only reruns the header. executeBindings snapshots and clears the bits under a lock,
 * re-registers the LiveData observer, works out both visibilities and then applies them.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeTaskModule;
import com.dratavan.android.lib.widget.FunctionTextView;
import com.hyphenate.easeui.R;

import java.util.ArrayList;

public class HomeModuleTaskBindingImpl extends HomeModuleTaskBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 the root, 1 the task layout, 2 the extra view and 3 the header include. There
    // is no id map, so no view is looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"home_module_layout_header"},
        new int[] {3},
        new int[] {2131559213});
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final FunctionTextView moreView;

  /**
   * 0x1 means the LiveData changed, 0x2 the header changed, 0x4 the view model was set and 0x8 a
   * full refresh. Bits 0x10 to 0x200 are only set on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public HomeModuleTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeModuleTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: 0 is the task module LiveData and 1 is the header binding.
    super(bindingComponent, root, 2
        , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.taskLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moreView = (com.dratavan.android.lib.widget.FunctionTextView) bindings[2];
    this.moreView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x8, but because 0x8 is inside 0xd, a full refresh also recomputes the
      // visibilities.
      mDirtyFlags = 0x8L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (79 == variableId) {
      setModulesViewModel((HomeModulesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModulesViewModel(@Nullable HomeModulesViewModel modulesViewModel) {
    this.mModulesViewModel = modulesViewModel;
    synchronized(this) {
      // 0x4 lies in mask 0xd, so a new model, including null, makes the next pass re-read the
      // LiveData and recompute visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is whichever LiveData executeBindings last registered, and its value changes
        // arrive here as fieldId 0.
        return onChangeModulesViewModelTaskModule((MutableLiveData<ResHomeTaskModule>) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModulesViewModelTaskModule(MutableLiveData<ResHomeTaskModule> ModulesViewModelTaskModule,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderBinding(HomeModuleLayoutHeaderBinding headerBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArrayList<TaskCenterBean.TaskBean> unfinishedJobs = null;
    ResHomeTaskModule taskModuleValue = null;
    LiveData<ResHomeTaskModule> modulesViewModelTaskModule = null;
    boolean unfinishedJobsIsNull = false;
    boolean unfinishedJobsIsEmpty = false;
    boolean noUnfinishedJobs = false;
    int moreViewVisibility = 0;
    HomeModulesViewModel modulesViewModel = mModulesViewModel;
    int taskLayoutVisibility = 0;

    // Runs when the model was set, its LiveData changed or a full refresh was asked for, and a
    // header-only change (0x2) skips it.
    if ((dirtyFlags & 0xdL) != 0) {

        if (modulesViewModel != null) {
          modulesViewModelTaskModule = modulesViewModel.getTaskModule();
        }
        // Registers the current LiveData as field 0 on each pass, replacing any earlier
        // registration, so swapping the model moves the observation to the new LiveData.
        updateLiveDataRegistration(0, modulesViewModelTaskModule);

        if (modulesViewModelTaskModule != null) {
          taskModuleValue = modulesViewModelTaskModule.getValue();
        }

        if (taskModuleValue != null) {
          unfinishedJobs = taskModuleValue.getUnfinishedJobs();
        }

        // A null model, null LiveData, null value or null job list all leave this null, so each
        // case counts as having no unfinished jobs.
        unfinishedJobsIsNull = (unfinishedJobs) == (null);
        if((dirtyFlags & 0xdL) != 0) {
          if(unfinishedJobsIsNull) {
                // 0x200 and 0x100 record on the local copy which branch applies, and this decides
                // whether the size check below runs.
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
    }

    if ((dirtyFlags & 0x100L) != 0) {
        // The size is read only for a non-null list. For example, an empty list gives true and a
        // list of three gives false.
        unfinishedJobsIsEmpty = (unfinishedJobs != null ? unfinishedJobs.size() : 0) == (0);
    }

    if ((dirtyFlags & 0xdL) != 0) {
        // True when the list is null or empty. For example, two unfinished jobs give false, which
        // makes the task layout visible.
        noUnfinishedJobs = unfinishedJobsIsNull ? true : unfinishedJobsIsEmpty;

        if ((dirtyFlags & 0xdL) != 0) {
            if (noUnfinishedJobs) {
                dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L;
            }
        }

        // the "more" view shows only when there are no unfinished jobs, the task list otherwise
        moreViewVisibility = noUnfinishedJobs ? View.VISIBLE : View.GONE;
        taskLayoutVisibility = noUnfinishedJobs ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The header texts are set only on a full refresh (0x8), not when only the model or the
      // LiveData changes.
      headerBinding.setPrimaryText(getRoot().getResources().getString(R.string.common_more));
      this.headerBinding.setSecondaryText(getRoot().getResources().getString(2131886691));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Applied under the same 0xd mask that computed them, so the zero defaults declared above
      // are never written here.
      this.taskLayout.setVisibility(taskLayoutVisibility);
      this.moreView.setVisibility(moreViewVisibility);
    }
    // The header's own pending bindings run last on every pass.
    ViewDataBinding.executeBindingsOn(headerBinding);
  }
}
