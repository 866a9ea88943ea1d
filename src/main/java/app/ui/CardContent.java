/*
 * Stores seven arguments for MenuPopupKt.showMenuPopup and replays that call with a given
 * Composer, always sending the same fixed flags value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.graphics.Border;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CardContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Uses a fixed constant instead of any captured or passed-in value, so the changed
        // argument has no effect on the flags sent.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1572919);
        MenuPopupKt.showMenuPopup(
                this.clip,
                this.lastVisible,
                this.onClose,
                this.onDismissRequest,
                this.menuRootSize,
                this.visibilityFlows,
                this.filled,
                composer,
                updatedFlags
        );
        return Unit.INSTANCE;
    }

    public CardContent(
            State shape,
            Function0 onClick,
            Modifier modifier,
            long containerColor,
            long contentColor,
            Border border,
            ComposableLambda content,
            int flags
    ) {
        // Constructor parameter names differ from the field names: shape goes into clip, onClick
        // into lastVisible, modifier into onClose, the two colors into onDismissRequest and
        // menuRootSize, border into visibilityFlows and content into filled. invoke passes the
        // fields on in that same order.
        this.clip = shape;
        this.lastVisible = onClick;
        this.onClose = modifier;
        this.onDismissRequest = containerColor;
        this.menuRootSize = contentColor;
        this.visibilityFlows = border;
        this.filled = content;
    }

    public final State clip;

    public final Function0 lastVisible;

    public final Modifier onClose;

    public final long onDismissRequest;

    public final long menuRootSize;

    public final Border visibilityFlows;

    public final ComposableLambda filled;
}
