/*
 * Returns the selected category's index in the current filter state's category list, plus one when
 * the sort state is non-null.
 */
package app.folder.ui2;

import com.meltatec.feature.ably.domain.dto.Sort;

import folder.ui.FolderFilterUiState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SortIndexProvider implements Function0<Integer> {
    public final State listState$delegate;
    public final State sortState$delegate;

    public SortIndexProvider(State listState, State sortState) {
        this.listState$delegate = listState;
        this.sortState$delegate = sortState;
    }

    @Override
    public final Integer invoke() {
        State state = this.listState$delegate;
        // indexOf yields -1 for an absent category, which gives a result of -1 or 0. With
        // categories A, B, C, B selected and a sort set, the result is 2.
        int index = ((FolderFilterUiState) state.getValue()).getCategories().indexOf(((FolderFilterUiState) state.getValue()).getSelectedCategory());
        // Offset by one when a sort is set
        boolean hasSort = ((Sort) this.sortState$delegate.getValue()) != null;
        return index + (hasSort ? 1 : 0);
    }
}
