/*
 * Function0 that returns a brand-new MyPageFragment on each invoke, as an Object for the Kotlin
 * interface.
 */
package app.injection2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class FragmentComponentFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KProperty<Object>[] properties = LikeTabFragment.properties;
        return new MyPageFragment();
    }
}
