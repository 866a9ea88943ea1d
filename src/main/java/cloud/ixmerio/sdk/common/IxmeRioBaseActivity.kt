package cloud.ixmerio.sdk.common

import android.os.Bundle
import cloud.ixmerio.sdk.common.utils.IxmeRioDataSaver
import androidx.appcompat.app.AppCompatActivity

/**
 * Forwards the create, restore and save bundles to IxmeRioDataSaver, always after the base
 * activity has handled each one.
 */
abstract class IxmeRioBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IxmeRioDataSaver.onCreate(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        IxmeRioDataSaver.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        IxmeRioDataSaver.onSaveInstanceState(outState)
    }
}
