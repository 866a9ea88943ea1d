package co.vellezo.offerwall.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Delay CPC 참여 정보
 *
 * @property clickKey Delay CPC 식별자
 */
@Parcelize
public data class AODelayCpc(
  val clickKey: String,
  val delayCompletedTime: Int,
  val participateTime: Long
) : Parcelable
