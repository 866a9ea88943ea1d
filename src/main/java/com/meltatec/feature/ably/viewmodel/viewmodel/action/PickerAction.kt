package com.meltatec.feature.ably.viewmodel.viewmodel.action

import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.feature.ably.domain.dto.BottomPickerType
import kotlinx.coroutines.CompletableDeferred

/**
 * Opens the bottom number picker of [type], starting at its current value; the screen answers the
 * chosen number (a size's code for the top size), or -1 when the member cleared the value.
 */
class PickerAction(val type: BottomPickerType<*>) : EffectAction(), ActionDelegator<Int> {

    override val resultDeferred = CompletableDeferred<Int>()
}
