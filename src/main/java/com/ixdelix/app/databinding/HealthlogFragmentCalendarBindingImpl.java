/*
 * Turns the adapter's two observable compare entries and the view model's compare mode into view
 * state: text and color for each compare view, visibility of the compare row, and whether submit
 * is enabled. Setters and field callbacks set bits in mDirtyFlags. executeBindings takes and
 * clears those bits, re-reads the adapter's fields and re-registers them in local slots 1 and 2.
 * It then writes only the views whose masks match. The included header is driven alongside this
 * binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.activity.healthLogData.HealthLogAdapter;
import com.ixdelix.app.activity.healthLogData.HealthLogCalenderViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean;
import com.dratavan.android.lib.databinding.TextColorBindingAdapter;

import java.util.Date;

import kotlin.Pair;

import top.dratavan.stethomodule.R;

public class HealthlogFragmentCalendarBindingImpl extends HealthlogFragmentCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The header layout is included inside the view at slot 1, and its binding lands in slot 6.
    // The two id entries fill slots 7 and 8, for nine slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
      new String[] {"healthlog_calender_header"},
      new int[] {6},
      new int[] {2131559151});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131364441, 7);
    sViewsWithIds.put(2131362917, 8);
  }
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout innerLayout;
  // dirty bits: 0x1 header, 0x2 compareData1, 0x4 compareData2, 0x8 adapter, 0x10 viewModel, 0x20 all
  private long mDirtyFlags = -1L;

  public HealthlogFragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HealthlogFragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (top.dratavan.flowlayout.FlowLayout) bindings[8]
            , (com.ixdelix.app.databinding.HealthlogCalenderHeaderBinding) bindings[6]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.Button) bindings[4]
    );
    this.compareLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    this.compareView1.setTag(null);
    this.compareView2.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x20, which each input mask in executeBindings contains (0x2e, 0x2a,
    // 0x2c, 0x30), so the first pass computes and writes everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    llCalendar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (llCalendar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (3 == variableId) {
          setAdapter((HealthLogAdapter) variable);
      }
      else if (79 == variableId) {
          setViewModel((HealthLogCalenderViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setAdapter(@Nullable HealthLogAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
        // The adapter bit 0x8 is in masks 0x2e, 0x2a and 0x2c, so a new adapter recomputes both
        // compare views and the submit state but not the row's visibility.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HealthLogCalenderViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // The view model bit 0x10 appears only in mask 0x30, so a new view model refreshes just
        // the compare row's visibility.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    llCalendar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onHeaderChanged((com.ixdelix.app.databinding.HealthlogCalenderHeaderBinding) object, fieldId);
        case 1 :
            return onCompareData1Changed((androidx.databinding.ObservableField<kotlin.Pair<java.util.Date, com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean>>) object, fieldId);
        case 2 :
            return onCompareData2Changed((androidx.databinding.ObservableField<kotlin.Pair<java.util.Date, com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean>>) object, fieldId);
    }
    return false;
  }
  private boolean onHeaderChanged(com.ixdelix.app.databinding.HealthlogCalenderHeaderBinding HeaderBinding, int fieldId) {
      // fieldId 0 is the whole-object change an ObservableField reports when its value is set; any
      // other field id is ignored.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onCompareData1Changed(androidx.databinding.ObservableField<kotlin.Pair<java.util.Date, com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean>> CompareData1, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  // 0x2 lies in masks 0x2e and 0x2a, so a new first entry updates compareView1 and
                  // the submit button.
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onCompareData2Changed(androidx.databinding.ObservableField<kotlin.Pair<java.util.Date, com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean>> CompareData2, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  // 0x4 lies in masks 0x2e and 0x2c, so a new second entry updates compareView2
                  // and the submit button.
                  mDirtyFlags |= 0x4L;
          }
          return true;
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
    HealthLogAdapter adapter = this.adapter;
    HealthLogCalenderViewModel viewModel = this.viewModel;
    boolean hasCompare1 = false;
    boolean hasCompare2 = false;
    int compareView1Color = 0;
    int compareView2Color = 0;
    int compareLayoutVisibility = 0;
    String compare1Txt = null;
    String compare2Txt = null;
    ObservableField<Pair<Date, HealthLogBean>> compareData2 = null;
    Pair<Date, HealthLogBean> compare2DataGet = null;

    // Mask 0x2e combines all 0x20, adapter 0x8, second entry 0x4 and first entry 0x2; any of these
    // reloads the compare data.
    if ((dirtyFlags & 0x2eL) != 0) {
        ObservableField<Pair<Date, HealthLogBean>> compareData1 = null;
        if (adapter != null) {
            compareData1 = adapter.getCompareData1();
        }
        // Re-registering slot 1 on each pass makes onCompareData1Changed follow whichever field
        // the adapter currently returns.
        updateRegistration(1, compareData1);
        Pair<Date, HealthLogBean> compare1DataGet = null;
        if (compareData1 != null) {
            compare1DataGet = compareData1.get();
        }
        hasCompare1 = compare1DataGet != null;
        if ((dirtyFlags & 0x2aL) != 0) {
            // Bits 0x100 and above are set only in this local copy; mDirtyFlags was already zeroed
            // and never receives them.
            dirtyFlags |= hasCompare1 ? 0x200L : 0x100L;
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // This is set only inside the 0x2e branch, so 0x2000 means the first entry is present
            // in this pass.
            dirtyFlags |= hasCompare1 ? 0x2000L : 0x1000L;
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Example: with a first entry the view takes b_color_primary; with none it takes
            // transparent, and getCompareDataStr receives a null pair plus the string read from
            // compareView1's resources.
            compareView1Color = hasCompare1
                    ? ViewDataBinding.getColorFromResource(compareView1, R.color.b_color_primary)
                    : ViewDataBinding.getColorFromResource(compareView1, com.hyphenate.easeui.R.color.transparent);
            if (adapter != null) {
                compare1Txt = adapter.getCompareDataStr(compare1DataGet, compareView1.getResources().getString(2131886637));
            }
        }
        // Skipped when only the first entry changed (flags 0x2). hasCompare2 then stays false
        // unless the 0x2000 block below re-reads the second field.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (adapter != null) {
                compareData2 = adapter.getCompareData2();
            }
            updateRegistration(2, compareData2);
            if (compareData2 != null) {
                compare2DataGet = compareData2.get();
            }
            hasCompare2 = compare2DataGet != null;
            dirtyFlags |= hasCompare2 ? 0x800L : 0x400L;
            if (adapter != null) {
                compare2Txt = adapter.getCompareDataStr(compare2DataGet, compareView2.getResources().getString(2131886638));
            }
            compareView2Color = hasCompare2
                    ? ViewDataBinding.getColorFromResource(compareView2, R.color.b_color_primary)
                    : ViewDataBinding.getColorFromResource(compareView2, com.hyphenate.easeui.R.color.transparent);
        }
    }
    // Mask 0x30 is all plus view model. A null view model counts as not comparing, so the row
    // becomes GONE.
    if ((dirtyFlags & 0x30L) != 0) {
        boolean isCompare = false;
        if (viewModel != null) {
            isCompare = viewModel.isCompare();
        }
        dirtyFlags |= isCompare ? 0x80L : 0x40L;
        compareLayoutVisibility = isCompare ? View.VISIBLE : View.GONE;
    }
    // the submit state needs the second compare entry whenever the first one is present
    if ((dirtyFlags & 0x2000L) != 0) {
        // With no adapter this falls back to compareData2, which is then also null, so hasCompare2
        // ends up false.
        ObservableField<Pair<Date, HealthLogBean>> compareData2Field = adapter != null ? adapter.getCompareData2() : compareData2;
        updateRegistration(2, compareData2Field);
        hasCompare2 = (compareData2Field != null ? compareData2Field.get() : compare2DataGet) != null;
        if ((dirtyFlags & 0x2cL) != 0) {
            dirtyFlags |= hasCompare2 ? 0x800L : 0x400L;
        }
    }
    // Example: if only the first entry changes to a value while the second already holds one, the
    // flags are 0x2 | 0x2000. The block above sets hasCompare2 and the button is enabled. If
    // either entry is null, it is disabled.
    boolean submitEnabled = (dirtyFlags & 0x2eL) != 0 && hasCompare1 && hasCompare2;

    if ((dirtyFlags & 0x30L) != 0) {
        compareLayout.setVisibility(compareLayoutVisibility);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        TextViewBindingAdapter.setText(compareView1, compare1Txt);
        TextColorBindingAdapter.bindColor(compareView1, compareView1Color);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        TextViewBindingAdapter.setText(compareView2, compare2Txt);
        TextColorBindingAdapter.bindColor(compareView2, compareView2Color);
    }
    if ((dirtyFlags & 0x2eL) != 0) {
        submitButton.setEnabled(submitEnabled);
    }
    // The header binding is executed on every pass, after this binding's own views.
    executeBindingsOn(llCalendar);
  }
}
