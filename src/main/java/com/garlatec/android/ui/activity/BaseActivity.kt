package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import com.meltatec.arch.user.entity.User
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dialog.RxAlertDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger
import tracker.ScreenTracker

/**
 * Base of the screens laid out with data binding: [layoutId] is inflated into [binding] on create
 * (bound to this activity's lifecycle). A user change seen while the screen was not in front is
 * handed to [onResumeWithUserChanged] when it comes back. Like Hilt's injecting base of an
 * @AndroidEntryPoint, it builds the activity component lazily, has it fill the screen's fields
 * ([app.injection.BindingScreenInjector]) once the context is available, and gives the screen
 * Hilt's view-model factory.
 */
abstract class BaseActivity<B : ViewDataBinding> : app.injection.BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener {
            // The flag is set before inject, so a throwing inject is not retried.
            if (!injected) {
                injected = true
                (generatedComponent() as app.injection.BindingScreenInjector).injectBindingScreen(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val layoutId: Int

    lateinit var binding: B

    /** What the screen subscribed to ([subscribeCompletable]); disposed when it is destroyed. */
    private val subscriptions = CompositeDisposable()

    /** The latest user that changed while this screen was not resumed; null when none did. */
    private var userChangedInBackground: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that is a component manager holds the saved-state handles.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    /** The screen's binding, inflated in onCreate. */
    fun viewBinding(): B = binding

    /** Whether onCreate has inflated [binding] yet (onDestroy can run before it). */
    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    /** [analyticsProvider], under the name some screens call it by. */
    fun screenName(): Analytics = analyticsProvider

    /** Runs [onComplete] when [completable] completes, unless the screen was destroyed first. */
    protected fun subscribeCompletable(completable: Completable, onComplete: () -> Unit) {
        subscriptions.add(
            completable.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComplete() }, { ErrorLogger.error(it, "$this") }),
        )
    }

    /** [analyticsProvider], under the name some screens call it by. */
    val eventTracker: Analytics get() = analyticsProvider

    /** The app's analytics, for the screen's view (`analyticsProvider.logScreen(screen)`) and events. */
    val analyticsProvider: Analytics by lazy { with(ScreenTracker) { analytics() } }

    /** What the screen subscribed to with [subscribeOnLifecycle]; disposed when it is destroyed. */
    private val lifecycleSubscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** Hands each item of [flowable] to [onNext] until the screen is destroyed. */
    protected fun <T : Any> subscribeOnLifecycle(flowable: io.reactivex.rxjava3.core.Flowable<T>, onNext: (T) -> Unit) {
        lifecycleSubscriptions.add(flowable.subscribe({ onNext(it) }, { ErrorLogger.error(it, "$this") }))
    }

    /** Shows [dialog] and runs [onClose] once it is closed. */
    protected fun showDialog(dialog: RxAlertDialog, onClose: () -> Unit) =
        subscribeCompletable(dialog.ignoreElement(), onClose)

    override fun onDestroy() {
        subscriptions.clear()
        lifecycleSubscriptions.clear()
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            userChangedInBackground = user
        }
    }

    override fun onResume() {
        super.onResume()
        val user = userChangedInBackground ?: return
        userChangedInBackground = null
        onResumeWithUserChanged(user)
    }

    /** The user changed while this screen was in the background; it is in front again now. */
    protected open fun onResumeWithUserChanged(user: User) {
    }
}
