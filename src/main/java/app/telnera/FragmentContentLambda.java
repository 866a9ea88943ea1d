package app.telnera;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.m2_2;

public final class FragmentContentLambda implements Function2 {
    public final TelneRaSheet this$0;

    public FragmentContentLambda(TelneRaSheet sheet, int changed) {
        this.this$0 = sheet;
    }

    /**
     * Every invoke calls Content with flags derived from the constant 9, whatever the constructor
     * or the caller passed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).intValue();
        this.this$0.Content(m2_2.a(9), composer);
        return Unit.INSTANCE;
    }
}
