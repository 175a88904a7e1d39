/*
 * Turns an inflated layout's root view into its generated binding object for the wristband module,
 * and answers the reverse lookups that the data binding runtime asks of a mapper. A caller passes
 * an R.layout id; a static table narrows it to a small local constant, the root view's tag is
 * checked against the one expected string for that layout, and the matching binding class is
 * built. Ids not in the table give null. Three tables must stay in step: the id-to-constant table,
 * the switch cases, and the tag-to-id map used in the other direction. A fourth table maps BR
 * field ids to their names.
 */
package com.ixdelix.peripheral.wristbandmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityBandWristHomeBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityBindBandBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityMyDeviceBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityRateBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityStressRatioBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityTestBindBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentCalendarContainerBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentCaloriesBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentRateBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepItemBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSportBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSportTabBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandHomeCardBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandHomeCardViewBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandItemAdvertisementBottomBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandItemCardRealtimeExeBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandItemToFindDoctorGreenBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BandSportItemListBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.BindBandFragmentBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.LyCardExeBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.LyCardSleepBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.LyCardStressBindingImpl;
import com.ixdelix.peripheral.wristbandmodule.databinding.WatchDeviceinfoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, which are filled once when the class loads and only read
 * afterwards, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants run densely from 1 to 24 and are used only inside this class; 0 is kept free
   * because the lookup table returns 0 for an id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYBANDWRISTHOME = 1;

  private static final int LAYOUT_ACTIVITYBINDBAND = 2;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 3;

  private static final int LAYOUT_ACTIVITYRATE = 4;

  private static final int LAYOUT_ACTIVITYSTRESSRATIO = 5;

  private static final int LAYOUT_ACTIVITYTESTBIND = 6;

  private static final int LAYOUT_BANDFRAGMENTCALENDARCONTAINER = 7;

  private static final int LAYOUT_BANDFRAGMENTCALORIES = 8;

  private static final int LAYOUT_BANDFRAGMENTRATE = 9;

  private static final int LAYOUT_BANDFRAGMENTSLEEP = 10;

  private static final int LAYOUT_BANDFRAGMENTSLEEPITEM = 11;

  private static final int LAYOUT_BANDFRAGMENTSPORT = 12;

  private static final int LAYOUT_BANDFRAGMENTSPORTTAB = 13;

  private static final int LAYOUT_BANDHOMECARD = 14;

  private static final int LAYOUT_BANDHOMECARDVIEW = 15;

  private static final int LAYOUT_BANDITEMADVERTISEMENTBOTTOM = 16;

  private static final int LAYOUT_BANDITEMCARDREALTIMEEXE = 17;

  private static final int LAYOUT_BANDITEMTOFINDDOCTORGREEN = 18;

  private static final int LAYOUT_BANDSPORTITEMLIST = 19;

  private static final int LAYOUT_BINDBANDFRAGMENT = 20;

  private static final int LAYOUT_LYCARDEXE = 21;

  private static final int LAYOUT_LYCARDSLEEP = 22;

  private static final int LAYOUT_LYCARDSTRESS = 23;

  /**
   * Highest local constant; a new layout would take 25 and need a put below, a switch case and a
   * tag entry, or it would resolve to null or be rejected.
   */
  private static final int LAYOUT_WATCHDEVICEINFOLIST = 24;

  /**
   * Keyed by R.layout id, valued by the local constants above; the capacity of 24 matches the
   * number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its local constant; the same 24 layouts appear in
    // the same order in the tag map at the bottom of the file.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_band_wrist_home, LAYOUT_ACTIVITYBANDWRISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_band, LAYOUT_ACTIVITYBINDBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate, LAYOUT_ACTIVITYRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stress_ratio, LAYOUT_ACTIVITYSTRESSRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_bind, LAYOUT_ACTIVITYTESTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_calendar_container, LAYOUT_BANDFRAGMENTCALENDARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_calories, LAYOUT_BANDFRAGMENTCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_rate, LAYOUT_BANDFRAGMENTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_sleep, LAYOUT_BANDFRAGMENTSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_sleep_item, LAYOUT_BANDFRAGMENTSLEEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_sport, LAYOUT_BANDFRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_fragment_sport_tab, LAYOUT_BANDFRAGMENTSPORTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_home_card, LAYOUT_BANDHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_home_card_view, LAYOUT_BANDHOMECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_item_advertisement_bottom, LAYOUT_BANDITEMADVERTISEMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_item_card_realtime_exe, LAYOUT_BANDITEMCARDREALTIMEEXE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_item_to_find_doctor_green, LAYOUT_BANDITEMTOFINDDOCTORGREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.band_sport_item_list, LAYOUT_BANDSPORTITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_band_fragment, LAYOUT_BINDBANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_card_exe, LAYOUT_LYCARDEXE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_card_sleep, LAYOUT_LYCARDSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_card_stress, LAYOUT_LYCARDSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watch_deviceinfo_list, LAYOUT_WATCHDEVICEINFOLIST);
  }

  /**
   * Lists the mappers of other modules and libraries that the data binding runtime consults
   * alongside this one for layouts and BR ids that this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with five new mapper objects is built on every call; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixdelix.loginmodule.DataBinderMapperImpl());
    result.add(new com.ixdelix.remmberstepmodule.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding; the tag check makes sure the view really was
   * inflated from the layout named by layoutId before a binding is built around it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a layout from another module maps to 0 and
    // skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local constants, which is why none of them is 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, and this is treated as an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so for a known layout the method never
      // falls through to null.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with "layout/<layout name>_0", build the
        // matching BindingImpl on equality, otherwise throw with the tag actually received.
        case  LAYOUT_ACTIVITYBANDWRISTHOME: {
          // The string is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and leads to the exception.
          if("layout/activity_band_wrist_home_0".equals(tag)) {
            return new ActivityBandWristHomeBindingImpl(component, view);
          }
          // A mismatch here means the view was inflated from some other layout or carries another
          // tag form; for example, a tag ending in "_1" is rejected, since only the "_0" form is
          // accepted.
          throw new IllegalArgumentException("The tag for activity_band_wrist_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBAND: {
          if("layout/activity_bind_band_0".equals(tag)) {
            return new ActivityBindBandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_band is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICE: {
          if("layout/activity_my_device_0".equals(tag)) {
            return new ActivityMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATE: {
          if("layout/activity_rate_0".equals(tag)) {
            return new ActivityRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRESSRATIO: {
          if("layout/activity_stress_ratio_0".equals(tag)) {
            return new ActivityStressRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stress_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTBIND: {
          if("layout/activity_test_bind_0".equals(tag)) {
            return new ActivityTestBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTCALENDARCONTAINER: {
          if("layout/band_fragment_calendar_container_0".equals(tag)) {
            return new BandFragmentCalendarContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_calendar_container is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTCALORIES: {
          if("layout/band_fragment_calories_0".equals(tag)) {
            return new BandFragmentCaloriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_calories is invalid. Received: " + tag);
        }
        // Example: R.layout.band_fragment_rate is stored as 9, lands here, and a root tagged
        // "layout/band_fragment_rate_0" yields a BandFragmentRateBindingImpl built from the
        // component and view.
        case  LAYOUT_BANDFRAGMENTRATE: {
          if("layout/band_fragment_rate_0".equals(tag)) {
            return new BandFragmentRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTSLEEP: {
          if("layout/band_fragment_sleep_0".equals(tag)) {
            return new BandFragmentSleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTSLEEPITEM: {
          if("layout/band_fragment_sleep_item_0".equals(tag)) {
            return new BandFragmentSleepItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_sleep_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTSPORT: {
          if("layout/band_fragment_sport_0".equals(tag)) {
            return new BandFragmentSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDFRAGMENTSPORTTAB: {
          if("layout/band_fragment_sport_tab_0".equals(tag)) {
            return new BandFragmentSportTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_fragment_sport_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDHOMECARD: {
          if("layout/band_home_card_0".equals(tag)) {
            return new BandHomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDHOMECARDVIEW: {
          if("layout/band_home_card_view_0".equals(tag)) {
            return new BandHomeCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_home_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDITEMADVERTISEMENTBOTTOM: {
          if("layout/band_item_advertisement_bottom_0".equals(tag)) {
            return new BandItemAdvertisementBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_item_advertisement_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDITEMCARDREALTIMEEXE: {
          if("layout/band_item_card_realtime_exe_0".equals(tag)) {
            return new BandItemCardRealtimeExeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_item_card_realtime_exe is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDITEMTOFINDDOCTORGREEN: {
          if("layout/band_item_to_find_doctor_green_0".equals(tag)) {
            return new BandItemToFindDoctorGreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_item_to_find_doctor_green is invalid. Received: " + tag);
        }
        case  LAYOUT_BANDSPORTITEMLIST: {
          if("layout/band_sport_item_list_0".equals(tag)) {
            return new BandSportItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for band_sport_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDBANDFRAGMENT: {
          if("layout/bind_band_fragment_0".equals(tag)) {
            return new BindBandFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_band_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LYCARDEXE: {
          if("layout/ly_card_exe_0".equals(tag)) {
            return new LyCardExeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_card_exe is invalid. Received: " + tag);
        }
        case  LAYOUT_LYCARDSLEEP: {
          if("layout/ly_card_sleep_0".equals(tag)) {
            return new LyCardSleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_card_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_LYCARDSTRESS: {
          if("layout/ly_card_stress_0".equals(tag)) {
            return new LyCardStressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_card_stress is invalid. Received: " + tag);
        }
        // Last case, local constant 24; it ends the list that matches the 24 puts in the static
        // block.
        case  LAYOUT_WATCHDEVICEINFOLIST: {
          if("layout/watch_deviceinfo_list_0".equals(tag)) {
            return new WatchDeviceinfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watch_deviceinfo_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup table, leaving them to other mappers.
    return null;
  }

  /**
   * Variant for a layout whose inflation gives several root views; only the tag of the first view
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before any index is used, so views[0] below cannot be
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id narrowing as the single-view method: an unknown layout gives 0 and null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null element at index 0 would fail here, since the element itself is not checked.
      final Object tag = views[0].getTag();
      // Even when no case below would match, a known layout with an untagged first view still
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any layout known here that gets past the tag check, the
      // method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check above: maps a root-view tag string back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/ly_card_sleep_0" gives R.layout.ly_card_sleep; a tag not in the map, such
    // as one with "_1", gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps the unboxing of a null Integer from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR field id to its name through InnerBrLookup; ids outside 0 to 24 give null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so its table is built on first use of convertBrIdToString and not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 25 matches the entries 0 to 24 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Ids are dense and assigned in alphabetical order of the names, with 0 taken by "_all"; a
      // name added in the middle would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "address");
      sKeys.put(3, "alarmBean");
      sKeys.put(4, "averageRate");
      sKeys.put(5, "bean");
      sKeys.put(6, "bindBandFragment");
      sKeys.put(7, "bindStateInfo");
      sKeys.put(8, "calendarVm");
      sKeys.put(9, "iconShrink");
      sKeys.put(10, "insClick");
      sKeys.put(11, "isMyself");
      sKeys.put(12, "maxRate");
      sKeys.put(13, "minRate");
      sKeys.put(14, "myClick");
      sKeys.put(15, "name");
      sKeys.put(16, "rateInfo");
      sKeys.put(17, "state");
      sKeys.put(18, "suggest");
      sKeys.put(19, "user");
      sKeys.put(20, "userName");
      sKeys.put(21, "viewModel");
      sKeys.put(22, "vm");
      sKeys.put(23, "warningDialog");
      // Highest BR id known to this mapper; ids above it resolve to null here.
      sKeys.put(24, "wristBandBtInfo");
    }
  }

  /**
   * Holder class for the tag map, filled on first call to getLayoutId and not when the outer class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder accepts; each value is the R.layout id of
     * that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // One entry per layout, in the same order as the id table at the top, so a tag accepted by
      // getDataBinder and its layout id always describe the same layout.
      sKeys.put("layout/activity_band_wrist_home_0", R.layout.activity_band_wrist_home);
      sKeys.put("layout/activity_bind_band_0", R.layout.activity_bind_band);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_rate_0", R.layout.activity_rate);
      sKeys.put("layout/activity_stress_ratio_0", R.layout.activity_stress_ratio);
      sKeys.put("layout/activity_test_bind_0", R.layout.activity_test_bind);
      sKeys.put("layout/band_fragment_calendar_container_0", R.layout.band_fragment_calendar_container);
      sKeys.put("layout/band_fragment_calories_0", R.layout.band_fragment_calories);
      sKeys.put("layout/band_fragment_rate_0", R.layout.band_fragment_rate);
      sKeys.put("layout/band_fragment_sleep_0", R.layout.band_fragment_sleep);
      sKeys.put("layout/band_fragment_sleep_item_0", R.layout.band_fragment_sleep_item);
      sKeys.put("layout/band_fragment_sport_0", R.layout.band_fragment_sport);
      sKeys.put("layout/band_fragment_sport_tab_0", R.layout.band_fragment_sport_tab);
      sKeys.put("layout/band_home_card_0", R.layout.band_home_card);
      sKeys.put("layout/band_home_card_view_0", R.layout.band_home_card_view);
      sKeys.put("layout/band_item_advertisement_bottom_0", R.layout.band_item_advertisement_bottom);
      sKeys.put("layout/band_item_card_realtime_exe_0", R.layout.band_item_card_realtime_exe);
      sKeys.put("layout/band_item_to_find_doctor_green_0", R.layout.band_item_to_find_doctor_green);
      sKeys.put("layout/band_sport_item_list_0", R.layout.band_sport_item_list);
      sKeys.put("layout/bind_band_fragment_0", R.layout.bind_band_fragment);
      sKeys.put("layout/ly_card_exe_0", R.layout.ly_card_exe);
      sKeys.put("layout/ly_card_sleep_0", R.layout.ly_card_sleep);
      sKeys.put("layout/ly_card_stress_0", R.layout.ly_card_stress);
      sKeys.put("layout/watch_deviceinfo_list_0", R.layout.watch_deviceinfo_list);
    }
  }
}
