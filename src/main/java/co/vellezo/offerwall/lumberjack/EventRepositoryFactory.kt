/*
 * Builds a new EventDao over ServiceLocator's database helper on each call.
 */
package co.vellezo.offerwall.lumberjack

internal object EventRepositoryFactory : () -> EventDao {

    override fun invoke(): EventDao = EventDao(ServiceLocator.databaseHelper.value)
}
