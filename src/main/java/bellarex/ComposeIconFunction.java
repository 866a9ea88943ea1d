/*
 * Compose restart lambda that re-invokes PrivacyWarning with the stored modifier, using the
 * composer the runtime passes in.
 */
package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeIconFunction implements Function2 {

  public final Modifier modifier;

  private final int changed;

  public ComposeIconFunction(Modifier modifier, int changed) {
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    // The second argument is only cast to Integer and then ignored. The flags come from the stored
    // changed value with its lowest bit set, so a stored 4 becomes updateChangedFlags(5).
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    // PrivacyWarning takes the composer before the flags, which come from the caller's changed value.
    PrivacyWarningKt.PrivacyWarning(
        this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    return Unit.INSTANCE;
  }
}
