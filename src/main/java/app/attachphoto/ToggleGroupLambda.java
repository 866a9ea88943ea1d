package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleGroupLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;

    /**
     * The final int is not stored; invoke passes RecomposeScopeImplKt.updateChangedFlags(1) regardless.
     */
    public ToggleGroupLambda(boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int i) {
        this.enabled = z;
        this.onFirst = function0;
        this.onSecond = function02;
        this.onThird = function03;
        this.onFourth = function04;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The four Function0 callbacks share one type and must keep this order. A swap compiles
        // but changes which action each slot triggers.
        AttachPhotoScreensKt.AttachPhotoModalScreen(this.enabled, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
