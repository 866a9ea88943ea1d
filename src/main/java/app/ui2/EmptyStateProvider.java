/*
 * A no-argument function whose invoke always returns null. Reading BalloonUiKt.LocalBalloonState
 * forces BalloonUiKt's class initialization if it has not run yet.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class EmptyStateProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Supplies no default value.
        androidx.compose.runtime.ProvidableCompositionLocal balloonState = BalloonUiKt.LocalBalloonState;
        return null;
    }
}
