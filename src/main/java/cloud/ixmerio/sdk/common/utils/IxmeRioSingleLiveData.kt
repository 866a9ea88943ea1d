/*
 * LiveData that delivers each non-null value once: setValue hands it to active observers and
 * immediately resets to null, which the wrapped observers skip.
 */
package cloud.ixmerio.sdk.common.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class IxmeRioSingleLiveData<T>(data: T? = null) : MutableLiveData<T>(data) {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner,  Observer {
            if (it != null) {
                observer.onChanged(it)
            }
        })
    }

    override fun postValue(value: T?) {
        // Moves the call to the main looper because setValue must run on the main thread.
        Handler(Looper.getMainLooper()).post { setValue(value) }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        super.setValue(null)
    }
}
