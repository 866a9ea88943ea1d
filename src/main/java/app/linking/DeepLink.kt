/*
 * Turns an incoming link, plus an optional referrer link, into flat maps for reporting. Query
 * parameters from both links are merged, and the link's own values win on clashes. A fixed set of
 * attribution keys is then picked out with fallbacks. toMap reports the raw link, the query-free
 * path, all parameters and the attribution values, while toShortMap keeps only the path and the
 * attribution values.
 */
package app.linking

import android.net.Uri

internal class DeepLink(
    val uri: Uri,
    val referrerUri: Uri?
) {

    val parameters: Map<String, Any?> = if (referrerUri == null) {
        uri.parseQueryParameters()
    } else {
        // Map addition lets keys from uri override the same keys from referrerUri.
        referrerUri.parseQueryParameters() + uri.parseQueryParameters()
    }

    /**
     * A key is written only when a value is found, so missing attribution leaves no entry rather
     * than a null.
     */
    val attributionParameters: Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        parameters.findAttribution("UTM_SOURCE", "CHANNEL")?.run {
            put("UTM_SOURCE", this)
        }
        parameters.findAttribution("UTM_CONTENT", "CONTENT")?.run {
            put("UTM_CONTENT", this)
        }
        parameters.findAttribution("UTM_MEDIUM", "MEDIUM")?.run {
            put("UTM_MEDIUM", this)
        }
        parameters.findAttribution("UTM_CAMPAIGN", "CAMPAIGN")?.run {
            put("UTM_CAMPAIGN", this)
        }
        parameters.findAttribution("UTM_TERM", "TERM")?.run {
            put("UTM_TERM", this)
        }
        parameters.findAttribution("AD_GROUP")?.run {
            put("AD_GROUP", this)
        }
        parameters.findAttribution("AD_CREATIVE")?.run {
            put("AD_CREATIVE", this)
        }
        parameters.findAttribution("TRACKING_SOURCE")?.run {
            put("TRACKING_SOURCE", this)
        }
        parameters.findAttribution("TRACKING_TERM")?.run {
            put("TRACKING_TERM", this)
        }
        parameters.findAttribution("TRACKING_CONTENT")?.run {
            put("TRACKING_CONTENT", this)
        }
    }

    fun toMap() = buildMap<String, Any?> {
        // When a referrer link exists, it is reported as the raw link instead of uri.
        val rawLink = referrerUri?.toString() ?: uri.toString()
        val path = uri.buildUpon().query("").build().toString()
        put("RAW_LINK", rawLink)
        put("PATH", path)
        put("PARAMETERS", parameters)
        putAll(attributionParameters)
    }

    fun toShortMap() = buildMap<String, Any?> {
        val path = uri.buildUpon().query("").build().toString()
        put("PATH", path)
        putAll(attributionParameters)
    }

    companion object {
        /**
         * Tries each key in order on the top-level map, then the same keys inside the nested
         * AIRBRIDGE_REFERRER map. A comma-joined string keeps only its first value, so "a,b" gives
         * "a".
         */
        private fun Map<String, Any?>.findAttribution(vararg keys: String): Any? {
            val attribution = keys.asSequence()
                .map { get(it) }
                .firstOrNull { it != null }
                ?: get("AIRBRIDGE_REFERRER")
                    ?.let { it as? Map<String, Any?> }
                    ?.let { referrer ->
                        keys.asSequence()
                            .map { referrer[it] }
                            .firstOrNull { it != null }
                    }
            return when (attribution) {
                is String -> attribution.split(",").firstOrNull()
                else -> attribution
            }
        }
    }
}
