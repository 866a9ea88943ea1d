package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for PrivacyWarning; only the modifier is captured.
 */
public final class ComposeIconFunction implements Function2 {

  public final Modifier modifier;

  public ComposeIconFunction(Modifier modifier, int changed) {
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    // PrivacyWarning takes the composer before the flags, which come from the fixed value 7.
    PrivacyWarningKt.PrivacyWarning(
        this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
    return Unit.INSTANCE;
  }
}
