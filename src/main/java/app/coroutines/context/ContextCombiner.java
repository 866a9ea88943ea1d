/*
 * Folds coroutine context elements into one context. Each element is added with plus, except an
 * AffiliateClickFunction, whose getElement() result is added in its place.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner implements Function2 {
    @Override
    public final Object invoke(Object contextObject, Object elementObject) {
        CoroutineContext context = (CoroutineContext) contextObject;
        CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
        return element instanceof AffiliateClickFunction ? context.plus(((AffiliateClickFunction) element).getElement()) : context.plus(element);
    }
}
