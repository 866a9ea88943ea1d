package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int startIndex;
    public final int count;

    public ActionRowContent(int i, int i2, Modifier modifier, Function0 function0) {
        this.onClick = function0;
        this.modifier = modifier;
        this.startIndex = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // startIndex, with bit 0 set, is converted into the last argument, while count is passed
        // unchanged. MoreButton takes the composer before the flags.
        SimilarGoodsSectionKt.MoreButton(this.count, this.modifier, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1));
        return Unit.INSTANCE;
    }
}
