package co.vellezo.offerwall.common.di

import android.content.Context
import kotlin.reflect.KClass

/** Thrown when a type is looked up that no loaded module binds. */
class AONoDefinitionException(message: String) : IllegalStateException(message)

/**
 * Holds the bindings of the loaded modules and the single instances built from them.
 */
class AOServiceLocator {
    private val definitions = HashMap<Pair<KClass<*>, String>, () -> Any?>()
    private val instances = HashMap<Pair<KClass<*>, String>, Any?>()
    internal var androidContext: Context? = null

    fun applicationContext(context: Context) {
        androidContext = context
    }

    @Synchronized
    fun modules(modules: List<AOModule>) {
        modules.forEach { definitions.putAll(it.definitions) }
    }

    /** Returns the single instance bound to clazz under qualifier, building it on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(clazz: KClass<T>, qualifier: String = ""): T {
        val key = clazz to qualifier
        synchronized(this) {
            if (instances.containsKey(key)) return instances[key] as T
        }
        val definition = synchronized(this) { definitions[key] }
            ?: throw AONoDefinitionException("No definition found for ${clazz.qualifiedName} (qualifier '$qualifier')")
        val instance = definition()
        synchronized(this) {
            if (instances.containsKey(key)) return instances[key] as T
            instances[key] = instance
        }
        return instance as T
    }

    /** A lazy lookup: the instance is resolved on first access. */
    fun <T : Any> inject(clazz: KClass<T>, qualifier: String = ""): Lazy<T> = lazy { get(clazz, qualifier) }

    inline fun <reified T : Any> get(qualifier: String = ""): T = get(T::class, qualifier)

    inline fun <reified T : Any> inject(qualifier: String = ""): Lazy<T> = inject(T::class, qualifier)
}

/** Holds the SDK's service locator. */
object AOServiceLocatorContext {
    val serviceLocator: AOServiceLocator = AOServiceLocator()
}

/** Sets up the SDK's service locator: declare gives it the application context and the modules. */
fun startAOServiceLocator(declare: AOServiceLocator.() -> Unit): AOServiceLocator =
    AOServiceLocatorContext.serviceLocator.apply(declare)

/** The application context given to startAOServiceLocator; throws if it was never given. */
fun aoAndroidContext(): Context =
    AOServiceLocatorContext.serviceLocator.androidContext
        ?: throw IllegalStateException("Vellezo service locator has no android context. Call Vellezo.initialize first.")
