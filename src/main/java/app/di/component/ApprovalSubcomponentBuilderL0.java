/*
 * A Provider<Object> whose get() creates a new ApprovalSubcomponentBuilderL0Impl inner instance of
 * the held ActivityComponent on every call, passing null.
 */
package app.di.component;

import javax.inject.Provider;

public class ApprovalSubcomponentBuilderL0 implements Provider<Object> {
  public final ActivityComponent component;

  public ApprovalSubcomponentBuilderL0(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ApprovalSubcomponentBuilderL0Impl(null);
    }
  }
