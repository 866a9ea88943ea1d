/*
 * Flattens a Uri's query into a map keyed by upper-cased names, joining repeated values with
 * commas. An AIRBRIDGE_REFERRER value is parsed as its own query string into a nested map. A URL
 * value is also parsed as a link, and that link's parameters are merged in. Afterwards, referrer
 * entries fill only the keys that are not already present.
 */
package app.linking

import android.net.Uri

internal fun Uri.parseQueryParameters(): Map<String, Any?> = buildMap<String, Any?> {
    queryParameterNames.forEach { queryParameterName ->
        val queryParameterValues = getQueryParameters(queryParameterName)
        when (val upperCasedQueryParameterName = queryParameterName.uppercase()) {
            "AIRBRIDGE_REFERRER" ->
                queryParameterValues
                    .forEach { referrer ->
                        this[upperCasedQueryParameterName] =
                            Uri.parse("?$referrer").parseFlatQueryParameters()
                    }
            "URL" -> {
                this[upperCasedQueryParameterName] = queryParameterValues.joinToString(",")
                // Parameters from the embedded link overwrite keys set earlier in the loop, and
                // keys handled later in the loop overwrite them in turn.
                queryParameterValues
                    .asSequence()
                    .filterNotNull()
                    .mapNotNull(Uri::parse)
                    .map(Uri::parseFlatQueryParameters)
                    .forEach(::putAll)
            }
            else ->
                this[upperCasedQueryParameterName] = queryParameterValues.joinToString(",")
        }
    }
    val referrer = this["AIRBRIDGE_REFERRER"]
    if (referrer is Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        referrer as Map<String, String>
        referrer.forEach { (referrerQueryParameterName, referrerQueryParameterValue) ->
            if (!containsKey(referrerQueryParameterName)) {
                this[referrerQueryParameterName] = referrerQueryParameterValue
            }
        }
    }
}

/**
 * Parses one level only: upper-cased names map to comma-joined values, so ?a=1&a=2 gives A to
 * "1,2".
 */
private fun Uri.parseFlatQueryParameters() = queryParameterNames
    .associateBy(
        keySelector = { queryParameterName -> queryParameterName.uppercase() },
        valueTransform = { getQueryParameters(it).joinToString(",") }
    )
