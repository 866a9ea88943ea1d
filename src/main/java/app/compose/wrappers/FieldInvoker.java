/*
 * Keeps the title, subtitle, icon lambda, click callback and modifier, and on each invoke calls
 * SnsSignInButtonContent with them and the composer in that order, which differs from the field
 * declaration order, then returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code SnsSignInButtonContent} with the captured arguments.
 */
public final class FieldInvoker implements kotlin.jvm.functions.Function2 {
  public final java.lang.String title;
  public final java.lang.String subtitle;
  public final Modifier modifier;
  public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
  public final kotlin.jvm.functions.Function0 onClick;
  /**
   * Set once at construction; each restart reuses it, so repeated invokes pass the same flag word.
   */
  public final int changedFlags;
  public FieldInvoker(java.lang.String title, java.lang.String subtitle,
      androidx.compose.runtime.internal.ComposableLambdaImpl icon, kotlin.jvm.functions.Function0 onClick,
      Modifier modifier, int changedFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.onClick = onClick;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int localChanged = (java.lang.Integer) p1;
    // Lowest bit forced on: stored 6 becomes 6 | 1 = 7 before updateChangedFlags.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
    app.compose.wrappers.SnsSignInButtonKt.SnsSignInButtonContent(title, subtitle, icon, onClick, modifier,
        composer, staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
