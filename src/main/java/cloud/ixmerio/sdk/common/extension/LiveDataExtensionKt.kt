@file:JvmName("LiveDataExtensionKt")

package cloud.ixmerio.sdk.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cloud.ixmerio.sdk.common.utils.IxmeRioStaticLiveData

/**
 * null 값은 무시하고 null이 아닌 값만 observer에 전달하는 observe 확장 함수
 */
fun <T> LiveData<T>.observeForStatic(owner: LifecycleOwner, observer: Observer<in T>) {
    // Null values are skipped, so the observer keeps the last non-null value instead of seeing a
    // reset.
    val onValue: (T?) -> Unit = { value ->
        if (value != null) {
            observer.onChanged(value)
        }
    }
    observe(owner, Observer(onValue))
}

/**
 * IxmeRioStaticLiveData에서 null 값은 무시하고 null이 아닌 값만 observer에 전달하는 observe 확장 함수
 */
fun <T : Any> IxmeRioStaticLiveData<T>.observeForStatic(
    owner: LifecycleOwner,
    delayMillis: Long,
    observer: Observer<in T>
) {
    // Same null filter; delayMillis is passed on to IxmeRioStaticLiveData.observe unchanged.
    val onValue: (T?) -> Unit = { value ->
        if (value != null) {
            observer.onChanged(value)
        }
    }
    observe(owner, delayMillis, Observer(onValue))
}

/** Passes an observed value on to [callback] (the body of [LiveDataFirstObserver]). */
fun forwardObserverChange(value: Any?, callback: (Any?) -> Unit) {
    callback(value)
}

/** Passes an observed value on to [callback] (the body of [LiveDataSecondObserver]). */
fun forwardObserverValue(value: Any?, callback: (Any?) -> Unit) {
    callback(value)
}
