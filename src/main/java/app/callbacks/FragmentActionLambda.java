package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Content callback for a PhotoAlbumFragment. renderContent takes the composer before the flags,
 * and all state comes from the fragment.
 */
public final class FragmentActionLambda implements Function2 {

    public final PhotoAlbumFragment fragment;

    public FragmentActionLambda(PhotoAlbumFragment fragment, int changed) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.fragment.renderContent(composer, changed);
        return Unit.INSTANCE;
    }
}
