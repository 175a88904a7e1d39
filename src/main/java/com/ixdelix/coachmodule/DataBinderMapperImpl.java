/*
 * Resolves data-binding objects for this module's twenty layouts. A layout resource id is first
 * mapped through layoutIds to a local number from 1 to 20. The root view's tag string is then
 * checked against the one tag expected for that layout, and only then is the matching binding
 * class built. getLayoutId runs the reverse path, from a tag string back to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps bindable-variable ids to names through
 * InnerBrLookup. All lookup tables are static and filled once when their class loads, and the
 * methods here only read them; collectDependencies lists the other mappers that cover layouts
 * outside this module.
 */
package com.ixdelix.coachmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingCardBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingListBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingListOptionsTextBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingNoTestBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideDiabetesListBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideDiabetesRecordBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideDiabetesRecordItemBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideItemBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachCustomerManageUserListItemBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerAntiagingListBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerAntiagingListItemBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDetaileTabBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDiabetesListBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDiabetesListItemBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerEvaluationBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerGuideBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerListBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerManagerBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerManagerSlideTabBindingImpl;
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerUserInfoDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout lives in four places here: a constant, a layoutIds entry, a switch case and an
 * InnerLayoutIdLookup entry, and the case and the lookup must use the same tag string. Leaving out
 * any one of them makes that layout resolve to null or 0 in one of the methods while the others
 * still know it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not this module's layout". They must also stay distinct so that
   * each switch case is reached by exactly one layout.
   */
  private static final int LAYOUT_COACHCUSTOMERGUIDEANTIAGINGCARD = 1;

  private static final int LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLIST = 2;

  private static final int LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLISTOPTIONSTEXT = 3;

  private static final int LAYOUT_COACHCUSTOMERGUIDEANTIAGINGNOTEST = 4;

  private static final int LAYOUT_COACHCUSTOMERGUIDEDIABETESLIST = 5;

  private static final int LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORD = 6;

  private static final int LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORDITEM = 7;

  private static final int LAYOUT_COACHCUSTOMERGUIDEITEM = 8;

  private static final int LAYOUT_COACHCUSTOMERMANAGEUSERLISTITEM = 9;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLIST = 10;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLISTITEM = 11;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERDETAILETAB = 12;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLIST = 13;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLISTITEM = 14;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMEREVALUATION = 15;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERGUIDE = 16;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERLIST = 17;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERMANAGER = 18;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERMANAGERSLIDETAB = 19;

  private static final int LAYOUT_COACHFRAGMENTCUSTOMERUSERINFODETAIL = 20;

  /**
   * Keyed by R.layout resource id, with the local number as the value; the initial capacity of 20
   * matches the twenty entries put below, so the array does not have to grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Pairs a resource id with its local number; a layout left out of this block makes
    // getDataBinder return null for it even when its switch case exists.
    layoutIds.put(R.layout.coach_customer_guide_antiaging_card, LAYOUT_COACHCUSTOMERGUIDEANTIAGINGCARD);
    layoutIds.put(R.layout.coach_customer_guide_antiaging_list, LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLIST);
    layoutIds.put(R.layout.coach_customer_guide_antiaging_list_options_text, LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLISTOPTIONSTEXT);
    layoutIds.put(R.layout.coach_customer_guide_antiaging_no_test, LAYOUT_COACHCUSTOMERGUIDEANTIAGINGNOTEST);
    layoutIds.put(R.layout.coach_customer_guide_diabetes_list, LAYOUT_COACHCUSTOMERGUIDEDIABETESLIST);
    layoutIds.put(R.layout.coach_customer_guide_diabetes_record, LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORD);
    layoutIds.put(R.layout.coach_customer_guide_diabetes_record_item, LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORDITEM);
    layoutIds.put(R.layout.coach_customer_guide_item, LAYOUT_COACHCUSTOMERGUIDEITEM);
    layoutIds.put(R.layout.coach_customer_manage_user_list_item, LAYOUT_COACHCUSTOMERMANAGEUSERLISTITEM);
    layoutIds.put(R.layout.coach_fragment_customer_antiaging_list, LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLIST);
    layoutIds.put(R.layout.coach_fragment_customer_antiaging_list_item, LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLISTITEM);
    layoutIds.put(R.layout.coach_fragment_customer_detaile_tab, LAYOUT_COACHFRAGMENTCUSTOMERDETAILETAB);
    layoutIds.put(R.layout.coach_fragment_customer_diabetes_list, LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLIST);
    layoutIds.put(R.layout.coach_fragment_customer_diabetes_list_item, LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLISTITEM);
    layoutIds.put(R.layout.coach_fragment_customer_evaluation, LAYOUT_COACHFRAGMENTCUSTOMEREVALUATION);
    layoutIds.put(R.layout.coach_fragment_customer_guide, LAYOUT_COACHFRAGMENTCUSTOMERGUIDE);
    layoutIds.put(R.layout.coach_fragment_customer_list, LAYOUT_COACHFRAGMENTCUSTOMERLIST);
    layoutIds.put(R.layout.coach_fragment_customer_manager, LAYOUT_COACHFRAGMENTCUSTOMERMANAGER);
    layoutIds.put(R.layout.coach_fragment_customer_manager_slide_tab, LAYOUT_COACHFRAGMENTCUSTOMERMANAGERSLIDETAB);
    layoutIds.put(R.layout.coach_fragment_customer_user_info_detail, LAYOUT_COACHFRAGMENTCUSTOMERUSERINFODETAIL);
  }

  /**
   * Builds the binding for a single root view: the resource id is translated to a local number,
   * the view's tag is required and must equal "layout/<layout name>_0", and the matching binding
   * class is constructed from the given component and view. For example, a view inflated from
   * coach_customer_guide_item gives layoutIds.get(...) = 8; with tag
   * "layout/coach_customer_guide_item_0" it reaches the LAYOUT_COACHCUSTOMERGUIDEITEM case, which
   * returns a new CoachCustomerGuideItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered in layoutIds yields 0, which skips the whole block and falls through to
    // the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root view carries no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag, such as the tag of a different
      // layout, throws IllegalArgumentException naming the expected layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_COACHCUSTOMERGUIDEANTIAGINGCARD: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the comparison instead of causing a cast error.
          if ("layout/coach_customer_guide_antiaging_card_0".equals(tag)) {
            return new CoachCustomerGuideAntiagingCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_antiaging_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLIST: {
          if ("layout/coach_customer_guide_antiaging_list_0".equals(tag)) {
            return new CoachCustomerGuideAntiagingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_antiaging_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEANTIAGINGLISTOPTIONSTEXT: {
          if ("layout/coach_customer_guide_antiaging_list_options_text_0".equals(tag)) {
            return new CoachCustomerGuideAntiagingListOptionsTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_antiaging_list_options_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEANTIAGINGNOTEST: {
          if ("layout/coach_customer_guide_antiaging_no_test_0".equals(tag)) {
            return new CoachCustomerGuideAntiagingNoTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_antiaging_no_test is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEDIABETESLIST: {
          if ("layout/coach_customer_guide_diabetes_list_0".equals(tag)) {
            return new CoachCustomerGuideDiabetesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_diabetes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORD: {
          if ("layout/coach_customer_guide_diabetes_record_0".equals(tag)) {
            return new CoachCustomerGuideDiabetesRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_diabetes_record is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERGUIDEDIABETESRECORDITEM: {
          if ("layout/coach_customer_guide_diabetes_record_item_0".equals(tag)) {
            return new CoachCustomerGuideDiabetesRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_diabetes_record_item is invalid. Received: " + tag);
        }
        // This is the case reached in the worked example above, with local number 8.
        case  LAYOUT_COACHCUSTOMERGUIDEITEM: {
          if ("layout/coach_customer_guide_item_0".equals(tag)) {
            return new CoachCustomerGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHCUSTOMERMANAGEUSERLISTITEM: {
          if ("layout/coach_customer_manage_user_list_item_0".equals(tag)) {
            return new CoachCustomerManageUserListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_customer_manage_user_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLIST: {
          if ("layout/coach_fragment_customer_antiaging_list_0".equals(tag)) {
            return new CoachFragmentCustomerAntiagingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_antiaging_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERANTIAGINGLISTITEM: {
          if ("layout/coach_fragment_customer_antiaging_list_item_0".equals(tag)) {
            return new CoachFragmentCustomerAntiagingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_antiaging_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERDETAILETAB: {
          if ("layout/coach_fragment_customer_detaile_tab_0".equals(tag)) {
            return new CoachFragmentCustomerDetaileTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_detaile_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLIST: {
          if ("layout/coach_fragment_customer_diabetes_list_0".equals(tag)) {
            return new CoachFragmentCustomerDiabetesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_diabetes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERDIABETESLISTITEM: {
          if ("layout/coach_fragment_customer_diabetes_list_item_0".equals(tag)) {
            return new CoachFragmentCustomerDiabetesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_diabetes_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMEREVALUATION: {
          if ("layout/coach_fragment_customer_evaluation_0".equals(tag)) {
            return new CoachFragmentCustomerEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERGUIDE: {
          if ("layout/coach_fragment_customer_guide_0".equals(tag)) {
            return new CoachFragmentCustomerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERLIST: {
          if ("layout/coach_fragment_customer_list_0".equals(tag)) {
            return new CoachFragmentCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERMANAGER: {
          if ("layout/coach_fragment_customer_manager_0".equals(tag)) {
            return new CoachFragmentCustomerManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_COACHFRAGMENTCUSTOMERMANAGERSLIDETAB: {
          if ("layout/coach_fragment_customer_manager_slide_tab_0".equals(tag)) {
            return new CoachFragmentCustomerManagerSlideTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_manager_slide_tab is invalid. Received: " + tag);
        }
        // Last of the twenty cases; layoutIds only holds the values 1 to 20, so every positive
        // localizedLayoutId reaches one of them and either returns a binding or throws.
        case  LAYOUT_COACHFRAGMENTCUSTOMERUSERINFODETAIL: {
          if ("layout/coach_fragment_customer_user_info_detail_0".equals(tag)) {
            return new CoachFragmentCustomerUserInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_fragment_customer_user_info_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from layoutIds; null tells the caller that this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null
   * before any lookup, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from views[0] only; the remaining views are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view still reaches the
      // null return below. Only a missing tag changes the outcome, and it does so by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id through InnerLayoutIdLookup; null and unknown
   * tags both give 0, the same no-match value that layoutIds uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // The null check comes first so that a null tag never reaches the map lookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, so the null test guards the unboxing to int. For
    // example, "layout/coach_fragment_customer_list_0" returns
    // R.layout.coach_fragment_customer_list, while an unknown tag returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-variable id into its name. Ids outside 0 to 6 return null because
   * SparseArray.get yields null for absent keys; for example, 5 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding three mappers: the AndroidX base adapters mapper and
   * the mappers from two other packages. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable-variable names indexed by their id. Being a nested class, it is initialised and
   * filled once, on the first convertBrIdToString call that touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven entries from id 0 to id 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", and the remaining names follow in alphabetical order at ids 1 to 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "fg");
      sKeys.put(3, "isDiabetesAndImNormalDealer");
      sKeys.put(4, "model");
      sKeys.put(5, "vm");
      sKeys.put(6, "warningDialog");
    }
  }

  /**
   * The reverse of layoutIds, keyed by tag string. Its twenty keys must match the tag strings
   * tested in getDataBinder character for character; otherwise getLayoutId and getDataBinder
   * disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 20 matches the twenty tag entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // The fully qualified R references yield the same resource ids that layoutIds is keyed by,
      // so getLayoutId's result can be passed straight back into getDataBinder.
      sKeys.put("layout/coach_customer_guide_antiaging_card_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_antiaging_card);
      sKeys.put("layout/coach_customer_guide_antiaging_list_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_antiaging_list);
      sKeys.put("layout/coach_customer_guide_antiaging_list_options_text_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_antiaging_list_options_text);
      sKeys.put("layout/coach_customer_guide_antiaging_no_test_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_antiaging_no_test);
      sKeys.put("layout/coach_customer_guide_diabetes_list_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_diabetes_list);
      sKeys.put("layout/coach_customer_guide_diabetes_record_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_diabetes_record);
      sKeys.put("layout/coach_customer_guide_diabetes_record_item_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_diabetes_record_item);
      sKeys.put("layout/coach_customer_guide_item_0", com.ixdelix.coachmodule.R.layout.coach_customer_guide_item);
      sKeys.put("layout/coach_customer_manage_user_list_item_0", com.ixdelix.coachmodule.R.layout.coach_customer_manage_user_list_item);
      sKeys.put("layout/coach_fragment_customer_antiaging_list_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_antiaging_list);
      sKeys.put("layout/coach_fragment_customer_antiaging_list_item_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_antiaging_list_item);
      sKeys.put("layout/coach_fragment_customer_detaile_tab_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_detaile_tab);
      sKeys.put("layout/coach_fragment_customer_diabetes_list_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_diabetes_list);
      sKeys.put("layout/coach_fragment_customer_diabetes_list_item_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_diabetes_list_item);
      sKeys.put("layout/coach_fragment_customer_evaluation_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_evaluation);
      sKeys.put("layout/coach_fragment_customer_guide_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_guide);
      sKeys.put("layout/coach_fragment_customer_list_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_list);
      sKeys.put("layout/coach_fragment_customer_manager_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_manager);
      sKeys.put("layout/coach_fragment_customer_manager_slide_tab_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_manager_slide_tab);
      sKeys.put("layout/coach_fragment_customer_user_info_detail_0", com.ixdelix.coachmodule.R.layout.coach_fragment_customer_user_info_detail);
    }
  }
}
