/*
 * Folds context elements into a Boolean that becomes true once any element is an
 * AffiliateClickFunction, and then stays true.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextFlagAccumulator implements Function2 {
    @Override
    public final Object invoke(Object flag, Object element) {
        boolean found = (Boolean) flag;
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        return Boolean.valueOf(found || (contextElement instanceof AffiliateClickFunction));
    }
}
