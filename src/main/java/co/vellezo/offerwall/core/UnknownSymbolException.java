package co.vellezo.offerwall.core;

/** Thrown when an expression holds a name that is neither a known function nor a variable. */
public final class UnknownSymbolException extends IllegalArgumentException {
    public UnknownSymbolException(String expression, int position, int length) {
        super("Unknown function or variable '" + expression.substring(position, Math.min(expression.length(), position + length))
                + "' at pos " + position + " in expression '" + expression + "'");
    }
}
