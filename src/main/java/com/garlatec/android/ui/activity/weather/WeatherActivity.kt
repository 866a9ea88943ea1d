/*
 * Hosts the weather screen by binding a lazily created view model and an injected adapter into the
 * data-binding layout. onCreate registers the screen tracker's lifecycle observer, and each resume
 * tracks the screen again. The adapter is resumed and paused together with the activity.
 */
package com.garlatec.android.ui.activity.weather

import adapter.WeatherAdapter
import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider as ActivityOwnerProvider
import com.garlatec.android.ui.activity.BaseActivity
import com.garlatec.android.viewmodel.util.ScreenTracker
import databinding.WeatherBinding
import javax.inject.Inject
import analytics.AnalyticsScreen as ScreenName
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider as ActivityStoreProducer
import viewmodel.WeatherViewModel

class WeatherActivity(
    override val layoutId: Int = R.layout.activity_weather
) : BaseActivity<WeatherBinding>() {

    /**
     * Created lazily, so the store and factory providers first run when onCreate passes the view
     * model to the binding.
     */
    private val viewModel: WeatherViewModel by ViewModelLazy(WeatherViewModel::class, ActivityStoreProducer(this), ActivityOwnerProvider(this), { defaultViewModelCreationExtras })

    @Inject
    lateinit var adapter: WeatherAdapter

    @Inject
    lateinit var screenTracker: ScreenTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(screenTracker.lifecycleObserver())

        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenName.WEATHER)
        // Paired with adapter.pause() in onPause, so the adapter only runs while the activity is
        // in the foreground.
        adapter.resume()
    }

    // Shows the options menu without inflating any items
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }
}
