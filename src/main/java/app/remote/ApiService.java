/*
 * Holds the remote service handles: one Api, one ApiFile and an optional ApiFileSppd. The Api is
 * stored in three fields, api, service and apiService, and all three point at the same object. The
 * injected constructor takes all three services and rejects any null argument with an exception.
 * The two-argument constructor, which RemoteDataSourceFactory uses when it has no SPPD provider,
 * leaves apiFileSppd null.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.source.remote.Api;
import id.co.fenbetec.absenku.data.source.remote.ApiFileSppd;
import id.co.fenbetec.insidal.network.ApiFile;

import javax.inject.Inject;

public final class ApiService {
  public final Api api;

  public final ApiFile apiFile;

  /** The same Api under the other names callers read it by. */
  public final Api service;

  public final Api apiService;

  /** The SPPD file service; null when built without one. */
  public final ApiFileSppd apiFileSppd;

  @Inject
  public ApiService(Api api, ApiFile apiFile, ApiFileSppd apiFileSppd) {
    Intrinsics.checkParameterIsNotNull(api, "api");
    Intrinsics.checkParameterIsNotNull(apiFile, "apiFile");
    Intrinsics.checkParameterIsNotNull(apiFileSppd, "apiFileSppd");
    this.api = api;
    this.apiFile = apiFile;
    this.service = api;
    this.apiService = api;
    this.apiFileSppd = apiFileSppd;
  }

  public ApiService(Api api, ApiFile apiFile) {
    Intrinsics.checkParameterIsNotNull(api, "api");
    Intrinsics.checkParameterIsNotNull(apiFile, "apiFile");
    this.api = api;
    this.apiFile = apiFile;
    this.service = api;
    this.apiService = api;
    this.apiFileSppd = null;
  }
}
