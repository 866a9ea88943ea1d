package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.state.MutableState;

import app.runtime.ChangedFlags;
import app.runtime.Composer;
import app.lambda.ComposableLambda;

/**
 * Restart lambda for MenuPopupKt.showTooltip with the captured anchor state, two long values and
 * content.
 */
public final class ColorContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Passes a fixed flags value of 1 through ChangedFlags.
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        MenuPopupKt.showTooltip(this.anchor, this.label, this.anchorContentInsets,
                this.contentInsets, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public ColorContent(MutableState anchor, long label, long anchorContentInsets, ComposableLambda contentInsets, int flags) {
        this.anchor = anchor;
        this.label = label;
        this.anchorContentInsets = anchorContentInsets;
        this.contentInsets = contentInsets;
    }

    public final MutableState anchor;

    public final long label;

    public final long anchorContentInsets;

    public final ComposableLambda contentInsets;
}
