/*
 * Compose lambda that renders the report activity's content with the saved-state bundle captured
 * at construction. It passes fixed flags and uses the second argument only for a null check.
 */
package app.ui.report;

import android.os.Bundle;

import com.garlatec.android.ui.activity.report.GoodsReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReportContent implements Function2 {

    public final GoodsReportActivity activity;
    public final Bundle savedState;

    public ReportContent(GoodsReportActivity goodsReportActivity, Bundle bundle, int i) {
        this.activity = goodsReportActivity;
        this.savedState = bundle;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int i = GoodsReportActivity.DEFAULT_KEY;
        // Passes fixed flags of 1, not any captured value, together with the composer from the
        // first argument.
        this.activity.renderContent(this.savedState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
