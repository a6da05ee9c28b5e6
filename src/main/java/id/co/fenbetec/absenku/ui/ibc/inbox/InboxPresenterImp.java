/*
 * Presenter for the inbox screen: it pages through the user's inbox from UserRepository, turns
 * each record into a SubmissionDto and drives the InboxView, and it fetches a selected letter for
 * viewing. loadInbox resets paging and calls start. start sends one page request and, on success,
 * appends rows to submissions, advances pageIndex and hands the whole list to the view. Later
 * pages come from the view's load-more listener calling start again. selectSubmission chooses
 * between two repository requests based on the user's organisation, and ends in
 * showSubmissionDetail or an error message.
 */
package id.co.fenbetec.absenku.ui.ibc.inbox;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.inbox.InboxPresenter;
import app.inbox.InboxView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class InboxPresenterImp extends BasePresenterImp<InboxView>
  implements InboxPresenter
{
  /**
   * Set when a page result's str value is empty. While it is true, start returns without a
   * request, and loadInbox clears it.
   */
  public boolean endReached;
  /**
   * Page number sent as PageIn. It stays 0 until loadInbox sets it to 1, and goes up by one after
   * each successful non-empty page.
   */
  public int pageIndex;
  /**
   * Sent with every page request. search only stores the text, so it takes effect on the next
   * start or loadInbox.
   */
  public String searchQuery = "";
  /**
   * Rows from every page loaded since the last reset. showSubmissions receives this whole list.
   */
  public ArrayList<SubmissionDto> submissions = new ArrayList();
  public final UserRepository userRepository;

  @Inject
  public InboxPresenterImp(UserRepository paramUserRepository, PresensiRepository paramPresensiRepository, SchedulerProvider paramSchedulerProvider)
  {
    super(paramSchedulerProvider);
    CommonHelpers.checkNotNullParams(paramUserRepository, "userRepository", paramPresensiRepository, "referenceRepository", paramSchedulerProvider, "provider");
    this.userRepository = paramUserRepository;
  }

  @Override
  public void loadInbox(Context paramContext)
  {
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    this.pageIndex = 1;
    this.endReached = false;
    // Removing and then re-adding the scroll listener keeps a reload from stacking a second
    // load-more listener.
    getViewHelper().clearLoadMoreListener();
    getViewHelper().addLoadMoreListener();
    // submissions is replaced before start, so the new page 1 does not append to old rows.
    this.submissions = new ArrayList();
    start(paramContext);
  }

  @Override
  public void search(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "search");
    this.searchQuery = paramString;
  }

  @Override
  public void selectSubmission(String paramString, SubmissionDto paramSubmissionDto)
  {
    // A missing user gives a null organisation, which is not equal to the empty string, so such a
    // call takes the tenant branch.
    UserDto localUserDto = this.userRepository.getUser();
    String str;
    if (localUserDto != null)
      str = localUserDto.getOrganisasi();
    else
      str = null;
    // An empty organisation uses the IBC file request, any other the tenant request
    if (Intrinsics.areEqual(str, ""))
    {
      DispositionRequest localDispositionRequest = new DispositionRequest("", "", "", "", "", "");
      UserDto localUserDto1 = this.userRepository.getUser();
      if (localUserDto1 != null)
        str = localUserDto1.getOrganisasi();
      else
        str = null;
      localDispositionRequest.setOrganisasi(str);
      localDispositionRequest.setIdSurat(paramString);
      // ShowLoadingAction and HideLoadingAction with index 0 show the loading indicator on
      // subscribe and hide it after success, error or disposal. The subscription is kept in
      // disposables.
      this.disposables.add(this.userRepository.fetchIbcFile(localDispositionRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ShowLoadingAction(0, this)).doFinally(new HideLoadingAction(0, this)).subscribe(new Consumer()
      {
        @Override
        public final void accept(Object paramAnonymousObject)
        {
          BaseResponseIBC localBaseResponseIBC = (BaseResponseIBC)paramAnonymousObject;
          // Any code other than 1 shows the server message. Code 1 with an empty data_surat shows
          // nothing, apart from the loading indicator being hidden.
          if (localBaseResponseIBC.getCode() != 1)
          {
            getViewHelper().showErrorMessage(localBaseResponseIBC.getMessage());
          }
          else if (!((Collection)localBaseResponseIBC.getData_surat()).isEmpty())
          {
            // Only the first entry of data_surat is used. Its lampiran goes into the IBCDto, its
            // isi_surat becomes the path to open, and tenant is set to false.
            IBCDto localIBCDto = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            localIBCDto.setHtml_encode(localBaseResponseIBC.getHtml_encode());
            localIBCDto.setLampiran(((IBCDto)((ArrayList)localBaseResponseIBC.getData_surat()).get(0)).getLampiran());
            localIBCDto.setTenant(Boolean.FALSE);
            getViewHelper().showSubmissionDetail(((IBCDto)((ArrayList)localBaseResponseIBC.getData_surat()).get(0)).getIsi_surat(), paramSubmissionDto, localIBCDto);
          }
        }
      }, new ErrorHandler(0, this)));
    }
    else
    {
      DispositionRequest localDispositionRequest = new DispositionRequest("", "", "", "", "", "");
      localDispositionRequest.setIdSurat(paramString);
      // Same loading wrapping as the other branch but with index 1, and failures go to
      // ErrorHandler 1.
      this.disposables.add(this.userRepository.fetchIbcFileTenant(localDispositionRequest).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ShowLoadingAction(1, this)).doFinally(new HideLoadingAction(1, this)).subscribe(new Consumer()
      {
        @Override
        public final void accept(Object paramAnonymousObject)
        {
          BaseResponse localBaseResponse = (BaseResponse)paramAnonymousObject;
          // On failure, status 401 leads to showEmptyState and any other status to the server
          // message.
          if (localBaseResponse.getSuccess())
          {
            String str1 = ((DashboardDto)localBaseResponse.getData()).getData1();
            String str2 = ((DashboardDto)localBaseResponse.getData()).getData2();
            // String.valueOf turns a null data1 into the text "null". Only an actually empty data1
            // shows data2 as the error; otherwise data2 becomes the html.
            if (Intrinsics.areEqual(String.valueOf(str1), ""))
            {
              getViewHelper().showErrorMessage(String.valueOf(str2));
            }
            else
            {
              IBCDto localIBCDto = new IBCDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
              localIBCDto.setHtml_encode(String.valueOf(str2));
              String str3;
              Integer localInteger;
              // lampiran is parsed as an int. For example, "3" keeps the attachment "3", while "0"
              // or a negative value sets it to null. A missing submission or lampiran reaches
              // throwNpe.
              if (paramSubmissionDto != null && (str3 = paramSubmissionDto.getLampiran()) != null)
                localInteger = Integer.valueOf(Integer.parseInt(str3));
              else
                localInteger = null;
              if (localInteger == null)
              {
                Intrinsics.throwNpe();
                throw null;
              }
              localIBCDto.setLampiran(localInteger.intValue() > 0 ? paramSubmissionDto.getLampiran() : null);
              localIBCDto.setTenant(Boolean.TRUE);
              getViewHelper().showSubmissionDetail("", paramSubmissionDto, localIBCDto);
            }
          }
          else if (localBaseResponse.getStatus() != 401)
          {
            getViewHelper().showErrorMessage(localBaseResponse.getMessage());
          }
          else
          {
            getViewHelper().showEmptyState();
          }
        }
      }, new ErrorHandler(1, this)));
    }
  }

  @Override
  public void start(Context paramContext)
  {
    Intrinsics.checkParameterIsNotNull(paramContext, "context");
    // Once the last page has been seen, further load-more calls do nothing until loadInbox clears
    // endReached.
    if (this.endReached)
      return;
    NotificationRequest localNotificationRequest = new NotificationRequest(null, null, null, null, null, null, null, null, null);
    UserDto localUserDto = this.userRepository.getUser();
    localNotificationRequest.setIdPegawai(localUserDto != null ? localUserDto.getId() : null);
    localNotificationRequest.setSearch(this.searchQuery);
    // Each request asks for limit "15" at page String.valueOf(pageIndex), for example "2" on the
    // second call after loadInbox.
    localNotificationRequest.setLimit("15");
    localNotificationRequest.setPageIn(String.valueOf(this.pageIndex));
    // doFinally hides both the footer and the shimmer, whichever was shown, after success, error
    // or disposal.
    this.disposables.add(this.userRepository.checkInbox(localNotificationRequest).observeOn(this.schedulerProvider.ui()).doFinally(new Action()
    {
      @Override
      public final void run()
      {
        getViewHelper().hideLoadMore();
        getViewHelper().hideShimmer();
      }
    }).doOnSubscribe(new Consumer()
    {
      @Override
      public final void accept(Object paramAnonymousObject)
      {
        getViewHelper().hideProgress();
        // Page 1, on a first load or a reload, stops the pull-to-refresh spinner and shows the
        // shimmer. Later pages show the footer loading row instead.
        if (pageIndex == 1)
        {
          getViewHelper().stopRefreshing();
          getViewHelper().showShimmer();
          endReached = false;
        }
        else
        {
          getViewHelper().showLoadMore();
        }
      }
    }).subscribe(new Consumer()
    {
      @Override
      public final void accept(Object paramAnonymousObject)
      {
        BaseResponse localBaseResponse = (BaseResponse)paramAnonymousObject;
        if (localBaseResponse.getSuccess())
        {
          // Records are separated by "@@", the fields of a record by "##"
          List localList = CommonHelpers.toDashboardList((DashboardDto)localBaseResponse.getData(), "@@");
          ArrayList localArrayList = (ArrayList)localList;
          // str is read from the parsed list with getItemFromEnd and argument 2, and is compared
          // with the empty string below to set endReached.
          String str = (String)CommonHelpers.getItemFromEnd(localArrayList, 2);
          CommonHelpers.removeItemsFromList(localList, localArrayList, localList, localList);
          try
          {
            // When the first entry is empty, the last entry goes to showMessage and submissions is
            // reset, with pageIndex left unchanged.
            if (Intrinsics.areEqual((String)CollectionsKt.first(localList), ""))
            {
              getViewHelper().showMessage((String)CollectionsKt.last(localList));
              submissions = new ArrayList();
            }
            else
            {
              Iterator localIterator = localArrayList.iterator();
              while (localIterator.hasNext())
              {
                // Fields are used by position, indexes 1 to 8. A record with fewer than 9 fields
                // throws from get and is caught below, while rows added before it stay in
                // submissions.
                List<String> localFields = MediaSessionCompat.Y((String)localIterator.next(), "##");
                ArrayList<SubmissionDto> localSubmissions = submissions;
                SubmissionDto localSubmissionDto = new SubmissionDto(null, null, localFields.get(3), null, localFields.get(2), localFields.get(4), localFields.get(1), localFields.get(5), null, null, localFields.get(6), null, null, null, null, true, localFields.get(7), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, localFields.get(8));
                localSubmissions.add(localSubmissionDto);
              }
              // Only for page 1 is the adapter emptied first. pageIndex advances only here, after
              // a non-empty page, for example from 1 to 2.
              if (pageIndex == 1)
                getViewHelper().clearSubmissions();
              if (Intrinsics.areEqual(str, ""))
                endReached = true;
              pageIndex += 1;
              ((InboxView)getViewHelper()).showSubmissions(submissions);
            }
          }
          catch (Exception localException)
          {
            // Parsing errors reach the view as an error message, and showSubmissions is not called
            // for that page.
            getViewHelper().showErrorMessage(String.valueOf(localException.getMessage()));
          }
        }
        else if (localBaseResponse.getStatus() != 401)
        {
          getViewHelper().showErrorMessage(localBaseResponse.getMessage());
        }
        else
        {
          getViewHelper().showEmptyState();
        }
      }
    }, new Consumer()
    {
      @Override
      public final void accept(Object paramAnonymousObject)
      {
        // Transport failures go to the base presenter's handleError, the same path ErrorHandler
        // uses for file requests.
        Throwable localThrowable = (Throwable)paramAnonymousObject;
        BasePresenterImp localBasePresenterImp = InboxPresenterImp.this;
        Intrinsics.checkExpressionValueIsNotNull(localThrowable, "");
        localBasePresenterImp.handleError(localThrowable);
      }
    }));
  }
}
