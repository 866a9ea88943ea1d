package directonboarding

import androidx.fragment.app.Fragment

/** Page 0 of the direct onboarding's pager in DirectOnBoardingActivity. */
class DirectOnBoardingFirstFragment : Fragment()
