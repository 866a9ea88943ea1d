/*
 * Passes innerTextField through unchanged as a decoration box. If the caller left bits 1-2 empty,
 * they get 4 or 2 depending on H. A result of 18 after masking with 0x13, together with b(), leads
 * to k(); otherwise innerTextField runs with bits 0xe.
 */
package app.fieldimpl

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer

class InnerTextFieldDecorator() : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override operator fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$changed` = `$changed`
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or if (`$composer`.H(innerTextField)) 4 else 2
        }
        if (`$changed` and 0x13 == 18 && `$composer`.b()) {
            `$composer`.k()
        } else {
            innerTextField.invoke(`$composer`, `$changed` and 0xe)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InnerTextFieldDecorator()
    }
}
