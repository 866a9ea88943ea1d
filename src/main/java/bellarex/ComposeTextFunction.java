/*
 * Compose restart lambda that redraws WarningText with the stored text and modifier, using the
 * composer it is given.
 */
package bellarex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeTextFunction implements Function2 {

  public final Modifier modifier;
  public final String text;

  /**
   * changed is accepted but not kept; invoke passes the fixed value 49 through updateChangedFlags.
   */
  public ComposeTextFunction(String text, Modifier modifier, int changed) {
    this.text = text;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedObject).getClass();
    WarningTextKt.WarningText(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
    return Unit.INSTANCE;
  }
}
