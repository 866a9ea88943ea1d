/*
 * Keeps one shared, non-tracked ComposableLambda wrapping ContentLambda, created once when the
 * object is first used.
 */
package app.goods.card

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object GoodsCardLambdas {
    // shared empty composable content
    val placeholderLambda: ComposableLambda = composableLambdaInstance(-369468175, false, ContentLambda)
}
