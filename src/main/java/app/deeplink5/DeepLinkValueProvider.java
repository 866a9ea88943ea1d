package app.deeplink5;

import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType;

import kotlin.jvm.functions.Function0;

public final class DeepLinkValueProvider implements Function0
{
    public final DeepLinkRouter state;

    public DeepLinkValueProvider(DeepLinkRouter router)
    {
        this.state = router;
    }

    @Override
    public final Object invoke()
    {
        DeepLinkType deepLinkType = state.type;
        // Without a link type nothing is resolved and null is returned. Otherwise the type
        // resolves the router's uri.
        if (deepLinkType != null)
        {
            return deepLinkType.resolve(state.uri);
        }
        return null;
    }
}
