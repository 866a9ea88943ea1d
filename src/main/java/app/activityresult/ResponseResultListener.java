package app.activityresult;

import android.content.Intent;
import android.os.BaseBundle;

/**
 * Accepts only results castable to androidx.activity.result.ActivityResult; a null result or a result without a "RESPONSE" extra
 * leaves the flag unchanged, and nothing here sets it back to false.
 */
public final class ResponseResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final PriceAbuseReportButton button;

    public ResponseResultListener(PriceAbuseReportButton button) {
        super();
        this.button = button;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        if (result != null) {
            Intent data = result.getData();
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
