/*
 * Logging extension hooks whose bodies are empty, so calls have no effect.
 */
package cloud.ixmerio.sdk.extension

internal fun String?.debugIxmeRioLog() {
}

internal fun Exception?.errorIxmeRioLog() {
}

internal fun String?.infoIxmeRioLog() {
}

internal fun String?.errorIxmeRioLog() {
}
