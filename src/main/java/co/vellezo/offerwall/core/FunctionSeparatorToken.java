/*
 * Token of type 7 for a ',' between function arguments.
 */
package co.vellezo.offerwall.core;

public final class FunctionSeparatorToken extends Token {

    public FunctionSeparatorToken() {
        super(7);
    }
}
