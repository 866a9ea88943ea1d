package co.vellezo.offerwall.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import co.vellezo.offerwall.AOLifecycleObserver
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.startAOServiceLocator
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.BannerRepository
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Singleton object to manage the overall state and configuration of the Vellezo SDK.
 */
@Suppress("TooManyFunctions")
public object VellezoBase {
  private val parameterRepository: ParameterRepository by
    AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")

  private val adsRepository: AdsRepository by
    AOServiceLocatorContext.serviceLocator.inject(AdsRepository::class, "")

  private val bannerRepository: BannerRepository by
    AOServiceLocatorContext.serviceLocator.inject(BannerRepository::class, "")

  private val userRepository: UserRepository by
    AOServiceLocatorContext.serviceLocator.inject(UserRepository::class, "")

  private val eventTrackingRepository: EventTrackingRepository by
    AOServiceLocatorContext.serviceLocator.inject(EventTrackingRepository::class, "")

  /** Configurations */
  // region Configurations
  internal val job = SupervisorJob()

  @Suppress("OPT_IN_USAGE")
  internal val vellezoGlobalScope = CoroutineScope(Dispatchers.Main.immediate + job)
  @Volatile
  private var initialized: Boolean = false
  private val lifeCycleObserver: AOLifecycleObserver by lazy {
    AOLifecycleObserver { onAppBackground() }
  }
  private val processLifecycle: Lifecycle by lazy { ProcessLifecycleOwner.get().lifecycle }

  /** Configuration: Enable detailed logging for debugging purposes; defaults to false */
  public var debugEnable: Boolean = false
    set(value) {
      field = value
      AOLogger.useInfoLog = field
      AOLogger.useTraceLog = field
      AOLogger.useWarnLog = field
      AOLogger.useErrorLog = field
    }

  /** Configuration: Enables the popup banner extension; defaults to true */
  public var enablePopupBannerExtension: Boolean = true

  /** Configuration: Enables logging terms; defaults to false */
  public var enableLoggingTerms: Boolean = false

  /** Configuration: The Vellezo server target to use */
  public var server: VellezoServer
    get() = VellezoCore.server
    set(value) {
      VellezoCore.server = value
    }
  // endregion

  /** Listeners */
  // region Listeners

  /** Listener for 'OPEN' events triggered by user actions */
  public var openListener: VellezoOpenListener? = null

  /** Listener for 'CLOSE' events triggered by user actions */
  public var closeListener: VellezoCloseListener? = null

  /** Listener triggered when a login is required */
  public var loginListener: VellezoLoginListener? = null

  /** Listener triggered when an error occurs */
  public var errorListener: VellezoErrorListener?
    get() = VellezoCore.errorListener
    set(value) {
      VellezoCore.errorListener = value
    }

  /** Listener triggered on successful participation */
  public var participateSuccessListener: VellezoParticipateSuccessListener?
    get() = VellezoCore.participateSuccessListener
    set(value) {
      VellezoCore.participateSuccessListener = value
    }

  /** Listener triggered on failed participation */
  public var participateFailureListener: VellezoParticipateFailureListener?
    get() = VellezoCore.participateFailureListener
    set(value) {
      VellezoCore.participateFailureListener = value
    }

  // endregion

  // region User
  /** User: A unique identifier of the user; optional */
  public var uid: String?
    get() = userRepository.uid
    set(value) = applyUidAndClearUserData(uid = value)

  private fun applyUidAndClearUserData(uid: String?) {
    val nextUid = uid?.takeIf { it.isNotBlank() }
    if (this.uid == nextUid) return
    // A different user: reset the previous user's data
    gender = AOGender.UNKNOWN
    birthYear = 1800
    clearCache()
    userRepository.uid = nextUid
  }

  /** User: The user's birth year; optional */
  public var birthYear: Int
    get() = userRepository.birthYear
    set(value) {
      if (userRepository.birthYear == value) return
      resetTotalReward()
      userRepository.birthYear = value
    }

  /** User: The user's gender; optional */
  public var gender: AOGender
    get() = userRepository.gender
    set(value) {
      if (userRepository.gender == value) return
      resetTotalReward()
      userRepository.gender = value
    }

  // endregion

  // region Advanced Cpc Optimization
  /** 인벤토리 값 */
  public var inventory: String?
    get() = parameterRepository.inventory
    set(value) {
      parameterRepository.inventory = value
    }

  // endregion

  /** Other Configurations */
  // region Other

  /** The tester flag used by Vellezo */
  public var isTester: Boolean
    get() = parameterRepository.isTester
    set(value) {
      parameterRepository.isTester = value
    }

  /** Indicates whether the SDK has been initialized */
  public val isInitialized: Boolean
    get() = initialized

  private fun initializeLifecycleObserver() {
    vellezoGlobalScope.launch {
      processLifecycle.addObserver(lifeCycleObserver)
    }
  }

  private fun onAppBackground() {
    clearCache()
    flush()
  }

  private fun resetTotalReward() {
    parameterRepository.toolTipExpiredAt = 0L
    parameterRepository.totalValidRewards = -1
  }

  public suspend fun availableRewards(): Int {
    return adsRepository.getTotalValidRewards()
  }

  public fun availableRewards(onResult: (Int) -> Unit) {
    vellezoGlobalScope.launch {
      onResult(availableRewards())
    }
  }

  /** Clears all internal states and configurations. */
  public fun clear() {
    bannerRepository.clear()
    adsRepository.clear()
    VellezoCore.clear()
  }

  /**
   * Clears cached ad data, but leaves core state intact.
   **/
  public fun clearCache() {
    adsRepository.clear()
  }

  /**
   * Clears the placement display group.
   **/
  public fun clearPlacementDisplayGroup() {
    adsRepository.clearPlacementDisplayGroup()
  }

  internal fun flush() {
    val flow = eventTrackingRepository.flush()
    flow
      .catch { error -> AOLogger.e("Error while flushing event tracking: ${error.message}") }
      .launchIn(vellezoGlobalScope)
  }

  /**
   * Initializes the Vellezo SDK with the provided context and app ID.
   * Does nothing but log a warning if the SDK is already initialized.
   *
   * @param context Context used to obtain the application context.
   * @param appId Application ID.
   */
  @Synchronized
  public fun initialize(context: Context, appId: String) {
    if (isInitialized) {
      AOLogger.w("Vellezo SDK is already initialized. Initialization skipped.")
      return
    }

    startAOServiceLocator {
      applicationContext(context.applicationContext)
      modules(VellezoCore.coreModules)
    }

    VellezoCore.initialize(context)
    initializeLifecycleObserver()

    parameterRepository.appId = appId
    initialized = true
  }
}
