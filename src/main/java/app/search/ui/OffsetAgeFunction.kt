package app.search.ui

import app.verification.AccountModel
import app.agreement.AgreementTracker
import o2.x3_2
import w4.d_2
import w4.h_2
import w4.m_2

class OffsetAgeFunction(val source: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // kind 0 builds an offset from a state and a density. Any other kind sets the age
        // agreement.
        return when (kind) {
            0 -> {
                val offsetState = source as x3_2<*>
                val density = value as d_2
                // Horizontal offset in pixels packed into the upper 32 bits, vertical offset 0
                val packed = (density.Y0((offsetState.value as h_2).b).toLong() shl 32) or (0L and 0xffffffffL)
                m_2(packed)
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
