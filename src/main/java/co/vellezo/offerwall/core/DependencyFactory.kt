package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bound to PostbackRepository in RepositoryModule. Needs an unqualified CouponPackRepository and a
 * dispatcher registered under "IO".
 */
internal class DependencyFactory : Function0<Any> {
    override fun invoke(): Any {
        return HomeEffectB(
            AOServiceLocatorContext.serviceLocator.get(CouponPackRepository::class, "") as CouponPackRepository,
            AOServiceLocatorContext.serviceLocator.get(CoroutineDispatcher::class, "IO") as CoroutineDispatcher
        )
    }

    companion object {
        val INSTANCE: DependencyFactory = DependencyFactory()
    }
}
