/*
 * Groups any number of effects into one Effect2 value.
 */
package app.navigation

import app.effect3.Effect2

class EffectBatch(vararg val effects: Effect2) : Effect2()
