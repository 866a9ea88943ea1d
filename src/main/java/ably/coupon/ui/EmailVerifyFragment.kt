package ably.coupon.ui

import io.sentry.compose.SentryModifier

import kotlin.reflect.KFunction

import app.signup.EmailVerificationInfoScreen
import app.effect3.ViewModelBinder
import app.ralrono.AuthParamsScreen
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier
import androidx.fragment.app.createViewModelLazy

public class EmailVerifyFragment : FolderImageInsertAdapter() {
  @JvmField
  public val viewModel: Lazy<AuthParamsScreen>

  init {
    val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner = { this }
    // NONE skips locking, so owner must be read from one thread only. The producer returns this
    // fragment.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    viewModel = bindViewModel(
      this.createViewModelLazy(AuthParamsScreen::class, { owner.value.viewModelStore }, {
          val factoryOwner = owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory
          // Owners that are not k_2 get the fallback extras from androidx.lifecycle.viewmodel.CreationExtras.Empty.
          if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        }, {
          // Prefer the owner's factory, fall back to this fragment's
          val factoryOwner = owner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory
          factoryOwner?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        }),
      ViewModelBinder(),
    )
  }

  public override fun ComposeContent(i: Int, composer: Composer?) {
    val unboxed = composer!!.startRestartGroup(-2_143_649_566)
    val dirty = if (unboxed.changedInstance(this)) {
        4
    } else {
        2
    }
    // dirty is 4 when unboxed.changedInstance(this) reports a change, else 2. For example, dirty 2 with i 0
    // gives 2, and the body is skipped if unboxed.skipping also holds.
    if (((dirty or i) and 3) == 2 && unboxed.skipping) {
      unboxed.skipToGroupEnd()
    } else {
      val isEmailVerify = viewModel.value.uiState.emailVerify
      val mailHost = viewModel.value.uiState.mailHost
      val authParamsScreen = viewModel.value
      unboxed.startReplaceGroup(5_004_770)
      val changed = unboxed.changedInstance(authParamsScreen)
      var o = unboxed.rememberedValue()
      // Stored per AuthParamsScreen instance, so a new view model replaces the cached
      // onClickEmailVerify reference.
      if (changed || o === Composer.Empty) {
        val reference = authParamsScreen::onClickEmailVerify
        unboxed.updateRememberedValue(reference)
        o = reference
      }
      val function0 = o as KFunction<*>
      unboxed.endReplaceGroup()
      EmailVerificationInfoScreen(isEmailVerify, mailHost, function0 as Function0<Unit>, Modifier.sentryTag("Content"), unboxed, 0)
    }
    val endRestartGroup = unboxed.endRestartGroup()
    // A restart lambda is attached only when X() returns one. It gets this fragment and the same
    // i.
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(CodeDispatchLambda(this, i))
    }
  }
}
