/*
 * Finds the first DeepLinkType whose pattern matches a URI and turns that match into a
 * NavigationRequest. A pattern matches when it has the same authority and segment count, and each
 * of its segments equals the incoming one unless it contains File.pathSeparator, in which case any
 * value passes. Path parameters and extras are built lazily by separate providers, and
 * toNavigationRequest fills brace placeholders in the target spec from the path parameters.
 */
package app.deeplink5

import android.net.Uri
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.meltatec.util.entity.logging.plus
import app.linking.LinkData
import app.linking.PlaceholderReplacer
import app.navigation.NavigationRequest
import java.io.File

/**
 * @param uri A parsed URI.
 *
 * - [type]: 해당 URI와 일치하는 첫 번째 DeepLinkType
 * - [pathParams]: URI Path에 전달된 값들
 * - [extras]: 딥링크 extras에 위치하는 값들
 */
class DeepLinkRouter(
    override val uri: Uri,
) : LinkData {
    /**
     * Null when no entry matches; for example, pattern segments [a, b] against [a, c] fail because
     * b holds no separator and differs from c.
     */
    val type: DeepLinkType? =
        DeepLinkType.entries.firstOrNull { deepLinkType ->
            val kaUri = deepLinkType.pattern.uri.value
            // Case 1. Compare Authorities and number of path segments.
            val a1 = kaUri.authority == uri.authority
            val a2 = kaUri.pathSegments.size == uri.pathSegments.size

            // Case 2. Compare path segments.
            fun compare(
                id: Int,
                incoming: String,
                reference: String,
            ): Boolean = reference.contains(File.pathSeparator) || incoming == reference

            // Judge Success. Segments are only compared when the counts match.
            val result =
                a1 && a2 &&
                    uri.pathSegments.indices.all { i -> compare(i, uri.pathSegments[i], kaUri.pathSegments[i]) }
            result
        }
    /**
     * Both maps are built once, on first read, by providers that are handed this router.
     */
    val pathParams: Map<String, Any>? by lazy(DeepLinkValueProvider(this))

    val extras: Map<String, Any> by lazy(DeepLinkParamsProvider(this))

    override fun getParameters(): Map<String, Any?> = extras

    fun toNavigationRequest(reactMain: Boolean): NavigationRequest? {
        // Returns null if nothing matched or the matched type has no intent spec.
        val currentType = type ?: return null
        val spec = currentType.intentSpec ?: return null

        val action =
            if (spec.action == "com.meltatec.intent.action.MAIN" && reactMain) {
                "com.meltatec.intent.action.MAIN_REACT"
            } else {
                spec.action
            }

        // Only {name} placeholders without a colon are replaced, and data stays null if pathParams
        // or spec.data is null.
        val data =
            pathParams?.let { p ->
                spec.data?.replace(Regex("\\{([^{}:]+)\\}"), PlaceholderReplacer(p))
            }

        val extras =
            pathParams?.let { p ->
                spec.extras?.mapValues { (_, v) ->
                    Regex("\\{([^{}:]+)\\}")
                        .replace(v, PlaceholderReplacer(p))
                }
            }

        // Combines path parameters, the substituted extras, and the raw URI plus type name under
        // the __DEEPLINK keys.
        val allExtras =
            pathParams
                .plus(extras)
                .plus(
                    mapOf(
                        "__DEEPLINK" to uri.toString(),
                        "__DEEPLINK_TYPE" to currentType.name,
                    ),
                )

        return NavigationRequest(action = action, dataUri = data, extras = allExtras)
    }

    override fun toString(): String = uri.toString()
}
