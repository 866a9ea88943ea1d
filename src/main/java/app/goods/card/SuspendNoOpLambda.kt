/*
 * A callable object whose suspend invoke does nothing and returns Unit.
 */
package app.goods.card

class SuspendNoOpLambda { suspend operator fun invoke() = Unit }
