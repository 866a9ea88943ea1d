/*
 * Fold step that returns the Integer accumulator plus one, whatever the element; folding a
 * three-element context from 0 gives 3.
 */
package coroutines.util;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Counts every element when folding a coroutine context.
public final class IntCounter implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        int intValue = ((Integer) acc).intValue();
        // An argument that is not an Element fails this cast.
        CoroutineContext.Element element2 = (CoroutineContext.Element) element;
        intValue++;
        return Integer.valueOf(intValue);
    }
}
