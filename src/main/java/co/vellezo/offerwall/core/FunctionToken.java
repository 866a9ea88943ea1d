/*
 * Token of type 3 carrying the NumericFunction applied during evaluation.
 */
package co.vellezo.offerwall.core;

public final class FunctionToken extends Token {
    public final NumericFunction function;

    public FunctionToken(NumericFunction function) {
        super(3);
        this.function = function;
    }
}
