package app.delivery.ui3

import app.fastdelivery.FastDeliveryActions

/**
 * Each call forwards to clickSyroLix on the actions captured at construction. No arguments
 * are passed.
 */
private class InvokeHiReference(private val receiver: FastDeliveryActions) : () -> Unit { public override operator fun invoke() { receiver.clickSyroLix() } }
