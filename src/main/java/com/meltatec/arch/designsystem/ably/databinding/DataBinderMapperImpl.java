/*
 * Does for the designsystem package what the app mapper above does for its layouts. Two layout ids
 * map to local numbers 1 and 2, getDataBinder checks the root tag and builds
 * CoachmarkBubbleBinding or SnackBarDefaultBinding, and getLayoutId maps each tag back to its id.
 * Its only dependency is the base-adapter mapper, and the app mapper lists this class among its
 * own dependencies.
 */
package com.meltatec.arch.designsystem.ably.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CoachmarkBubbleBinding;
import databinding.SnackBarDefaultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    // The ids are read from com.garlatec.android.R; local numbers 1 and 2 select the switch cases
    // below.
    layoutIds.put(com.garlatec.android.R.layout.coachmark_bubble, 1);
    layoutIds.put(com.garlatec.android.R.layout.snack_bar_default, 2);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds reads as 0 and falls through to null, while an owned id with a
    // missing or wrong tag throws. For example, R.layout.snack_bar_default gives 2, and the tag
    // "layout/snack_bar_default_0" yields SnackBarDefaultBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          if ("layout/coachmark_bubble_0".equals(tag)) {
            return new CoachmarkBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for coachmark_bubble is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/snack_bar_default_0".equals(tag)) {
            return new SnackBarDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_bar_default is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No case builds a binding from an array, so this returns null or, for an owned id whose first
    // view has no tag, throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id a view's binding tag names ("layout/<name>_0"); 0 for a tag of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /** The name of a BR id; this module's layouts declare no variables, so only "_all". */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is written as a literal here, where the app mapper uses BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/coachmark_bubble_0", com.garlatec.android.R.layout.coachmark_bubble);
      sKeys.put("layout/snack_bar_default_0", com.garlatec.android.R.layout.snack_bar_default);
    }
  }
}
