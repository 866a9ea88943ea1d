/*
 * Wraps one of two targets as a no-argument function, with an integer choosing how the target is
 * read when invoked: a fragment resolves to its parent when it has one, and a Compose state yields
 * its current screen value.
 */
package app.main.callbacks;

import androidx.fragment.app.Fragment;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;
import com.garlatec.android.ui.activity.main.ReactScreenFragment;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FragmentScreenProvider implements Function0<Object> {
    /**
     * Selects the branch in invoke(). Any value other than 0 takes the state branch, so the target
     * must then be a State holding a screen.
     */
    public final int kind;
    public final Object target;

    public FragmentScreenProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0: the fragment's parent, or the fragment itself; otherwise: the screen held by the state
        switch (this.kind) {
            case 0:
                {
                    Fragment fragment = (ReactScreenFragment) this.target;
                    Fragment parentFragment = fragment.getParentFragment();
                    return parentFragment != null ? parentFragment : fragment;
                }
            default:
                return (ComponentScreen) ((State) this.target).getValue();
        }
    }
}
