package co.vellezo.offerwall.core;

/** Finds the built-in operator for a symbol and operand count. */
public abstract class OperatorResolver {
    /** The built-in operator written symbol taking operandCount operands, or null when there is none. */
    public static Operator resolve(char symbol, int operandCount) {
        for (Operator operator : BuiltinOperators.OPERATORS) {
            if (operator.operandCount == operandCount && operator.symbol.length() == 1 && operator.symbol.charAt(0) == symbol) {
                return operator;
            }
        }
        return null;
    }
}
