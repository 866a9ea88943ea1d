/*
 * Backs a screen where the user edits height, weight, clothing sizes, skin tone, skin type and
 * consent to custom info collection, and then saves them. Construction starts two coroutines. One
 * loads the skin tone and skin type option lists once. The other collects the stored user for as
 * long as the scope runs, logging a screen view and overwriting the form fields on every emission.
 * Click handlers open a picker or radio sheet, suspend until a value comes back and write it into
 * uiState, and onClickUpdateInformation sends a snapshot of that state through the use case.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTrace
import com.meltatec.arch.presentation.effect.global.ErrorEffects
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffects
import com.meltatec.arch.presentation.effect.global.MessageEffects
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget
import com.meltatec.arch.presentation.viewmodel.util.launchWithErrorHandling
import com.meltatec.arch.user.repository.UserRepository
import com.meltatec.feature.ably.domain.dto.BodySize
import com.meltatec.feature.ably.domain.dto.BottomPickerType
import com.meltatec.feature.ably.domain.usecase.UpdateUserInfoUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.logScreenView
import com.meltatec.feature.ably.viewmodel.viewmodel.action.PickerAction
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.Targets
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.PersonalizationUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The saved state handle is only read once, for the navigation target; the screen context supplies
 * the coroutine scope and its own saved state handle for the radio sheet.
 */
class MyPersonalizationViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    performanceProvider: PerformanceProvider,
    screenContext: ScreenContext,
    ) : BaseViewModel(screenContext) {
    /**
     * If nothing is stored under "TARGET", a target with a null source is used. The source only
     * feeds the FROM analytics parameter.
     */
    private val navigationTarget = savedStateHandle.get<Targets.PersonalizationTarget>("TARGET") ?: Targets.PersonalizationTarget(null)

    private val mutableUiState: MutableStateFlow<PersonalizationUiState> = MutableStateFlow(PersonalizationUiState())
    val uiState: StateFlow<PersonalizationUiState> = mutableUiState.asStateFlow()
    /**
     * The trace starts with the view model and is ended in init after the beauty info request
     * returns, so it measures that first load.
     */
    val performanceTrace: PerformanceTrace = performanceProvider.createTrace("MY_PERSONALIZATION")

    init {
        screenContext.launch {
            // A null result leaves both option lists empty, so a later beauty sheet would offer no
            // items.
            val beautyInfo = userRepository.getBeautyInfo()
            performanceTrace.end()
            mutableUiState.update { uiState ->
                uiState.copy(
                    skinToneList = beautyInfo?.skinToneList.orEmpty(),
                    skinTypeList = beautyInfo?.skinTypeList.orEmpty()
                )
            }
        }
        screenContext.launch {
            // A new user emission refreshes every form field below, so it replaces values already
            // chosen in the pickers but not yet saved.
            userRepository.observeUser().collect { user ->
                presentationAnalytics.logScreenView(
                    mapOf(
                        AnalyticsParam.HEIGHT.toPair(user.height),
                        AnalyticsParam.WEIGHT.toPair(user.weight),
                        AnalyticsParam.TOP.toPair(BodySize[user.top]?.value),
                        AnalyticsParam.PANTS.toPair(user.bottom),
                        AnalyticsParam.SHOES.toPair(user.shoes),
                        AnalyticsParam.SKIN_TONE.toPair(user.skinTone?.name),
                        AnalyticsParam.SKIN_TYPE.toPair(user.skinType?.name),
                        AnalyticsParam.FROM.toPair(navigationTarget.source),
                    )
                )

                // isSkinToneEmpty is derived only from the stored user here; choosing a tone in
                // onClickBeautyType does not change it.
                mutableUiState.update { uiState ->
                    uiState.copy(
                        height = user.height,
                        weight = user.weight,
                        topSize = BodySize[user.top],
                        bottomSize = user.bottom,
                        shoesSize = user.shoes,
                        skinTone = user.skinTone,
                        skinType = user.skinType,
                        isSkinToneEmpty = user.skinTone == null,
                        isCustomInfoAgreed = user.customPersonalInfoCollectionAgreed,
                    )
                }
            }
        }
    }

    fun onClickBeautyType(title: String, isSkinTone: Boolean) {
        // The list is captured before launching, so the names shown and the lookup of the returned
        // name use the same items.
        val items = if (isSkinTone) mutableUiState.value.skinToneList else mutableUiState.value.skinTypeList
        screenContext.launch {
            // The coroutine stays suspended until the effect handler calls continuation::resume
            // with its result map. Resuming a second time would throw IllegalStateException.
            val result = suspendCoroutine<Map<String, Any?>> { continuation ->
                sendAction(
                    GlobalEffects.FilterSingleEffect(
                        NavigationTarget.RADIO_BUTTONS,
                        mapOf(
                            "RADIO_BUTTONS_ITEMS" to items.map { it.name },
                            "SELECTED_ITEM" to (items.firstOrNull {
                                // The current selection is matched by equality; if it is not in
                                // the list, SELECTED_ITEM is sent as null and nothing is
                                // preselected.
                                it == if (isSkinTone) mutableUiState.value.skinTone else mutableUiState.value.skinType
                            }?.name),
                            "title" to title,
                        ),
                        screenContext.savedStateHandle,
                        continuation::resume
                    )
                )
            }
            // A missing or non-String result becomes null.
            val beauty = result["SELECTED_ITEM"] as? String
            mutableUiState.update {
                if (isSkinTone) {
                    // Items are matched by name, so a name absent from items sets the selection to
                    // null, and duplicate names resolve to the first item.
                    it.copy(skinTone = items.firstOrNull { skinTone -> skinTone.name == beauty })
                } else {
                    it.copy(skinType = items.firstOrNull { skinType -> skinType.name == beauty })
                }
            }
        }
    }

    fun onClickBottomSize() {
        screenContext.launch {
            // The picker is seeded with the current value so it opens on the existing selection.
            val openSheet = PickerAction(BottomPickerType.BottomSize(mutableUiState.value.bottomSize))
            val newValue = executeAction(openSheet)
            // -1 from the picker is stored as null, so 30 becomes 30 while -1 clears the field.
            mutableUiState.update { uiState ->
                uiState.copy(
                    bottomSize = if (newValue == -1) null else newValue,
                )
            }
        }
    }

    /**
     * Opens a web page without a title bar. The "from" query is filled by format, giving
     * "personal-color/?from=MY_PERSONALIZATION".
     */
    fun onClickPersonalColor() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf(
                    "url" to "personal-color/?from=%s".format("MY_PERSONALIZATION"),
                    "title_bar" to false
                )
            )
        )
    }

    fun onClickHeight() {
        screenContext.launch {
            val openSheet = PickerAction(BottomPickerType.Height(mutableUiState.value.height))
            val newValue = executeAction(openSheet)
            mutableUiState.update { uiState ->
                uiState.copy(
                    height = if (newValue == -1) null else newValue,
                )
            }
        }
    }

    /**
     * Only the local checkbox flips; the choice is saved only when onClickUpdateInformation runs.
     */
    fun onToggleCustomInfoAgreement() {
        mutableUiState.update { uiState ->
            uiState.copy(isCustomInfoChecked = !uiState.isCustomInfoChecked)
        }
    }

    /**
     * Opens the privacy policy page in the web screen without a title bar.
     */
    fun onClickPrivacyPolicy() {
        sendAction(
            GlobalEffect(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf(
                    "url" to "legal-notice/privacy-policy",
                    "title_bar" to false
                )
            )
        )
    }

    fun onClickShoesSize() {
        screenContext.launch {
            val openSheet = PickerAction(BottomPickerType.ShoesSize(mutableUiState.value.shoesSize))
            val newValue = executeAction(openSheet)
            mutableUiState.update { uiState ->
                uiState.copy(
                    shoesSize = if (newValue == -1) null else newValue,
                )
            }
        }
    }

    fun onClickTopSize() {
        screenContext.launch {
            val openSheet = PickerAction(BottomPickerType.TopSize(mutableUiState.value.topSize))
            val newValue = executeAction(openSheet)
            // Unlike the other pickers, this one has no -1 check. The result goes through the
            // BodySize lookup, and whatever that returns, including null, becomes topSize.
            mutableUiState.update { uiState ->
                uiState.copy(
                    topSize = BodySize[newValue],
                )
            }
        }
    }

    /**
     * The steps run in order: show the updating message, snapshot the state, send it through the
     * use case, track completion, then dismiss the message and open the photo picker. If the use
     * case throws, tracking and the photo picker are skipped, and onCatch dismisses the message
     * and shows the error dialog instead.
     */
    fun onClickUpdateInformation() {
        screenContext.launchWithErrorHandling(
            onCatch = { throwable ->
                sendAction(
                    ViewEffectWrapper(
                        MessageEffects.Dismiss(),
                        ErrorEffects.ErrorDialogEffect(throwable, MessageIds.UPDATE_ERROR_MESSAGE)
                    )
                )
            },
            block = {
                sendAction(MessageEffects.Show(message = MessageIds.UPDATING_MESSAGE))
                val uiState = mutableUiState.value
                updateUserInfoUseCase.execute(
                    uiState.height,
                    uiState.weight,
                    uiState.topSize?.code,
                    uiState.bottomSize,
                    uiState.shoesSize,
                    uiState.skinTone?.sno,
                    uiState.skinType?.sno,
                    // The consent choice is only sent while it has not been given yet
                    if (uiState.isCustomInfoAgreed) null else uiState.isCustomInfoChecked,
                )
                analytics.track(
                    AnalyticsEvent.COMPLETE_EDIT_MY_PERSONALIZATION,
                    31,
                    mapOf(
                        AnalyticsParam.HEIGHT.toPair(uiState.height),
                        AnalyticsParam.WEIGHT.toPair(uiState.weight),
                        AnalyticsParam.TOP.toPair(uiState.topSize?.value),
                        AnalyticsParam.PANTS.toPair(uiState.bottomSize),
                        AnalyticsParam.SHOES.toPair(uiState.shoesSize),
                        AnalyticsParam.SKIN_TONE.toPair(uiState.skinTone?.name),
                        AnalyticsParam.SKIN_TYPE.toPair(uiState.skinType?.name),
                        AnalyticsParam.FROM.toPair(navigationTarget.source),
                    ),
                )
                sendAction(
                    ViewEffectWrapper(
                        MessageEffects.Dismiss(),
                        PhotoPickerEffect.Open(hasPhotoEditShop = true)
                    )
                )
            }
        )
    }

    /**
     * Follows the same picker pattern as height: it seeds the picker with the current weight and
     * stores a -1 result as null.
     */
    fun onClickWeight() {
        screenContext.launch {
            val openSheet = PickerAction(BottomPickerType.Weight(mutableUiState.value.weight))
            val newValue = executeAction(openSheet)
            mutableUiState.update { uiState ->
                uiState.copy(
                    weight = if (newValue == -1) null else newValue,
                )
            }
        }
    }
}
