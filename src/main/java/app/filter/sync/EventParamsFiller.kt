/*
 * Writes the list index and owner flag into a mutable parameter map under the AnalyticsParam keys,
 * replacing any values already there.
 */
package app.filter.sync

import analytics.AnalyticsParam
class EventParamsFiller(
    private val listIndex: Int,
    private val isOwner: Boolean,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params[AnalyticsParam.LIST_INDEX.key] = listIndex
        params[AnalyticsParam.IS_OWNER.key] = isOwner
    }
}
