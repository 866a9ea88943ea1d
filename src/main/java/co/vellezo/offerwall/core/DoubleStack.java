/*
 * Array-backed stack of primitive doubles used by the expression evaluator. top indexes the last
 * value and is -1 when empty, so the size is top + 1. Popping an empty stack throws
 * EmptyStackException.
 */
package co.vellezo.offerwall.core;

import java.util.EmptyStackException;

public final class DoubleStack {
    public double[] values = new double[5]; // default capacity to 5
    public int top = -1;

    public final void push(double value) {
        if (top + 1 == values.length) // expand the array with 20%
        {
            // Growth example: 5 slots become 1 + (int)(5 * 1.2) = 7, then 1 + (int)8.4 = 9.
            double[] newArray = new double[1 + (int) (values.length * 1.2)];
            System.arraycopy(values, 0, newArray, 0, values.length);
            values = newArray;
        }
        values[++top] = value;
    }

    public final double pop() {
        if (top == -1) {
            throw new EmptyStackException();
        }

        return values[top--];
    }
}
