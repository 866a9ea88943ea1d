/*
 * Holds an analytics client and, on first access and only once, checks whether the
 * FragmentActivity class is available.
 */
package app.diagnostics

import nq.Amplitude

@Deprecated("This class is deprecated and will be removed in future releases.")
class AmplitudeHolder(val amplitude: Amplitude)
{
    val fragmentActivityCheck = lazy { ClassAvailability.isClassAvailable("androidx.fragment.app.FragmentActivity", amplitude.config) }
}
