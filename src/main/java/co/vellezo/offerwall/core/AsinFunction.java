/*
 * Wraps Math.asin as the one-argument function "asin"; NaN outside [-1, 1].
 */
package co.vellezo.offerwall.core;

public final class AsinFunction extends NumericFunction {
    public AsinFunction() {
        super("asin", 1);
    }

    @Override
    public double apply(double... args) {
        return Math.asin(args[0]);
    }
}
