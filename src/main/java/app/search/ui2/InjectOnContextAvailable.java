/*
 * Performs field injection the first time the activity's context becomes available, by casting the
 * generated component to SearchActivityConsumer.
 */
package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextAvailable implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public InjectOnContextAvailable(BaseInjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context it) {
        BaseInjectActivity this_ = this.activity;
        // The injected flag makes repeated context-available callbacks a no-op.
        if (!this_.injected) {
            this_.injected = true;
            // Both casts assume the activity is a SearchActivity whose component implements
            // SearchActivityConsumer, otherwise ClassCastException is thrown.
            SearchActivityConsumer consumer = (SearchActivityConsumer) this_.generatedComponent();
            consumer.inject((SearchActivity) this_);
        }
    }
}
