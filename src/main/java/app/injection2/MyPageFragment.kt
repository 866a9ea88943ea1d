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
import app.ui.draw.ViewDrawObserver
import events.CommonEventHandler
import events.EventHandler
import events.ViewModelEvents
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.main.FolderSignUpViewModel
import app.main.LikedGoodsViewModel
import likedscreen.LikedGoodsScreen
import likes.LikesEvent
import app.screen.ScreenModel
import analytics.AnalyticsScreen
class MyPageFragment : InjectableDialogBase() {

    // 뷰가 한 번 만들어진 뒤 다시 만들어질 때 목록을 새로 불러오기 위한 플래그
    private var viewCreated: Boolean = false

    private val mainViewModel: Lazy<LikedGoodsViewModel> =
        ViewModelEvents.bind(viewModels<LikedGoodsViewModel>(), { Observer() }, this)

    private val accountViewModel: FolderSignUpViewModel by bindEvents(
        viewModels<FolderSignUpViewModel>(),
        CommonEventHandler(),
    )

    private val visibilityViewModel: ScreenModel by viewModels()

    // 좋아요 변경 이벤트를 받으면 목록을 새로 고칩니다.
    inner class Observer : EventHandler<LikesEvent.Updated> {
        override suspend fun handle(event: LikesEvent.Updated) {
            viewModel().refresh()
        }
    }

    @Composable
    override fun Content() {
        val signFlag by viewModel().user.collectAsStateWithLifecycle()

        val isEmpty by viewModel().items.collectAsStateWithLifecycle()

        val likedItem by viewModel().totalCount.collectAsStateWithLifecycle()

        val initChecked by viewModel().headerState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once. It pauses while the fragment is below RESUMED,
        // and collectLatest drops an unfinished scroll when a newer event arrives.
        LaunchedEffect(Unit) {
            visibilityViewModel.visibilityEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { viewModel().listState.scrollToItem(0, 0) }
        }

        // True only for a non-null user whose isAnonymous() is true; a null user gives false.
        val isSigned = signFlag?.isAnonymous() == true
        val empty = isEmpty
        val items = likedItem

        val f = viewModel().likesState

        val ic = initChecked

        val isAcc = viewModel().listState

        // Remembered per view model so the same function reference reaches the screen on every
        // recomposition.
        val onSign = remember(accountViewModel) {
            accountViewModel::sign
        }

        val onVm = remember(visibilityViewModel) {
            visibilityViewModel::setVisibility
        }

        // Keyed on the fragment itself, so the lambda is rebuilt only if the fragment instance
        // changes.
        val controllerClick = remember(this) {
            { viewModel().refresh() }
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

        LikedGoodsScreen(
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

    override fun onUserUpdated(user: User) {
        super.onUserUpdated(user)
        viewModel().load(false)
    }

    /**
     * The first call creates the view model through the lazy delegate.
     */
    fun viewModel(): LikedGoodsViewModel = mainViewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // False on the first view creation; load runs here only when the view is rebuilt on the
        // same fragment instance.
        if (viewCreated) {
            viewModel().load(false)
        }

        ViewDrawObserver.observe(this, view, viewModel().drawState)

        // savedInstanceState != null tells the binding whether the screen is being restored.
        viewModel().screenContext.analytics.bind(
            viewLifecycleOwner,
            AnalyticsScreen.LIKED_GOODS,
            savedInstanceState != null,
        )
        viewModel().screenContext.analytics.trackScreen()

        // Set last so the check above sees whether an earlier view existed.
        viewCreated = true
    }

    override fun onEffectsBound() {
        // Checked first because reading value would create the view model just to flush its
        // analytics.
        if (mainViewModel.isInitialized()) {
            viewModel().screenContext.analytics.flush()
        }
    }

    override fun onResume() {
        super.onResume()
        val vm = viewModel()
        vm.screenContext.launch { vm.onResumed() }
    }
}
