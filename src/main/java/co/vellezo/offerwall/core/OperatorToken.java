/*
 * Wraps a resolved Operator as a type 2 token.
 */
package co.vellezo.offerwall.core;

/** An operator of an expression. */
public final class OperatorToken extends Token {
    public final Operator operator;

    public OperatorToken(Operator operator) {
        super(2);
        // OperatorResolver returns null for an unknown symbol, and that null is rejected here.
        if (operator == null) {
            throw new IllegalArgumentException("Operator is unknown for token.");
        }
        this.operator = operator;
    }
}
