package app.activityresult;

import android.content.Intent;
import android.os.BaseBundle;

/**
 * Accepts only results castable to g.a_2; a null result or a result without a "RESPONSE" extra
 * leaves the flag unchanged, and nothing here sets it back to false.
 */
public final class ResponseResultListener implements g.b_2 {
    public final PriceAbuseReportButton button;

    public ResponseResultListener(PriceAbuseReportButton button) {
        super();
        this.button = button;
    }

    @Override
    public final void onActivityResult(Object result) {
        g.a_2 activityResult = (g.a_2) result;
        if (activityResult != null) {
            Intent data = activityResult.c;
            if (data != null) {
                BaseBundle extras = data.getExtras();
                // Only a result carrying a "RESPONSE" extra marks the button as answered.
                if (extras != null && extras.containsKey("RESPONSE")) {
                    this.button.responseReceived = true;
                }
            }
        }
    }
}
