/*
 * Counts down before face detection starts, showing the remaining seconds in a label. When the
 * count finishes, it attaches a frame processor to the camera view. Each frame the processor
 * receives is copied into a Frame. Under the activity's lock, the first frame seen while
 * cameraReady is false sets the flag and is sent to the activity's executor as a FaceDetectTask.
 * Frames that arrive while the flag stays true are dropped.
 */
package app.bellelor;

import android.os.CountDownTimer;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.otaliastudios.cameraview.CameraView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.checkincheckout.InOutActivity;
import id.co.fenbetec.absenku.widget.ButtonLoading;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class FaceDetectTimer extends CountDownTimer {
    public final InOutActivity activity;

    @Override
    public void onFinish() {
        Objects.requireNonNull(this.activity);
        // cancel stops any further ticks. Any exception while setting up the processor is caught
        // and shown as an error message instead of escaping the timer callback.
        cancel();
        try {
            CameraView cameraView = (CameraView) this.activity.findViewCached(R.id.camera_view);
            com.otaliastudios.cameraview.frame.FrameProcessor frameProcessor = new com.otaliastudios.cameraview.frame.FrameProcessor() {
                @Override
                public final void process(com.otaliastudios.cameraview.frame.Frame it) {
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                    InOutActivity inOutActivity = FaceDetectTimer.this.activity;
                    Object obj = it.getData();
                    // The task runs later on another thread, so it gets its own copy of the bytes
                    // rather than the frame's array.
                    byte[] data = ((byte[]) obj).clone();
                    int rotation = it.getRotationToUser();
                    com.otaliastudios.cameraview.size.Size frameSize = it.getSize();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameSize, "it.size");
                    int width = frameSize.getWidth();
                    com.otaliastudios.cameraview.size.Size frameSize2 = it.getSize();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(frameSize2, "it.size");
                    int height = frameSize2.getHeight();
                    Size size = new Size(width, height);
                    int format = it.getFormat();
                    CameraView camera_view = (CameraView) FaceDetectTimer.this.activity.findViewCached(R.id.camera_view);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(camera_view, "camera_view");
                    // Any facing other than BACK is reported as LensFacing.FRONT.
                    husaynhakeem.io.facedetector.LensFacing lensFacing = camera_view.getFacing() == com.otaliastudios.cameraview.controls.Facing.BACK ? husaynhakeem.io.facedetector.LensFacing.BACK : husaynhakeem.io.facedetector.LensFacing.FRONT;
                    husaynhakeem.io.facedetector.Frame frame = new husaynhakeem.io.facedetector.Frame(data, rotation, size, format, lensFacing);
                    Objects.requireNonNull(inOutActivity);
                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(frame, "frame");
                    // Holding the lock makes the check and the set of cameraReady one step, so two
                    // frames processed at once cannot both start a task.
                    synchronized (inOutActivity.lock) {
                        if (!inOutActivity.cameraReady) {
                            inOutActivity.cameraReady = true;
                            ExecutorService s = inOutActivity.executor;
                            // Without an executor no detection runs, and the OK button's loading
                            // state is cleared.
                            if (s != null) {
                                s.execute(new FaceDetectTask(inOutActivity, frame));
                            } else {
                                new IllegalStateException("Cannot run face detection. Make sure the face bounds overlay is attached to the current window.");
                                ((ButtonLoading) inOutActivity.findViewCached(R.id.btn_ok)).setLoading(false);
                            }
                        }
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    }
                }
            };
            Objects.requireNonNull(cameraView);
            // Frame processing is switched on when the first processor is added.
            cameraView.addFrameProcessor(frameProcessor);
        } catch (Exception e) {
            InOutActivity inOutActivity = this.activity;
            inOutActivity.showErrorMessage("Start Facedetect : " + e.getMessage());
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This gives the whole seconds left, wrapped to 0–59. For example, 5400 ms gives 5, and
        // 65000 ms gives 65 % 60 = 5.
        long seconds = (millisUntilFinished / (long) 1000) % (long) 60;

        // With under one second left the label is hidden, though its text is still set to 0 below.
        if (seconds < 1) {
            TextView lbl_timer = (AppCompatTextView) this.activity.findViewCached(R.id.lbl_timer);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_timer, "lbl_timer");
            lbl_timer.setVisibility(View.GONE);
        }
        TextView lbl_timer = (AppCompatTextView) this.activity.findViewCached(R.id.lbl_timer);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lbl_timer, "lbl_timer");
        lbl_timer.setText(String.valueOf(seconds));
    }

    /**
     * Both values go straight to CountDownTimer, so countDownInterval sets how often the label
     * refreshes.
     */
    public FaceDetectTimer(InOutActivity inOutActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = inOutActivity;
    }

}
