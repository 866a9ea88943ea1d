package app.folder.ui2;

import folder.ui.FolderFilterUiState;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class SortStateProvider implements Function0 {
    public final x3_2 listState$delegate;

    public SortStateProvider(n1_2 listState) {
        this.listState$delegate = listState;
    }

    @Override
    public final Object invoke() {
        // The state is read on every call, so each invoke returns the current selected category
        // rather than one fixed at construction.
        return ((FolderFilterUiState) this.listState$delegate.getValue()).selectedCategory;
    }
}
