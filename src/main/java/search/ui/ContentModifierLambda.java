package search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import ads.AdDisplayTracker;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentModifierLambda implements Function2 {
  public final AdDisplayTracker tracker;

  public final Modifier modifier;

  public ContentModifierLambda(AdDisplayTracker tracker, Modifier modifier, int flags) {
    this.tracker = tracker;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)(composerArg);
    ((Integer)(changedArg)).intValue();
    // The flags given to CalbeTorSection come from RecomposeScopeImplKt.updateChangedFlags with a fixed argument.
    // Neither changedArg nor the constructor flags feed into them.
    int changed = (RecomposeScopeImplKt.updateChangedFlags(49));
    SearchScreenKt.CalbeTorSection(tracker, modifier, composer, changed);
    return Unit.INSTANCE;
  }
}
