package app.factory;

import kotlin.jvm.functions.Function0;

import app.composition.FolderImageInsertAdapter;

public final class NullSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // The field is only read; the result is always null.
        FolderImageInsertAdapter state = ListStateLocalKt.LocalListState;
        return null;
    }
}
