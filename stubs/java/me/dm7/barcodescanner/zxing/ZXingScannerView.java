// Stand-in for ZXingScannerView (me.dm7.barcodescanner.zxing, library me.dm7.barcodescanner:zxing,
// whose legacy support libraries clash with this build), with only the members this app calls.
// There is no camera to scan with here: a plain stand-in gives the scanner a code. startCamera()
// reads the code "seen" by the camera from the system property absenku.qrcode and hands it to the
// ResultHandler as a QR-code Result on the main thread; with the property unset, nothing is ever
// scanned. stopCamera() drops a result not yet delivered.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            String code = System.getProperty("absenku.qrcode");
            if (code != null && resultHandler != null) {
                resultHandler.handleResult(new Result(code, code.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
            }
        }
    };

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        post(deliver);
    }

    public void stopCamera() {
        removeCallbacks(deliver);
    }
}
