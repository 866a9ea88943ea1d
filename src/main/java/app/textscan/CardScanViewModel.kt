/*
 * Turns camera frames into a card number and expiry date, then emits a single result event that
 * closes the screen. On creation it asks for camera permission. A denial emits a result flagged as
 * denied; a grant shows the preview, logs the screen view and sets the finished flag ten seconds
 * later. Each analyzer frame runs text recognition, derives number candidates from the line
 * geometry, checks them with the Luhn sum, and tallies numbers and expiries in the tracker across
 * frames until thresholds or a timeout confirm them. The completed flag guards every emit, so only
 * the first of denial, manual input or a confirmed scan produces a result.
 */
package app.textscan

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis

import androidx.camera.core.ImageProxy

import analytics.logScreenView

import card.scan.BaselineComparator
import card.scan.CardPoint
import card.scan.CardScanCandidate
import card.scan.CardScanResult
import card.scan.CardTextLine
import card.scan.CardTextParser
import card.scan.CardTracker
import card.scan.DownComparator
import card.scan.LineLengthFunction
import card.scan.LineTextFunction

import analytics.AnalyticsEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.navigation.NavigationEvent
import app.navigation.ResultEvent

import screen.ScreenContext
import screen.ScreenViewModel

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions


import com.google.mlkit.vision.common.InputImage

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resumeWithException

import android.os.SystemClock

import timber.log.Timber

