/*
 * Captures a dismiss callback, a confirm callback and a modifier, and on each invoke calls
 * SignFindIdPasswordButtons with them and the composer, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code SignFindIdPasswordButtons} with the captured arguments.
 */
public final class SectionInvoker implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function0 onDismiss;
  public final kotlin.jvm.functions.Function0 onConfirm;
  public final Modifier modifier;
  /**
   * changedFlags is accepted but not stored.
   */
  public SectionInvoker(kotlin.jvm.functions.Function0 onDismiss,
      kotlin.jvm.functions.Function0 onConfirm,
      Modifier modifier, int changedFlags) {
    this.onDismiss = onDismiss;
    this.onConfirm = onConfirm;
    this.modifier = modifier;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int changedFlags = (java.lang.Integer) p1;
    // The input to updateChangedFlags is the fixed constant 385, not derived from the
    // constructor's flags or p1, so every restart passes the same value.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(385);
    app.compose.wrappers.SignFindIdPasswordButtonsKt.SignFindIdPasswordButtons(onDismiss, onConfirm, modifier,
        composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
