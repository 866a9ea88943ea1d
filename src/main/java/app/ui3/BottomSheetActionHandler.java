package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls RenderContent on the option sheet.
 */
public final class BottomSheetActionHandler implements Function2 {
    public final OptionBottomSheetFragment fragment;

    public BottomSheetActionHandler(OptionBottomSheetFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The constructor's changed argument is ignored. A constant is used.
        int changed = o2.m2_2.a(9);
        this.fragment.RenderContent(changed, composer);
        return Unit.INSTANCE;
    }
}
