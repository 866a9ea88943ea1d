package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, but its value is ignored; flags always
        // come from RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.target.renderContent(composer, flags);
        return Unit.INSTANCE;
    }
}
