/*
 * List layout kinds, each carrying a string value: Feed or List.
 */
package co.vellezo.offerwall

enum class VellezoListType(val value: String) {
    FEED("Feed"), LIST("List")
}
