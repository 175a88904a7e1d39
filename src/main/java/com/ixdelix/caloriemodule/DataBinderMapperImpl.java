/*
 * Maps this module's layout resource ids and view tags to their binding classes for Android data
 * binding. getDataBinder turns a layout id into a local code 1–15 through sLayouts, checks the
 * root view's tag against the one string expected for that layout and constructs the matching
 * binding. getLayoutId does the reverse, from tag to layout id, and convertBrIdToString turns a
 * variable id into its name. Layout ids missing from sLayouts produce null or 0, and
 * collectDependencies lists the library mappers to consult as well.
 */
package com.ixdelix.caloriemodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.databinding.ActivityPhotoRecognitionCaloriesBindingImpl;
import com.ixdelix.caloriemodule.databinding.ActivityPhotoRecognitionShowBindingImpl;
import com.ixdelix.caloriemodule.databinding.ActivitySugarLoadCalculatorBindingImpl;
import com.ixdelix.caloriemodule.databinding.ActivitySugarLoadCalculatorResultsBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieActivitySelectFoodNewBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieFragmentDiabetesCalculatorResultBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieFragmentObesityCalculatorResultBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailPartContentBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieItemRecordDailyBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieItemRecordTitlePartContentBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieRecordItemBindingImpl;
import com.ixdelix.caloriemodule.databinding.CalorieRecordItemDetailBindingImpl;
import com.ixdelix.caloriemodule.databinding.FoodItemSugarLoadTimeTitleBindingImpl;
import com.ixdelix.caloriemodule.databinding.FoodSugarLoadViewCalculatorResultsValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 in
   * getDataBinder means the layout is not from this module. Each code must stay unique and match
   * one case below.
   */
  private static final int LAYOUT_ACTIVITYPHOTORECOGNITIONCALORIES = 1;

  private static final int LAYOUT_ACTIVITYPHOTORECOGNITIONSHOW = 2;

  private static final int LAYOUT_ACTIVITYSUGARLOADCALCULATOR = 3;

  private static final int LAYOUT_ACTIVITYSUGARLOADCALCULATORRESULTS = 4;

  private static final int LAYOUT_CALORIEACTIVITYSELECTFOODNEW = 5;

  private static final int LAYOUT_CALORIEFRAGMENTDIABETESCALCULATORRESULT = 6;

  private static final int LAYOUT_CALORIEFRAGMENTOBESITYCALCULATORRESULT = 7;

  private static final int LAYOUT_CALORIEITEMDAILYRECORDDETAIL = 8;

  private static final int LAYOUT_CALORIEITEMDAILYRECORDDETAILPARTCONTENT = 9;

  private static final int LAYOUT_CALORIEITEMRECORDDAILY = 10;

  private static final int LAYOUT_CALORIEITEMRECORDTITLEPARTCONTENT = 11;

  private static final int LAYOUT_CALORIERECORDITEM = 12;

  private static final int LAYOUT_CALORIERECORDITEMDETAIL = 13;

  private static final int LAYOUT_FOODITEMSUGARLOADTIMETITLE = 14;

  private static final int LAYOUT_FOODSUGARLOADVIEWCALCULATORRESULTSVALUE = 15;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; it is filled once in the
   * static block and only read afterwards.
   */
  private static final android.util.SparseIntArray sLayouts;

  static {
    // Capacity 15 equals the number of layouts put below; SparseIntArray grows if more are added.
    sLayouts = new android.util.SparseIntArray(15);
    // Each layout must be put here, listed in InnerLayoutIdLookup and given a case in
    // getDataBinder; otherwise it is treated as not belonging to this module.
    sLayouts.put(R.layout.activity_photo_recognition_calories, LAYOUT_ACTIVITYPHOTORECOGNITIONCALORIES);
    sLayouts.put(R.layout.activity_photo_recognition_show, LAYOUT_ACTIVITYPHOTORECOGNITIONSHOW);
    sLayouts.put(R.layout.activity_sugar_load_calculator, LAYOUT_ACTIVITYSUGARLOADCALCULATOR);
    sLayouts.put(R.layout.activity_sugar_load_calculator_results, LAYOUT_ACTIVITYSUGARLOADCALCULATORRESULTS);
    sLayouts.put(R.layout.calorie_activity_select_food_new, LAYOUT_CALORIEACTIVITYSELECTFOODNEW);
    sLayouts.put(R.layout.calorie_fragment_diabetes_calculator_result, LAYOUT_CALORIEFRAGMENTDIABETESCALCULATORRESULT);
    sLayouts.put(R.layout.calorie_fragment_obesity_calculator_result, LAYOUT_CALORIEFRAGMENTOBESITYCALCULATORRESULT);
    sLayouts.put(R.layout.calorie_item_daily_record_detail, LAYOUT_CALORIEITEMDAILYRECORDDETAIL);
    sLayouts.put(R.layout.calorie_item_daily_record_detail_part_content, LAYOUT_CALORIEITEMDAILYRECORDDETAILPARTCONTENT);
    sLayouts.put(R.layout.calorie_item_record_daily, LAYOUT_CALORIEITEMRECORDDAILY);
    sLayouts.put(R.layout.calorie_item_record_title_part_content, LAYOUT_CALORIEITEMRECORDTITLEPARTCONTENT);
    sLayouts.put(R.layout.calorie_record_item, LAYOUT_CALORIERECORDITEM);
    sLayouts.put(R.layout.calorie_record_item_detail, LAYOUT_CALORIERECORDITEMDETAIL);
    sLayouts.put(R.layout.food_item_sugar_load_time_title, LAYOUT_FOODITEMSUGARLOADTIMETITLE);
    sLayouts.put(R.layout.food_sugar_load_view_calculator_results_value, LAYOUT_FOODSUGARLOADVIEWCALCULATORRESULTSVALUE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list on each call, holding the base-adapter mapper and two library mappers;
    // capacity 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, for example 13 or -1.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get yields 0, the if is skipped and null is
    // returned.
    int localizedLayoutId = sLayouts.get(layoutId);
    // Local codes are 1–15, so any value above 0 means this module owns the layout.
    if(localizedLayoutId > 0) {
      // The root tag is what picks the binding class, so an untagged root throws before any case
      // runs, even for a known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<layout name>_0" exactly, or an
      // IllegalArgumentException names the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHOTORECOGNITIONCALORIES: {
          // Example: a root with tag "layout/activity_photo_recognition_calories_0" under local
          // code 1 returns ActivityPhotoRecognitionCaloriesBindingImpl, and any other tag string
          // throws.
          if("layout/activity_photo_recognition_calories_0".equals(tag)) {
            return new ActivityPhotoRecognitionCaloriesBindingImpl(component, view);
          }
          // Throwing rather than returning null stops a mismatched tag from falling through to the
          // null return below.
          throw new IllegalArgumentException("The tag for activity_photo_recognition_calories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTORECOGNITIONSHOW: {
          if("layout/activity_photo_recognition_show_0".equals(tag)) {
            return new ActivityPhotoRecognitionShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_recognition_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGARLOADCALCULATOR: {
          if("layout/activity_sugar_load_calculator_0".equals(tag)) {
            return new ActivitySugarLoadCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sugar_load_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGARLOADCALCULATORRESULTS: {
          if("layout/activity_sugar_load_calculator_results_0".equals(tag)) {
            return new ActivitySugarLoadCalculatorResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sugar_load_calculator_results is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEACTIVITYSELECTFOODNEW: {
          if("layout/calorie_activity_select_food_new_0".equals(tag)) {
            return new CalorieActivitySelectFoodNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_activity_select_food_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEFRAGMENTDIABETESCALCULATORRESULT: {
          if("layout/calorie_fragment_diabetes_calculator_result_0".equals(tag)) {
            return new CalorieFragmentDiabetesCalculatorResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_fragment_diabetes_calculator_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEFRAGMENTOBESITYCALCULATORRESULT: {
          if("layout/calorie_fragment_obesity_calculator_result_0".equals(tag)) {
            return new CalorieFragmentObesityCalculatorResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_fragment_obesity_calculator_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEITEMDAILYRECORDDETAIL: {
          if("layout/calorie_item_daily_record_detail_0".equals(tag)) {
            return new CalorieItemDailyRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_item_daily_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEITEMDAILYRECORDDETAILPARTCONTENT: {
          if("layout/calorie_item_daily_record_detail_part_content_0".equals(tag)) {
            return new CalorieItemDailyRecordDetailPartContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_item_daily_record_detail_part_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEITEMRECORDDAILY: {
          if("layout/calorie_item_record_daily_0".equals(tag)) {
            return new CalorieItemRecordDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_item_record_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIEITEMRECORDTITLEPARTCONTENT: {
          if("layout/calorie_item_record_title_part_content_0".equals(tag)) {
            return new CalorieItemRecordTitlePartContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_item_record_title_part_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIERECORDITEM: {
          if("layout/calorie_record_item_0".equals(tag)) {
            return new CalorieRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALORIERECORDITEMDETAIL: {
          if("layout/calorie_record_item_detail_0".equals(tag)) {
            return new CalorieRecordItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calorie_record_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMSUGARLOADTIMETITLE: {
          if("layout/food_item_sugar_load_time_title_0".equals(tag)) {
            return new FoodItemSugarLoadTimeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_sugar_load_time_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODSUGARLOADVIEWCALCULATORRESULTSVALUE: {
          if("layout/food_sugar_load_view_calculator_results_value_0".equals(tag)) {
            return new FoodSugarLoadViewCalculatorResultsValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_sugar_load_view_calculator_results_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in sLayouts, since every local code 1–15 has a case that
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing tag is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings built over several root views, using the first view's tag. The switch has
   * no cases, so for every layout of this module it returns null once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null before views[0] is read, so an empty array cannot cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout-id-to-local-code lookup as the single-view method; 0 skips straight to the null
    // return.
    int localizedLayoutId = sLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views' tags are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  /**
   * Table from binding variable id to name, used by convertBrIdToString. Ids run 0–12 with 0 as
   * "_all", and because a nested class is initialised on first access, the table is built on the
   * first lookup.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the thirteen entries put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

    static {
      // After "_all", the names are in ascending character-code order with uppercase before
      // lowercase, as tVm comes before title.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "calConfig");
      sKeys.put(4, "foodItemListBean");
      sKeys.put(5, "index");
      sKeys.put(6, "isDiabetesUser");
      sKeys.put(7, "tVm");
      sKeys.put(8, "title");
      sKeys.put(9, "viewModel");
      // "viewmodel" at 10 is a different name from "viewModel" at 9, since the names are
      // case-sensitive, and each keeps its own id.
      sKeys.put(10, "viewmodel");
      sKeys.put(11, "vm");
      sKeys.put(12, "warningDialog");
    }
  }

  /**
   * Table from tag to R.layout id for getLayoutId, built on first use. Each key must equal the tag
   * string tested in the matching getDataBinder case, or the two lookups disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 15 covers the fifteen layouts, one tag each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Example: getLayoutId("layout/activity_photo_recognition_calories_0") returns
      // R.layout.activity_photo_recognition_calories, which sLayouts maps back to local code 1.
      sKeys.put("layout/activity_photo_recognition_calories_0", com.ixdelix.caloriemodule.R.layout.activity_photo_recognition_calories);
      sKeys.put("layout/activity_photo_recognition_show_0", com.ixdelix.caloriemodule.R.layout.activity_photo_recognition_show);
      sKeys.put("layout/activity_sugar_load_calculator_0", com.ixdelix.caloriemodule.R.layout.activity_sugar_load_calculator);
      sKeys.put("layout/activity_sugar_load_calculator_results_0", com.ixdelix.caloriemodule.R.layout.activity_sugar_load_calculator_results);
      sKeys.put("layout/calorie_activity_select_food_new_0", com.ixdelix.caloriemodule.R.layout.calorie_activity_select_food_new);
      sKeys.put("layout/calorie_fragment_diabetes_calculator_result_0", com.ixdelix.caloriemodule.R.layout.calorie_fragment_diabetes_calculator_result);
      sKeys.put("layout/calorie_fragment_obesity_calculator_result_0", com.ixdelix.caloriemodule.R.layout.calorie_fragment_obesity_calculator_result);
      sKeys.put("layout/calorie_item_daily_record_detail_0", com.ixdelix.caloriemodule.R.layout.calorie_item_daily_record_detail);
      sKeys.put("layout/calorie_item_daily_record_detail_part_content_0", com.ixdelix.caloriemodule.R.layout.calorie_item_daily_record_detail_part_content);
      sKeys.put("layout/calorie_item_record_daily_0", com.ixdelix.caloriemodule.R.layout.calorie_item_record_daily);
      sKeys.put("layout/calorie_item_record_title_part_content_0", com.ixdelix.caloriemodule.R.layout.calorie_item_record_title_part_content);
      sKeys.put("layout/calorie_record_item_0", com.ixdelix.caloriemodule.R.layout.calorie_record_item);
      sKeys.put("layout/calorie_record_item_detail_0", com.ixdelix.caloriemodule.R.layout.calorie_record_item_detail);
      sKeys.put("layout/food_item_sugar_load_time_title_0", com.ixdelix.caloriemodule.R.layout.food_item_sugar_load_time_title);
      sKeys.put("layout/food_sugar_load_view_calculator_results_value_0", com.ixdelix.caloriemodule.R.layout.food_sugar_load_view_calculator_results_value);
    }
  }
}
