package app.search.ui

import app.signup2.SignUpViewModel
import app.verification.AccountModel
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
                val packed = (with(density) { (offsetState.value as Dp).roundToPx() }.toLong() shl 32) or (0L and 0xffffffffL)
                IntOffset(packed)
            }
            else -> {
                val viewModel = source as SignUpViewModel?
                val booleanValue = value as Boolean
                // A null view model leaves everything untouched. The function still returns Unit.
                if (viewModel != null) {
                    viewModel.licenseAgreementModel.setConsent(AccountModel.ConsentType.AGE, booleanValue)
                }
                Unit
            }
        }
    }
}
