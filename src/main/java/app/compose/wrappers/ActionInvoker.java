/*
 * Captures a title, a SignChannel, a click callback and a modifier, and on each invoke passes them
 * unchanged, with the composer, to SingleSnsSignInButton, then returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code SingleSnsSignInButton} with the captured arguments.
 */
public final class ActionInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String title;
  public final channel.SignChannel itemModel;
  public final kotlin.jvm.functions.Function0 onClick;
  public final Modifier modifier;
  /**
   * Flag word from the original call; invoke ORs in 1 before handing it to updateChangedFlags.
   */
  public final int changedFlags;
  public ActionInvoker(java.lang.String title, channel.SignChannel itemModel,
      kotlin.jvm.functions.Function0 onClick,
      Modifier modifier, int changedFlags) {
    this.title = title;
    this.itemModel = itemModel;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int localChanged = (java.lang.Integer) p1;
    // Only the stored flags feed this value, not p1; for stored 4 the input becomes 4 | 1 = 5.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    app.compose.wrappers.SnsSignInButtonKt.SingleSnsSignInButton(title, itemModel, onClick, modifier, composer,
        staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
