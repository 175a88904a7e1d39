/*
 * Turns this module's layouts into data binding objects, and binding-variable ids into their
 * names. A layout resource id is first mapped through a sparse table to a local number from 1 to
 * 35. That number picks one switch case, which checks the root view's tag and then constructs the
 * matching binding class over the view. Tags go the other way through a string-to-resource map,
 * and binding-variable ids go through a fixed name table. All tables are static and shared by
 * every instance, and the layout table, the switch and the tag map must list the same layouts to
 * stay consistent. Unknown layouts yield null or 0, and collectDependencies names three further
 * mappers from outside this module.
 */
package com.ixdelix.communitymodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.communitymodule.databinding.CommunityDiscoverFragmentBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityEncyclopediaFragmentBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityFragmentLoseWeightStarBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityFragmentRootBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityHomeThemeItemBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityItemDiabetesBloodSugarBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityItemHeaderBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityItemHotEncyclopediaBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityItemTagBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityModuleBannerBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityModuleSlimKnowledgeBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityModuleSlimMethodsBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemCourseBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemEncyclopediaFunctionBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowldgeOnePicBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowldgeTwoPicBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowledgeArticleBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemKnowledgeVideoBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryDiabetesBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryNoneBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1BindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiarySlimBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutKnowledgeFootBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootFunctionBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendPicOneBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendPicTwoBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendVideoBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemSlimKnowledgeBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemSlimMethodBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunitySlimKnowledgeFragmentBindingImpl;
import com.ixdelix.communitymodule.databinding.CommunityStarStoryTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every method reads only the static tables, so any number
 * of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 35 with no gaps, and none is 0. SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder relies on that 0 to tell a foreign layout from
   * one of these. Each number must appear once as a value in INTERNAL_LAYOUT_ID_LOOKUP and once as
   * a switch case in getDataBinder.
   */
  private static final int LAYOUT_COMMUNITYDISCOVERFRAGMENT = 1;

  private static final int LAYOUT_COMMUNITYENCYCLOPEDIAFRAGMENT = 2;

  private static final int LAYOUT_COMMUNITYFRAGMENTLOSEWEIGHTSTAR = 3;

  private static final int LAYOUT_COMMUNITYFRAGMENTROOT = 4;

  private static final int LAYOUT_COMMUNITYHOMETHEMEITEM = 5;

  private static final int LAYOUT_COMMUNITYITEMDIABETESBLOODSUGAR = 6;

  private static final int LAYOUT_COMMUNITYITEMHEADER = 7;

  private static final int LAYOUT_COMMUNITYITEMHOTENCYCLOPEDIA = 8;

  private static final int LAYOUT_COMMUNITYITEMTAG = 9;

  private static final int LAYOUT_COMMUNITYMODULEBANNER = 10;

  private static final int LAYOUT_COMMUNITYMODULESLIMKNOWLEDGE = 11;

  private static final int LAYOUT_COMMUNITYMODULESLIMMETHODS = 12;

  private static final int LAYOUT_COMMUNITYRECYCLER = 13;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMCOURSE = 14;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMENCYCLOPEDIAFUNCTION = 15;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGEONEPIC = 16;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGETWOPIC = 17;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEARTICLE = 18;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEVIDEO = 19;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYDIABETES = 20;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYNONE = 21;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYPART1 = 22;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYSLIM = 23;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTDIARYFOOT = 24;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTKNOWLEDGEFOOT = 25;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOT = 26;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOTFUNCTION = 27;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALHEADER = 28;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICONE = 29;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICTWO = 30;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDVIDEO = 31;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMSLIMKNOWLEDGE = 32;

  private static final int LAYOUT_COMMUNITYRECYCLERITEMSLIMMETHOD = 33;

  private static final int LAYOUT_COMMUNITYSLIMKNOWLEDGEFRAGMENT = 34;

  /**
   * This is the highest local number, and it matches the capacity of 35 given to both lookup
   * tables. A new layout would take 36 and needs a constant, a lookup entry, a switch case, a
   * tag-map entry and its binding import.
   */
  private static final int LAYOUT_COMMUNITYSTARSTORYTITLE = 35;

  /**
   * Maps each R.layout resource id of this module to its local number. The capacity equals the 35
   * entries put in the static block below, so the array is sized for all of them from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The table is filled during class initialization, before any method of this class can run, so
    // getDataBinder always sees it complete. Entry order does not matter because lookups go by
    // key. For example, R.layout.community_item_tag maps to 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_discover_fragment, LAYOUT_COMMUNITYDISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_encyclopedia_fragment, LAYOUT_COMMUNITYENCYCLOPEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_lose_weight_star, LAYOUT_COMMUNITYFRAGMENTLOSEWEIGHTSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_root, LAYOUT_COMMUNITYFRAGMENTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_home_theme_item, LAYOUT_COMMUNITYHOMETHEMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_diabetes_blood_sugar, LAYOUT_COMMUNITYITEMDIABETESBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_header, LAYOUT_COMMUNITYITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_hot_encyclopedia, LAYOUT_COMMUNITYITEMHOTENCYCLOPEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_item_tag, LAYOUT_COMMUNITYITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_module_banner, LAYOUT_COMMUNITYMODULEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_module_slim_knowledge, LAYOUT_COMMUNITYMODULESLIMKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_module_slim_methods, LAYOUT_COMMUNITYMODULESLIMMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler, LAYOUT_COMMUNITYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_course, LAYOUT_COMMUNITYRECYCLERITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_encyclopedia_function, LAYOUT_COMMUNITYRECYCLERITEMENCYCLOPEDIAFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_knowldge_one_pic, LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGEONEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_knowldge_two_pic, LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGETWOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_knowledge_article, LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_knowledge_video, LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_diary_diabetes, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYDIABETES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_diary_none, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_diary_part1, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYPART1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_diary_slim, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYSLIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_layout_diary_foot, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTDIARYFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_layout_knowledge_foot, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTKNOWLEDGEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_layout_normal_foot, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_layout_normal_foot_function, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_layout_normal_header, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_pic_one, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_pic_two, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_recommend_video, LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_slim_knowledge, LAYOUT_COMMUNITYRECYCLERITEMSLIMKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_recycler_item_slim_method, LAYOUT_COMMUNITYRECYCLERITEMSLIMMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_slim_knowledge_fragment, LAYOUT_COMMUNITYSLIMKNOWLEDGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_star_story_title, LAYOUT_COMMUNITYSTARSTORYTITLE);
  }

  /**
   * Returns a new list on every call, holding a fresh instance of each of the three mappers in a
   * fixed order. The initial capacity of 3 matches that count. Because the list is new each time,
   * a caller that changes it does not affect later calls. The AndroidX data binding runtime
   * combines these mappers with this one, so bindings from those packages can be resolved as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first mapper comes from the AndroidX data binding library itself. The other two are
    // written with fully qualified names because each class is also called DataBinderMapperImpl,
    // and a plain import would clash with this class's own simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixdelix.commonlibrary.DataBinderMapperImpl());
    result.add(new com.dratavan.android.lib.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the binding-variable id up in InnerBrLookup. For example, 7 gives "title" and 0 gives
   * "_all". Ids outside 0 to 9 are absent, and SparseArray.get then returns null, so callers must
   * expect a null name. The first call here is also what initializes the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. Trace for
   * R.layout.community_item_tag: the lookup gives 9, and the view's tag must equal
   * "layout/community_item_tag_0". A CommunityItemTagBindingImpl is then constructed over the view
   * with the given component. A resource id from another module looks up as 0, skips the whole
   * block and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 rather than an exception, which is why the next line tests for a
    // value greater than zero.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // are never required to carry one. A known layout whose root view has a null tag stops with
      // a RuntimeException instead of building a binding over the wrong view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. Calling equals on the literal also copes
      // with a tag that is not a String: it simply fails to match. A view tagged for a different
      // layout but passed with this layout id fails the same way. Every case either returns a new
      // binding or throws, so a match is never silently skipped.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMUNITYDISCOVERFRAGMENT: {
          if ("layout/community_discover_fragment_0".equals(tag)) {
            return new CommunityDiscoverFragmentBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually received, which is usually
          // enough to spot a view passed with the wrong layout id.
          throw new IllegalArgumentException("The tag for community_discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYENCYCLOPEDIAFRAGMENT: {
          if ("layout/community_encyclopedia_fragment_0".equals(tag)) {
            return new CommunityEncyclopediaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_encyclopedia_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTLOSEWEIGHTSTAR: {
          if ("layout/community_fragment_lose_weight_star_0".equals(tag)) {
            return new CommunityFragmentLoseWeightStarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_lose_weight_star is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTROOT: {
          if ("layout/community_fragment_root_0".equals(tag)) {
            return new CommunityFragmentRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_root is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYHOMETHEMEITEM: {
          if ("layout/community_home_theme_item_0".equals(tag)) {
            return new CommunityHomeThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_home_theme_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMDIABETESBLOODSUGAR: {
          if ("layout/community_item_diabetes_blood_sugar_0".equals(tag)) {
            return new CommunityItemDiabetesBloodSugarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_diabetes_blood_sugar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMHEADER: {
          if ("layout/community_item_header_0".equals(tag)) {
            return new CommunityItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMHOTENCYCLOPEDIA: {
          if ("layout/community_item_hot_encyclopedia_0".equals(tag)) {
            return new CommunityItemHotEncyclopediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_hot_encyclopedia is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYITEMTAG: {
          if ("layout/community_item_tag_0".equals(tag)) {
            return new CommunityItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYMODULEBANNER: {
          if ("layout/community_module_banner_0".equals(tag)) {
            return new CommunityModuleBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_module_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYMODULESLIMKNOWLEDGE: {
          if ("layout/community_module_slim_knowledge_0".equals(tag)) {
            return new CommunityModuleSlimKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_module_slim_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYMODULESLIMMETHODS: {
          if ("layout/community_module_slim_methods_0".equals(tag)) {
            return new CommunityModuleSlimMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_module_slim_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLER: {
          if ("layout/community_recycler_0".equals(tag)) {
            return new CommunityRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler is invalid. Received: " + tag);
        }
        // Cases follow the same order as the local numbers. When a layout is added or renamed, its
        // constant, table entry, case string, tag-map key and binding class must all change
        // together. A mismatch shows up as null or an IllegalArgumentException at bind time, not
        // as a compile error.
        case  LAYOUT_COMMUNITYRECYCLERITEMCOURSE: {
          if ("layout/community_recycler_item_course_0".equals(tag)) {
            return new CommunityRecyclerItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMENCYCLOPEDIAFUNCTION: {
          if ("layout/community_recycler_item_encyclopedia_function_0".equals(tag)) {
            return new CommunityRecyclerItemEncyclopediaFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_encyclopedia_function is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGEONEPIC: {
          if ("layout/community_recycler_item_knowldge_one_pic_0".equals(tag)) {
            return new CommunityRecyclerItemKnowldgeOnePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_knowldge_one_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMKNOWLDGETWOPIC: {
          if ("layout/community_recycler_item_knowldge_two_pic_0".equals(tag)) {
            return new CommunityRecyclerItemKnowldgeTwoPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_knowldge_two_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEARTICLE: {
          if ("layout/community_recycler_item_knowledge_article_0".equals(tag)) {
            return new CommunityRecyclerItemKnowledgeArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_knowledge_article is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMKNOWLEDGEVIDEO: {
          if ("layout/community_recycler_item_knowledge_video_0".equals(tag)) {
            return new CommunityRecyclerItemKnowledgeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_knowledge_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYDIABETES: {
          if ("layout/community_recycler_item_recommend_diary_diabetes_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendDiaryDiabetesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_diary_diabetes is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYNONE: {
          if ("layout/community_recycler_item_recommend_diary_none_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendDiaryNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_diary_none is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYPART1: {
          if ("layout/community_recycler_item_recommend_diary_part1_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendDiaryPart1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_diary_part1 is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDDIARYSLIM: {
          if ("layout/community_recycler_item_recommend_diary_slim_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendDiarySlimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_diary_slim is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTDIARYFOOT: {
          if ("layout/community_recycler_item_recommend_layout_diary_foot_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendLayoutDiaryFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_layout_diary_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTKNOWLEDGEFOOT: {
          if ("layout/community_recycler_item_recommend_layout_knowledge_foot_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendLayoutKnowledgeFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_layout_knowledge_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOT: {
          if ("layout/community_recycler_item_recommend_layout_normal_foot_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendLayoutNormalFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_layout_normal_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALFOOTFUNCTION: {
          if ("layout/community_recycler_item_recommend_layout_normal_foot_function_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendLayoutNormalFootFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_layout_normal_foot_function is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDLAYOUTNORMALHEADER: {
          if ("layout/community_recycler_item_recommend_layout_normal_header_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendLayoutNormalHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_layout_normal_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICONE: {
          if ("layout/community_recycler_item_recommend_pic_one_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendPicOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_pic_one is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDPICTWO: {
          if ("layout/community_recycler_item_recommend_pic_two_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendPicTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_pic_two is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMRECOMMENDVIDEO: {
          if ("layout/community_recycler_item_recommend_video_0".equals(tag)) {
            return new CommunityRecyclerItemRecommendVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_recommend_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMSLIMKNOWLEDGE: {
          if ("layout/community_recycler_item_slim_knowledge_0".equals(tag)) {
            return new CommunityRecyclerItemSlimKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_slim_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYRECYCLERITEMSLIMMETHOD: {
          if ("layout/community_recycler_item_slim_method_0".equals(tag)) {
            return new CommunityRecyclerItemSlimMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_recycler_item_slim_method is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYSLIMKNOWLEDGEFRAGMENT: {
          if ("layout/community_slim_knowledge_fragment_0".equals(tag)) {
            return new CommunitySlimKnowledgeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_slim_knowledge_fragment is invalid. Received: " + tag);
        }
        // The table holds exactly the values 1 to 35, and this is the last of the 35 cases. So
        // inside the outer block every path either returns a binding or throws.
        case  LAYOUT_COMMUNITYSTARSTORYTITLE: {
          if ("layout/community_star_story_title_0".equals(tag)) {
            return new CommunityStarStoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_star_story_title is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells
    // the caller that this mapper cannot bind the layout.
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout resource id. For example,
   * "layout/community_recycler_0" gives R.layout.community_recycler. A null tag, or any string not
   * in the map (including tags of other modules' layouts), gives 0, the value Android reserves for
   * no resource.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, so its table is not built
    // just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is checked for null before unboxing, because unboxing a missing entry
    // would throw a NullPointerException instead of returning 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The overload for a binding whose layout has several root views, with the tag read from the
   * first view. A null or empty array returns null before any lookup. The switch holds no cases,
   * so every input ends in null. The one exception is when the layout id belongs to this module
   * and views[0] has no tag: that case throws a RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of the remaining views are not read.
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
   * A static nested holder class. Java initializes it on the first access to sKeys, so the name
   * table is built only when convertBrIdToString is first called. The capacity of 10 equals the
   * number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Keys run from 0 to 9 without gaps. Id 0 is "_all", and the remaining names follow plain
      // character order, with uppercase "Themes" sorting before the lowercase names.
      sKeys.put(0, "_all");
      sKeys.put(1, "Themes");
      sKeys.put(2, "adapter");
      sKeys.put(3, "bean");
      sKeys.put(4, "model");
      sKeys.put(5, "resBean");
      sKeys.put(6, "subTitle");
      sKeys.put(7, "title");
      sKeys.put(8, "type");
      sKeys.put(9, "warningDialog");
    }
  }

  /**
   * Uses the same lazy holder pattern: the first getLayoutId call with a non-null tag builds it.
   * Each key is exactly the string that the matching switch case in getDataBinder accepts, and
   * each value is a key of INTERNAL_LAYOUT_ID_LOOKUP. So an id obtained from getLayoutId, passed
   * to getDataBinder with a view bearing that same tag, reaches a case that returns a binding.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // HashMap.put overwrites on a repeated key without any error. Each tag string here must be
      // unique and must match the literal in the switch character for character, including the
      // "_0" ending.
      sKeys.put("layout/community_discover_fragment_0", R.layout.community_discover_fragment);
      sKeys.put("layout/community_encyclopedia_fragment_0", R.layout.community_encyclopedia_fragment);
      sKeys.put("layout/community_fragment_lose_weight_star_0", R.layout.community_fragment_lose_weight_star);
      sKeys.put("layout/community_fragment_root_0", R.layout.community_fragment_root);
      sKeys.put("layout/community_home_theme_item_0", R.layout.community_home_theme_item);
      sKeys.put("layout/community_item_diabetes_blood_sugar_0", R.layout.community_item_diabetes_blood_sugar);
      sKeys.put("layout/community_item_header_0", R.layout.community_item_header);
      sKeys.put("layout/community_item_hot_encyclopedia_0", R.layout.community_item_hot_encyclopedia);
      sKeys.put("layout/community_item_tag_0", R.layout.community_item_tag);
      sKeys.put("layout/community_module_banner_0", R.layout.community_module_banner);
      sKeys.put("layout/community_module_slim_knowledge_0", R.layout.community_module_slim_knowledge);
      sKeys.put("layout/community_module_slim_methods_0", R.layout.community_module_slim_methods);
      sKeys.put("layout/community_recycler_0", R.layout.community_recycler);
      sKeys.put("layout/community_recycler_item_course_0", R.layout.community_recycler_item_course);
      sKeys.put("layout/community_recycler_item_encyclopedia_function_0", R.layout.community_recycler_item_encyclopedia_function);
      sKeys.put("layout/community_recycler_item_knowldge_one_pic_0", R.layout.community_recycler_item_knowldge_one_pic);
      sKeys.put("layout/community_recycler_item_knowldge_two_pic_0", R.layout.community_recycler_item_knowldge_two_pic);
      sKeys.put("layout/community_recycler_item_knowledge_article_0", R.layout.community_recycler_item_knowledge_article);
      sKeys.put("layout/community_recycler_item_knowledge_video_0", R.layout.community_recycler_item_knowledge_video);
      sKeys.put("layout/community_recycler_item_recommend_diary_diabetes_0", R.layout.community_recycler_item_recommend_diary_diabetes);
      sKeys.put("layout/community_recycler_item_recommend_diary_none_0", R.layout.community_recycler_item_recommend_diary_none);
      sKeys.put("layout/community_recycler_item_recommend_diary_part1_0", R.layout.community_recycler_item_recommend_diary_part1);
      sKeys.put("layout/community_recycler_item_recommend_diary_slim_0", R.layout.community_recycler_item_recommend_diary_slim);
      sKeys.put("layout/community_recycler_item_recommend_layout_diary_foot_0", R.layout.community_recycler_item_recommend_layout_diary_foot);
      sKeys.put("layout/community_recycler_item_recommend_layout_knowledge_foot_0", R.layout.community_recycler_item_recommend_layout_knowledge_foot);
      sKeys.put("layout/community_recycler_item_recommend_layout_normal_foot_0", R.layout.community_recycler_item_recommend_layout_normal_foot);
      sKeys.put("layout/community_recycler_item_recommend_layout_normal_foot_function_0", R.layout.community_recycler_item_recommend_layout_normal_foot_function);
      sKeys.put("layout/community_recycler_item_recommend_layout_normal_header_0", R.layout.community_recycler_item_recommend_layout_normal_header);
      sKeys.put("layout/community_recycler_item_recommend_pic_one_0", R.layout.community_recycler_item_recommend_pic_one);
      sKeys.put("layout/community_recycler_item_recommend_pic_two_0", R.layout.community_recycler_item_recommend_pic_two);
      sKeys.put("layout/community_recycler_item_recommend_video_0", R.layout.community_recycler_item_recommend_video);
      sKeys.put("layout/community_recycler_item_slim_knowledge_0", R.layout.community_recycler_item_slim_knowledge);
      sKeys.put("layout/community_recycler_item_slim_method_0", R.layout.community_recycler_item_slim_method);
      sKeys.put("layout/community_slim_knowledge_fragment_0", R.layout.community_slim_knowledge_fragment);
      // This is the last of 35 entries, one per local number, matching the declared capacity and
      // the size of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/community_star_story_title_0", R.layout.community_star_story_title);
    }
  }
}
