package com.garlatec.android.ui.activity.webview;

import androidx.annotation.NonNull;

// Member injector for the web view bottom sheet.
public interface WebViewBottomSheetInjector {
  /**
   * WebViewBottomSheetBase casts the result of n() to this interface.
   */
  void inject(@NonNull WebViewBottomSheetActivity.WebViewBottomSheetFragment fragment);
}
