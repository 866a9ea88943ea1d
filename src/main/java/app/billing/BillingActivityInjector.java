/*
 * Injection entry point that the billing activity's component implements to fill an
 * InAppBillingActivity.
 */
package app.billing;

import com.meltatec.feature.billing.ui.InAppBillingActivity;

public interface BillingActivityInjector {
    void inject(InAppBillingActivity inAppBillingActivity);
}
