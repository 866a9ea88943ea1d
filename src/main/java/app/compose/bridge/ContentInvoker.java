/*
 * Keeps the view model, list state and modifier from construction and, on each invoke, calls
 * ExploreMissionTimer again with those three values, the composer and a flag word, then returns
 * Unit.
 */
package app.compose.bridge;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code ExploreMissionTimer} with the captured arguments.
 */
public final class ContentInvoker implements kotlin.jvm.functions.Function2 {
  public final androidx.compose.foundation.lazy.LazyListState viewModelHolder;
  public final Modifier modifier;
  public final explore.mission.ExploreMissionViewModel screenState;
  /**
   * The changedFlags argument is not stored; invoke builds its flag word from the constant 1
   * instead.
   */
  public ContentInvoker(explore.mission.ExploreMissionViewModel screenState, androidx.compose.foundation.lazy.LazyListState viewModelHolder,
      Modifier modifier, int changedFlags) {
    this.screenState = screenState;
    this.viewModelHolder = viewModelHolder;
    this.modifier = modifier;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    // p0 must be a Composer and p1 a non-null Integer, or the cast or unboxing throws.
    Composer composer = (Composer) p0;
    int changedFlags = (java.lang.Integer) p1;
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(1);
    app.compose.bridge.ExploreMissionTimerKt.ExploreMissionTimer(screenState, viewModelHolder,
        modifier, composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
