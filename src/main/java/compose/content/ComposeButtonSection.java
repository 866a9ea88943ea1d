package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

import runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposeButtonSection implements Function2 {
    public final int changed;

    /**
     * The flags come first here, unlike the other section classes.
     */
    public ComposeButtonSection(int i, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public Object invoke(Object element, Object element2) {
        Composer composer = (Composer) element;
        ((Integer) element2).getClass();
        // SearchGoodsHeader also takes the flags first and the composer last.
        SearchGoodsPanelKt.SearchGoodsHeader(ChangedFlags.update(this.changed | 1), this.modifier, this.onClick, composer);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final Function0 onClick;
}
