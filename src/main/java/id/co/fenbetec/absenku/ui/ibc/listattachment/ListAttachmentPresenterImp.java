/*
 * Presenter that fetches a record's attachment list, and the content of one attachment, through
 * UserRepository and reports the results to the attached AttachmentView. Each request subscribes
 * on the provider's io scheduler, delivers on its ui scheduler and is added to the inherited
 * disposables. isTenant picks one of two list paths: the non-tenant path receives LampiranDto
 * lists directly, while the tenant path builds them by cutting up a delimited string from the
 * response. SubscribeConsumer and FinallyAction drive the loading and refresh indicators, and
 * failures go to handleError, through ErrorConsumer for both list paths.
 */
package id.co.fenbetec.absenku.ui.ibc.listattachment;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.api.request.LampiranRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCDownloadLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseIBCLampiranResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.LampiranDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.attachment.list.AttachmentPresenter;
import app.attachment.list.AttachmentView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public final class ListAttachmentPresenterImp extends BasePresenterImp<AttachmentView> implements AttachmentPresenter {

   public final UserRepository userRepository;
   /**
    * Only the tenant path writes to this list; it appends each parsed entry and hands the whole
    * list to the view.
    */
   public ArrayList<LampiranDto> attachments;

   @Inject
   public ListAttachmentPresenterImp(
         final UserRepository userRepository,
         final PresensiRepository referenceRepository,
         final SchedulerProvider provider
   ) {
      super(provider);

      CommonHelpers.checkNotNullParams(userRepository, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
      this.userRepository = userRepository;

      new ArrayList();
      this.attachments = new ArrayList();
   }

   @Override
   public void loadAttachments(final Context context, final String uuid, final Boolean isTenant) {
      Intrinsics.checkParameterIsNotNull(context, "context");

      final LampiranRequest request = new LampiranRequest(null, null);
      // Only the record id is set, and the same request object serves either endpoint.
      request.setIdSurat(uuid);

      // Unboxing means a null isTenant throws a NullPointerException before any request starts.
      final boolean isTenantCasted = isTenant.booleanValue();

      if(!isTenantCasted) {
         disposables.add(this.userRepository
               .getListLampiran(request)
               .subscribeOn(this.schedulerProvider.io())
               .observeOn(this.schedulerProvider.ui())
               .doOnSubscribe(new SubscribeConsumer<>(0, this))
               .doFinally(new FinallyAction(0, this))
               .subscribe(new Consumer() {
                  @Override public void accept(Object response) {
                     final BaseIBCLampiranResponse responseCasted = (BaseIBCLampiranResponse)response;

                     // Three outcomes: a non-200 code shows the server message, a 200 with at
                     // least one item shows the list, and a 200 with an empty list shows the
                     // label_no_data text in the information panel.
                     if (responseCasted.getCode() != 200) {
                        getViewHelper().showError(responseCasted.getMessage());
                     } else if (responseCasted.getData().size() > 0) {
                        getViewHelper().showAttachments(responseCasted.getData());
                     } else {
                        getViewHelper().showError(context.getString(R.string.label_no_data));
                     }
                  }
               }, new ErrorConsumer<>(0, this)));
      } else {
         disposables.add(this.userRepository
               .getListLampiranTenant(request)
               .subscribeOn(this.schedulerProvider.io())
               .observeOn(this.schedulerProvider.ui())
               .doOnSubscribe(new SubscribeConsumer<>(1, this))
               .doFinally(new FinallyAction(1, this))
               .subscribe(new Consumer() {
                  @Override public void accept(Object response) {
                     final BaseResponse responseCasted = (BaseResponse) response;

                     if(responseCasted.getSuccess()) {
                        // Entries are separated by "@@", the fields of an entry by "##".
                        ArrayList<String> lampirans = new ArrayList<String>(CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto)responseCasted.getData()).getData1(),"@@")));

                        // The final piece is dropped before any use. first and last below then
                        // need at least one piece left, or they throw NoSuchElementException.
                        lampirans.remove(CollectionsKt.getLastIndex(lampirans));

                        // When the first remaining piece is empty, no entries are parsed and the
                        // last piece is shown as the error text.
                        if(Intrinsics.areEqual((String) CollectionsKt.first(lampirans), "")) {
                           getViewHelper().showError((String) CollectionsKt.last(lampirans));
                        } else {
                           for(String lampiran : lampirans) {
                              // Each entry uses field 0 as the integer id, field 1 cut again by
                              // "/", fields 2 and 3 as they are, and field 4 as the size. An entry
                              // with fewer than five fields makes get throw
                              // IndexOutOfBoundsException.
                              ArrayList<String> lampiranSplit = new ArrayList<String>(MediaSessionCompat.Y(lampiran, "##"));

                              ArrayList<String> paths = new ArrayList<String>(CollectionsKt.toMutableList(MediaSessionCompat.Y(lampiranSplit.get(1), "/")));
                              // The last piece of field 1 becomes extension; after it is removed,
                              // the new last piece becomes name.
                              String extension = (String) CollectionsKt.last(paths);

                              paths.remove(CollectionsKt.getLastIndex(paths));

                              Integer id = Integer.parseInt(lampiranSplit.get(0));
                              String name = (String) CollectionsKt.last(paths);
                              StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

                              String format = "%s";
                              Object[] objArray = new Object[1];
                              String sizeText = lampiranSplit.get(4);
                              // The size is divided by 1000 and formatted with %s: for example,
                              // "2048" gives 2.048 and the text "2.048".
                              objArray[0] = (sizeText != null ? Double.parseDouble(sizeText) : null) / 1000;

                              String size = String.format(format, Arrays.copyOf(objArray, 1));

                              Intrinsics.checkNotNullExpressionValue(size, "java.lang.String.format(format, *args)");

                              attachments.add(new LampiranDto(id, lampiranSplit.get(2), name, size, lampiranSplit.get(3), lampiranSplit.get(1), extension, true));

                              // The view is redrawn after every entry with the whole list gathered
                              // so far, and showAttachments clears its adapter each time before
                              // adding.
                              getViewHelper().showAttachments(attachments);
                           }
                        }
                     } else {
                        // On failure, status 401 shows the empty state; any other status goes to
                        // showErrorMessage instead of the information panel.
                        if(responseCasted.getStatus() != 401) {
                           getViewHelper().showErrorMessage(responseCasted.getMessage());
                        } else {
                           getViewHelper().showEmptyState();
                        }
                     }
                  }
               }, new ErrorConsumer<>(1, this)));
      }
   }

   @Override
   public void openAttachment(final Context context, final String uuid, final String fileName) {
      Intrinsics.checkParameterIsNotNull(context, "context");

      UserDto user = this.userRepository.getUser();
      String organisasi = user != null ? user.getOrganisasi() : null;

      // The download runs only when the user's organisation equals the empty string. A null user,
      // a null organisation or any other value returns without a request or any feedback.
      if(Intrinsics.areEqual(organisasi, "")) {
         final LampiranRequest request = new LampiranRequest(null, null);

         // This request carries the attachment id instead of the record id used by the list loads.
         request.setIdLampiran(uuid);
         disposables.add(this.userRepository
               .getDownloadLampiran(request)
               .subscribeOn(this.schedulerProvider.io())
               .observeOn(this.schedulerProvider.ui())
               .doOnSubscribe(new Consumer() {
                  // Loading is shown here and hidden in doFinally, but the refresh spinner is left
                  // alone.
                  @Override public void accept(Object o) {
                     final Disposable disposable = (Disposable)o;

                     getViewHelper().showLoading();
                  }
               })
               .doFinally(new Action() {
                  @Override public final void run() {
                     getViewHelper().hideLoading();
                  }
               })
               .subscribe(new Consumer() {
                  @Override public void accept(Object response) {
                     final BaseIBCDownloadLampiranResponse responseCasted = (BaseIBCDownloadLampiranResponse)response;

                     // Code 200 passes the Base64 content, uuid and fileName to the view, which
                     // writes and opens the file. Other codes call showError, which in the
                     // activity also clears and hides the list.
                     if (responseCasted.getCode() != 200) {
                        getViewHelper().showError(responseCasted.getMessage());
                     } else {
                        getViewHelper().showAttachmentInfo((String) responseCasted.getAttachment_encode(), uuid, fileName);
                     }
                  }
               }, new Consumer() {
                  @Override public void accept(Object error) {
                     Throwable throwable = (Throwable) error;

                     handleError(throwable);
                  }
               }));
      }
   }
}
