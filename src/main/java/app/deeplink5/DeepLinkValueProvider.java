/*
 * Resolves a deep link's value map by passing the router's URI to its link type, returning null
 * when the router has no type.
 */
package app.deeplink5;

import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DeepLinkValueProvider implements Function0<Map<String, Object>>
{
    public final DeepLinkRouter state;

    public DeepLinkValueProvider(DeepLinkRouter router)
    {
        this.state = router;
    }

    @Override
    public final Map<String, Object> invoke()
    {
        DeepLinkType deepLinkType = state.getType();
        if (deepLinkType != null)
        {
            return deepLinkType.resolve(state.getUri());
        }
        // No type means nothing to resolve, so callers must handle null.
        return null;
    }
}
