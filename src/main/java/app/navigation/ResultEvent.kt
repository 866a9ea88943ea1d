/*
 * Carries a map of extras, which may be null, as a result effect.
 */
package app.navigation

import app.effect3.Effect2

class ResultEvent(
    val extras: Map<String, Any?>?
) : Effect2()
