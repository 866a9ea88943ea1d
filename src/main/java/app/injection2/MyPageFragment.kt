/*
 * Hosts the liked-goods screen. renderContent collects the LikedGoodsViewModel's user, item, count
 * and combined-goods flows as lifecycle-aware state and passes them to LikeGoodsScreen, along with
 * remembered callbacks into three view models. The main view model is created lazily through
 * bindLazy, whose block registers Observer for SortChanged effects. Lifecycle hooks drive reloads:
 * onUserUpdated and a rebuilt view call refresh(false), and onResume launches onResumed in the
 * view model's screen context.
 */
package app.injection2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.meltatec.arch.user.entity.User
import app.ui.draw.observeTransactionOnDraw
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.effect3.NoOpStateCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.main.FolderSignUpViewModel
import app.main.LikedGoodsViewModel
import app.flow.LikeGoodsScreen
import folder.ui.FolderEvent
import app.screen.ScreenModel
import analytics.AnalyticsScreen
import analytics.logScreenView
class MyPageFragment : InjectableDialogBase() {

    // 뷰가 한 번 만들어진 뒤 다시 만들어질 때 목록을 새로 불러오기 위한 플래그
    private var viewCreated: Boolean = false

    /**
     * Kept as a Lazy rather than a property delegate so that onEffectsBound can ask
     * isInitialized() without forcing creation.
     */
    private val mainViewModel: Lazy<LikedGoodsViewModel> =
        bindLazy(viewModels<LikedGoodsViewModel>()) { register(FolderEvent.SortChanged::class.java, Observer()) }

    private val accountViewModel: FolderSignUpViewModel by bindLazy(
        viewModels<FolderSignUpViewModel>(),
        NoOpStateCallback(),
    )

    private val visibilityViewModel: ScreenModel by viewModels()

    // 좋아요 변경 이벤트를 받으면 목록을 새로 고칩니다.
    inner class Observer : EffectHandler<FolderEvent.SortChanged> {
        // The effect's contents are ignored; every delivered event simply resets the view model.
        override suspend fun handle(effect: Effect2) {
            viewModel().reset()
        }
    }

    @Composable
    override fun renderContent() {
        val signFlag by viewModel().userState.collectAsStateWithLifecycle()

        val isEmpty by viewModel().itemsState.collectAsStateWithLifecycle()

        val likedItem by viewModel().totalCountFlow.collectAsStateWithLifecycle()

        val initChecked by viewModel().combinedGoods.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when this content enters composition.
        // flowWithLifecycle pauses it below RESUMED, and collectLatest cancels an unfinished
        // scroll when a newer visibility event arrives.
        LaunchedEffect(Unit) {
            visibilityViewModel.visibilityEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { viewModel().scrollPosition.scrollToItem(0, 0) }
        }

        // This is true only when the user state is non-null and its isAnonymous is true, so a null
        // user gives false.
        val isSigned = signFlag?.isAnonymous == true
        val empty = isEmpty
        val items = likedItem

        val f = viewModel().filterState

        val ic = initChecked

        val isAcc = viewModel().scrollPosition

        // remember returns the same function reference across recompositions while the key
        // instance is unchanged, so LikeGoodsScreen is not handed a new lambda on each pass.
        val onSign = remember(accountViewModel) {
            accountViewModel::signUp
        }

        val onVm = remember(visibilityViewModel) {
            visibilityViewModel::setVisibility
        }

        // The lambda calls viewModel() at click time and passes true, unlike the refresh(false)
        // used by the lifecycle reloads.
        val controllerClick = remember(this) {
            { viewModel().refresh(true) }
        }

        val mainClick = remember(viewModel()) {
            viewModel()::onClickAiFitting
        }

        val rankingClick = remember(viewModel()) {
            viewModel()::onClickRanking
        }

        val todayClick = remember(viewModel()) {
            viewModel()::onClickToday
        }

        val thirdClick = remember(viewModel()) {
            viewModel()::onClickThirdPl
        }

        val gedClick = remember(viewModel()) {
            viewModel()::onClickGoodsEdit
        }

        val goodsClick = remember(viewModel()) {
            viewModel()::onClickGoods
        }

        val voteClick = remember(viewModel()) {
            viewModel()::onClickVoteBanner
        }

        val voteDispClick = remember(viewModel()) {
            viewModel()::onDisplayVoteBanner
        }

        LikeGoodsScreen(
            isSigned,
            items,
            empty,
            f,
            ic,
            viewModel(),
            isAcc,
            onSign,
            controllerClick,
            mainClick,
            rankingClick,
            todayClick,
            thirdClick,
            gedClick,
            goodsClick,
            voteClick,
            voteDispClick,
            onVm,
            modifier = Modifier,
        )
    }

    /**
     * The base class handles the user change first, and then the list reloads with refresh(false).
     */
    override fun onUserUpdated(user: User) {
        super.onUserUpdated(user)
        viewModel().refresh(false)
    }

    fun viewModel(): LikedGoodsViewModel = mainViewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On the first view creation the flag is still false, so no refresh happens; only a
        // rebuilt view, for example when the fragment returns from the back stack, triggers
        // refresh(false).
        if (viewCreated) {
            viewModel().refresh(false)
        }

        observeTransactionOnDraw(view, viewModel().drawState)

        // The third argument tells the tracker whether the view is being created from saved
        // instance state.
        viewModel().screenContext.screenTracker.trackScreen(
            viewLifecycleOwner,
            AnalyticsScreen.LIKED_GOODS.name,
            savedInstanceState != null,
        )

        // This is set only after the check above, so the first pass never refreshes.
        viewCreated = true
    }

    override fun onEffectsBound() {
        // Checked first because reading value would create the view model just to log its
        // screen view.
        if (mainViewModel.isInitialized()) {
            viewModel().screenContext.tracker.logScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        // The instance is read once, so the launched coroutine calls onResumed on that same view
        // model.
        val vm = viewModel()
        vm.screenContext.launch { vm.onResumed() }
    }
}