class CardScanViewModel(screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    private val client = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val cardCache = CardTracker()
    /**
     * Current month in YYMM form, matching how scanned expiries are compared. Calendar.MONTH is
     * zero-based, so two-digit year 31 and month index 4 give 31*100+4+1 = 3105.
     */
    private val currentExpiry = Calendar.getInstance().run {
        (get(Calendar.YEAR) % 100) * 100 + get(Calendar.MONTH) + 1
    }
    /**
     * Flipped once by compareAndSet. After that, frames return early and no second result is
     * emitted.
     */
    private val completed = AtomicBoolean(false)
    /**
     * Read from the saved-state handle under "analytics", defaulting to empty, and passed only to
     * the screen-view log.
     */
    private val analyticsParams = screenContext.handle.get<Map<String, Any>>("analytics") ?: emptyMap()
    private val _finished = MutableStateFlow(false)
    val finishedFlow: StateFlow<Boolean> = _finished.asStateFlow()
    private val _permissionGranted = MutableStateFlow(false)
    val permissionGrantedFlow: StateFlow<Boolean> = _permissionGranted.asStateFlow()
    /**
     * Each frame starts its own coroutine, and the frame is closed only when that coroutine's
     * recognition ends.
     */
    val analyzer = ImageAnalysis.Analyzer { frame -> screenContext.launch { recognizeCardAndClose(frame) } }

    init {
        screenContext.launch {
            val granted = screenContext.runEffect(
                NavigationEvent.PermissionRequest2(
                    permission = "android.permission.CAMERA",
                    title = "설정에서 카메라 권한을 허용해 주세요",
                    description = "카드 번호를 인식하려면 카메라 접근을 허용해 주세요"
                )
            )
            if (!granted) {
                if (completed.compareAndSet(false, true)) {
                    emit(ResultEvent(mapOf("isPermissionDenied" to true)))
                }
                return@launch
            }
            _permissionGranted.value = true
            screenContext.screenTracker.logScreenView(params = analyticsParams)

            // Sets the finished flag ten seconds after the grant, whatever the scan state.
            delay(10000L)
            _finished.value = true
        }
    }

    /** The camera could not be bound: hides the preview, leaving the panel and its manual-input button. */
    fun onCameraBindFailed(throwable: Throwable) {
        Timber.e(throwable)
        _permissionGranted.value = false
    }

    /** Closes the scanner without a result, so the caller goes on with manual card entry. */
    fun onClickManualInput() {
        if (completed.compareAndSet(false, true)) {
            emit(ResultEvent(null))
        }
    }

    override fun onCleared() {
        // Releases the recognizer before the base class clears the scope.
        client.close()
        super.onCleared()
    }

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    private suspend fun recognizeCard(frame: ImageProxy) {
        // Still reached for frames already queued after a result, and the caller closes them.
        if (completed.get()) return
        val mediaImage = frame.image ?: return
        val image = InputImage.fromMediaImage(mediaImage, frame.imageInfo.rotationDegrees)

        // Bridges the recognizer task into the coroutine. A failure is rethrown here and
        // propagates out after the frame is closed.
        val cardTextLines = suspendCancellableCoroutine<List<CardTextLine>> { cont ->
            client.process(image)
                .addOnSuccessListener(TextBlockConverter(cont))
                .addOnFailureListener { cont.resumeWithException(it) }
        }

        val cardNumber = if (cardTextLines.isNotEmpty()) {
            // Summing the top-edge vectors of all lines gives the dominant reading direction. For
            // example, edges (10,0) and (10,2) sum to (20,2). reduce is safe because the list is
            // non-empty here.
            val rightVectorSum = cardTextLines.map {
                CardPoint(
                    x = it.topRight.x - it.topLeft.x,
                    y = it.topRight.y - it.topLeft.y
                )
            }.reduce { acc, p -> CardPoint(acc.x + p.x, acc.y + p.y) }

            // Falls back to the horizontal axis when normalization yields null.
            val baseline = with(CardTextParser.LineBaseline.VectorNormalizer) { rightVectorSum.normalize() }
                ?: CardPoint(1f, 0f)

            // The left-edge vectors summed the same way give the downward direction, with (0,1) as
            // the fallback.
            val downVectorSum = cardTextLines.map { status ->
                CardPoint(
                    x = status.bottomLeft.x - status.topLeft.x,
                    y = status.bottomLeft.y - status.topLeft.y
                )
            }.reduce { acc, p -> CardPoint(acc.x + p.x, acc.y + p.y) }

            val down = with(CardTextParser.LineBaseline.VectorNormalizer) { downVectorSum.normalize() }
                ?: CardPoint(0f, 1f)
            val lineBaseline = CardTextParser.LineBaseline(baseline, down)

            // 1. 각 라인별로 숫자 추출
            val numberLine = cardTextLines.map { cardTextLine ->
                CardTextParser.extractNumbers(cardTextLine.text).joinToString("")
            }

            // 2. 첫 번째 기준으로 라인을 그룹화
            val verticalGroups = CardTextParser.groupLines(cardTextLines, { it.topLeft dot lineBaseline.down }, { LineLengthFunction()(it) / 2f })
            // 3. 각 그룹을 정렬한 뒤 그룹의 텍스트를 하나로 결합
            val longestLine = verticalGroups
                .map { it.sortedWith(BaselineComparator(lineBaseline)) }
                .map { group -> group.joinToString("", transform = LineTextFunction()) }

            // 4. 두 번째 기준으로 그룹화·정렬한 뒤, 각 그룹의 숫자 덩어리를 연속으로 이어 붙인 조합 생성
            val horizontalGroups = CardTextParser.groupLines(cardTextLines, { it.topLeft dot lineBaseline.baseline }, LineLengthFunction())
                .map { it.sortedWith(DownComparator(lineBaseline)) }
            // For each group, take the first digit run of each line and keep the runs whose length
            // is in groupRange. Then join every contiguous span of two or more runs. Because
            // lengths only grow with the end index, takeWhile stops at the first span longer than
            // the card maximum.
            val longestNumber = horizontalGroups.flatMap { group ->
                val numbers = group
                    .mapNotNull { cardTextLine ->
                        CardTextParser.extractNumbers(cardTextLine.text).firstOrNull()
                    }
                    .filter { it.length in CardTextParser.groupRange }
                numbers.indices.flatMap { start ->
                    (start + 1 until numbers.size)
                        .map { end -> numbers.subList(start, end + 1).joinToString("") }
                        .takeWhile { it.length <= CardTextParser.cardNumberRange.last }
                }
            }

            // 5. 모든 후보들 결합
            val candidates = numberLine + longestLine + longestNumber

            // 6. 카드 번호 길이 범위에 들고 LUHN 검증을 통과하는 첫 후보를 채택
            candidates.firstOrNull { candidate ->
                candidate.length in CardTextParser.cardNumberRange &&
                        candidate.reversed()
                            .mapIndexed { index, c ->
                                val digit = c.digitToInt()
                                // The string is reversed, so index 0 is the check digit and every
                                // odd index is doubled. A 7 becomes 14, and subtracting 9 leaves
                                // 5. The candidate passes when the total is a multiple of ten.
                                if (index % 2 == 1) {
                                    val doubled = digit * 2
                                    if (doubled > 9) doubled - 9 else doubled
                                } else digit
                            }.sum() % 10 == 0
            }
        } else {
            // Without text there is no number, but the expiry pass below still runs on the empty
            // list.
            null
        }

        // Group 1 is the month and group 2 the year. Expired dates are dropped, the latest
        // remaining one wins, and it is rendered as month then year, so "08","27" gives "0827".
        val expiryDate = cardTextLines
            .flatMap { cardTextLine -> CardTextParser.expiryDatePattern.findAll(cardTextLine.text).toList() }
            .map { it.groupValues[1] to it.groupValues[2] }
            .filter { (month, year) ->
                val expiry = year.toInt() * 100 + month.toInt()
                expiry >= currentExpiry
            }
            .maxByOrNull { (month, year) -> year.toInt() * 100 + month.toInt() }
            ?.let { (month, year) -> month + year }

        val candidate = CardScanCandidate(cardNumber, expiryDate)
        val now = SystemClock.elapsedRealtime()

        // Every frame's expiry counts a vote, even before any number is confirmed.
        expiryDate?.let { cardCache.results.merge(it, 1, Int::plus) }

        // Once confirmed, the number is reused for all later frames. Before that, a number must be
        // seen framesNeeded times, and merge returns the updated count.
        val confirmedNumber = cardCache.lastNumber ?: run {
            if (cardNumber == null) return@run null

            val count = cardCache.candidates.merge(cardNumber, 1, Int::plus) ?: 0
            if (count < cardCache.framesNeeded) return@run null

            // Marks the confirmation time that the timeout below is measured from.
            cardCache.lastSeenTime = now
            cardCache.lastNumber = cardNumber
            cardNumber
        } ?: return

        val topExpiry = cardCache.results.entries.maxByOrNull { it.value }

        // Because && binds tighter than ||, a result is produced when the top expiry reaches
        // matchesNeeded or when the timeout has passed since confirmation. In the timeout case the
        // expiry is the most-voted one or null.
        val result = if (topExpiry != null && topExpiry.value >= cardCache.matchesNeeded ||
            now - cardCache.lastSeenTime >= cardCache.timeoutMillis
        ) {
            CardScanResult(cardNumber = confirmedNumber, expiryDate = topExpiry?.key)
        } else {
            null
        } ?: return

        val resultMap = mapOf(
            "cardNumber" to result.cardNumber,
            "expiryDate" to result.expiryDate
        )

        // Concurrent frames can reach this point, and only the first one emits and tracks the
        // event.
        if (completed.compareAndSet(false, true)) {
            screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.COMPLETE_PAYMENT_CARD_SCAN,
                params = mapOf("HAS_EXPIRY_DATE" to (result.expiryDate != null))
            )
            emit(ResultEvent(resultMap))
        }
    }

    private suspend fun recognizeCardAndClose(frame: ImageProxy) {
        try {
            recognizeCard(frame)
        } finally {
            // Closing in finally hands the buffer back to CameraX on early return or exception. An
            // unclosed frame would stop further frames from being delivered.
            frame.close()
        }
    }
}
