package app.di.component;

import javax.inject.Provider;

public class ActivityModule implements Provider<Object> {
  public final ActivityComponent component;

  public ActivityModule(ActivityComponent component) {
    this.component = component;
  }

  /**
   * Returns a new inner instance of the component on every call, nothing cached. Slot 1 is the
   * splash screen's injector factory; until SplashActivity is in the build the slot is not in the
   * provider map and there is no factory to hand out.
   */
  @Override
  public Object get() {
    throw new IllegalStateException("SplashActivity is not in the build yet");
    }
  }
