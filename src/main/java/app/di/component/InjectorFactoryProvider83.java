/*
 * Each get() call builds a new AddTestingFactory bound to the held ActivityComponent, passing null
 * to its constructor.
 */
package app.di.component;

import javax.inject.Provider;

public class InjectorFactoryProvider83 implements Provider<Object> {
  public final ActivityComponent component;

  public InjectorFactoryProvider83(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new AddTestingFactory(null);
    }
  }
