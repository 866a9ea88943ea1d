/*
 * Throwable for a mismatched app name; its message appends the name, even when null.
 */
package co.ab180.airbridge.throwable

class AirbridgeAppNameIsNotMatchedException(appName: String?) : Throwable("AppName is not matched. $appName")
