/*
 * One Function0 class serving three suppliers, chosen by the int passed with its target. Mode 0
 * reports whether a State holding a List is non-empty. Mode 1 returns a State's ComponentScreen.
 * Every other mode reads a ReactScreenFragment's launch options as a Map.
 */
package app.elbezo;

import android.os.Bundle;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import com.garlatec.android.ui.activity.main.ReactScreenFragment;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import app.util2.BundleMapper;

public final class LaunchOptionsSource implements Function0 {

    /**
     * Its runtime type must match the mode: a State for 0 and 1, a ReactScreenFragment for any
     * other value. Otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public final int init;

    public LaunchOptionsSource(Object source, int i) {
        this.init = i;
        this.target = source;
    }

    @Override
    public Object invoke() {
        Object kotlinArguments;
        Map launchOptions;
        switch (this.init) {
            case 0:
                State listState = (State) this.target;

                boolean notEmpty = !((Collection) ((List) listState.getValue())).isEmpty();
                return notEmpty;
            case 1:
                State screenState = (State) this.target;

                Object screen = (ComponentScreen) screenState.getValue();
                return screen;
            default:
                ReactScreenFragment fragment = (ReactScreenFragment) this.target;
                kotlinArguments = ReactScreenFragment.INSTANCE;
                Bundle bundle = fragment.getArguments();
                // If there is no arguments Bundle or no "arg_launch_options" entry, launchOptions
                // stays null. The method then returns an empty map instead of null.
                if (bundle != null) {
                    Bundle it = bundle.getBundle("arg_launch_options");
                    if (it != null) {
                        Bundle options = it;

                        launchOptions = BundleMapper.toMap(options);
                    } else {
                        launchOptions = null;
                    }
                } else {
                    launchOptions = null;
                }
                if (launchOptions != null) {
                    return launchOptions;
                }
                return MapsKt.emptyMap();
        }
    }
}
