/*
 * Binds a doctor list item to its row. setItem or setVariable stores the item, sets a dirty bit
 * and asks for a rebind. executeBindings later reads the item's fields and writes them into the
 * head image and two text views. The dirty-flag long, guarded by this object's monitor, is the
 * only state shared between the setters and the binding pass. The constructor calls invalidateAll,
 * so the first pass always writes every view.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.R;

public class FragmentAllDoctorListItemBindingImpl extends FragmentAllDoctorListItemBinding {

  /**
   * No included layouts, so null is handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding slots for views that are found by id but get no bound expression.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Row text view in slot 3 that receives province, city and area joined together; it is kept here
   * because the base class has no field for it.
   */
  @NonNull
  private final TextView mboundView3;

  // dirty flag
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 4 holds linearLayout3 and slot 5 title_text; executeBindings writes nothing to either
    // of them.
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.title_text, 5);
  }

  public FragmentAllDoctorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the head image, 2 the name/department text, 3 the
    // location text, and 4 and 5 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentAllDoctorListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0 because no observable field of the item is tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0, (com.ixdelix.commonlibrary.widget.ExtendImageView) bindings[1], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]);
    // Clears the tags that mapBindings used to find each bound view.
    this.headImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.nameDepartmentText.setTag(null);
    setRootTag(root);
    // Starts with every binding pending, so the first pass fills all views even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything; with 0x1 from setItem, the mask 0x3 in executeBindings
      // covers both. Assigning instead of OR-ing also replaces the initial -1 value.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or invalidateAll call until the next executeBindings clears the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 8 is the only variable this layout accepts; any other id returns false so the caller
    // knows the value was not taken.
    if (8 == variableId) {
      setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListItemBean Item) {
    // The field is written before the flag is set, so the pass that the rebind request triggers
    // reads the new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners under id 8, the same id setVariable accepts.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are ever registered for this layout, so no change callback can mark it dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
      // the pass then sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mboundView2MItemCityMItemProvinceMItemArea = null;
    java.lang.String mboundView5JavaLangStringItemDepartment = null;
    java.lang.String mItemCity = null;
    java.lang.String mItemArea = null;
    java.lang.String mItemDepartment = null;
    java.lang.String mItemHeadImage = null;
    java.lang.String mboundView5 = null;
    java.lang.String mItemProvince = null;

    com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListItemBean mItem = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item all six values stay null, and Java string concatenation turns each null
        // into the text "null", e.g. "nullnullnull" for the location.
        if (mItem != null) {
          // read mItem.city
          mItemCity = mItem.getCity();
          // read mItem.province
          mItemProvince = mItem.getProvince();
          // read mItem.name
          mboundView5 = mItem.getName();
          // read mItem.department
          mItemDepartment = mItem.getDepartment();
          // read mItem.headImage
          mItemHeadImage = mItem.getHeadImage();
          // read mItem.area
          mItemArea = mItem.getArea();
        }


        // read (mItem.province + mItem.city)
        mboundView2MItemCityMItemProvinceMItemArea = (mItemProvince) + (mItemCity);
        // read (mItem.name) + (" ")
        mboundView5JavaLangStringItemDepartment = (mboundView5) + (" ");


        // read ((mItem.province + mItem.city) + (mItem.area))
        mboundView2MItemCityMItemProvinceMItemArea = (mboundView2MItemCityMItemProvinceMItemArea) + (mItemArea);
        // read ((mItem.name) + (" ")) + (mItem.department)
        mboundView5JavaLangStringItemDepartment = (mboundView5JavaLangStringItemDepartment) + (mItemDepartment);
    }
    // Example: province "Hubei", city "Wuhan", area "Hongshan" gives "HubeiWuhanHongshan" with no
    // separators. Name and department are joined with a single space.
    if ((dirtyFlags & 0x3L) != 0) {

      // Hands the head image URL, possibly null, to loadUrlImage.
      com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.headImage, mItemHeadImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView2MItemCityMItemProvinceMItemArea);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameDepartmentText, mboundView5JavaLangStringItemDepartment);
    }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
