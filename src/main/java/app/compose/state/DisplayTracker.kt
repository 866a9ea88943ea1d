/*
 * When isDisplayed is true, all tracking stops. The displaySet holds keys whose callback already
 * ran.
 */
package app.compose.state

interface DisplayTracker {
    val isDisplayed: Boolean
    val displaySet: Set<Long>
}
