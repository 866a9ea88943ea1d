/*
 * Stores a property in a Sentry transaction's data under a fixed key, so every wrapper of that
 * transaction sees the same value.
 */
package app.common.callback

import io.sentry.ITransaction
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TransactionProperty<R, T>(
	private val key: String,
	private val transaction: ITransaction
) : ReadWriteProperty<R, T> {
	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: R, property: KProperty<*>): T {
		// Missing data reads as false.
		return transaction.getData(key) as? T ?: false as T
	}

	override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
		transaction.setData(key, value)
	}
}
