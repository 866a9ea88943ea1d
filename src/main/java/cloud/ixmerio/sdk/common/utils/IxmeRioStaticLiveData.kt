package cloud.ixmerio.sdk.common.utils

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * LiveData that only accepts values while it has active observers and clears a value once it has been delivered.
 */
class IxmeRioStaticLiveData<T : Any> : MutableLiveData<T>(null) {
    /**
     * Each delivered value is cleared right after the observer runs, so a later subscriber or a
     * re-activated owner does not receive the same value again.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T?> { t -> t?.let {
            observer.onChanged(it)
            // This goes through the overridden setValue, which passes because the observer
            // delivering it is still active.
            this.value = null
        }})
    }

    override fun postValue(value: T?) {
        // With no active observer the value is dropped, not held until one arrives.
        if (!hasActiveObservers()) return
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        if (!hasActiveObservers()) return
        super.setValue(value)
    }


    /**
     * Calls the super methods to skip the active-observer check, so clearing always happens. It
     * clears synchronously on the main thread and by posting from any other thread.
     */
    fun reset() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(null)
        } else {
            super.postValue(null)
        }
    }

    // Delivers the value, then clears it after delayMillis
    fun observe(owner: LifecycleOwner, delayMillis: Long, observer: Observer<in T>) {
        super.observe(owner, Observer<T?> { t -> t?.let{
            observer.onChanged(it)
            // The value stays readable through `value` for delayMillis after delivery before it is
            // cleared.
            CoroutineScope(Dispatchers.Main).launch {
                delay(delayMillis)
                reset()
            }
        }})
    }

    companion object {
        /** Passes an observed value on to [callback] (the body of [StaticLiveDataFirstObserver]). */
        @JvmStatic
        fun dispatchChangeToCallback(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        /** Passes an observed value on to [callback] (the body of [StaticLiveDataSecondObserver]). */
        @JvmStatic
        fun dispatchValueToCallback(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
