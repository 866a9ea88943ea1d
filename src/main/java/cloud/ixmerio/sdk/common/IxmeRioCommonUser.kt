package cloud.ixmerio.sdk.common

import androidx.annotation.Keep
import kotlin.jvm.JvmField

/**
 * 유저 정보 클래스
 * @property userId 유저의 아이디
 */
@Keep
data class IxmeRioCommonUser constructor (
  @JvmField
  val userId:String,

  /**
   * 사용자의 이름
   */
  @JvmField
  var userName:String? = null,

  /**
   * 사용자의 나이
   */
  @JvmField
  var age:Int? = null,

/**
 * 사용자의 성별
 * @see IxmeRioCommonUserGender 성별 Enum Class
 */
  @JvmField
  var gender:IxmeRioCommonUserGender? = null,

  /**
   * 유저의 스코어
   */
  @JvmField
  var userScore:Int? = null,

  /**
   * 부가 애트리뷰트
   */
  @JvmField
  var custom:Map<String,*>? = mutableMapOf<String, Any?>()

){
  /**
   * 아이디만으로 유저를 생성 (부가 애트리뷰트는 null)
   * @param userId 유저의 아이디
   */
  constructor(userId: String) : this(userId, null, null, null, null, null)

  /**
   * 유저의 이름 설정
   * @param userName 유저의 이름
   */
  fun setUserName(userName: String?) {
    this.userName = userName
  }

  /**
   * 유저 나이 설정
   * @param age 사용자의 나이
   */
  fun setAge(age: Int?) {
    this.age = age
  }

  /**
   * 유저의 성별 설정
   * @param gender 사용자의 성별
   * @see IxmeRioCommonUserGender 성별 Enum Class
   */
  fun setGender(gender: IxmeRioCommonUserGender?) {
    this.gender = gender
  }

  /**
   * 유저의 점수 설정
   * @param userScore 유저의 점수
   */
  fun setUserScore(userScore: Int?) {
    this.userScore = userScore
  }

  /**
   * 부가 애트리뷰트 설정
   * @param custom 부가 애트리뷰트
   */
  fun setCustom(custom: Map<String, *>?) {
    // Stores a fresh copy of the given entries, so later changes to the caller's map don't reach
    // this user; null becomes an empty map.
    this.custom = mutableMapOf<String,Any?>().apply{
      putAll(custom?: mutableMapOf<String,Any?>())
    }
  }

  /**
   * Custom is printed as is, so a user built with only an id shows "custom=null".
   */
  override fun toString():String{
    return StringBuilder().apply{
      append("IxmeRioCommonUser(")

      append("userId=$userId, ")

      append("userName=$userName, ")

      append("age=$age, ")

      append("gender=$gender, ")

      append("userScore=$userScore, ")

      append("custom=")
      append(custom)
      append(')')
    }.toString()
  }

  /**
   * 사용자의 데이터를 이용해 map 형태로 변환하는 함수
   */
  fun toMap():Map<String,Any?>{
    return mutableMapOf<String,Any?>().apply{
      put("userId",userId)
      put("userName",userName)
      put("age",age)
      put("gender",gender?.text)
      put("userScore", userScore)
      // Custom entries go in last, so a custom key such as "userId" overwrites the fixed field of
      // the same name.
      putAll(custom?: mutableMapOf<String,Any?>())

    }
  }
  companion object{
    /**
     * user object 를 구성하는 field key값을 list로 반환합니다.
     *
     */
    fun toKey(): List<String> {
      // Only the fixed fields; keys from custom are not included.
      return listOf(
        "userId",
        "userName",
        "age",
        "gender",
        "userScore"
      )
    }
  }
}
