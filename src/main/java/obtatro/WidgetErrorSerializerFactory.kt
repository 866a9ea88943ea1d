/*
 * Builds a kotlinx enum serializer for WidgetCommonErrorState.Error, using the library's internal
 * EnumSerializer with a fixed serial name and all enum constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obtatro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumSerializer
import state.WidgetCommonErrorState

class WidgetErrorSerializerFactory : () -> KSerializer<WidgetCommonErrorState.Error> {
    /**
     * The serial name is a hard-coded string, so renaming or moving the enum will not change the
     * encoded name.
     */
    override fun invoke(): KSerializer<WidgetCommonErrorState.Error> = EnumSerializer(
        "com.garlatec.android.widget.foundation.state.WidgetCommonErrorState.Error",
        WidgetCommonErrorState.Error.values()
    )
}
