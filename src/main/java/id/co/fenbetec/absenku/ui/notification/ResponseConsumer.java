/*
 * Parses a notification list response and appends its entries to the presenter, as the onNext
 * callback of both setAdapter requests. MediaSessionCompat.Y is applied with "@@" to the payload's
 * data1 string. The last three resulting items are not entries, and the second to last is kept as
 * the next-page value. Y is then applied to each entry with "##", and the resulting fields become
 * a NotificationDto. Finally the consumer updates pageIndex and reachedEnd on the presenter and
 * shows the accumulated list; modes 0 and 1 differ only in the flag and the two extra fields they
 * store.
 */
package id.co.fenbetec.absenku.ui.notification;

import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.NotificationDto;

import java.util.ArrayList;
import java.util.List;

    public final class ResponseConsumer<T> implements Consumer<BaseResponse<DashboardDto>> {
        /**
         * setAdapter sets 0 for the plain request and 1 for the filtered request. Mode 1 reads
         * fields 11 and 12 of every entry.
         */
        public final int mode;
        public final Object presenter;

        public ResponseConsumer(int i, Object obj) {
            this.mode = i;
            this.presenter = obj;
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(BaseResponse<DashboardDto> response) {
            switch (this.mode) {
                case 0:
                    if (response.getSuccess()) {
                        // Example: if Y returns five items [a, b, c, p, z], nextPage becomes p
                        // (index size-2 = 3), and the three removals leave [a, b], so c and z are
                        // dropped along with p. With fewer than three items, the get or one of the
                        // removes throws IndexOutOfBoundsException outside the try block, so the
                        // catch below never sees it.
                        List entries = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                        String nextPage = (String) ((ArrayList) entries).get(((ArrayList) entries).size() - 2);
                        ((ArrayList) entries).remove(CollectionsKt.getLastIndex(entries));
                        ((ArrayList) entries).remove(CollectionsKt.getLastIndex(entries));
                        ((ArrayList) entries).remove(CollectionsKt.getLastIndex(entries));
                        // Inside the try, any failure, such as an entry with too few fields, shows
                        // the exception message. Entries appended before the failure stay in the
                        // list, while pageIndex and reachedEnd are left unchanged.
                        try {
                            // If the first remaining item equals the literal, the last item goes
                            // to showInformation and the page is not counted. Exactly three items
                            // leave the list empty, so first throws NoSuchElementException, which
                            // the catch reports.
                            if (Intrinsics.areEqual((String) CollectionsKt.first(entries), "")) {
                                ((NotificationPresenterImp) this.presenter).getViewHelper().showInformation((String) CollectionsKt.last(entries));
                                return;
                            }
                            for (Object entry : entries) {
                                List<String> fields = MediaSessionCompat.Y((String) entry, "##");
                                // When field 1 equals the literal, field 10 is passed through Y
                                // with ",", and its first two items are stored with Boolean.FALSE.
                                // The other branch stores null for those three, so it needs only
                                // fields 0 to 9.
                                if (Intrinsics.areEqual(fields.get(1), "") || Intrinsics.areEqual(fields.get(1), "")) {
                                    List extras = MediaSessionCompat.Y(fields.get(10), ",");
                                    ArrayList<NotificationDto> notifications = ((NotificationPresenterImp) this.presenter).notifications;
                                    String part0 = fields.get(0);
                                    String part1 = fields.get(1);
                                    String part2 = fields.get(2);
                                    String part3 = fields.get(3);
                                    String part4 = fields.get(4);
                                    String part5 = fields.get(5);
                                    String part6 = fields.get(6);
                                    String part7 = fields.get(7);
                                    String part8 = fields.get(8);
                                    String part9 = fields.get(9);
                                    // The eighth to tenth constructor arguments take fields 9, 7
                                    // and 8 in that order, not field order.
                                    NotificationDto dto = new NotificationDto(part0, part1, part2, part3, part4, part5, part6, part9, part7, part8, (String) extras.get(0), (String) extras.get(1), Boolean.FALSE, null, null);
                                    notifications.add(dto);
                                } else {
                                    ArrayList<NotificationDto> notifications = ((NotificationPresenterImp) this.presenter).notifications;
                                    String part0 = fields.get(0);
                                    String part1 = fields.get(1);
                                    String part2 = fields.get(2);
                                    String part3 = fields.get(3);
                                    String part4 = fields.get(4);
                                    String part5 = fields.get(5);
                                    String part6 = fields.get(6);
                                    String part7 = fields.get(7);
                                    String part8 = fields.get(8);
                                    String part9 = fields.get(9);
                                    notifications.add(new NotificationDto(part0, part1, part2, part3, part4, part5, part6, part9, part7, part8, null, null, null, null, null));
                                }
                            }
                            // The scroll listener is added only when the first page has just been
                            // parsed.
                            if (((NotificationPresenterImp) this.presenter).pageIndex == 1) {
                                ((NotificationPresenterImp) this.presenter).getViewHelper().addScrollListener();
                            }
                            // A next-page value matching the literal marks the last page, and
                            // setAdapter then sends no more requests until setLayoutManager resets
                            // paging.
                            if (Intrinsics.areEqual(nextPage, "")) {
                                ((NotificationPresenterImp) this.presenter).reachedEnd = true;
                            }
                            ((NotificationPresenterImp) this.presenter).pageIndex++;
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showNotifications(((NotificationPresenterImp) this.presenter).notifications);
                            return;
                        } catch (Exception e) {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            return;
                        }
                    } else {
                        // Status 401 shows the no-internet view; any other failure shows the
                        // server's message.
                        int status = response.getStatus();
                        if (status != 401) {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showErrorMessage(response.getMessage());
                            return;
                        } else {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showNoInternet();
                            return;
                        }
                    }
                case 1:
                    if (response.getSuccess()) {
                        // Same split, next-page pick and three removals as mode 0, with the same
                        // limits on the item count.
                        List filteredEntries = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                        String filteredNextPage = (String) ((ArrayList) filteredEntries).get(((ArrayList) filteredEntries).size() - 2);
                        ((ArrayList) filteredEntries).remove(CollectionsKt.getLastIndex(filteredEntries));
                        ((ArrayList) filteredEntries).remove(CollectionsKt.getLastIndex(filteredEntries));
                        ((ArrayList) filteredEntries).remove(CollectionsKt.getLastIndex(filteredEntries));
                        try {
                            if (Intrinsics.areEqual((String) CollectionsKt.first(filteredEntries), "")) {
                                ((NotificationPresenterImp) this.presenter).getViewHelper().showInformation((String) CollectionsKt.last(filteredEntries));
                                return;
                            }
                            for (Object entry : filteredEntries) {
                                List<String> fields = MediaSessionCompat.Y((String) entry, "##");
                                // Both branches here also read fields 11 and 12, so filtered
                                // entries need at least thirteen fields. This branch stores
                                // Boolean.TRUE where mode 0 stores FALSE.
                                if (Intrinsics.areEqual(fields.get(1), "") || Intrinsics.areEqual(fields.get(1), "")) {
                                    List extras = MediaSessionCompat.Y(fields.get(10), ",");
                                    ArrayList<NotificationDto> notifications = ((NotificationPresenterImp) this.presenter).notifications;
                                    String part0 = fields.get(0);
                                    String part1 = fields.get(1);
                                    String part2 = fields.get(2);
                                    String part3 = fields.get(3);
                                    String part4 = fields.get(4);
                                    String part5 = fields.get(5);
                                    String part6 = fields.get(6);
                                    String part7 = fields.get(7);
                                    String part8 = fields.get(8);
                                    String part9 = fields.get(9);
                                    NotificationDto dto = new NotificationDto(part0, part1, part2, part3, part4, part5, part6, part9, part7, part8, (String) extras.get(0), (String) extras.get(1), Boolean.TRUE, fields.get(11), fields.get(12));
                                    notifications.add(dto);
                                } else {
                                    ArrayList<NotificationDto> notifications = ((NotificationPresenterImp) this.presenter).notifications;
                                    String part0 = fields.get(0);
                                    String part1 = fields.get(1);
                                    String part2 = fields.get(2);
                                    String part3 = fields.get(3);
                                    String part4 = fields.get(4);
                                    String part5 = fields.get(5);
                                    String part6 = fields.get(6);
                                    String part7 = fields.get(7);
                                    String part8 = fields.get(8);
                                    String part9 = fields.get(9);
                                    // The flag and the two extras stay null, but fields 11 and 12
                                    // are still stored.
                                    notifications.add(new NotificationDto(part0, part1, part2, part3, part4, part5, part6, part9, part7, part8, null, null, null, fields.get(11), fields.get(12)));
                                }
                            }
                            if (((NotificationPresenterImp) this.presenter).pageIndex == 1) {
                                ((NotificationPresenterImp) this.presenter).getViewHelper().addScrollListener();
                            }
                            // Same end-of-paging check, page increment and display as mode 0.
                            if (Intrinsics.areEqual(filteredNextPage, "")) {
                                ((NotificationPresenterImp) this.presenter).reachedEnd = true;
                            }
                            ((NotificationPresenterImp) this.presenter).pageIndex++;
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showNotifications(((NotificationPresenterImp) this.presenter).notifications);
                            return;
                        } catch (Exception e) {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                            return;
                        }
                    } else {
                        int status = response.getStatus();
                        if (status != 401) {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showErrorMessage(response.getMessage());
                            return;
                        } else {
                            ((NotificationPresenterImp) this.presenter).getViewHelper().showNoInternet();
                            return;
                        }
                    }
                default:
                    // Any mode other than 0 or 1 throws NullPointerException.
                    throw null;
            }
        }
    }
