/*
 * Declares ScreenStateEight, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateEight : ScreenState()
