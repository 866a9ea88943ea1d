/*
 * Captures a title, a list of items, a callback and a modifier, and on each invoke passes them
 * with the composer to SnsSignInSection, then returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code SnsSignInSection} with the captured arguments.
 */
public final class ListInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String title;
  /**
   * The list reference is stored as given, so later changes to that same list are seen by the next
   * restart.
   */
  public final java.util.List items;
  public final kotlin.jvm.functions.Function0 onMore;
  public final Modifier modifier;
  public final int changedFlags;
  public ListInvoker(java.lang.String title, java.util.List items,
      kotlin.jvm.functions.Function0 onMore, Modifier modifier,
      int changedFlags) {
    this.title = title;
    this.items = items;
    this.onMore = onMore;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int localChanged = (java.lang.Integer) p1;
    // Stored flags with bit 0 set; for stored 2, 2 | 1 = 3.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    app.compose.wrappers.SnsSignInButtonKt.SnsSignInSection(title, items, onMore, modifier, composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
