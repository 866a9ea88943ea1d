package compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposeButtonSection implements Function2 {
    public final int changed;

    /**
     * The constructor takes the flags first, unlike the other section classes.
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
        // SearchGoodsHeader also takes the composer and then the flags last.
        SearchGoodsPanelKt.SearchGoodsHeader(this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final Function0 onClick;
}
