/*
 * Base for named numeric functions used by the expression evaluator. The constructor validates the
 * argument count and the name before storing them, and subclasses compute the result in apply.
 */
package co.vellezo.offerwall.core;


public abstract class NumericFunction {
    public final String name;
    public final int argumentCount;

    public NumericFunction(final String name, final int argumentCount) {
        // Zero arguments are allowed; only negative counts are rejected.
        if (argumentCount < 0) {
            throw new IllegalArgumentException("The number of function arguments can not be less than 0 for '" + name + "'");
        }

        // Stays false for a null or empty name, so both are rejected below.
        boolean isConstraintSatisfied = false;
        if (name != null) {
            final int nameLength = name.length();
            if (nameLength != 0) {
                for (int i = 0; i < nameLength; i++) {
                    char ch = name.charAt(i);
                    // letters and '_' anywhere, digits only after the first char
                    if (!Character.isLetter(ch) && ch != '_' && (!Character.isDigit(ch) || i <= 0)) {
                        isConstraintSatisfied = false;
                        break;
                    } else {
                        isConstraintSatisfied = true;
                    }
                }
            }
        }

        // if constraints not satisfied raise exception
        if (!isConstraintSatisfied) {
            throw new IllegalArgumentException("The function name '" + name + "' is invalid");
        }

        this.name = name;
        this.argumentCount = argumentCount;
    }

    /**
     * Receives exactly argumentCount values, in the order they were written in the call, because
     * the evaluator pops them into args from the end.
     */
    public abstract double apply(double... args);

}
