/*
 * A Provider whose every get() call builds a new UserBuilderJ0Impl inner object of the held
 * ActivityComponent, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class UserBuilderJ0 implements Provider<Object> {
  public final ActivityComponent component;

  public UserBuilderJ0(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new UserBuilderJ0Impl(null);
    }
  }
