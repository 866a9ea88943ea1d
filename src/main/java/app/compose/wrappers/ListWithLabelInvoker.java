/*
 * Captures a label, an item list, a click callback and a modifier, and on each invoke hands them
 * with the composer to MultiSnsSignInButton, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code MultiSnsSignInButton} with the captured arguments.
 */
public final class ListWithLabelInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String label;
  public final java.util.List items;
  public final kotlin.jvm.functions.Function0 onClick;
  public final Modifier modifier;
  /**
   * Reused on every restart; it cannot change after construction because the field is final.
   */
  public final int changedFlags;
  public ListWithLabelInvoker(java.lang.String label, java.util.List items,
      kotlin.jvm.functions.Function0 onClick, Modifier modifier,
      int changedFlags) {
    this.label = label;
    this.items = items;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    // p1 must be a non-null Integer or unboxing throws; its value does not affect the call.
    int localChanged = (java.lang.Integer) p1;
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    app.compose.wrappers.SnsSignInButtonKt.MultiSnsSignInButton(label, items, onClick, modifier, composer,
        staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
