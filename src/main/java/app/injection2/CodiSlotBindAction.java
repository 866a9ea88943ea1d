package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Function2 callback that asks the MyPageFragment to render its content with the composer it is
 * given.
 */
public final class CodiSlotBindAction implements Function2 {
    public final MyPageFragment target;

    public CodiSlotBindAction(MyPageFragment myPageFragment, int i) {
        this.target = myPageFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, but its value is ignored; flags always
        // come from m2_2.a(1).
        int flags = m2_2.a(1);
        this.target.renderContent(flags, composer);
        return Unit.INSTANCE;
    }
}
