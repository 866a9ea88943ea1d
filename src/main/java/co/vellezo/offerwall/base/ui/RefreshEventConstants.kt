/*
 * Holds the data-refresh event name as a compile-time constant in a companion object.
 */
package co.vellezo.offerwall.base.ui

internal abstract class RefreshEventConstants {
    companion object {
      const val ON_DATA_REFRESH = "onDataRefresh"
    }
}
