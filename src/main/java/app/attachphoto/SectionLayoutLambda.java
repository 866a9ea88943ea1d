package app.attachphoto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLayoutLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $$changed;
    public final List items;
    public final Modifier modifier;
    public final Function0 onFive;
    public final Function0 onFour;
    public final Function0 onOne;
    public final Function1 onSelect;
    public final Function0 onSeven;
    public final Function0 onSix;
    public final Function0 onThree;
    public final Function0 onTwo;

    public SectionLayoutLambda(Function0 function0, List list, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Modifier modifier, int i) {
        this.onOne = function0;
        this.items = list;
        this.onTwo = function02;
        this.onThree = function03;
        this.onSelect = function1;
        this.onFour = function04;
        this.onFive = function05;
        this.onSix = function06;
        this.onSeven = function07;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed is forwarded with bit 0 set: 2 becomes 3.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Forwarded in constructor order. The seven Function0 slots share one type, and the list
        // sits second, so reordering compiles yet routes actions to the wrong slot.
        PhotoEditorKt.EditorContent(this.onOne, this.items, this.onTwo, this.onThree, this.onSelect, this.onFour, this.onFive, this.onSix, this.onSeven, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
