package fragment

import androidx.fragment.app.Fragment

/** Page 0 of the style onboarding's pager in StyleOnBoardingActivity. */
class StyleOnBoardingFirstFragment : Fragment()
