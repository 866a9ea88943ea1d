package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Content callback for a PhotoAlbumFragment. renderContent takes the flags before the composer,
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
        int changed = ChangedFlags.update(1);
        this.fragment.renderContent(changed, composer);
        return Unit.INSTANCE;
    }
}
