// Stand-in for the attribution SDK's standard event categories (the SDK is not served): each category is sent under its own name.
package co.ab180.airbridge.event

enum class StandardEventCategory {
    SIGN_UP,
    SIGN_OUT;

    val category: String get() = name.lowercase()
}
