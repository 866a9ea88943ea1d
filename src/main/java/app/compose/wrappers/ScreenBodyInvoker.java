/*
 * Captures four booleans, ten callbacks (five Function0 and five Function1) and a modifier, and on
 * each invoke calls SignUpAgreements.AgreementsSection with all fifteen values, the composer and a
 * flag word, then returns Unit. The booleans come first, the callbacks follow in constructor
 * order, and the modifier goes last before the composer, so the field declaration order, which
 * lists the modifier earlier, plays no part in the call.
 */
package app.compose.wrappers;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that re-runs {@code AgreementsSection} with the captured arguments.
 */
public final class ScreenBodyInvoker implements kotlin.jvm.functions.Function2 {
  /**
   * The four booleans are passed in the same order they are declared here.
   */
  public final boolean showTitle;
  public final boolean showSubtitle;
  public final boolean showIcon;
  public final boolean showBadge;
  public final Modifier modifier;
  public final kotlin.jvm.functions.Function1 onTitleClick;
  public final kotlin.jvm.functions.Function1 onSubtitleClick;
  public final kotlin.jvm.functions.Function0 onIconClick;
  public final kotlin.jvm.functions.Function1 onBadgeClick;
  public final kotlin.jvm.functions.Function0 onPrimaryClick;
  public final kotlin.jvm.functions.Function1 onSecondaryClick;
  public final kotlin.jvm.functions.Function0 onTertiaryClick;
  public final kotlin.jvm.functions.Function1 onQuaternaryClick;
  public final kotlin.jvm.functions.Function0 onQuinaryClick;
  public final kotlin.jvm.functions.Function0 onSenaryClick;
  /**
   * The constructor takes changedFlags but stores nothing from it, so every restart uses the same
   * fixed flag input.
   */
  public ScreenBodyInvoker(boolean showTitle, boolean showSubtitle, boolean showIcon,
      boolean showBadge, kotlin.jvm.functions.Function1 onTitleClick,
      kotlin.jvm.functions.Function1 onSubtitleClick,
      kotlin.jvm.functions.Function0 onIconClick,
      kotlin.jvm.functions.Function1 onBadgeClick,
      kotlin.jvm.functions.Function0 onPrimaryClick,
      kotlin.jvm.functions.Function1 onSecondaryClick,
      kotlin.jvm.functions.Function0 onTertiaryClick,
      kotlin.jvm.functions.Function1 onQuaternaryClick,
      kotlin.jvm.functions.Function0 onQuinaryClick,
      kotlin.jvm.functions.Function0 onSenaryClick,
      Modifier modifier, int changedFlags) {
    this.showTitle = showTitle;
    this.showSubtitle = showSubtitle;
    this.showIcon = showIcon;
    this.showBadge = showBadge;
    this.onTitleClick = onTitleClick;
    this.onSubtitleClick = onSubtitleClick;
    this.onIconClick = onIconClick;
    this.onBadgeClick = onBadgeClick;
    this.onPrimaryClick = onPrimaryClick;
    this.onSecondaryClick = onSecondaryClick;
    this.onTertiaryClick = onTertiaryClick;
    this.onQuaternaryClick = onQuaternaryClick;
    this.onQuinaryClick = onQuinaryClick;
    this.onSenaryClick = onSenaryClick;
    this.modifier = modifier;
  }
  @java.lang.Override()
  public java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
    Composer composer = (Composer) p0;
    int changedFlags = (java.lang.Integer) p1;
    // Built from the constant 1 alone, independent of the constructor's flags and of p1.
    int staticChanged = RecomposeScopeImplKt.updateChangedFlags(1);
    // Adding or reordering a parameter means changing the constructor, the fields and this
    // argument list together; several neighbouring arguments share a type, so a swap among them
    // still compiles.
    app.compose.wrappers.SignUpAgreements.AgreementsSection(showTitle, showSubtitle, showIcon, showBadge,
        onTitleClick, onSubtitleClick, onIconClick, onBadgeClick, onPrimaryClick, onSecondaryClick,
        onTertiaryClick, onQuaternaryClick, onQuinaryClick, onSenaryClick, modifier, composer,
        staticChanged);
    return kotlin.Unit.INSTANCE;
  }
}
