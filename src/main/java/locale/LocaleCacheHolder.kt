/*
 * Holds one process-wide LocaleCache, created when the object is first accessed.
 */
package locale

object LocaleCacheHolder {
    val cache = LocaleCache()
}
