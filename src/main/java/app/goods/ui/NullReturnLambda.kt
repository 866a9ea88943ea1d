/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package app.goods.ui

public object NullReturnLambda : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    return null
  }
}
