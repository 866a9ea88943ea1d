/*
 * Packages one deleteEventsUpTo call on the store's helper for later running.
 */
package co.vellezo.offerwall.lumberjack

internal class DeleteEventsLambda(
    private val store: EventDao,
    private val eventId: Int
) : Function0<Int> {
    override fun invoke(): Int = store.dbOpenHelper.deleteEventsUpTo(id = eventId)
}
