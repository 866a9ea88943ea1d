package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Recomposition lambda for PrivacyWarning; only the modifier is captured.
 */
public final class ComposeIconFunction implements Function2 {

  public final androidx.compose.ui.d_2 modifier;

  public ComposeIconFunction(androidx.compose.ui.d_2 modifier, int changed) {
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    // PrivacyWarning takes the composer before the flags, which come from the fixed value 7.
    PrivacyWarningKt.PrivacyWarning(
        this.modifier, composer, ChangedFlags.update(7));
    return Unit.INSTANCE;
  }
}
