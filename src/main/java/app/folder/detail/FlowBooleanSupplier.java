package app.folder.detail;

import com.garlatec.android.ui.activity.folder.FolderDetailActivity;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class FlowBooleanSupplier implements Function0 {
    public final x3_2 flow;

    public FlowBooleanSupplier(x3_2 state) {
        this.flow = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = FolderDetailActivity.titleResId;
        // The cast yields null when the value is null; a non-Boolean value throws
        // ClassCastException.
        return (Boolean) this.flow.getValue();
    }
}
