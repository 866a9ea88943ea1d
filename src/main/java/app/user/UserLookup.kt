/*
 * Suspending lookup from an AppUserEntity to a LogEvent-typed User, which may return null.
 */
package app.user

interface UserLookup<AppUserEntity, User : LogEvent> {
	suspend fun fetch(appUserEntity: AppUserEntity): User?
}
