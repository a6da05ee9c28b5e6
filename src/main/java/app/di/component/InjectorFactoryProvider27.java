/*
 * Creates a new DetailCorrectionFactory bound to the held ActivityComponent on every get(), so no
 * instance is reused.
 */
package app.di.component;

import javax.inject.Provider;

public class InjectorFactoryProvider27 implements Provider<Object> {
  public final ActivityComponent component;

  public InjectorFactoryProvider27(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new DetailCorrectionFactory(null);
    }
  }
