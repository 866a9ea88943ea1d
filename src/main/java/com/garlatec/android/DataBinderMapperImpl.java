/*
 * Maps this app module's layout resources to their binding classes, in both directions.
 * getDataBinder turns a resource layout id into a small local number through layoutIds, switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies lists two further mappers for ids this class does not own. The three static
 * tables are filled once in static initializers and in this file are only read afterwards, so no
 * call changes shared state.
 */
package com.garlatec.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlatec.android.databinding.ActivityGoodsDetailBinding;
import com.garlatec.android.databinding.ActivityMainBinding;
import com.garlatec.android.databinding.ActivityRankingBinding;
import com.garlatec.android.databinding.ActivityReviewImageDetailBinding;
import com.garlatec.android.databinding.ActivitySearchBinding;
import com.garlatec.android.databinding.ActivityStyleBinding;
import com.garlatec.android.databinding.ComponentChipMediumBinding;
import com.garlatec.android.databinding.DialogAnonymousBinding;
import com.garlatec.android.databinding.FragmentHomeBinding;
import com.garlatec.android.databinding.FragmentHomeScreenBinding;
import com.garlatec.android.databinding.FragmentLikeTabBinding;
import com.garlatec.android.databinding.FragmentMainScreenBinding;
import com.garlatec.android.databinding.FragmentNestedWebviewBinding;
import com.garlatec.android.databinding.FragmentRankingMarketTabBinding;
import com.garlatec.android.databinding.FragmentRankingTabBinding;
import com.garlatec.android.databinding.FragmentSearchResultBinding;
import com.garlatec.android.databinding.FragmentTodayBinding;
import com.garlatec.android.databinding.HolderContentBinding;
import com.garlatec.android.databinding.HolderContentFeaturedBinding;
import com.garlatec.android.databinding.HolderRadioContentFilterBinding;
import com.garlatec.android.databinding.OverlayImageBinding;
import com.garlatec.android.databinding.OverlayReviewImageBinding;
import databinding.ActivityReviewBinding;
import databinding.ActivityReviewMyBinding;
import databinding.ActivityReviewDetailBinding;
import databinding.ActivityReviewWritingBinding;
import databinding.ActivityDirectOnBoardingBinding;
import databinding.ActivityPhotoOnBoardingBinding;
import databinding.ActivityStyleOnBoardingBinding;
import com.garlatec.android.databinding.ActivityCartBinding;
import com.garlatec.android.databinding.ActivityMembershipBenefitBinding;
import com.garlatec.android.databinding.ActivityNotificationPagerBinding;
import com.garlatec.android.databinding.RefundBinding;
import databinding.BannerListBinding;
import databinding.WeatherBinding;
import z1.DepartmentBrandFilterSearchBinding;
import z1.DepartmentBrandMarketBinding;
import z1.DepartmentDesignerBinding;
import databinding.ActivityDepartmentGoodsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup for this module's 39 layouts. It turns a layout id into a binding instance when the root
 * view carries the matching tag, and yields null for ids it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 39 equals the number of entries put below. A new layout needs a put here, a case in
   * the switch and a tag string, all using the same number.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(39);
  static {
    // Keys are resource ids and values are local case numbers starting at 1, because
    // SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not owned". For
    // example R.layout.activity_main maps to 2, which selects case 2 and its tag
    // "layout/activity_main_0".
    layoutIds.put(com.garlatec.android.R.layout.activity_goods_detail, 1);
    layoutIds.put(com.garlatec.android.R.layout.activity_main, 2);
    layoutIds.put(com.garlatec.android.R.layout.activity_ranking, 3);
    layoutIds.put(com.garlatec.android.R.layout.activity_review_image_detail, 4);
    layoutIds.put(com.garlatec.android.R.layout.activity_search, 5);
    layoutIds.put(com.garlatec.android.R.layout.activity_style, 6);
    layoutIds.put(com.garlatec.android.R.layout.component_chip_medium, 7);
    layoutIds.put(com.garlatec.android.R.layout.dialog_anonymous, 8);
    layoutIds.put(com.garlatec.android.R.layout.fragment_home, 9);
    layoutIds.put(com.garlatec.android.R.layout.fragment_home_screen, 10);
    layoutIds.put(com.garlatec.android.R.layout.fragment_like_tab, 11);
    layoutIds.put(com.garlatec.android.R.layout.fragment_main_screen, 12);
    layoutIds.put(com.garlatec.android.R.layout.fragment_nested_webview, 13);
    layoutIds.put(com.garlatec.android.R.layout.fragment_ranking_market_tab, 14);
    layoutIds.put(com.garlatec.android.R.layout.fragment_ranking_tab, 15);
    layoutIds.put(com.garlatec.android.R.layout.fragment_search_result, 16);
    layoutIds.put(com.garlatec.android.R.layout.fragment_today, 17);
    layoutIds.put(com.garlatec.android.R.layout.holder_content, 18);
    layoutIds.put(com.garlatec.android.R.layout.holder_content_featured, 19);
    layoutIds.put(com.garlatec.android.R.layout.holder_radio_content_filter, 20);
    layoutIds.put(com.garlatec.android.R.layout.overlay_image, 21);
    layoutIds.put(com.garlatec.android.R.layout.overlay_review_image, 22);
    layoutIds.put(com.garlatec.android.R.layout.activity_review, 23);
    layoutIds.put(com.garlatec.android.R.layout.activity_review_my, 24);
    layoutIds.put(com.garlatec.android.R.layout.activity_review_detail, 25);
    layoutIds.put(com.garlatec.android.R.layout.activity_review_writing, 26);
    layoutIds.put(com.garlatec.android.R.layout.activity_direct_on_boarding, 27);
    layoutIds.put(com.garlatec.android.R.layout.activity_photo_on_boarding, 28);
    layoutIds.put(com.garlatec.android.R.layout.activity_style_on_boarding, 29);
    layoutIds.put(com.garlatec.android.R.layout.activity_cart, 30);
    layoutIds.put(com.garlatec.android.R.layout.activity_membership_benefit, 31);
    layoutIds.put(com.garlatec.android.R.layout.activity_notification_pager, 32);
    // The layout activity_refund is paired with local number 33, whose case builds RefundBinding,
    // so the layout name and the binding class name need not match.
    layoutIds.put(com.garlatec.android.R.layout.activity_refund, 33);
    layoutIds.put(com.garlatec.android.R.layout.activity_banner_list, 34);
    layoutIds.put(com.garlatec.android.R.layout.activity_weather, 35);
    layoutIds.put(com.garlatec.android.R.layout.activity_department_brand_filter_search, 36);
    layoutIds.put(com.garlatec.android.R.layout.activity_department_brand_market, 37);
    layoutIds.put(com.garlatec.android.R.layout.activity_department_designer, 38);
    layoutIds.put(com.garlatec.android.R.layout.activity_department_goods, 39);
    // Local numbers need not be contiguous or in order: 53 and 45 follow 39, and all that matters
    // is a switch case with the same number. Reusing a number already in the table would send two
    // layouts to one case, whose single tag check would then reject one of them. SparseIntArray
    // grows past its initial size, so entries beyond it still fit.
    layoutIds.put(com.garlatec.android.R.layout.activity_review_image_list, 53);
    layoutIds.put(com.garlatec.android.R.layout.activity_shak_goods_category, 45);
  }
  /**
   * Returns a new list on each call holding the data binding library's base-adapter mapper and the
   * mapper of the designsystem package below. These let the library resolve ids that this table
   * does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.meltatec.arch.designsystem.ably.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * For an id not in layoutIds this returns null without reading the view. For an owned id it
   * never returns null: it either builds the binding or throws. Worked example:
   * R.layout.fragment_today reads 17 from layoutIds, case 17 requires the tag
   * "layout/fragment_today_0", and a view carrying that tag yields a FragmentTodayBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default gives 0 for absent keys. A layout owned by the other
    // mapper, such as R.layout.coachmark_bubble, therefore reads 0 here and skips straight to the
    // null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't match any expected string, so every owned id fails here, before
      // any case is chosen.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local number with one expected tag string and one binding class.
      switch (localizedLayoutId) {
        case  1: {
          // The literal sits on the left of equals, so a tag that is not a String, or the tag of a
          // different layout, just compares false and reaches the throw.
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBinding(component, view);
          }
          // Every case ends in a return or a throw, so no case falls through into the next one.
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_ranking_0".equals(tag)) {
            return new ActivityRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_review_image_detail_0".equals(tag)) {
            return new ActivityReviewImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_image_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_style_0".equals(tag)) {
            return new ActivityStyleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_style is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/component_chip_medium_0".equals(tag)) {
            return new ComponentChipMediumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_chip_medium is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_anonymous_0".equals(tag)) {
            return new DialogAnonymousBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_anonymous is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_like_tab_0".equals(tag)) {
            return new FragmentLikeTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_tab is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_main_screen_0".equals(tag)) {
            return new FragmentMainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_screen is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_nested_webview_0".equals(tag)) {
            return new FragmentNestedWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nested_webview is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_ranking_market_tab_0".equals(tag)) {
            return new FragmentRankingMarketTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_market_tab is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_ranking_tab_0".equals(tag)) {
            return new FragmentRankingTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_tab is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_today_0".equals(tag)) {
            return new FragmentTodayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/holder_content_0".equals(tag)) {
            return new HolderContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_content is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/holder_content_featured_0".equals(tag)) {
            return new HolderContentFeaturedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_content_featured is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/holder_radio_content_filter_0".equals(tag)) {
            return new HolderRadioContentFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_radio_content_filter is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/overlay_image_0".equals(tag)) {
            return new OverlayImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_image is invalid. Received: " + tag);
        }
        // The cases end at 39 and there is no default branch. Every value in the table has a
        // case, so only unowned ids reach the null below.
        case  22: {
          if ("layout/overlay_review_image_0".equals(tag)) {
            return new OverlayReviewImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_review_image is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_review_0".equals(tag)) {
            return new ActivityReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_review_my_0".equals(tag)) {
            return new ActivityReviewMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_my is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_review_detail_0".equals(tag)) {
            return new ActivityReviewDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_detail is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_review_writing_0".equals(tag)) {
            return new ActivityReviewWritingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_writing is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_direct_on_boarding_0".equals(tag)) {
            return new ActivityDirectOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_on_boarding is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_photo_on_boarding_0".equals(tag)) {
            return new ActivityPhotoOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_on_boarding is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_style_on_boarding_0".equals(tag)) {
            return new ActivityStyleOnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_style_on_boarding is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_membership_benefit_0".equals(tag)) {
            return new ActivityMembershipBenefitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership_benefit is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_notification_pager_0".equals(tag)) {
            return new ActivityNotificationPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_pager is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_refund_0".equals(tag)) {
            // From here to case 38 the class names drop or change the "activity" part of the
            // layout name. When editing, find a case by its tag string and its layoutIds entry,
            // not by class name.
            return new RefundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_banner_list_0".equals(tag)) {
            return new BannerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_list is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new WeatherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_department_brand_filter_search_0".equals(tag)) {
            // The binding classes of cases 36 to 38 come from the z1 package imported above, not
            // from the databinding packages used by the other cases.
            return new DepartmentBrandFilterSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_brand_filter_search is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_department_brand_market_0".equals(tag)) {
            return new DepartmentBrandMarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_brand_market is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_department_designer_0".equals(tag)) {
            return new DepartmentDesignerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_designer is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_department_goods_0".equals(tag)) {
            return new ActivityDepartmentGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_department_goods is invalid. Received: " + tag);
        }
        // Case 53 is written before case 45. Order in a switch has no effect, only the numbers do.
        // Both cases name their classes in full, so they need no imports.
        case  53: {
          if ("layout/activity_review_image_list_0".equals(tag)) {
            return new com.garlatec.android.databinding.ActivityReviewImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_image_list is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_shak_goods_category_0".equals(tag)) {
            return new databinding.ActivityShakGoodsCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shak_goods_category is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null at once for a null or empty array. For an owned id it still requires a tag on
   * views[0] and throws without one. No case builds a binding from an array, so this method
   * returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is read. Views after index 0 are not examined.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The variable name of a BR id of this module, or null for an id it doesn't know. */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids that only the dependency mappers know have no entry in this table, so they also give
    // null here.
    return InnerBrLookup.sKeys.get(localId);
  }

  /** The layout id of a binding's root tag ("layout/<name>_0"), or 0 for a tag it doesn't own. */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps the 0 result for a null tag without relying on how HashMap treats a
    // null key.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    // Worked example: "layout/activity_cart_0" gives R.layout.activity_cart, which layoutIds maps
    // to 30, so passing that id to getDataBinder with the same view builds ActivityCartBinding.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class: its table is built the first time convertBrIdToString reads sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are this module's BR constants and values are the same names as the BR fields. A
     * variable that is not put here resolves to null in convertBrIdToString.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);

    static {
      sKeys.put(com.garlatec.android.BR._all, "_all");
      sKeys.put(com.garlatec.android.BR.activityViewModel, "activityViewModel");
      sKeys.put(com.garlatec.android.BR.adapter, "adapter");
      sKeys.put(com.garlatec.android.BR.channelViewModel, "channelViewModel");
      sKeys.put(com.garlatec.android.BR.ea, "ea");
      sKeys.put(com.garlatec.android.BR.marketViewModel, "marketViewModel");
      sKeys.put(com.garlatec.android.BR.price, "price");
      sKeys.put(com.garlatec.android.BR.sortingType, "sortingType");
      sKeys.put(com.garlatec.android.BR.topParentViewModel, "topParentViewModel");
      sKeys.put(com.garlatec.android.BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the reverse table, from tag string to resource id, built on the first getLayoutId
   * call. Its keys must match the strings compared in getDataBinder character for character;
   * otherwise a view's real tag would map to 0 here while getDataBinder still accepts it.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(39);

    static {
      sKeys.put("layout/activity_goods_detail_0", com.garlatec.android.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_main_0", com.garlatec.android.R.layout.activity_main);
      sKeys.put("layout/activity_ranking_0", com.garlatec.android.R.layout.activity_ranking);
      sKeys.put("layout/activity_review_image_detail_0", com.garlatec.android.R.layout.activity_review_image_detail);
      sKeys.put("layout/activity_search_0", com.garlatec.android.R.layout.activity_search);
      sKeys.put("layout/activity_style_0", com.garlatec.android.R.layout.activity_style);
      sKeys.put("layout/component_chip_medium_0", com.garlatec.android.R.layout.component_chip_medium);
      sKeys.put("layout/dialog_anonymous_0", com.garlatec.android.R.layout.dialog_anonymous);
      sKeys.put("layout/fragment_home_0", com.garlatec.android.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_screen_0", com.garlatec.android.R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_like_tab_0", com.garlatec.android.R.layout.fragment_like_tab);
      sKeys.put("layout/fragment_main_screen_0", com.garlatec.android.R.layout.fragment_main_screen);
      sKeys.put("layout/fragment_nested_webview_0", com.garlatec.android.R.layout.fragment_nested_webview);
      sKeys.put("layout/fragment_ranking_market_tab_0", com.garlatec.android.R.layout.fragment_ranking_market_tab);
      sKeys.put("layout/fragment_ranking_tab_0", com.garlatec.android.R.layout.fragment_ranking_tab);
      sKeys.put("layout/fragment_search_result_0", com.garlatec.android.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_today_0", com.garlatec.android.R.layout.fragment_today);
      sKeys.put("layout/holder_content_0", com.garlatec.android.R.layout.holder_content);
      sKeys.put("layout/holder_content_featured_0", com.garlatec.android.R.layout.holder_content_featured);
      sKeys.put("layout/holder_radio_content_filter_0", com.garlatec.android.R.layout.holder_radio_content_filter);
      sKeys.put("layout/overlay_image_0", com.garlatec.android.R.layout.overlay_image);
      sKeys.put("layout/overlay_review_image_0", com.garlatec.android.R.layout.overlay_review_image);
      sKeys.put("layout/activity_review_0", com.garlatec.android.R.layout.activity_review);
      sKeys.put("layout/activity_review_my_0", com.garlatec.android.R.layout.activity_review_my);
      sKeys.put("layout/activity_review_detail_0", com.garlatec.android.R.layout.activity_review_detail);
      sKeys.put("layout/activity_review_writing_0", com.garlatec.android.R.layout.activity_review_writing);
      sKeys.put("layout/activity_direct_on_boarding_0", com.garlatec.android.R.layout.activity_direct_on_boarding);
      sKeys.put("layout/activity_photo_on_boarding_0", com.garlatec.android.R.layout.activity_photo_on_boarding);
      sKeys.put("layout/activity_style_on_boarding_0", com.garlatec.android.R.layout.activity_style_on_boarding);
      sKeys.put("layout/activity_cart_0", com.garlatec.android.R.layout.activity_cart);
      sKeys.put("layout/activity_membership_benefit_0", com.garlatec.android.R.layout.activity_membership_benefit);
      sKeys.put("layout/activity_notification_pager_0", com.garlatec.android.R.layout.activity_notification_pager);
      sKeys.put("layout/activity_refund_0", com.garlatec.android.R.layout.activity_refund);
      sKeys.put("layout/activity_banner_list_0", com.garlatec.android.R.layout.activity_banner_list);
      sKeys.put("layout/activity_weather_0", com.garlatec.android.R.layout.activity_weather);
      sKeys.put("layout/activity_department_brand_filter_search_0", com.garlatec.android.R.layout.activity_department_brand_filter_search);
      sKeys.put("layout/activity_department_brand_market_0", com.garlatec.android.R.layout.activity_department_brand_market);
      sKeys.put("layout/activity_department_designer_0", com.garlatec.android.R.layout.activity_department_designer);
      sKeys.put("layout/activity_department_goods_0", com.garlatec.android.R.layout.activity_department_goods);
      // These two tags also have layoutIds entries (53 and 45) and switch cases, so lookups work
      // in both directions for them.
      sKeys.put("layout/activity_review_image_list_0", com.garlatec.android.R.layout.activity_review_image_list);
      sKeys.put("layout/activity_shak_goods_category_0", com.garlatec.android.R.layout.activity_shak_goods_category);
    }
  }
}
