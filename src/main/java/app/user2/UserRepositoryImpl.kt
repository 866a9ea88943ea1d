package app.user2

import com.meltatec.arch.user.data.api.UserAPI
import com.meltatec.arch.user.entity.User
import app.flow2.ContextHolder
import config.ConfigHolder
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import network.ApiProvider
import routing.RoadDispatcher
import user.UserSession
import app.config2.DeviceInfo
import com.meltatec.arch.user.entity.UserBeautyType
import com.meltatec.arch.user.repository.UserRepository
import app.user.cache.UserCacheDao
import java.util.Date
import kotlinx.coroutines.flow.filterNotNull

class UserRepositoryImpl(
    private val api: ApiProvider,
    private val query: UserCacheDao,
    private val preferenceProvider: DataStorePreferences,
    private val storageBridge: RoadDispatcher,
    private val coroutineDelegate: ContextHolder,
    private val env: DeviceInfo,
) : UserRepository, UserSession, ApiProvider by api {

    /**
     * createService comes from the ApiProvider this class delegates to.
     */
    internal val userApi = createService(UserAPI::class.java)

    internal val snoFlow: Flow<String> = UserSnoFlow(preferenceProvider.getString("USER_SNO"))

    /** The user cache (the user database's DAO). */
    internal val userLocalStore: UserCacheDao get() = query

    internal val preferenceStore: DataStorePreferences get() = preferenceProvider

    /**
     * Eagerly starts collecting at construction, but currentUser stays null until the cache first
     * emits, so isLoggedIn returns false until then.
     */
    private val userState: StateFlow<User?> = query.observeUsers().stateIn(
        scope = CoroutineScope(coroutineDelegate.primaryContext),
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    override fun getCurrentUser(): User? = userState.value

    override suspend fun refreshSession(): User? = runOnCoroutine {
        // The fetched user is saved before it is returned, so userState later reflects it.
        userApi.getUser()?.apply { saveUser(this) }
    }

    override suspend fun clear() {
        withContext(
            coroutineDelegate.errorContext,
        ) {
            query.saveSession()
        }
    }

    override val stateFlow: Flow<User> = userState.filterNotNull()

    /** Members of the global app (app type "AGLO", as PopupRepositoryImpl tells it apart) use the global service. */
    override fun isGlobalUser(): Boolean = env.getArchitecture() == "AGLO"

    /** The member's beauty profile (skin type, tone, problems) from the API. */
    override suspend fun getBeautyInfo(): UserBeautyType? = runOnCoroutine { userApi.getBeautyInfo() }

    /**
     * A null user and an anonymous user both count as logged out.
     */
    override fun isLoggedIn() = getCurrentUser().let { it != null && !it.isAnonymous }

    override suspend fun saveUser(user: User) {
        storageBridge.notifyListeners(
            "ably-user-experimental-groups",
            user.experimentGroups.joinToString(","),
        )
        // The groups are already written to storage when this throws, but then neither the
        // overrides nor the cached user are saved.
        val experimentConfig = ConfigHolder.instance ?: throw IllegalStateException("no instance")
        experimentConfig.saveExperimentOverrides(user.experimentGroups)

        // Stores the user's sno and sign-in flags, then the user, dropping any other cached user.
        withContext(coroutineDelegate.errorContext, UserSignInLambda(user, this))
    }

    /** Stores the cart count the cart reported (after goods were added) on the cached user. */
    override suspend fun loadTab(index: Int) {
        withContext(
            coroutineDelegate.errorContext,
        ) {
            query.updateUserBy(snoFlow.first()) { it.copy(cartsCount = index) }
        }
    }

    override suspend fun updateBirthday(birthdayDate: Date?) {
        runOnCoroutine(UpdateBirthDateLambda(this, birthdayDate))
    }

    override suspend fun updateCount(height: Int?) {
        runOnCoroutine(UpdateHeightLambda(this, height))
    }

    override suspend fun setRetryCount(count: Int) {
        // The row is looked up by the current stored serial number, which is an empty string
        // when none is stored; its coupon count grows by [count] (coupons just downloaded).
        withContext(coroutineDelegate.errorContext, FetchAndSendLambda(this, count))
    }

    override suspend fun fetchSettings() {
        runOnCoroutine {
            userApi.getUserActivityCount()?.apply {
                withContext(
                    coroutineDelegate.errorContext,
                ) {
                    query.fetchPage(
                        sno,
                        cartsCount,
                        likesCount,
                        favoritesCount,
                    )
                }
            }
        }
    }

    override suspend fun setMarketingOptIn(optedIn: Boolean) {
        runOnCoroutine {
            if (optedIn) {
                userApi.pushAgreement()
            } else {
                userApi.pushAgreementDelete()
            }
        }
    }

    // Emits the stored serial number, with a missing value turned into an empty string.
    private class UserSnoFlow(
        private val source: Flow<String?>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(NullToEmptyCollector(collector))
        }

        private class NullToEmptyCollector(
            private val downstream: FlowCollector<String>,
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                downstream.emit(value ?: "")
            }
        }
    }
}
