/*
 * Implemented by the activity component to receive the GoodsReportActivity during injection.
 */
package app.ui.report;

import com.garlatec.android.ui.activity.report.GoodsReportActivity;

public interface ReportCallback {
    void onReportReady(GoodsReportActivity activity);
}
