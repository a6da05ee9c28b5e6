/*
 * A WorkManager factory that creates each requested worker either through a registered
 * ChildWorkerFactory or by reflection. The injected map goes from a worker class to a provider of
 * its child factory. createWorker walks the map entries in iteration order and takes the first key
 * that is the requested class or a subclass of it; it then asks that provider for a factory and
 * lets the factory build the worker. When no key matches, the named class is instantiated through
 * its declared (Context, WorkerParameters) constructor.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Pabrik pekerja yang mendelegasikan pembuatan pekerja ke pabrik pekerja lain,
 * yang disediakan melalui mekanisme injeksi multi-binding dari Dagger.
 */
public final class DelegatingWorkerFactory extends WorkerFactory {
  public final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

  @Inject
  public DelegatingWorkerFactory(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    Intrinsics.checkParameterIsNotNull(workerFactories, "workerFactories");
    this.workerFactories = workerFactories;
  }

  /**
   * Mendelegasikan pembuatan pekerja ke pabrik yang terdaftar untuk kelas pekerja;
   * jika tidak ada, pekerja dibuat lewat konstruktor (Context, WorkerParameters).
   */
  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName,
      WorkerParameters workerParameters) {
    try {
      Intrinsics.checkParameterIsNotNull(appContext, "appContext");
      Intrinsics.checkParameterIsNotNull(workerClassName, "workerClassName");
      Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");
      // This is a linear search in which Class.forName is resolved again for every entry; an
      // unknown class name throws ClassNotFoundException on the first entry, or in the fallback
      // when the map is empty.
      Iterator iterator = this.workerFactories.entrySet().iterator();

      Map.Entry matchingEntry;
      do {
        if (!iterator.hasNext()) {
          matchingEntry = null;
          break;
        }

        Object element = iterator.next();
        Map.Entry it = (Map.Entry)element;
        // isAssignableFrom is true when the key is the requested class or one of its subtypes; for
        // example, a key SubWorker matches a request for BaseWorker when SubWorker extends it.
        // When several keys match, the map's iteration order decides which one wins.
        if (Class.forName(workerClassName).isAssignableFrom((Class)it.getKey())) {
          matchingEntry = (Map.Entry)element;
          break;
        }
      } while(true);

      Map.Entry foundFactoryEntry = matchingEntry;
      ListenableWorker worker;
      if (foundFactoryEntry != null) {
        // The provider is asked for a factory on every matching request, and only the worker
        // returned by that factory is used.
        ChildWorkerFactory factory = (ChildWorkerFactory)((Provider)foundFactoryEntry.getValue()).get();
        worker = factory.createWorker(appContext, workerParameters);
      } else {
        // The fallback needs a (Context, WorkerParameters) constructor: a class that is not a
        // ListenableWorker fails asSubclass with ClassCastException, and a missing constructor
        // gives NoSuchMethodException.
        Constructor constructor = Class.forName(workerClassName).asSubclass(ListenableWorker.class).getDeclaredConstructor(Context.class, WorkerParameters.class);
        Intrinsics.checkExpressionValueIsNotNull(constructor, "workerClass.getDeclaredC\u2026erParameters::class.java)");
        worker = (ListenableWorker)constructor.newInstance(appContext, workerParameters);
      }

      return worker;
    } catch (Throwable throwable) {
      // This also covers exceptions from a child factory; an exception thrown inside the reflected
      // constructor arrives already wrapped in InvocationTargetException by newInstance and is
      // passed on in that form.
      throw sneakyThrow(throwable);
    }
  }

  // Meneruskan pengecualian refleksi tanpa membungkusnya, meski tidak dideklarasikan
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the checked exception is thrown without being
    // declared; the method never returns normally, and its return type only lets callers write
    // throw.
    throw (T) thrown;
  }
}
