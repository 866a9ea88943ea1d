package app.search.ui

import app.verification.AccountModel
import app.agreement.AgreementTracker
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class OffsetAgeFunction(val source: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // kind 0 builds an offset from a state and a density. Any other kind sets the age
        // agreement.
        return when (kind) {
            0 -> {
                val offsetState = source as State<*>
                val density = value as Density
                // Horizontal offset in pixels packed into the upper 32 bits, vertical offset 0
                val packed = (density.Y0((offsetState.value as Dp).b).toLong() shl 32) or (0L and 0xffffffffL)
                IntOffset(packed)
            }
            else -> {
                val model = source as AccountModel?
                val booleanValue = value as Boolean
                // A null model or null agreements leaves everything untouched. The function still
                // returns Unit.
                if (model != null) {
                    val agreements = model.agreements
                    if (agreements != null) {
                        agreements.setChecked(AgreementTracker.Item.AGE, booleanValue)
                    }
                }
                Unit
            }
        }
    }
}
