/*
 * Declares ScreenStateTwo, a ScreenState subtype that adds no members.
 */
package screens

class ScreenStateTwo : ScreenState()
