/*
 * Holds an intent action with optional data and string extras.
 */
package app.linking

data class IntentSpec(
    val action: String?,
    val data: String? = null,
    val extras: Map<String, String>? = null
) {

    companion object Builder
}
