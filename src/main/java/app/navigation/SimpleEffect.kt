/*
 * Declares a family of simple effects whose only member is Dismiss.
 */
package app.navigation

import app.effect3.Effect2

/**
 * Effect
 */
abstract class SimpleEffect : Effect2() {

    class Dismiss : SimpleEffect()
}
