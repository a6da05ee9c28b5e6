/*
 * ClientTask that asks the bound measurement service for the current screen class; the answer
 * arrives on the given ScreenNameCallback.
 */
package measurement.internal;

import android.os.RemoteException;

import java.util.Objects;
import app.client.connection.ClientTask;

public final class ScreenClassRequest extends ClientTask {

	public final MeasurementClient service;
	public final ScreenNameCallback callback;

	public ScreenClassRequest(MeasurementClient client, ScreenNameCallback callback) {
		super(client, true);
		this.service = client;
		this.callback = callback;
	}

	@Override
	public final void execute() throws RemoteException {
		MeasurementService measurementService = this.service.measurementService;
		// Throws NullPointerException if the client holds no service.
		Objects.requireNonNull(measurementService, "null reference");
		measurementService.getCurrentScreenClass(callback);
	}

	@Override
	public final void onFailure() {
		// Passing null wakes a thread blocked in awaitBundle with a null result, instead of
		// leaving it to wait out the timeout.
		this.callback.onResult(null);
	}
}
