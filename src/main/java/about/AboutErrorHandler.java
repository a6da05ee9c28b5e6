/*
 * Picasso load callback: success does nothing, and a failure only reads the exception's message.
 */
package about;

import com.squareup.picasso.Callback;

public final class AboutErrorHandler implements Callback {
  @Override
  public void onSuccess() {
  }

  @Override
  public void onError(Exception e) {
    if (e != null) {
      e.getMessage();
    }
  }
}
