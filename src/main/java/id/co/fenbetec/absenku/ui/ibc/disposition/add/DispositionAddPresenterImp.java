/*
 * Presenter for the disposition screen: it fetches two lists from the remote API and turns their
 * delimited text rows into TeamsDto entries for the view. loadTeamsOnStart fetches the
 * frequent-recipient list once and brackets the request with the view's shimmer callbacks. A
 * search runs searchTeam to store the name, then loadTeamList to reset paging and attach
 * scrolling, then loadActionList for each page. pageIndex, lastPageReached, query and the
 * accumulated teams list carry state from one page request to the next. Every subscription is
 * added to disposables, and results are observed on the UI scheduler before they reach the view.
 */
package id.co.fenbetec.absenku.ui.ibc.disposition.add;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.disposition.add.DispositionAddPresenter;
import app.disposition.add.DispositionAddView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DispositionAddPresenterImp extends BasePresenterImp<DispositionAddView> implements DispositionAddPresenter {
   /**
    * Page number to request next: 0 until loadTeamList sets it to 1, then raised by one after each
    * page that yields rows.
    */
   public int pageIndex;
   /**
    * Set once a page comes back with an empty end marker; loadActionList then does nothing until
    * loadTeamList clears it.
    */
   public boolean lastPageReached;
   /**
    * Rows of the current search across all loaded pages, so the view always receives the full
    * list.
    */
   public ArrayList<TeamsDto> teams;
   public ArrayList<TeamsDto> frequentTeams;
   /**
    * Name sent as the search filter; an empty string until searchTeam stores one.
    */
   public String query;
   public final UserRepository userRepository;

   @Inject
   public DispositionAddPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
      super(provider);
      this.userRepository = userRepository;
      this.teams = new ArrayList<>();
      this.frequentTeams = new ArrayList<>();
      this.query = "";
   }

   @Override
   public void loadActionList(Context context) {
      // Once the last page has arrived, scroll events stop producing requests.
      if (!this.lastPageReached) {
         NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);
         UserDto user = this.userRepository.getUser();
         request.setOrganisasi(user != null ? user.getOrganisasi() : null);
         // The page size is fixed at 15 and sent as a string, as is the page number below.
         request.setLimit("15");
         request.setPageIn(String.valueOf(this.pageIndex));
         request.setNama(this.query);
         // doFinally runs when the stream ends or is disposed, so the loading row is removed after
         // success, server failure or error.
         this.disposables.add(this.userRepository.remoteDataSource.apiService.checkDispositionPegawai(request).observeOn(this.schedulerProvider.ui()).doFinally(new Action() {
            @Override
            public final void run() {
               DispositionAddPresenterImp.this.getViewHelper().showEmptyList();
            }
         }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
               DispositionAddPresenterImp.this.getViewHelper().showLoading();
               // The first page resets the last-page flag; later pages add a loading row at the
               // end of the list.
               if (DispositionAddPresenterImp.this.pageIndex == 1) {
                  DispositionAddPresenterImp.this.lastPageReached = false;
               } else {
                  DispositionAddPresenterImp.this.getViewHelper().showLoadingMore();
               }

            }
         }).subscribe(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
               if (response.getSuccess()) {
                  // This value is handed to showSearchResult as its query argument.
                  String data2 = ((DashboardDto)response.getData()).getData2();
                  List rows = CommonHelpers.toDashboardList((DashboardDto)response.getData(), "@@");
                  ArrayList rowList = (ArrayList)rows;
                  // an empty value here marks the last page
                  String nextPage = (String)CommonHelpers.getItemFromEnd(rowList, 2);
                  // When the helper returns an empty string, the page counts as empty: teams,
                  // pageIndex and the view are left unchanged.
                  if (!Intrinsics.areEqual((String)CommonHelpers.removeItemsAndGetFirst(rows, rowList, rows, rows, rows), "")) {
                     try {
                        // The first page replaces the previous search: the accumulated list is
                        // cleared and the view's results are emptied before new rows are added.
                        if (DispositionAddPresenterImp.this.pageIndex == 1) {
                           DispositionAddPresenterImp.this.teams.clear();
                           DispositionAddPresenterImp.this.getViewHelper().showFailed();
                        }

                        for(String row : (ArrayList<String>)rowList) {
                           // Fields 0, 1 and 2 become the first, second and fourth constructor
                           // arguments. A row with fewer than three fields throws into the catch
                           // below and is shown as an error message; rows added before it stay in
                           // teams and pageIndex is not advanced.
                           List<String> fields = MediaSessionCompat.Y(row, "##");
                           DispositionAddPresenterImp.this.teams.add(new TeamsDto(fields.get(0), fields.get(1), null, fields.get(2), null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                        }

                        if (Intrinsics.areEqual(nextPage, "")) {
                           DispositionAddPresenterImp.this.lastPageReached = true;
                        }

                        // For example, a first page of 15 rows with a non-empty end marker leaves
                        // pageIndex at 2, so the next scroll requests page 2.
                        DispositionAddPresenterImp.this.pageIndex++;
                        DispositionAddPresenterImp.this.getViewHelper().showSearchResult(DispositionAddPresenterImp.this.teams, data2);
                     } catch (Exception exception) {
                        DispositionAddPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(exception.getMessage()));
                     }
                  }
               } else if (response.getStatus() != 401) {
                  DispositionAddPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
               } else {
                  DispositionAddPresenterImp.this.getViewHelper().showEmptyState();
               }

            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
               BasePresenterImp presenter = DispositionAddPresenterImp.this;
               presenter.handleError(throwable);
            }
         }));
      }
   }

   @Override
   public void loadTeamList(Context context) {
      // State is reset first, then the old scroll listeners are cleared and a new one attached,
      // and only then is the first page requested.
      this.pageIndex = 1;
      this.lastPageReached = false;
      this.getViewHelper().showEmpty();
      this.getViewHelper().setupEndlessScroll();
      this.loadActionList(context);
   }

   @Override
   public void searchTeam(String nama) {
      // Only stores the name; results change on the next loadTeamList.
      this.query = nama;
   }

   @Override
   public void loadTeamsOnStart(Context context) {
      // Unlike the search request, this sends the user's id along with the organisation and uses
      // no paging; with no stored user, both stay null.
      NotificationRequest request = new NotificationRequest(null, null, null, null, null, null, null, null, null);
      UserDto user = this.userRepository.getUser();
      request.setIdPegawai(user != null ? user.getId() : null);
      UserDto organisasiUser = this.userRepository.getUser();
      request.setOrganisasi(organisasiUser != null ? organisasiUser.getOrganisasi() : null);
      this.disposables.add(this.userRepository.remoteDataSource.apiService.checkDispositionFrequent(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public void accept(Disposable disposable) {
            DispositionAddPresenterImp.this.getViewHelper().showNoData();
         }
      }).doFinally(new Action() {
         @Override
         public final void run() {
            DispositionAddPresenterImp.this.getViewHelper().hideNoData();
         }
      }).subscribe(new Consumer<BaseResponse>() {
         @Override
         public void accept(BaseResponse response) {
            if (response.getSuccess()) {
               // rows are separated by "@@", the fields of a row by "##"
               List rows = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto)response.getData()).getData1(), "@@"));
               // The last piece of the split is dropped, so a split into three pieces keeps two
               // rows. If nothing is left, or the first row is blank, the view is not called and
               // the list stays as it was.
               int lastIndex = CollectionsKt.getLastIndex(rows);
               ArrayList rowList = (ArrayList)rows;
               rowList.remove(lastIndex);
               if (!rows.isEmpty() && !Intrinsics.areEqual((String)CollectionsKt.first(rows), "")) {
                  for(String row : (ArrayList<String>)rowList) {
                     List<String> fields = MediaSessionCompat.Y(row, "##");
                     // Same field mapping as the search rows: fields 0, 1 and 2 become the first,
                     // second and fourth constructor arguments.
                     DispositionAddPresenterImp.this.frequentTeams.add(new TeamsDto(fields.get(0), fields.get(1), null, fields.get(2), null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
                  }

                  DispositionAddPresenterImp.this.getViewHelper().showTeams(DispositionAddPresenterImp.this.frequentTeams);
               }
            } else if (response.getStatus() != 401) {
               DispositionAddPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
            } else {
               DispositionAddPresenterImp.this.getViewHelper().showEmptyState();
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            BasePresenterImp presenter = DispositionAddPresenterImp.this;
            presenter.handleError(throwable);
         }
      }));
   }
}
