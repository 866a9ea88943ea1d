/*
 * Declares ScreenStateNine, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateNine : ScreenState()
