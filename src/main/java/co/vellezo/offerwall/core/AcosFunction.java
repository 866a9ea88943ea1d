/*
 * Wraps Math.acos as the one-argument function "acos"; NaN outside [-1, 1].
 */
package co.vellezo.offerwall.core;

public final class AcosFunction extends NumericFunction {
    public AcosFunction() {
        super("acos", 1);
    }

    @Override
    public double apply(double... args) {
        return Math.acos(args[0]);
    }
}
