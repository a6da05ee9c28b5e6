/*
 * Screen titled Tensor that injects its presenter and session manager, sets up the toolbar,
 * attaches itself to the presenter and builds an ML Kit face detector in onCreate. Views are found
 * through a per-activity id cache, so repeated lookups skip findViewById. It also implements the
 * ImageReader callback that receives camera frames.
 */
package id.co.fenbetec.absenku.ui.checkincheckout.tensor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.media.ImageReader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

import javax.inject.Inject;

import app.ui.base.BaseActivity;
import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;
import lib.absenku.app.core.ui.checkin.tensor.InOutTensorPresenter;
import lib.absenku.app.core.util.SessionManager;

public class InOutTensorActivity extends BaseActivity implements MvpView, ImageReader.OnImageAvailableListener {

  @Inject
  public InOutTensorPresenter presenter;
  @Inject
  public SessionManager sessionManager;

  /**
   * Created in onCreate and null before then.
   */
  public FaceDetector faceDetector;
  /**
   * Created on the first lookup; maps a view id to the view found for it.
   */
  public HashMap<Integer, View> viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);

    Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
    Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
    setupToolbar(toolbar);
    TextView toolbarTitle = (AppCompatTextView) findCachedView(R.id.toolbar_title);
    Intrinsics.checkExpressionValueIsNotNull(toolbarTitle,"toolbar_title");
    toolbarTitle.setText("Tensor");

    // Injection must have run before this point; a null presenter throws the Kotlin
    // uninitialized-property exception, and the throw after it is never reached.
    MvpPresenter presenterView = this.presenter;
    if (presenterView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    presenterView.attachView(this);

    // Fast mode with contours and classification off returns face bounds only, with no smile or
    // eye-open scores.
    FaceDetectorOptions.Builder options =
        new FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE);
    faceDetector = FaceDetection.getClient(options.build());
  }

  @Override
  public void onImageAvailable(ImageReader imageReader) {

  }

  // Looks up a view by id once and keeps it for later calls.
  public View findCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(viewId);
    // A miss stores null, which the next call reads as a miss again, so an id that is not in the
    // layout is searched every time instead of being cached.
    if (view == null) {
      view = findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  /**
   * Holds only constructors; the public one takes a Kotlin marker argument and delegates to the
   * private one.
   */
  public static final class ConstructorMarker {
    private ConstructorMarker() {
    }

    public ConstructorMarker(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    // Runs once when the class loads and discards the instance.
    new ConstructorMarker(null);
  }
}
