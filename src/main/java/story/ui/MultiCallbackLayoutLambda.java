/*
 * Calls StickerComposables.StickerList with a captured list, five one-argument callbacks, a nested
 * Function2 content, an enabled flag and a modifier each time it is invoked with a Composer. None
 * of the callbacks or the content is called here; all are forwarded in constructor order.
 */
package story.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiCallbackLayoutLambda implements Function2 {
    public final List items;
    public final Function1 onPrevious;
    public final Function1 onNext;
    public final Function1 onPlay;
    public final Function1 onPause;
    public final Function1 onClose;
    public final Function2 content;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * These are the flags given at construction. invoke ORs 1 into them before updateChangedFlags
     * and ignores its own second argument.
     */
    public final int changedFlags;

    public MultiCallbackLayoutLambda(List items, Function1 onPrevious, Function1 onNext, Function1 onPlay, Function1 onPause, Function1 onClose, Function2 content, boolean enabled, Modifier modifier, int changedFlags) {
        this.items = items;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onClose = onClose;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        StickerComposables.StickerList(items, onPrevious, onNext, onPlay, onPause, onClose, content, enabled, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
