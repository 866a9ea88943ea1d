/*
 * Function0 whose invoke creates a new BackPressedStackEntry fragment and returns it with its
 * arguments already attached.
 */
package app.injection2;

import androidx.fragment.app.Fragment;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class CodiFragmentFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = LikeTabFragment.properties;
        Fragment backPressedStackEntry = new BackPressedStackEntry();
        // The arguments bundle holds a single entry, key "url" mapped to "codi", which the
        // fragment can read back through getArguments().
        backPressedStackEntry.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("url", "codi")));
        return backPressedStackEntry;
    }
}
