package app.folder.ui2;

import com.meltatec.feature.ably.domain.dto.Sort;

import folder.ui.FolderFilterUiState;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class SortIndexProvider implements Function0 {
    public final x3_2 listState$delegate;
    public final x3_2 sortState$delegate;

    public SortIndexProvider(n1_2 listState, n1_2 sortState) {
        this.listState$delegate = listState;
        this.sortState$delegate = sortState;
    }

    @Override
    public final Object invoke() {
        x3_2 state = this.listState$delegate;
        // indexOf gives -1 when selectedCategory is not in categories, so the result is -1, or 0
        // with a sort. Example: categories [A, B, C], selected B, sort set gives 2.
        int index = ((FolderFilterUiState) state.getValue()).categories.indexOf(((FolderFilterUiState) state.getValue()).selectedCategory);
        // Offset by one when a sort is set
        boolean hasSort = ((Sort) this.sortState$delegate.getValue()) != null;
        return index + (hasSort ? 1 : 0);
    }
}
