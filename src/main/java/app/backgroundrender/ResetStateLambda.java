package app.backgroundrender;

import kotlin.Unit;

import t3.a0_2;

import g3.d_2;

public final class ResetStateLambda implements kotlin.jvm.functions.Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        a0_2 timeoutResult = (a0_2) obj;
        d_2 dragScope = (d_2) obj2;
        timeoutResult.a();
        return Unit.INSTANCE;
    }
}
