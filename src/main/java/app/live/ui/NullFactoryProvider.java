package app.live.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * Each invoke calls androidx.compose.runtime.SnapshotStateKt.mutableStateOf with null and returns that result unchanged.
 */
public final class NullFactoryProvider implements Function0 {
    @Override
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
