/*
 * Builds the analytics parameter map for a deep link from the router it holds. invoke reads the
 * router's link type and maps it to a case number through paramCase. It then looks up the one path
 * parameter key tied to that case and, if present, stores its string form under the matching
 * analytics key. The map holds at most one entry, and is empty when the type is null or unlisted,
 * or the parameter is absent.
 */
package app.deeplink5;

import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsParam;
public final class DeepLinkParamsProvider implements Function0<Map<String, Object>>
{
    /**
     * The router is queried for its type and path params on every invoke rather than snapshotted
     * here.
     */
    public final DeepLinkRouter state;

    public DeepLinkParamsProvider(DeepLinkRouter router)
    {
        this.state = router;
    }

    // Copies the path parameter that matters for the link type into the analytics params.
    @Override
    public final Map<String, Object> invoke()
    {
        Map mapBuilder = MapsKt.createMapBuilder();
        DeepLinkRouter router = state;
        DeepLinkType deepLinkType = router.getType();
        // A null type maps to -1 instead of reaching the switch, which would throw on a null enum;
        // -1 then falls through every branch and leaves the map empty.
        int i = deepLinkType == null ? -1 : paramCase(deepLinkType);
        // The nested checks route cases 2 to 5 inward, while case 1 is handled by the final else
        // branch.
        if (i != 1)
        {
            if (i != 2)
            {
                if (i != 3)
                {
                    if (i != 4)
                    {
                        // Case 5 (market) is the innermost test; any other value, including -1,
                        // adds nothing.
                        if (i == 5)
                        {
                            Map<String, Object> deepLinkPathParams = router.getPathParams();
                            if (deepLinkPathParams != null)
                            {
                                // A missing key or null value skips the put, and a non-string
                                // value such as the number 123 is stored as its toString form
                                // "123".
                                Object value = deepLinkPathParams.get("market_sno");
                                if (value != null)
                                {
                                    String marketSno = value.toString();
                                    if (marketSno != null)
                                    {
                                        mapBuilder.put(AnalyticsParam.MARKET_SNO.getKey(), marketSno);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Case 4: screen links record screen_name under the SCREEN_NAME key.
                        Map<String, Object> deepLinkPathParams = router.getPathParams();
                        if (deepLinkPathParams != null)
                        {
                            Object value = deepLinkPathParams.get("screen_name");
                            if (value != null)
                            {
                                String screenName = value.toString();
                                if (screenName != null)
                                {
                                    mapBuilder.put(AnalyticsParam.SCREEN_NAME.getKey(), screenName);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Case 3: search links record the query parameter as the search keyword.
                    Map<String, Object> deepLinkPathParams = router.getPathParams();
                    if (deepLinkPathParams != null)
                    {
                        Object value = deepLinkPathParams.get("query");
                        if (value != null)
                        {
                            String query = value.toString();
                            if (query != null)
                            {
                                mapBuilder.put(AnalyticsParam.SEARCH_KEYWORD.getKey(), query);
                            }
                        }
                    }
                }
            }
            else
            {
                // Case 2: web view links record the url parameter.
                Map<String, Object> deepLinkPathParams = router.getPathParams();
                if (deepLinkPathParams != null)
                {
                    Object value = deepLinkPathParams.get("url");
                    if (value != null)
                    {
                        String url = value.toString();
                        if (url != null)
                        {
                            mapBuilder.put(AnalyticsParam.URL.getKey(), url);
                        }
                    }
                }
            }
        }
        else
        {
            // Case 1: goods links record goods_sno; for example params {goods_sno=42} give a map
            // with the GOODS_SNO key mapped to "42".
            Map<String, Object> deepLinkPathParams = router.getPathParams();
            if (deepLinkPathParams != null)
            {
                Object value = deepLinkPathParams.get("goods_sno");
                if (value != null)
                {
                    String goodsSno = value.toString();
                    if (goodsSno != null)
                    {
                        mapBuilder.put(AnalyticsParam.GOODS_SNO.getKey(), goodsSno);
                    }
                }
            }
        }
        // Finishes the builder into the returned map, which has zero or one entry.
        return MapsKt.build(mapBuilder);
    }


    // The case of the link types that carry an analytics value: 1 goods, 2 web view, 3 search,
    // 4 screen, 5 market.
    private static int paramCase(DeepLinkType type)
    {
        // Types outside these five give -1, so invoke records nothing for them.
        switch (type)
        {
            case GOODS:
                return 1;
            case WEBVIEW:
                return 2;
            case SEARCH:
                return 3;
            case SCREENS:
                return 4;
            case MARKET:
                return 5;
            default:
                return -1;
        }
    }
}
