package screen

import aim.Aim
import analytics.Analytics
import analytics3.CompositeTracker
import androidx.lifecycle.SavedStateHandle
import app.channel2.BufferedChannel
import javax.inject.Provider
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.flow2.ContextHolder
import app.flow2.DelegatedScope
import app.paging.PageStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

class ScreenContext(
    retainedHolder: PageStore,
    val screenStateHolder: ScreenStateHolder,
    compositeTrackerProvider: Provider<CompositeTracker>,
    val handle: SavedStateHandle,
    val effectProducer: EffectChannel,
    val coroutineDelegate: ContextHolder
) : ContextHolder by coroutineDelegate, EffectChannel by effectProducer, CoroutineScope, Closeable {

    private val coroutineHolder = DelegatedScope(coroutineDelegate)

    val retainedState: CompositeTracker

    val tracker: Analytics

    // The screen's tracker under the name the fragments and activities write.
    val screenTracker: Analytics
        get() = tracker

    /** The screen's title, bound to the activity that shows it. */
    val titleBar = TitleBar()

    private val aimHandlers = LinkedHashMap<KClass<out Aim>, AimHandler<out Aim>>()

    init {
        // Only when the isolate flag is true is the saved key used. Otherwise, or when that key is
        // null, key 0 is shared.
        val retainedHolderKeyIsolate = handle.get<Boolean>("_RetainedHolder_KEY_ISOLATE") == true
        val key = if (retainedHolderKeyIsolate) handle.get<Int>("_RetainedHolder_KEY") else 0
        // getOrPut creates one tracker per key, and later contexts with the same key reuse it.
        retainedState = retainedHolder.pages.getOrPut(key ?: 0) { compositeTrackerProvider.get() as CompositeTracker } as CompositeTracker
        tracker = Analytics(retainedState)
    }

    suspend fun <A, T> runEffect(effect: A): T where A : Effect2, A : BufferedChannel<T> =
        effectProducer.processEffect(coroutineDelegate.dispatchContext, effect)

    override fun effects(): Flow<Effect2> = effectProducer.effects()

    // Hands a navigation, dialog or toast effect to the screen (callers write navigate(...)).
    fun navigate(effect: Effect2) = emit(effect)

    // The same hand-over under the name other callers write.
    fun sendEffect(effect: Effect2) = emit(effect)

    // The screen's saved arguments (callers write savedState.get(key)).
    val savedState: SavedStateHandle
        get() = handle

    override fun close() {
        // Unconsumed effects are checked before the scope is cancelled.
        checkUnconsumed()
        cancel()
    }

    // Effects (navigation, dialogs, toasts) handed over the same way go to the screen's effect stream.
    fun dispatchAim(effect: Effect2) = emit(effect)

    fun dispatchAim(aim: Aim) {
        // Lookup uses the exact runtime class, so subclasses of a registered type aren't matched,
        // and unregistered aims are ignored. The cast holds because registration pairs each class
        // with a handler of that type.
        aimHandlers[aim::class]?.handler?.let { (it as Function1<Aim, kotlin.Unit>)(aim) }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineHolder.coroutineContext

    fun <T : Aim> registerAimHandler(klass: KClass<T>, handler: (T) -> Unit) {
        // Registering the same class again replaces the earlier handler.
        aimHandlers[klass] = AimHandler(handler)
    }

    // Starts with the initial value and publishes the lambda's result once it completes.
    fun <T> launchState(initial: T, lambda: suspend () -> T): StateFlow<T> {
        val state = MutableStateFlow(initial)
        // If this scope is cancelled before lambda returns, the state keeps the initial value.
        launch { state.value = lambda() }
        return state.asStateFlow()
    }
}
