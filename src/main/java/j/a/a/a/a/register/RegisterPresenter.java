package j.a.a.a.a.register;

import app.ui.base.MvpPresenter;

/**
 * Interface presentasi {@link id.co.fenbetec.absenku.ui.register.RegisterActivity}.
 */
public interface RegisterPresenter extends MvpPresenter<app.ui.base.MvpView> {

  /**
   * Registrasi user.
   */
  public abstract void register(String email, String fullName, String phoneNumber, String password);
}
