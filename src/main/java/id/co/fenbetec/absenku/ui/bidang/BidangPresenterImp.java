/*
 * Presenter for the bidang screen: it searches entries page by page, saves the chosen level for
 * the user, registers the device for push messages and logs out. The three network calls each
 * build a request, run it on the io scheduler, deliver the reply on the ui scheduler and add the
 * subscription to the shared disposables. Replies follow one pattern: success is handled per call,
 * status 401 goes to onUnauthorized, other failures go to showError, and thrown errors go to
 * handleError. The stored user is read and written back through userRepository.
 */
package id.co.fenbetec.absenku.ui.bidang;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.api.request.BidangRequest;
import id.co.fenbetec.absenku.data.model.api.request.FcmSaveMultiDeviceRequest;
import id.co.fenbetec.absenku.data.model.local.BidangDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import absen.app.core.main.ui.bidang.BidangPresenter;
import absen.app.core.main.ui.bidang.BidangView;
import app.rx.scheduler.SchedulerProvider;

import v1.a.a.a.a;

public final class BidangPresenterImp extends BasePresenterImp<BidangView> implements BidangPresenter {

  /**
   * Gives both the stored user and the remote api service used by search and save.
   */
  public final UserRepository userRepository;
  /**
   * Holds the user last read in saveBidang; it is reloaded from the repository on each save.
   */
  public UserDto user;
  /**
   * Sent as the page number of each search; this class never changes it, so searches ask for page
   * 1 unless it is set from outside.
   */
  public int page = 1;

  @Inject
  public BidangPresenterImp(
      UserRepository userRepository, PresensiRepository referenceRepository,
      SchedulerProvider provider) {
    super(provider);
    this.userRepository = userRepository;
    new BidangDto();
  }

  @Override
  public void searchBidang(Context context, String searchP) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    BidangRequest request = new BidangRequest();
    // Page size and page number go out as strings; for example, page 1 with limit 15 asks for the
    // first fifteen entries.
    request.setLimit("15");
    request.setPageIn(String.valueOf(page));
    request.setSearch(searchP);

    disposables.add(
        userRepository.remoteDataSource.apiService.bidangLihatByName(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe(SubscribeNoOpConsumer.INSTANCE)
            .doFinally(SearchFinallyNoOpAction.INSTANCE)
            .subscribe(response -> {
              if (response.getSuccess()) {
                List<String> dataList = a.O((DashboardDto) response.getData(), "@@");
                ArrayList<String> dataArray = (ArrayList<String>) dataList;
                String total = (String) a.g(dataArray, 2);
                // A non-empty value here takes the list branch; an empty one means no results, and
                // the last element of the list is shown as the message.
                if (!Intrinsics.areEqual((String) a.h(dataList, dataArray, dataList, dataList, dataList), "")) {
                  try {
                    // The first element is dropped before parsing, so only later elements become
                    // entries; clearing the adapter first makes the new list replace the old one
                    // instead of appending.
                    dataList.remove(0);
                    getView().clearAdapter();

                    ArrayList<BidangDto> bidang = new ArrayList<>();
                    for (String dto : dataList) {
                      List<String> aBidang = MediaSessionCompat.a0(dto, "##");
                      // Each element must yield at least four parts, or get throws and the catch
                      // shows the error; parts 1 and 0 go to the constructor in swapped order.
                      bidang.add(new BidangDto(aBidang.get(1), aBidang.get(0), aBidang.get(2), aBidang.get(3)));
                    }

                    getView().showBidangList(bidang);
                  } catch (Exception e) {
                    getView().showError(String.valueOf(e.getMessage()));
                  }
                } else {
                  getView().showMessage((String) CollectionsKt.last(dataList));
                }
              } else if (response.getStatus() == 401) {
                getView().onUnauthorized();
              } else {
                getView().showError(response.getMessage());
              }
            }, throwable -> handleError(throwable))
    );
  }

  @Override
  public void saveBidang(Context context, String plvl, String pbidang) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    BidangRequest request = new BidangRequest();
    // Only the level is sent; pbidang never leaves the device and is stored only in the local user
    // below.
    request.setLvl(plvl);

    disposables.add(
        userRepository.remoteDataSource.apiService.pegawaiBidangSimpan(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe(disposable -> getView().showLoading())
            .doFinally(() -> getView().hideLoading())
            .subscribe(response -> {
              if (response.getSuccess()) {
                // The data is copied into a mutable list; an empty first element marks a rejected
                // save, with the reason in the second element, so a failure reply needs at least
                // two elements.
                List<String> dataList = CollectionsKt.toMutableList(MediaSessionCompat.a0(((DashboardDto)response.getData()).getData1(), "@@"));
                if (((String) CollectionsKt.first(dataList)).equals("")){
                  getView().showError(dataList.get(1));
                } else {
                  // The user is read fresh and updated only if present, then saved back, and the
                  // screen is asked to reload.
                  user = userRepository.getUser();
                  if (user != null) {
                    user.setLvl(plvl);
                    user.setBidang(pbidang);
                  }
                  userRepository.saveUser(user);
                  getView().retryLoad("");
                }
              } else if (response.getStatus() == 401) {
                getView().onUnauthorized();
              } else {
                getView().showError(response.getMessage());
              }
            }, throwable -> handleError(throwable))
    );
  }

  @Override
  public void saveFcmDevice(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");

    FcmSaveMultiDeviceRequest request = new FcmSaveMultiDeviceRequest();
    UserDto userDto = userRepository.getUser();
    // Token and employee id come from the stored user; with no user, both are sent as null.
    request.setBearer((userDto != null) ? userDto.getToken() : null);
    // Device id is the Android secure ID, type is ANDROID- plus the model, and version is the SDK
    // level, for example 30.
    request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    request.setDeviceType("ANDROID-" + Build.MODEL);
    request.setDeviceVersion(String.valueOf(Build.VERSION.SDK_INT));
    request.setFcmToken(userRepository.getFcmToken());
    UserDto userDto1 = userRepository.getUser();
    request.setIdPegawai((userDto1 != null) ? userDto1.getId() : null);
    request.setLogin("");

    disposables.add(
        userRepository.saveFcmMultiDevice(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe(disposable -> getView().showProgress())
            .doFinally(SaveFinallyNoOpAction.INSTANCE)
            .subscribe(response -> {
              if (response.getSuccess()) {
                // Empty data1 means the device was saved; any other text is reported as Failed.
                if (Intrinsics.areEqual(((DashboardDto) response.getData()).getData1(), "")) {
                  getView().subscribeTopics(userRepository.getUser());
                } else {
                  getView().hideProgress();
                  getView().showMessage("Failed");
                }
              } else if (response.getStatus() == 401) {
                getView().hideProgress();
                getView().onUnauthorized();
              }else {
                getView().hideProgress();
                getView().showError(response.getMessage());
              }
            }, throwable -> {
                getView().hideProgress();
                handleError(throwable);
              }
            )
    );
  }

  @Override
  public void logout(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The stored user and data are cleared before the flags flip to logged out; no server call is
    // made.
    userRepository.clearUser();
    userRepository.clearData();
    userRepository.setLoggedIn(Boolean.FALSE);
    userRepository.setLoggedOut(Boolean.TRUE);
    getView().hideProgress();
  }

}
