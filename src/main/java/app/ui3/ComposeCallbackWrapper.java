package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that replays ShareIconsRow with the captured modifier and result callback.
 */
public final class ComposeCallbackWrapper implements Function2 {
    public final Function1 onResult;
    public final Modifier modifier;

    public ComposeCallbackWrapper(int changed, Modifier modifier, Function1 onResult) {
        this.onResult = onResult;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The changed argument is not kept. A constant is used on each call.
        int changed = o2.m2_2.a(49);
        ShareComponents.ShareIconsRow(changed, this.modifier, this.onResult, composer);
        return Unit.INSTANCE;
    }
}
