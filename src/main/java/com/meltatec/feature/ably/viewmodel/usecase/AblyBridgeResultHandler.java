/*
 * Activity result callback for a bridge link: on RESULT_OK it opens the stored link and extra
 * through the use case if the user is logged in, or clears loading if not; any other result sets
 * loading on.
 */
package com.meltatec.feature.ably.viewmodel.usecase;

public final class AblyBridgeResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final AblyBridgeUseCase useCase;

    public final String link;

    public final String extra;

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        if (activityResult != null && activityResult.getResultCode() == android.app.Activity.RESULT_OK) {
            if (!this.useCase.userRepository.isLoggedIn()) {
                this.useCase.bridgeContext.setLoading(false);
                return;
            } else {
                AblyBridgeUseCase.openLink(this.useCase, this.link, this.extra);
                return;
            }
        }
        // Reached for a null result or any code other than RESULT_OK, for example RESULT_CANCELED.
        this.useCase.bridgeContext.setLoading(true);
    }

    public AblyBridgeResultHandler(AblyBridgeUseCase useCase, String link, String extra) {
        this.useCase = useCase;
        this.link = link;
        this.extra = extra;
    }
}
