/*
 * invoke unboxes the changed value and calls the fragment's renderContent with the Composer and
 * flags from updateChangedFlags(1), then returns Unit. The constructor's flags argument is not
 * stored, so each restart redraws the same captured fragment.
 */
package app.search.filter;

import com.garlatec.android.ui.fragment.search.SearchSectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda that redraws the fragment's content. renderContent takes the composer before the
 * flags.
 */
public final class SearchSectionContentLambda implements Function2 {
    public final SearchSectionFragment fragment;

    public SearchSectionContentLambda(SearchSectionFragment fragment, int flags) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        this.fragment.renderContent((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
