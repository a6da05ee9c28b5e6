package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Factory untuk membuat objek pekerja yang diberikan
 */
public interface ChildWorkerFactory {
  /**
   * Receives the same context and parameters that the delegating factory was given.
   */
  ListenableWorker createWorker(Context appContext, WorkerParameters workerParameters);
}
