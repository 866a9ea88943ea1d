/*
 * Keeps a ScreenActivity and its saved Bundle, and on each invoke calls renderContent on that
 * activity with the bundle, the composer and a flag word, returning Unit.
 */
package component.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs the screen's content with the saved state.
 */
public final class ScreenContentInvoker implements kotlin.jvm.functions.Function2 {
  public final com.garlatec.android.ui.activity.screen.ScreenActivity activity;
  public final android.os.Bundle savedState;
  public ScreenContentInvoker(com.garlatec.android.ui.activity.screen.ScreenActivity activity,
      android.os.Bundle savedState, int changedFlags) {
    this.activity = activity;
    this.savedState = savedState;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int changedFlags = (java.lang.Integer) p1;
    // 0 | 1 is just 1, so the flag input is fixed and ignores both p1 and the constructor's
    // changedFlags, which is not stored.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
    activity.renderContent(savedState, composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
