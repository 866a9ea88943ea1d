/*
 * Zero-argument function that serves one of two sources, chosen by the int given at construction:
 * a CountdownTimer formatted as text, or a List read from a Compose State.
 */
package app.ui.components;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.duration.CountdownTimer;
import androidx.compose.runtime.State;

public final class TimerOrListLambda implements Function0 {
    public final Object source;
    public final int switching;

    public TimerOrListLambda(Object source, int i) {
        this.switching = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0: remaining countdown as "hh : mm : ss" (null once expired); otherwise the list held by a State
        switch (this.switching) {
            case 0:
                CountdownTimer countdownTimer = (CountdownTimer) this.source;
                // A remaining time of zero or below, negative included, gives null instead of "00
                // : 00 : 00".
                if (countdownTimer.getRemainingMillis() <= 0) {
                    return null;
                }
                // Each part is zero-padded to at least two digits, so 1 hour, 5 minutes and 9
                // seconds gives "01 : 05 : 09".
                return String.format("%02d : %02d : %02d", java.util.Arrays.copyOf(new Object[]{Long.valueOf(countdownTimer.getHours()), Long.valueOf(countdownTimer.getMinutes()), Long.valueOf(countdownTimer.getSeconds())}, 3));
            default:
                // Any switching value other than 0 reaches this branch, and the source must then
                // be a State whose value is a List.
                return (List) ((State) this.source).getValue();
        }
    }
}
