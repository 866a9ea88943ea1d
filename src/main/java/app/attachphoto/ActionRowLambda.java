package app.attachphoto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$changed;
    public final Modifier modifier;
    public final Function0 onFive;
    public final Function0 onFour;
    public final Function0 onOne;
    public final Function0 onThree;
    public final Function0 onTwo;

    public ActionRowLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Modifier modifier, int i) {
        this.onOne = function0;
        this.onTwo = function02;
        this.onThree = function03;
        this.onFour = function04;
        this.onFive = function05;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set on the captured value: 0 becomes 1.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The five Function0 callbacks share one type, so their order here decides which action
        // each one triggers.
        PhotoEditorKt.EditorToolbar(this.onOne, this.onTwo, this.onThree, this.onFour, this.onFive, this.modifier, composer, a, 0);
        return Unit.INSTANCE;
    }
}
