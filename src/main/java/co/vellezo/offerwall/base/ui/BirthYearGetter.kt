package co.vellezo.offerwall.base.ui

/**
 * 웹 뷰모델로부터 출생 연도 정보를 가져오는 함수입니다.
 *
 * @return 출생 연도 정보 문자열
 */
internal class BirthYearGetter(private val provider: WebBaseActivity) : () -> Int {

    /**
     * Read on every call, so later changes in the view model are returned.
     */
    override fun invoke(): Int = provider.webViewModel.birthYear
}
