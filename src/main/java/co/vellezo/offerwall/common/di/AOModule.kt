package co.vellezo.offerwall.common.di

import kotlin.reflect.KClass

/**
 * A set of single-instance bindings: each type (with a qualifier, "" when none) is bound to the
 * definition that builds it. The instance is built on first lookup and kept.
 */
class AOModule {
    internal val definitions = LinkedHashMap<Pair<KClass<*>, String>, () -> Any?>()

    fun single(clazz: KClass<*>, qualifier: String = "", definition: () -> Any?) {
        definitions[clazz to qualifier] = definition
    }
}

/** Builds a module by running declare on a new AOModule. */
fun aoModule(declare: (AOModule) -> Unit): AOModule = AOModule().also(declare)
