/*
 * Handles a click in two steps. It records AnalyticsEvent.CLICK_REQUEST_VERIFICATION through the
 * delegate's tracker. It then launches IssueCodeLambda through CoroutinesKt.launchWithHandler,
 * with SendCodeFailureHandler for failures.
 */
package app.auth.ui;

import app.ralrono.IssueCodeLambda;
import app.ralrono.SendCodeFailureHandler;

import app.coroutine.CoroutinesKt;

import app.signup2.VerificationViewModel;

import analytics3.CompositeTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEvent;
public final class VerificationRequestClickHandler implements Function0 {

    public final VerificationViewModel viewModel;

    public VerificationRequestClickHandler(VerificationViewModel verificationViewModel) {
        this.viewModel = verificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VerificationViewModel verificationViewModel = this.viewModel;
        // Tracking runs first; if it throws, the launch below never starts.
        CompositeTracker.trackEventObjectWithDefaults(verificationViewModel.delegate.tracker, AnalyticsEvent.CLICK_REQUEST_VERIFICATION, 0, null, null, 10);
        // The coroutine body and the failure handler both receive the same view model instance.
        CoroutinesKt.launchWithHandler(verificationViewModel.delegate, null, new IssueCodeLambda(verificationViewModel, null), new SendCodeFailureHandler(verificationViewModel), null, 9);
        return Unit.INSTANCE;
    }
}
