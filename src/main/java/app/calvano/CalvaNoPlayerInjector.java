/*
 * Declares the single injection entry point that the CalvaNoPlayer component exposes.
 */
package app.calvano;

import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity;

public interface CalvaNoPlayerInjector {
    void injectCalvaNoPlayerActivity(CalvaNoPlayerActivity calvaNoPlayerActivity);
}
