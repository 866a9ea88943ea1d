/*
 * Public singleton of the SDK. It holds the module list for the service locator, the listeners set
 * by the app and the server environment. initialize opens the preference stores from the
 * application context. server translates one to one between the public VellezoServer and the
 * internal AoServer, which starts as production.
 */
package co.vellezo.offerwall.core

import android.content.Context
import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.aoModule
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer

/**
 * The core singleton of the Vellezo OfferWall SDK.
 */
object VellezoCore {
  internal var aoServer: AoServer = AoServer.PRODUCTION

  /**
   * CoroutineDispatcherModule and RepositoryModule.INSTANCE are function objects wrapped by
   * aoModule, while the other three entries are already modules.
   */
  val coreModules: List<AOModule> =
      listOf(
          aoModule(CoroutineDispatcherModule),
          DataModules.dataModule,
          CoreModules.primaryModule,
          CoreModules.secondaryModule,
          aoModule(RepositoryModule.INSTANCE),
      )

  /**
   * an error listener
   */
  var errorListener: VellezoErrorListener? = null

  /**
   * A listener that is called when participation is failed.
   */
  var participateFailureListener: VellezoParticipateFailureListener? = null

  /**
   * A listener that is called when participation succeeds.
   */
  var participateSuccessListener: VellezoParticipateSuccessListener? = null

  /**
   * Offerwall SDK모드 설정.
   */
  var server: VellezoServer
    get() {
      // This when is exhaustive, so adding an AoServer value stops compilation until it is mapped
      // here.
      return when (aoServer) {
        AoServer.PRODUCTION -> VellezoServer.Production
        AoServer.STAGING -> VellezoServer.Staging
        AoServer.DEVELOPMENT -> VellezoServer.Development
      }
    }
    set(value) {
      // Each VellezoServer case maps to exactly one AoServer case, so reading server after setting
      // it returns the value that was set.
      aoServer = when (value) {
        VellezoServer.Production -> AoServer.PRODUCTION
        VellezoServer.Staging -> AoServer.STAGING
        VellezoServer.Development -> AoServer.DEVELOPMENT
      }
    }

  /**
   * Clears AdTargetingUtils state only. Listeners, the server choice and the preferences stay as
   * they are.
   */
  fun clear() {
    AdTargetingUtils.Companion.clear()
  }

  /**
   * The !! throws NullPointerException when the given context has no application context.
   */
  fun initialize(context: Context) {
    preferencesInit(context.applicationContext!!)
  }

  /**
   * Creates the launch preferences under a lock on LaunchPreferences.initializer, so two threads
   * cannot both create it, and only while it is still null. It then asks the other stores to
   * initialize, always passing the application context rather than the caller's context.
   */
  private fun preferencesInit(context: Context) {
    val applicationContext = context.applicationContext
    synchronized(LaunchPreferences.initializer) {
      if (LaunchPreferences.sharedPreferences == null) {
        LaunchPreferences.sharedPreferences =
            applicationContext.getSharedPreferences("co.vellezo.cores", Context.MODE_PRIVATE)
      }
    }
    SharedPrefs.initializer.initSharedPreferences(context.applicationContext)
    TagListPrefs.initializer.initSharedPreferences(context.applicationContext)
    PrefsStore.init(context.applicationContext)
  }
}
