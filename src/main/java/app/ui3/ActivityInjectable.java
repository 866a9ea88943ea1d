/*
 * Component contract that BaseHiltFragment calls once, passing itself, on first attach.
 */
package app.ui3;

public interface ActivityInjectable {
	void injectActivity(ComposeSheetFragment fragment);
}
