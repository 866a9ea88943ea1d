/*
 * Shows the mission sheet. Its title, description and button label switch on whether params
 * reports missions still available today. The ticket image stays the same in both states, and the
 * button calls onClickMission in both, so the view model decides what each state does.
 */
package ably.coupon.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * 미션 완료 바텀시트 Content 화면
 */
@Composable
internal fun ColumnScope.MissionSheetContent(
    bottomSheet: HeightInputSheet
) {
    val viewModel = bottomSheet.viewModel

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val missionInfo = viewModel.params
        // The == true check turns a null params or a null flag into false. For example, when
        // params is null the sheet shows "오늘의 미션 완료", a count of 0 and the "확인" button.
        val isSuccess = missionInfo?.hasAvailableMissionsToday == true

        val title = if (isSuccess) "오늘 총 ${viewModel.params?.todayRewardedTicketCount}장 획득" else "오늘의 미션 완료"
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTypography.h1
        )

        // In the completed branch, a null params or a null count falls back to 0 through ?:. With
        // a count of 3 the description reads "교환권\n총 3장 획득했어요".
        val description = if (isSuccess) "잠깐! 15초 투자하고\n교환권 더 받아가세요" else
            "교환권\n총 ${viewModel.params?.todayRewardedTicketCount ?: 0}장 획득했어요"
        Text(
            text = description,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier.padding(top = 6.dp),
            style = AppTypography.body_2
        )

        Image(
            painter = painterResource(id = R.drawable.icon_explore_mission_ticket),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 32.dp)
                .size(140.dp),
        )

        val buttonText = if (isSuccess) "미션 하러 가기" else "확인"
        // Both labels share the same handler. Changing behavior per state therefore means
        // branching inside onClickMission, not here.
        PrimaryButton(
            text = buttonText,
            style = PrimaryButtonStyle.Large,
            color = ButtonColor.GRAY,
            onClick = viewModel::onClickMission,
            modifier = Modifier
                .padding(start = 12.dp, top = 36.dp, end = 12.dp, bottom = 12.dp)
                .fillMaxWidth(),
        )
    }
}
