/*
 * Base fragment that connects effect channels to handlers. handleEffect builds a registry from
 * effectHandlerMap and runs the caller's registrations on it. It then collects the channel's
 * effects only while the fragment is at least STARTED, sending each through dispatchEffect.
 * onCreate tags the arguments before the superclass runs, and every lazyFragment property shares
 * one map.
 */
package app.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.effect3.EffectHandler
import app.effect3.EffectHandlerScope
import app.effect3.EffectRegistry
import app.effect3.EffectRegistryFactory
import app.fragment.FragmentProperty
import app.navigation.EffectBatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state2.MapHolder

abstract class BaseEffectFragment : Fragment(), EffectHandlerScope, EffectsBoundListener {

    private val lazyRegistry = MapHolder()
    /**
     * Must be assigned before handleEffect runs, since handleEffect reads this lateinit map.
     */
    override lateinit var effectHandlerMap: com.google.common.collect.ImmutableMap<Class<out Effect2>, @JvmSuppressWildcards EffectHandler<out Effect2>>

    override fun onCreate(savedInstanceState: Bundle?) {
        // 보관 홀더가 이 프래그먼트를 식별할 수 있도록 인자에 키를 남긴다
        if (!(arguments?.containsKey("_RetainedHolder_KEY") == true)) {
            // Arguments can't be replaced after state is saved; in that case a null Bundle stays
            // null and the key is skipped.
            if (!isStateSaved) {
                arguments = (arguments ?: Bundle())
            }
            arguments?.putInt("_RetainedHolder_KEY", hashCode())
        }
        super.onCreate(savedInstanceState)
    }

    fun <T : Fragment> lazyFragment(
        tag: String,
        init: () -> T
    ): FragmentProperty<T> =
        @Suppress("UNCHECKED_CAST")
        FragmentProperty(tag, init, lazyRegistry.map as LinkedHashMap<String, Any?>)

    override fun onEffectsBound() {
    }

    /**
     * Nested batches are walked depth-first, and a batch whose consume() returns false is dropped
     * along with all its effects.
     */
    suspend fun dispatchEffect(registry: EffectRegistry, event: Effect2) {
        if (event is EffectBatch) {
            if (!event.consume()) return
            for (e in event.effects) {
                dispatchEffect(registry, e)
            }
        } else {
            registry.dispatch(event)
        }
    }

    fun <P : EffectChannel> bindLazy(
        lazy: Lazy<P>,
        registry: EffectRegistry.() -> Unit
    ): Lazy<P> =
        EffectHandlerScope.lazyProcess(lazy, registry, this)


    override fun EffectChannel.handleEffect(process: EffectRegistry.() -> Unit) {
        val hostedMap = EffectRegistryFactory.create(effectHandlerMap)
        hostedMap.process()
        val flow: Flow<Effect2> = effects()
        flow.onEach { effect ->
            dispatchEffect(hostedMap, effect)
        }.flowWithLifecycle(this@BaseEffectFragment.lifecycle, Lifecycle.State.STARTED)
            .launchIn(this@BaseEffectFragment.lifecycleScope)
    }
}
