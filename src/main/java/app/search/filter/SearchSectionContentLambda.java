package app.search.filter;

import com.garlatec.android.ui.fragment.search.SearchSectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Restart lambda that redraws the fragment's content. renderContent takes the flags before the
 * composer.
 */
public final class SearchSectionContentLambda implements Function2 {
    public final SearchSectionFragment fragment;

    public SearchSectionContentLambda(SearchSectionFragment fragment, int flags) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        this.fragment.renderContent(ChangedFlags.update(1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
