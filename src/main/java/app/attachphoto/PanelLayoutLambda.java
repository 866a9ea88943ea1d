package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PanelLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final Modifier modifier;
    public final Function0 onEight;
    public final Function0 onFive;
    public final Function0 onFour;
    public final Function1 onSelect;
    public final Function0 onSeven;
    public final Function0 onSix;
    public final Function0 onThree;
    public final Function0 onTwo;
    public final Function0 onOne;
    public final Function1 onChange;

    /**
     * The list sits third, and the two Function1 callbacks sit fifth and seventh; the last int is
     * not stored.
     */
    public PanelLayoutLambda(Function0 function0, Function0 function02, List list, Function0 function03, Function1 function1, Function0 function04, Function1 function12, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Modifier modifier, int i) {
        this.onOne = function0;
        this.onTwo = function02;
        this.items = list;
        this.onThree = function03;
        this.onSelect = function1;
        this.onFour = function04;
        this.onChange = function12;
        this.onFive = function05;
        this.onSix = function06;
        this.onSeven = function07;
        this.onEight = function08;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // Forwarded in constructor order. onSelect and onChange share the Function1 type, as do
        // the eight Function0 slots, so a swap compiles but changes which handler runs.
        PhotoEditorKt.PhotoEditorScreen(this.onOne, this.onTwo, this.items, this.onThree, this.onSelect, this.onFour, this.onChange, this.onFive, this.onSix, this.onSeven, this.onEight, this.modifier, composer, a, RecomposeScopeImplKt.updateChangedFlags(0), 0);
        return Unit.INSTANCE;
    }
}
