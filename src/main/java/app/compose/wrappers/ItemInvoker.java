/*
 * Captures one SignChannel and a modifier and, on each invoke, calls SnsLoginComponent with them,
 * the composer and a flag word, then returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code SnsLoginComponent} with the captured arguments.
 */
public final class ItemInvoker implements kotlin.jvm.functions.Function2 {
  public final channel.SignChannel item;
  public final Modifier modifier;
  public final int changedFlags;
  public ItemInvoker(channel.SignChannel item,
      Modifier modifier,
      int changedFlags) {
    this.item = item;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    // Throws ClassCastException unless p0 is a Composer.
    Composer composer = (Composer) p0;
    int localChanged = (java.lang.Integer) p1;
    // The flag word comes from the stored changedFlags with bit 0 set; stored 0 gives 1 as the
    // input.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    app.compose.wrappers.SnsLoginComponentKt.SnsLoginComponent(item, modifier, composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
