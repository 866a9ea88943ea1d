/*
 * Schedules icon changes and launcher alias switches from the stored icon reservation.
 * rescheduleAlarms clears the WorkManager jobs and alarms for slot 0 (start) and slot 1 (finish),
 * then registers them again depending on whether the reservation has started. scheduleAlarm pairs
 * a delayed one-time worker with a wakeup alarm for one time, both keyed by the same slot index.
 * updateLauncherAlias maps an active reservation's slot to an alias name and passes it to
 * ComponentToggleWorker's scheduler, with arguments chosen by whether SplashActivity is disabled.
 */
package app.icon

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.repository.ProfileRepository
import com.meltatec.arch.dynamic_component.ComponentToggleWorker
import com.meltatec.feature.ably.domain.dto.icon.IconReservation
import com.garlatec.android.util.icon.AblyIconChangeAlarmReceiver
import com.garlatec.android.util.icon.AblyIconChangeWorker
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 아이콘 예약 스케줄러.
 * 예약 시작/종료 시각에 아이콘 변경 작업과 알람을 스케줄링한다.
 */
class IconScheduler(private val dynamicIconRepository: ProfileRepository) {

    /**
     * 기존 작업과 알람을 취소한 뒤 예약 시작/종료 시각에 다시 예약한다.
     * 예약이 없거나 이미 끝났으면 아무것도 하지 않는다.
     */
    suspend fun rescheduleAlarms(context: Context) {
        // A missing reservation or one that has already ended leaves existing jobs and alarms
        // untouched.
        val navigationIcon: IconReservation = dynamicIconRepository.loadProfile() ?: return
        if (navigationIcon.hasEnded) return

        // Index 0 is the start slot and 1 the finish slot; each is both the WorkManager tag and
        // the PendingIntent request code.
        val i = listOf(0, 1)
        i.forEach {
            val tag = it.toString()
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(tag)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // FLAG_NO_CREATE returns null instead of creating an intent when no matching broadcast
            // exists, so only registered alarms are cancelled.
            val broadcast = PendingIntent.getBroadcast(
                context,
                it,
                Intent(context, AblyIconChangeAlarmReceiver::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
            )
            if (broadcast != null) {
                alarmManager.cancel(broadcast)
            }
        }

        // Not started yet: schedule both start and finish; already started but active: only the
        // finish remains to schedule.
        if (navigationIcon.hasStarted.not()) {
            navigationIcon.startedAt?.let { scheduleAlarm(it, context, 0) }
            navigationIcon.finishedAt?.let { scheduleAlarm(it, context, 1) }
        } else if (navigationIcon.isActive()) {
            navigationIcon.finishedAt?.let { scheduleAlarm(it, context, 1) }
        }
    }

    /**
     * 활성 예약의 슬롯에 해당하는 런처 별칭(activity-alias)으로 컴포넌트 전환 작업을 예약한다.
     * 활성 예약이 없으면 빈 별칭을 넘긴다.
     */
    suspend fun updateLauncherAlias(context: Context, immediate: Boolean) {
        // Falls back to an empty name when there is no active reservation or its name maps to no
        // slot.
        val component = dynamicIconRepository.loadProfile()?.takeIf { it.isActive() }?.let {
            val slot = IconReservation.slotOf(it.name)
            if (slot != null) IconScheduler.splashAliases[slot] else null
        } ?: ""

        val key = ComponentName(context, "com.garlatec.android.ui.activity.SplashActivity")
        // Immediate requests use a delay of 1 instead of 600.
        if (context.packageManager.getComponentEnabledSetting(key) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            // SplashActivity가 비활성화되지 않은 상태: 비활성화할 별칭 없이 전환.
            ComponentToggleWorker.ComponentToggleScheduler.schedule(
                context,
                emptyArray(),
                component,
                2,
                if (immediate) 1L else 600L,
            )
        } else {
            // SplashActivity가 비활성화된 상태: 선택된 별칭을 제외한 나머지 별칭을 함께 넘긴다.
            val aliases: Array<String> = (IconScheduler.allSplashAliases - component).toTypedArray()
            // For example, with the "...SplashActivityAlias1" component the other five aliases are
            // passed; with an empty name all six are passed.
            ComponentToggleWorker.ComponentToggleScheduler.schedule(
                context,
                aliases,
                component,
                0,
                1L,
            )
        }
    }

    companion object {
        // 예약 슬롯 인덱스별 런처 별칭.
        private val splashAliases = listOf(
            "com.garlatec.android.ui.activity.SplashActivityAlias", "com.garlatec.android.ui.activity.SplashActivityAlias1",
        )

        private val allSplashAliases = setOf(
            "com.garlatec.android.ui.activity.SplashActivityAliasDefault",
            "com.garlatec.android.ui.activity.SplashActivityAlias",
            "com.garlatec.android.ui.activity.SplashActivityAlias1",
            "com.garlatec.android.ui.activity.SplashActivityAlias2",
            "com.garlatec.android.ui.activity.SplashActivityAlias3",
            "com.garlatec.android.ui.activity.SplashActivityAlias4",
        )

        private fun scheduleAlarm(date: Date, context: Context, i: Int) {
            // The trigger time is ten seconds after the reservation time.
            val longValue = date.time + 10_000L
            val workManager = WorkManager.getInstance(context)
            val tag = i.toString()
            // Blocks until WorkManager returns the jobs for this tag.
            val list = workManager.getWorkInfosByTag(tag).get()
            val hasPendingWork = list.any { WorkInfo.State.ENQUEUED == it.state || WorkInfo.State.RUNNING == it.state }
            // Whole seconds until the trigger, truncated; a time 30 s ahead gives 40, while 0.5 s
            // ahead gives 0 and skips the worker.
            val millisecondsUntilWorkAccess = (longValue - System.currentTimeMillis()) / 1000
            // A worker already queued or running for this slot is not duplicated.
            if (!hasPendingWork && millisecondsUntilWorkAccess > 0) {
                val request = OneTimeWorkRequest.Builder(AblyIconChangeWorker::class.java)
                    .setInitialDelay(millisecondsUntilWorkAccess, TimeUnit.SECONDS)
                    .addTag(tag)
                    .build()
                workManager.enqueue(request)
            }
            // The alarm is set whether or not the worker was enqueued. Reusing request code i
            // replaces any alarm already set for this slot.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // AlarmManager - 예약 시간에 아이콘 변경 알림 트리거.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                longValue,
                PendingIntent.getBroadcast(
                    context,
                    i,
                    Intent(context, AblyIconChangeAlarmReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }
    }
}
