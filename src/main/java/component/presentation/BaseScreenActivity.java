package component.presentation;

/**
 * Base screen activity that lazily creates its component manager and injects itself once a
 * context is available.
 */
public abstract class BaseScreenActivity extends app.injection.BaseComposeActivity
    implements wa0.b_2 {
  public volatile ta0.a_2 componentManager;

  public final java.lang.Object componentLock = new java.lang.Object();

  public boolean injected = false;

  public ta0.f_2 creationExtrasHolder;

  public BaseScreenActivity() {
    super();

    // Added in the constructor so it is in place before the first context arrives.
    addOnContextAvailableListener(new component.presentation.ScreenInjectionListener(this));
  }

  public final ta0.a_2 generatedComponent() {
    // Double-checked locking: volatile lets the unlocked read see a finished manager; the second
    // check stops two threads each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ta0.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @java.lang.Override()
  public final androidx.lifecycle.j1_2 getDefaultViewModelProviderFactory() {
    return sa0.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @java.lang.Override()
  public final java.lang.Object n() {
    return generatedComponent().n();
  }

  @java.lang.Override()
  public void onCreate(android.os.Bundle bundle) {
    super.onCreate(bundle);
    // The holder is only fetched when the application itself is a component manager.
    if ((getApplication() instanceof wa0.b_2)) {
      creationExtrasHolder = generatedComponent().b();
      if (creationExtrasHolder.a()) {
        creationExtrasHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @java.lang.Override()
  public final void onDestroy() {
    super.onDestroy();
    // Null when the application is not a component manager and onCreate skipped the fetch.
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}
