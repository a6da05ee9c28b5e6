/*
 * An untyped Provider that builds a new ApiService on every get() from the current values of its
 * providers. The constructor that takes two providers delegates with a null SPPD provider, and
 * get() then calls the two-argument ApiService constructor, so apiFileSppd stays null. Otherwise
 * the SPPD service is fetched as well and passed to the injected three-argument constructor.
 */
package app.remote;

import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.absenku.data.source.remote.ApiFileSppd;
import id.co.fenbetec.insidal.network.ApiFile;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Provider {
  public final Provider<Api> apiProvider;

  public final Provider<ApiFile> apiFileProvider;

  /** Null when the graph gives no SPPD file service. */
  public final Provider<ApiFileSppd> apiFileSppdProvider;

  public RemoteDataSourceFactory(Provider<Api> apiProvider,
      Provider<ApiFile> apiFileProvider) {
    this(apiProvider, apiFileProvider, null);
  }

  public RemoteDataSourceFactory(Provider<Api> apiProvider,
      Provider<ApiFile> apiFileProvider, Provider<ApiFileSppd> apiFileSppdProvider) {
    this.apiProvider = apiProvider;
    this.apiFileProvider = apiFileProvider;
    this.apiFileSppdProvider = apiFileSppdProvider;
  }

  @Override
  public Object get() {
    if (apiFileSppdProvider == null) {
      return new ApiService(apiProvider.get(), apiFileProvider.get());
    }
    return new ApiService(apiProvider.get(), apiFileProvider.get(), apiFileSppdProvider.get());
  }
}
