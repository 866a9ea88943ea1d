package co.vellezo.offerwall.core;

/**
 * An operator of an expression: its symbol, how many operands it takes (1 or 2), whether it
 * groups from the left, and its precedence (higher binds tighter).
 */
public abstract class Operator {
    /** The characters an operator symbol may be made of (23 of them). */
    public static final char[] ALLOWED_CHARS = {
            '+', '-', '*', '/', '%', '^', '!', '#', '\u00a7', '$', '&', ';', ':', '~', '<', '>', '|', '=',
            '\u00f7', '\u221a', '\u221b', '\u230a', '\u2308'
    };

    public final String symbol;
    public final int operandCount;
    public final boolean leftAssociative;
    public final int precedence;

    public Operator(String symbol, int operandCount, boolean leftAssociative, int precedence) {
        this.symbol = symbol;
        this.operandCount = operandCount;
        this.leftAssociative = leftAssociative;
        this.precedence = precedence;
    }

    public abstract double apply(double... args);
}
