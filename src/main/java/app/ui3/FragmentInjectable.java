/*
 * Component contract that BaseHiltBindingFragment calls once, passing itself as a HomeFragment.
 */
package app.ui3;

public interface FragmentInjectable {
	void inject(HomeFragment fragment);
}
