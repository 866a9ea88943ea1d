package app.fieldimpl

/**
 * Held in a field, so every caller shares one instance.
 */
object PasswordFieldComposables {
    // Decoration box that only draws the inner text field.
    @JvmField
    val decorator: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1431084071, false, InnerTextFieldDecorator.INSTANCE)
}
