/*
 * Loads the signed-in user's messages page by page from the API and reports each result to the
 * attached MessageView. It also sends a status update for a single message. `loadMessages` builds
 * a request from the stored user, the page index and a page size of 15. The response is a
 * "@@"-separated list: a header entry, then one "##"-separated record per message. Parsed records
 * are appended to `messages`, and the whole list is handed to the view. `pageIndex`, `endReached`
 * and `messages` persist between calls, and `refreshMessages` resets all three before loading
 * again.
 */
package id.co.fenbetec.absenku.ui.message;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.NotificationRequest;
import id.co.fenbetec.absenku.data.model.api.request.PesanSubmitRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.MessageDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.message.MessagePresenter;
import app.message.MessageView;
import app.data.repository.UserRepository;
import app.data.repository.PresensiRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class MessagePresenterImp extends BasePresenterImp<MessageView> implements MessagePresenter {


    public final UserRepository userRepository;

    /**
     * Page number sent as pageIn. It stays at 0 until `refreshMessages` sets it to 1, and only a
     * successfully parsed page of messages adds one to it.
     */
    public int pageIndex;

    /**
     * While true, `loadMessages` returns before building a request. It is cleared only by
     * `refreshMessages` or by a subscribe that happens while `pageIndex` is 1.
     */
    public boolean endReached;

    /**
     * Accumulates messages across pages. `refreshMessages` replaces this with a new list instead
     * of clearing it, so a list handed to `showMessages` earlier keeps its contents.
     */
    public ArrayList<MessageDto> messages;

    @Inject
    public MessagePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.userRepository = userRepository;
        this.messages = new ArrayList<>();
    }

    @Override
    public void updateMessageStatus(Context context, String unix, String show) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The request carries only the show flag and the message's unix value; no user fields are
        // set here.
        PesanSubmitRequest request = new PesanSubmitRequest();
        request.setShow(show);
        request.setUnix(unix);


        // The loading indicator is shown on subscribe and hidden in `doFinally`, which runs after
        // success, after error or on disposal. The subscription goes into the inherited
        // disposables.
        this.disposables.add(this.userRepository.apiService.api.pesanUpdate(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        getViewHelper().showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        BaseResponse baseResponse = (BaseResponse) obj;
                        // Success calls `onMessageUpdated` only when `getData1()` equals the empty
                        // string; any other success value does nothing. Status 401 shows the empty
                        // state, and every other failure shows the server message.
                        if (baseResponse.getSuccess()) {
                            if (Intrinsics.areEqual(((DashboardDto) baseResponse.getData()).getData1(), "")) {
                                getViewHelper().onMessageUpdated();
                            }
                        } else if (baseResponse.getStatus() != 401) {
                            getViewHelper().showErrorMessage(baseResponse.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        Throwable th = (Throwable) obj;
                        MessagePresenterImp messagePresenterImp = MessagePresenterImp.this;
                        Intrinsics.checkExpressionValueIsNotNull(th, "");
                        // Network and other stream errors go to the inherited `handleError`, not
                        // to the response branches above.
                        messagePresenterImp.handleError(th);
                    }


                }));
    }



    @Override
    public void loadMessages(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Once the last page has been seen, further scroll-triggered calls send nothing until a
        // refresh.
        if (this.endReached) {
            return;
        }

        NotificationRequest request = new NotificationRequest();
        UserDto dto = this.userRepository.getUser();

        // If no user is stored, the id and organisation are sent as null rather than failing here.
        request.setIdPegawai(dto != null ? dto.getId() : null);

        UserDto dto1 = this.userRepository.getUser();

        request.setOrganisasi(dto1 != null ? dto1.getOrganisasi() : null);
        // Page size and page number are both sent as strings.
        request.setLimit("15");

        request.setPageIn(String.valueOf(this.pageIndex));


        this.disposables.add(this.userRepository.apiService.api.pesanLihat(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                        getViewHelper().hideLoadMore();
                    }
                }).doOnSubscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        getViewHelper().showLoading();
                        // Page 1 is a fresh list, so `endReached` is reset and no load-more footer
                        // appears. With `pageIndex` at 3, for example, the footer is shown as well
                        // as the loading view.
                        if (pageIndex == 1) {
                            endReached = false;
                            return;
                        }
                        getViewHelper().showLoadMore();
                    }
                }).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        BaseResponse baseResponse = (BaseResponse) obj;
                        // A 401 failure shows the empty state instead of an error; any other
                        // failure shows the server message, and the pagination state is left
                        // unchanged.
                        if (!baseResponse.getSuccess()) {
                            if (baseResponse.getStatus() != 401) {
                                getViewHelper().showErrorMessage((baseResponse.getMessage()));
                                return;
                            } else {
                                getViewHelper().showEmptyState();
                                return;
                            }
                        }

                        // `pesanList`, `pesanData` and `dynamicList` below all refer to this same
                        // list object, so a removal through any one of them is seen by all.
                        List<String> pesanList = CommonHelpers.toDashboardList((DashboardDto) baseResponse.getData(), "@@");

                        ArrayList pesanData = (ArrayList) pesanList;

                        // `lastValue` is read before `removeItems` and before the header is
                        // dropped, so it reflects the list as received.
                        String lastValue = (String) CommonHelpers.getItemFromEnd(pesanData, 2);

                        List<String> dynamicList = pesanList;

                        CommonHelpers.removeItems(dynamicList, pesanData, pesanList, pesanList);
                        // Any record with fewer than ten fields, or a tenth field that is not an
                        // integer, throws inside this block and ends in the catch below.
                        try {
                            String headerStr = (String) CollectionsKt.first((List) dynamicList);
                            // When the header entry is empty, the second entry is shown as
                            // information. No messages are appended and `pageIndex` does not
                            // advance.
                            if (Intrinsics.areEqual(headerStr, "")) {
                                getViewHelper().showInformation((String) pesanData.get(1));
                            } else {
                                // Drops the header entry so the loop sees only message records.
                                pesanData.remove(0);
                                Iterator iterator = pesanData.iterator();
                                while (iterator.hasNext()) {
                                    // Each remaining entry is one message whose fields are separated by "##".
                                    List<String> pesanList2 = CollectionsKt.toMutableList(MediaSessionCompat.Y((String) iterator.next(), "##"));
                                    ArrayList<MessageDto> arrayList = messages;

                                    // The first nine fields are passed as strings and the tenth is
                                    // parsed as an int. For example, a tenth field of "3" becomes
                                    // 3, while "x" throws.
                                    MessageDto msg = new MessageDto(pesanList2.get(0), pesanList2.get(1), pesanList2.get(2), pesanList2.get(3), pesanList2.get(4), pesanList2.get(5),
                                            pesanList2.get(6), pesanList2.get(7), pesanList2.get(8), Integer.parseInt(pesanList2.get(9)));


                                    arrayList.add(msg);
                                }

                                // The scroll listener is installed only after the first page, so
                                // later pages do not register it again.
                                if (pageIndex == 1) {
                                    getViewHelper().setupScrollListener();
                                }
                                // An empty `lastValue` marks this page as the final one, so the
                                // next `loadMessages` call returns early.
                                if (Intrinsics.areEqual(lastValue, "")) {
                                    endReached = true;
                                }
                                // After a refresh the request sends pageIn "1"; on success this
                                // becomes 2, and the next scroll sends "2".
                                pageIndex++;
                                getViewHelper().showMessages(messages);
                            }

                        } catch (Exception e) {
                            // Records appended before the failing one stay in `messages`, but
                            // `pageIndex` is not advanced, so the next load requests the same page
                            // again.
                            getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                        }

                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        Throwable th = (Throwable) obj;
                        MessagePresenterImp messagePresenterImp = MessagePresenterImp.this;
                        Intrinsics.checkExpressionValueIsNotNull(th, "");
                        messagePresenterImp.handleError(th);
                    }
                }));
    }

    @Override
    public void refreshMessages(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // State is reset before `loadMessages`, so the `endReached` guard passes and
        // `doOnSubscribe` sees page 1.
        this.pageIndex = 1;
        this.endReached = false;

        // Scrolling is stopped and the adapter items are cleared before the new list is built, so
        // the view shows no stale rows while page 1 loads.
        getViewHelper().stopScroll();
        getViewHelper().clearItems();

        ArrayList<MessageDto> emptyMessageList = new ArrayList<>();

        this.messages = emptyMessageList;
        loadMessages(context);
    }
}
