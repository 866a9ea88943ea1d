/*
 * Wraps a Kotlin function as a lifecycle Observer. Equality and hash come from the wrapped
 * function, so two adapters around the same function compare equal.
 */
package cloud.ixmerio.sdk

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverAdapter<T>(
    private val function: (T?) -> Unit,
    ) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            // Only objects that are both an Observer and a FunctionAdapter can match, and their
            // delegates are compared.
            if (other !is Observer<*> || other !is FunctionAdapter)
                return false

            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

    }
