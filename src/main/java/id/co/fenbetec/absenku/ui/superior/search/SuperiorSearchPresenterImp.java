/*
 * Runs a paged employee search. setUserType picks which request is made, search stores the query,
 * loadSuperiors restarts from page 1, and loadTypes fetches the current page. Each request is
 * built from the stored user, query and pageNumber. Its result goes to the consumer classes, which
 * write profiles, pageNumber and endReached on this object directly and update the view.
 */
package id.co.fenbetec.absenku.ui.superior.search;

import android.content.Context;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import superior.search.SuperiorSearchPresenter;
import superior.search.SuperiorSearchView;
import app.util.MenuType;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.data.model.api.request.PegawaiSearchRequest;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;

import javax.inject.Inject;

public final class SuperiorSearchPresenterImp extends BasePresenterImp<SuperiorSearchView>
        implements SuperiorSearchPresenter {
  public final UserRepository userRepository;
  /**
   * Rows gathered across pages; cleared when a page-1 response parses.
   */
  public ArrayList<ProfileDto> profiles;
  /**
   * Page number starting at 1, sent as pageIn and advanced after each page parses successfully.
   */
  public int pageNumber;
  public MenuType actionPage;
  public String searchQuery;
  /**
   * Set once a response's position entry is empty; loadTypes then sends nothing until
   * loadSuperiors clears it.
   */
  public boolean endReached;

  @Inject
  public SuperiorSearchPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    super(provider);

    this.userRepository = userRepository;
    this.profiles = new ArrayList<>();
    new ArrayList<>();
    // An empty query is sent until search is called.
    this.searchQuery = "";
  }

  @Override
  public void loadSuperiors(Context context) {
    // Resetting both fields before loadTypes lets a new listing start even after the last page was
    // reached.
    pageNumber = 1;
    endReached = false;
    getViewHelper().showProgress();
    getViewHelper().hideProgress();
    loadTypes(context);
  }

  @Override
  public void loadTypes(Context context) {
    // Nothing loads until setUserType has supplied a page type.
    if (this.actionPage == null) return;
    // The page type is told apart by the ordinal of the action page
    switch (this.actionPage.ordinal()) {
      // Ordinal 7 calls bawahanSearch with the user's id and organisation, and ordinal 8 calls
      // pegawaiLihatAll with the organisation only. Any other ordinal loads nothing.
      case 7: {
        if (endReached) return;
        PegawaiSearchRequest pegawaiSearchRequest = new PegawaiSearchRequest();
        UserDto user = this.userRepository.getUser();
        pegawaiSearchRequest.setIdPegawai(user != null ? user.getId() : null);
        UserDto currentUser = this.userRepository.getUser();
        pegawaiSearchRequest.setOrganisasi(currentUser != null ? currentUser.getOrganisasi() : null);
        // Pages hold 15 rows, and both values go as strings; page 2, for example, sends pageIn
        // "2".
        pegawaiSearchRequest.setLimit("15");
        pegawaiSearchRequest.setPageIn(String.valueOf(this.pageNumber));
        pegawaiSearchRequest.setSearch(this.searchQuery);

        // observeOn comes first, so the success and error consumers run on the UI scheduler. The
        // subscription is kept in disposables alongside the presenter's others.
        disposables.add(
                userRepository.bawahanSearch(pegawaiSearchRequest)
                        .observeOn(schedulerProvider.ui())
                        .doFinally(new FinishAction(1, this))
                        .doOnSubscribe(new SubscribeConsumer<>(1, this))
                        .subscribe(new SuccessConsumer(1, this), new ErrorConsumer(1, this))
        );
        break;
      }
      case 8: {
        if (endReached) return;
        PegawaiSearchRequest pegawaiSearchRequest = new PegawaiSearchRequest();
        UserDto user = this.userRepository.getUser();
        pegawaiSearchRequest.setOrganisasi(user != null ? user.getOrganisasi() : null);
        pegawaiSearchRequest.setLimit("15");
        pegawaiSearchRequest.setPageIn(String.valueOf(this.pageNumber));
        pegawaiSearchRequest.setSearch(this.searchQuery);

        disposables.add(
                userRepository.pegawaiLihatAll(pegawaiSearchRequest)
                        .observeOn(schedulerProvider.ui())
                        .doFinally(new FinishAction(0, this))
                        .doOnSubscribe(new SubscribeConsumer<>(0, this))
                        .subscribe(new SuccessConsumer(0, this), new ErrorConsumer(0, this))
        );
        break;
      }
    }

  }

  @Override
  public void search(String nama) {
    // Only stores the query; a following loadSuperiors call is needed to search with it from page
    // 1.
    this.searchQuery = nama;
  }

  @Override
  public void setUserType(MenuType menuItem) {
    // Must be called before loading, because loadTypes returns early while actionPage is null.
    this.actionPage = menuItem;
  }
}
