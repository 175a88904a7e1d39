/*
 * Lets data binding find binding classes for this module's two layouts. A layout resource id is
 * first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then
 * confirms which Impl to build. Ids the module does not own give null. collectDependencies lists
 * the mappers of the libraries used. getLayoutId and convertBrIdToString do the reverse lookups
 * from a tag string and from a variable id.
 */
package com.ixdelix.remmberstepmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.remmberstepmodule.databinding.StepFragmentStatisticTabBindingImpl;
import com.ixdelix.remmberstepmodule.databinding.StepFragmentTodayDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The module's binder mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_STEPFRAGMENTSTATISTICTAB = 1;
  private static final int LAYOUT_STEPFRAGMENTTODAYDATA = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_fragment_statistic_tab, LAYOUT_STEPFRAGMENTSTATISTICTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_fragment_today_data, LAYOUT_STEPFRAGMENTTODAYDATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module looks up as 0, skips this block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view that was not inflated through data binding has no tag, and that is rejected with an
      // exception rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STEPFRAGMENTSTATISTICTAB: {
          // Only this exact tag is accepted. A matching layout id with any other tag throws
          // instead of building a binding for the wrong layout.
          if("layout/step_fragment_statistic_tab_0".equals(tag)) {
            return new StepFragmentStatisticTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_fragment_statistic_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPFRAGMENTTODAYDATA: {
          if("layout/step_fragment_today_data_0".equals(tag)) {
            return new StepFragmentTodayDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_fragment_today_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a missing or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so even a matching id with a valid tag ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is filled on the first call to convertBrIdToString rather than
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must equal the tag strings checked in getDataBinder; getLayoutId returns 0 for
      // any tag not listed here.
      sKeys.put("layout/step_fragment_statistic_tab_0", R.layout.step_fragment_statistic_tab);
      sKeys.put("layout/step_fragment_today_data_0", R.layout.step_fragment_today_data);
    }
  }
}
