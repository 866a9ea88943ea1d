/*
 * Context-available listener that injects the report activity the first time a context exists. It
 * marks the activity injected, then passes it, cast to GoodsReportActivity, to its component cast
 * to ReportCallback.
 */
package app.ui.report;

import com.garlatec.android.ui.activity.report.GoodsReportActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReportActivityInjector implements OnContextAvailableListener {

    public final ReportActivityBase activityBase;

    public ReportActivityInjector(ReportActivityBase reportActivityBase) {
        this.activityBase = reportActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ReportActivityBase reportActivityBase = this.activityBase;
        // The flag is set before the call, so a repeated notification skips injection. An activity
        // that is not a GoodsReportActivity fails the cast.
        if (!reportActivityBase.injected) {
            reportActivityBase.injected = true;
            ((ReportCallback) reportActivityBase.component()).onReportReady((GoodsReportActivity) reportActivityBase);
        }
    }
}
