/*
 * View contract letting the presenter show the user's unique ID and personal number.
 */
package app.digitalid;

import app.ui.base.MvpView;

public interface DigitalIdView extends MvpView {
  void showUserInfo(String uniqueId, String personalNumber);
}
