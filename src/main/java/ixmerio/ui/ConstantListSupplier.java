/*
 * Supplies a fixed list: each invoke returns the same list reference captured at construction and
 * never builds a new one.
 */
package ixmerio.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ConstantListSupplier implements Function0 {
    public final List items;

    public ConstantListSupplier(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return this.items;
    }
}
