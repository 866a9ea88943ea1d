package app.injection2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsScreen
import app.auth2.UserRepositoryHolder
import app.camera.util.FolderListViewModel2
import app.effect3.NoOpStateCallback
import app.folder.FolderListScreen
import app.main.FolderSignUpViewModel
import app.screen.ScreenModel
import app.tracing.SpanProvider
import app.ui.draw.observeTransactionOnDraw
import javax.inject.Inject
import storage.datastore.DataStorePreferences

/**
 * The like tab's folders page: the user's folders two to a row, pull-to-refresh, the folder-order
 * edit screen, and for an anonymous user the sign-up row in place of the new-folder tile.
 */
class LikedFolderFragment : InjectableFragmentBase() {

    @set:Inject
    lateinit var sessionProvider: UserRepositoryHolder

    @set:Inject
    lateinit var preferenceProvider: DataStorePreferences

    /** The activity's span provider; the page's loading is traced under LIKED_FOLDER. */
    @set:Inject
    lateinit var performanceProvider: SpanProvider

    private val listViewModel: Lazy<FolderListViewModel2> = bindLazy(viewModels<FolderListViewModel2>(), NoOpStateCallback())

    val folderViewModel: FolderSignUpViewModel by bindLazy(viewModels<FolderSignUpViewModel>(), NoOpStateCallback())

    val visibilityViewModel: ScreenModel by viewModels()

    private val drawSpan by lazy(LikedFolderProvider(this))

    /** The folder list's view model (StopAction reloads it, SetFlagAction pull-refreshes it). */
    val userViewModel: FolderListViewModel2 get() = listViewModel.value

    @Composable
    override fun renderContent() {
        val user by userViewModel.foldersState.collectAsStateWithLifecycle()
        val folders by userViewModel.itemsState.collectAsStateWithLifecycle()
        val scrollState = userViewModel.scrollOffset

        LaunchedEffect(Unit) { VisibilityCollector(this@LikedFolderFragment, scrollState).collect(this) }

        val onTop = remember(visibilityViewModel) { visibilityViewModel::setVisibility }
        FolderListScreen(
            // An anonymous user can't make folders: no new-folder tile, the sign-up row instead.
            isExpandedType = user?.isAnonymous == true,
            folders = folders,
            listStateDelegator = userViewModel,
            scrollState = scrollState,
            onClickCreateFolder = remember(folderViewModel) { MakeNewFolderAction(folderViewModel) },
            onClickEditFolderOrder = remember(this) { FolderEditClickHandler(this) },
            onClickSignUp = remember(folderViewModel) { folderViewModel::signUp },
            onRefresh = remember(this) { { SetFlagAction(this@LikedFolderFragment).invoke() } },
            isOnTop = onTop,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel.loadingDialog = drawSpan
        observeTransactionOnDraw(view, drawSpan)
        userViewModel.screenContext.screenTracker.trackScreen(
            viewLifecycleOwner,
            AnalyticsScreen.LIKED_FOLDER.name,
            savedInstanceState != null,
        )
    }
}
