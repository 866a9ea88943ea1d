package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

import d.j_2;
import f.b_2;

public final class InjectOnContextAvailable implements b_2 {
    public final BaseInjectActivity activity;

    public InjectOnContextAvailable(BaseInjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(j_2 it) {
        BaseInjectActivity this_ = this.activity;
        // The injected flag makes injection run at most once, even if the context-available
        // callback fires again.
        if (!this_.injected) {
            this_.injected = true;
            SearchActivityConsumer consumer = (SearchActivityConsumer) this_.n();
            consumer.inject((SearchActivity) this_);
        }
    }
}
