package co.vellezo.offerwall.core;

/** A number of an expression. */
public final class NumberToken extends Token {
    public final double value;

    public NumberToken(double value) {
        super(1);
        this.value = value;
    }

    /** The number written at expression[offset, offset + length). */
    public NumberToken(char[] expression, int offset, int length) {
        this(Double.parseDouble(String.valueOf(expression, offset, length)));
    }
}
