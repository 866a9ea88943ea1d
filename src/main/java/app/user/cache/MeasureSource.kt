/*
 * Exposes a user cache repository through a read-only property named measure.
 */
package app.user.cache

interface MeasureSource {
    val measure: UserCacheRepository
}
