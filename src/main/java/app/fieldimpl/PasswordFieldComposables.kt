package app.fieldimpl

/**
 * Held in a field, so every caller shares one instance.
 */
object PasswordFieldComposables {
    // Decoration box that only draws the inner text field.
    @JvmField
    val decorator: w2.b_2 = w2.b_2(-1431084071, InnerTextFieldDecorator.INSTANCE, false)
}
