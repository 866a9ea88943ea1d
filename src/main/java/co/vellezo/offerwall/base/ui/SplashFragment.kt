/*
 * Splash dialog that counts a reward up from zero on screen and closes itself when the view model
 * emits Dismiss. onCreateView builds the binding by hand. onViewCreated wires the skip click and
 * the animator listeners and starts SplashRewardCollector. onDestroyView cancels the animator and
 * clears the binding. The binding is non-null only between onCreateView and onDestroyView, and
 * every binding!! read depends on that.
 */
package co.vellezo.offerwall.base.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.splash.AOSplashEvent
import co.vellezo.offerwall.base.presenter.splash.AOSplashViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import co.vellezo.offerwall.common.log.AOLogger
import kotlinx.coroutines.launch

/**
 * 스플래시 Fragment
 */
internal class SplashFragment : BaseViewModelFragment<AOSplashEvent, AOSplashViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    var binding: SplashBinding? = null

    override val viewModel: AOSplashViewModel by vellezoViewModels(AOSplashViewModel::class)

    override fun onEvent(event: AOSplashEvent) {
        when (event) {
            AOSplashEvent.Dismiss -> {
                // The state-loss variant does not throw if the fragment's state was already saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AO_AppTheme_Splash
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.ao_fragment_splash, container, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first required view that was missing.
        var id = R.id.ao_splash_info
        val aoSplashInfo = ViewBindings.findChildViewById<AOTextView>(root, id)
        if (aoSplashInfo != null) {
            id = R.id.ao_splash_reward
            val aoSplashReward = ViewBindings.findChildViewById<AOTextView>(root, id)
            if (aoSplashReward != null) {
                val binding = SplashBinding(root as ConstraintLayout, aoSplashInfo, aoSplashReward)
                this.binding = binding
                return binding.root
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is a fragment field and outlives the view. It is stopped and its listeners
        // detached before binding is nulled, otherwise a late update would reach binding!! and
        // throw.
        animator.cancel()
        animator.removeUpdateListener(animatorUpdateListener)
        animator.removeListener(animatorEndListener)
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        binding.rootView.setOnClickListener(::onSkipClick)
        // Added here and removed in onDestroyView, so a recreated view never ends up with
        // duplicate listeners.
        animator.addUpdateListener(animatorUpdateListener)
        animator.addListener(animatorEndListener)

        // Tied to the view lifecycle, so collection stops when the view is destroyed even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch(block = SplashRewardCollector(this))
    }


    // region - Click
    private fun onSkipClick(view: View) {
        viewModel.dismiss(0L)
    }
    // endregion

    // region - Count Animation
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Has no values until startCountAnimation sets them; the duration is always one second.
     */
    private val animator: ValueAnimator = ValueAnimator().apply { duration = 1000L }
    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(it) }
    private val animatorEndListener: SplashAnimatorListener = SplashAnimatorListener(this)

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because setIntValues produces Int values; for example, a reward of 12000
        // ends at 12000, shown through aoCommaSeparated.
        val value = animation.animatedValue as Int
        binding!!.aoSplashReward.text = value.aoCommaSeparated()
    }

    /**
     * If configuring or starting the animator throws, the final value is written at once and the
     * view model is asked to dismiss with 1000L.
     */
    fun startCountAnimation(rewardPoint: Int) {
        try {
            animator.setIntValues(INITIAL_VALUE, rewardPoint)
            animator.start()
        } catch (e: Exception) {
            AOLogger.e("Animator Exception : ${e.message}")
            binding!!.aoSplashReward.text = rewardPoint.aoCommaSeparated()
            viewModel.dismiss(1000L)
        }
    }
    // endregion
}
