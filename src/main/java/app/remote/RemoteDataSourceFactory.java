package app.remote;

import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.insidal.network.ApiFile;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Provider {
  public final Provider<Api> apiProvider;

  public final Provider<ApiFile> apiFileProvider;

  public RemoteDataSourceFactory(Provider<Api> apiProvider,
      Provider<ApiFile> apiFileProvider) {
    this.apiProvider = apiProvider;
    this.apiFileProvider = apiFileProvider;
  }

  /**
   * Builds a new ApiService on every call, taking both dependencies from their providers at that
   * moment.
   */
  @Override
  public Object get() {
    return new ApiService(apiProvider.get(), apiFileProvider.get());
  }
}
