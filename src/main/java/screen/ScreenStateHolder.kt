/*
 * Looks up screen states by their class; the cast is unchecked.
 */
package screen

import kotlin.reflect.KClass

class ScreenStateHolder(val stateMap: Map<KClass<out ScreenState>, ScreenState>) {

    fun <T : ScreenState> getState(klass: KClass<T>): T {
        return stateMap[klass] as T
    }
}
