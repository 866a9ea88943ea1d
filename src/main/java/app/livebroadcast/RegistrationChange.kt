/*
 * Pairs a goods number with whether that goods item is registered.
 */
package app.livebroadcast

data class RegistrationChange(val goodsSno: Long, val isRegistered: Boolean)
