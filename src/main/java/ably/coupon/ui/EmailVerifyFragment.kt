package ably.coupon.ui

import io.sentry.compose.SentryModifier

import kotlin.reflect.KFunction

import app.signup.EmailVerificationInfoScreen
import app.effect3.ViewModelBinder
import app.ralrono.AuthParamsScreen

public class EmailVerifyFragment : FolderImageInsertAdapter() {
  @JvmField
  public val viewModel: Lazy<AuthParamsScreen>

  init {
    val ownerProducer: () -> androidx.lifecycle.n1_2 = { this }
    // NONE skips locking, so owner must be read from one thread only. The producer returns this
    // fragment.
    val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    viewModel = bindViewModel(
      androidx.fragment.app.e1_2.a(
        this,
        AuthParamsScreen::class,
        { owner.value.viewModelStore },
        {
          val factoryOwner = owner.value as? androidx.lifecycle.k_2
          // Owners that are not k_2 get the fallback extras from m7.a_2.a_3.b.
          if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else m7.a_2.a_3.b
        },
        {
          // Prefer the owner's factory, fall back to this fragment's
          val factoryOwner = owner.value as? androidx.lifecycle.k_2
          factoryOwner?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
      ),
      ViewModelBinder(),
    )
  }

  public override fun ComposeContent(i: Int, composer: o2.j_2?) {
    val unboxed = composer!!.u(-2_143_649_566)
    val dirty = if (unboxed.H(this)) {
        4
    } else {
        2
    }
    // dirty is 4 when unboxed.H(this) reports a change, else 2. For example, dirty 2 with i 0
    // gives 2, and the body is skipped if unboxed.b() also holds.
    if (((dirty or i) and 3) == 2 && unboxed.b()) {
      unboxed.k()
    } else {
      val isEmailVerify = viewModel.value.uiState.emailVerify
      val mailHost = viewModel.value.uiState.mailHost
      val authParamsScreen = viewModel.value
      unboxed.o(5_004_770)
      val changed = unboxed.H(authParamsScreen)
      var o = unboxed.F()
      // Stored per AuthParamsScreen instance, so a new view model replaces the cached
      // onClickEmailVerify reference.
      if (changed || o === o2.j_2.a_2.a) {
        val reference = authParamsScreen::onClickEmailVerify
        unboxed.A(reference)
        o = reference
      }
      val function0 = o as KFunction<*>
      unboxed.V(false)
      EmailVerificationInfoScreen(isEmailVerify, mailHost, function0 as Function0<Unit>, SentryModifier.a("Content"), unboxed, 0)
    }
    val endRestartGroup = unboxed.X()
    // A restart lambda is attached only when X() returns one. It gets this fragment and the same
    // i.
    if (endRestartGroup != null) {
      endRestartGroup.d = CodeDispatchLambda(this, i)
    }
  }
}
