package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that replays ScreenCaptureOffAnnounce with the captured modifier.
 */
public final class ComposeModifierWrapper implements Function2 {
    public final Modifier modifier;

    public ComposeModifierWrapper(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The changed argument is dropped. A constant is used instead.
        int changed = o2.m2_2.a(1);
        ShareComponents.ScreenCaptureOffAnnounce(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
