/*
 * Maps any Integer input to the constant 400. A non-Integer argument throws ClassCastException.
 */
package app.attachphoto;

public final class FixedWidthLambda implements kotlin.jvm.functions.Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return 400;
    }
}
