/*
 * Holds a single AppComponent reference, fixed at construction.
 */
package app.di;

public final class ServiceComponentHolder {
  public final AppComponent component;

  public ServiceComponentHolder(AppComponent component) {
    this.component = component;
  }
}
