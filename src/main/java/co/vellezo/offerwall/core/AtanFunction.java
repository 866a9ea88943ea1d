/*
 * Wraps Math.atan as the one-argument function "atan", returning radians between -pi/2 and pi/2.
 */
package co.vellezo.offerwall.core;

public final class AtanFunction extends NumericFunction {
    public AtanFunction() {
        super("atan", 1);
    }

    @Override
    public double apply(double... args) {
        return Math.atan(args[0]);
    }
}
