/*
 * Function1 that casts its argument to View and returns the result of the a method of
 * RNSVGHitTester.Companion for that view.
 */
package gesturehandler;

import android.view.View;

import com.swmansion.gesturehandler.RNSVGHitTester;

import kotlin.jvm.functions.Function1;

public final class SvgHitTestFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        return ((RNSVGHitTester.Companion) null).a((View) view);
    }
}
