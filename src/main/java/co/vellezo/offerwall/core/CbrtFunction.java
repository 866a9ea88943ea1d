/*
 * Wraps Math.cbrt as the one-argument function "cbrt"; negative inputs give negative roots.
 */
package co.vellezo.offerwall.core;

public final class CbrtFunction extends NumericFunction {

    public CbrtFunction() {
        super("cbrt", 1);
    }

    @Override
    public double apply(double... args) {
        return Math.cbrt(args[0]);
    }
}
