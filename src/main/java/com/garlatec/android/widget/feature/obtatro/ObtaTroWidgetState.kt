/*
 * Describes the serializable state of the benefit widget: a membership flag, the benefit shown and
 * a common error. A fresh state has no benefit and the NoData error, so the widget reports no data
 * until an update fills the benefit in. withCommonError changes only the error and keeps
 * everything else.
 */
package com.garlatec.android.widget.feature.obtatro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import state.StateHolderBase
import state.WidgetStateHolder
import state.WidgetStateHolder.CommonError

@Serializable
data class ObtaTroWidgetState(
    val isMember: Boolean = false,
    val benefit: BenefitViewItem? = null,
    private val commonError: CommonError? = CommonError.NoData,
) : WidgetStateHolder {
    override fun getCommonError(): CommonError? = commonError
    override fun withCommonError(commonError: CommonError?): ObtaTroWidgetState =
        copy(commonError = commonError)

    class DefaultStateHolder(
        state: ObtaTroWidgetState,
        serializer: KSerializer<ObtaTroWidgetState>,
    ) : StateHolderBase<ObtaTroWidgetState>(state, serializer) {
        companion object {
            /**
             * The shared starting holder, pairing a fresh default state with its generated
             * serializer.
             */
            val DEFAULT = DefaultStateHolder(
                state = ObtaTroWidgetState(),
                serializer = ObtaTroWidgetState.serializer(),
            )
        }
    }
}
