package fragment

import androidx.fragment.app.Fragment

/** Page 1 of the style onboarding's pager in StyleOnBoardingActivity. */
class StyleOnBoardingSecondFragment : Fragment()
