/*
 * A Provider<Object> whose get() creates a new AddTestingSubcomponentBuilderH2Impl inner instance
 * of the held ActivityComponent on every call, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class AddTestingSubcomponentBuilderH2 implements Provider<Object> {
  public final ActivityComponent component;

  public AddTestingSubcomponentBuilderH2(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new AddTestingSubcomponentBuilderH2Impl(null);
    }
  }
