package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FlowSetSupplier implements Function0 {
    public final State flow;

    public FlowSetSupplier(State state) {
        this.flow = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = FolderDetailActivity.titleResId;
        // A null value passes through as null; a value that is not a Set throws.
        return (Set) this.flow.getValue();
    }
}
