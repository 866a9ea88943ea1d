package com.garlatec.android.ui.activity;

import androidx.annotation.NonNull;

// Member injector for the delivery guide sheet.
public interface ActivityInjector {
  /**
   * HiltBaseFragment casts the result of n() to this interface.
   */
  void inject4(@NonNull SyroLixGuideActivity.DeliveryGuideSheet sheet);
}
