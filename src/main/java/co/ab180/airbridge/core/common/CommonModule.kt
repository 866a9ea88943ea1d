/*
 * Holds the SDK's version string and name as compile-time constants.
 */
package co.ab180.airbridge.core.common

object CommonModule {
    const val VERSION = "4.10.0"

    const val NAME = "airbridge"
}
