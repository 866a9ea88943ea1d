/*
 * Returns a context element as a ProfileInfoClickLambda when it is one, and null otherwise, so it
 * works as a typed element filter.
 */
package app.coroutines.context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class InterceptorElementFilter implements Function1 {
    @Override
    public final Object invoke(Object element) {
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        return !(contextElement instanceof ProfileInfoClickLambda) ? null : ((ProfileInfoClickLambda) contextElement);
    }
}
