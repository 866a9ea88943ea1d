/*
 * Reads the filter state on each invoke and returns its selected category, so callers see the
 * state's current value rather than one captured at construction.
 */
package app.folder.ui2;

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem;
import folder.ui.FolderFilterUiState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SortStateProvider implements Function0<CategoryFilterItem> {
    public final State listState$delegate;

    public SortStateProvider(State listState) {
        this.listState$delegate = listState;
    }

    @Override
    public final CategoryFilterItem invoke() {
        return ((FolderFilterUiState) this.listState$delegate.getValue()).getSelectedCategory();
    }
}
