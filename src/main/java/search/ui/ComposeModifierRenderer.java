/*
 * Function2 that the composer invokes with a Composer and a boxed changed mask to render
 * SearchScreenKt.GoogleNativeAd again with the captured modifier.
 */
package search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeModifierRenderer implements Function2 {
  public final Modifier modifier;

  public ComposeModifierRenderer(Modifier modifier, int flags) {
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // Both arguments arrive as Object, so a wrong type fails at these casts before anything is
    // drawn.
    Composer composer = (Composer)(composerArg);
    ((Integer)(changedArg)).intValue();
    // The flags given to GoogleNativeAd come from RecomposeScopeImplKt.updateChangedFlags with a fixed argument, not
    // from changedArg.
    int changed = (RecomposeScopeImplKt.updateChangedFlags(1));
    SearchScreenKt.GoogleNativeAd(modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
