/*
 * Declares ScreenStateOne, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateOne : ScreenState()
