package app.selrovo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.EffectActivity;

/**
 * Base for the review video screen. It registers injection in the constructor and lazily builds
 * one ta0.a_2 per instance.
 */
public abstract class ReviewWriteVideoBaseActivity extends EffectActivity implements wa0.b_2 {
	public ta0.f_2 viewModelExtrasHolder;
	public volatile ta0.a_2 cachedComponentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public ReviewWriteVideoBaseActivity() {
		// Registered in the constructor so it is in place before any context-available callback
		// fires.
		addOnContextAvailableListener(new ContextListener(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Object n() {
		return getComponentManager().n();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Extras are recorded only when the application implements wa0.b_2 and the manager's
		// holder reports a() true.
		if ((getApplication() instanceof wa0.b_2)
				&& (viewModelExtrasHolder = getComponentManager().b()).a()) {
			viewModelExtrasHolder.a = getDefaultViewModelCreationExtras();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		ta0.f_2 extrasHolder = viewModelExtrasHolder;
		if (extrasHolder != null) {
			// Cleared on destroy so the holder keeps no creation extras past this activity.
			extrasHolder.a = null;
		}
	}

	public final ta0.a_2 getComponentManager() {
		// Double-checked locking on a volatile field, rechecked under componentLock, so concurrent
		// callers get the same instance.
		if (cachedComponentManager == null) {
			Object lock;
			lock = componentLock;
			synchronized (lock) {
				if (cachedComponentManager == null) {
					cachedComponentManager = new ta0.a_2(this);
				}
			}
		}
		return cachedComponentManager;
	}
}
