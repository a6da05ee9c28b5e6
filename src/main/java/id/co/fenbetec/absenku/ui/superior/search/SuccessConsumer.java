/*
 * Turns a search response into ProfileDto rows on the owning presenter and drives paging. The
 * DashboardDto's data1 goes through MediaSessionCompat.Y with "@@", and trailing entries are read
 * and dropped. Each remaining entry goes through Y with "##" and becomes a profile, and then
 * pageNumber, endReached and the shown list are updated. The presenter's profiles list is shared
 * state: a page-1 response replaces it and later pages append to it.
 */
package id.co.fenbetec.absenku.ui.superior.search;

import android.support.v4.media.session.MediaSessionCompat;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import java.util.List;

// Branch 0 handles the all-employees response, branch 1 the subordinates response.
public final class SuccessConsumer<T> implements Consumer {
  
  public final int branch;
  /**
   * The SuperiorSearchPresenterImp whose profiles, pageNumber and endReached this consumer reads
   * and writes.
   */
  public final Object owner;
  
  @Override
  public final void accept(Object t) {
    Object t2 = t;
    switch (this.branch) {
      case 0:
      {
        BaseResponse baseResponse = (BaseResponse) t2;
        if (baseResponse.getSuccess()) {
          // The mutable copy allows trailing entries to be removed. Here data1 must yield at least
          // four entries: one for the get below, three removals, and one left for first. Otherwise
          // these lines throw outside the try block.
          List<String> listProfile   =   CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@"));
          // posisi is read before the removals as the second-to-last entry. For example, [A, B,
          // t1, t2, t3] gives posisi t2 and leaves [A, B] after the three removals.
          String posisi = listProfile.get(listProfile.size() - 2);
          listProfile.remove(CollectionsKt.getLastIndex(listProfile));
          listProfile.remove(CollectionsKt.getLastIndex(listProfile));
          listProfile.remove(CollectionsKt.getLastIndex(listProfile));
          // An empty first entry means there are no profiles, so the last remaining entry is shown
          // as a message instead.
          if (!Intrinsics.areEqual(CollectionsKt.first(listProfile), "")) {
            // String.valueOf in the catch shows a null exception message as the text null.
            try {
              // Page 1 replaces earlier results; later pages append to the rows already shown.
              if (((SuperiorSearchPresenterImp) this.owner).pageNumber == 1) {
                ((SuperiorSearchPresenterImp) this.owner).profiles.clear();
                ((SuperiorSearchPresenterImp) this.owner).getViewHelper().hideEmptyState();
              }
              for (String item : listProfile) {
                // Each entry needs at least five pieces. Index 0 fills the first constructor
                // argument, 1 the fourth, 2 and 3 the eighth and ninth, and 4 the thirty-fourth;
                // every other field stays null. A shorter entry throws into the catch, keeping
                // rows already added but leaving pageNumber unchanged, so that page is requested
                // again.
                List<String> detailprofile =   MediaSessionCompat.Y(item, "##");
                ((SuperiorSearchPresenterImp) this.owner).profiles.add(new ProfileDto(detailprofile.get(0), null,
                    null, detailprofile.get(1), null,
                    null, null, detailprofile.get(2), detailprofile.get(3), null, null,
                    null, null, null, null, null, null,
                    null,null, null, null,
                    null, null, null,
                    null, null, null, null, null, null,
                    null, null, null,
                    detailprofile.get(4), null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                     null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null));
              }
              // An empty posisi marks the final page. loadTypes then sends no more requests until
              // loadSuperiors clears endReached.
              if (Intrinsics.areEqual(posisi, "")) {
                ((SuperiorSearchPresenterImp) this.owner).endReached = true;
              }
              ((SuperiorSearchPresenterImp) this.owner).pageNumber++;
              ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showProfiles(((SuperiorSearchPresenterImp) this.owner).profiles);
            } catch (Exception e) {
              ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
            }
            
          } else {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showMessage((String) CollectionsKt.last(listProfile));
          }
        
        } else {
          // A failed response leaves profiles, pageNumber and endReached untouched. Status 401
          // shows the empty state, and any other status shows the response message.
          if (baseResponse.getStatus() != 401) {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showErrorMessage(baseResponse.getMessage());
          } else {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showEmptyState();
          }
        }
        
        return;
      }
      case 1:
      {
        BaseResponse baseResponse = (BaseResponse) t2;
        if (baseResponse.getSuccess()) {
          // Four trailing entries are dropped here, so data1 must yield at least five. For
          // example, [A, B, t1, t2, t3, t4] gives posisi t3 and leaves [A, B].
          List<String> children   =   CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) baseResponse.getData()).getData1(), "@@"));
          String posisi = children.get(children.size() - 2);
          children.remove(CollectionsKt.getLastIndex(children));
          children.remove(CollectionsKt.getLastIndex(children));
          children.remove(CollectionsKt.getLastIndex(children));
          children.remove(CollectionsKt.getLastIndex(children));
          if (!Intrinsics.areEqual(CollectionsKt.first(children), "")) {
            try {
              if (((SuperiorSearchPresenterImp) this.owner).pageNumber == 1) {
                ((SuperiorSearchPresenterImp) this.owner).profiles.clear();
                ((SuperiorSearchPresenterImp) this.owner).getViewHelper().hideEmptyState();
              }
              for (String item : children) {
                // Pieces 2 and 3 go to the ninth and eighth arguments, the reverse of branch 0.
                List<String> detailprofile =   MediaSessionCompat.Y(item, "##");
                ((SuperiorSearchPresenterImp) this.owner).profiles.add(new ProfileDto(detailprofile.get(0), null,
                    null, detailprofile.get(1), null,
                    null, null, detailprofile.get(3), detailprofile.get(2), null, null,
                    null, null, null, null, null, null,
                    null,null, null, null,
                    null, null, null,
                    null, null, null, null, null, null,
                    null, null, null,
                    detailprofile.get(4), null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null,
                     null,
                    null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null));
              }
              if (Intrinsics.areEqual(posisi, "")) {
                ((SuperiorSearchPresenterImp) this.owner).endReached = true;
              }
              ((SuperiorSearchPresenterImp) this.owner).pageNumber++;
              ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showProfiles(((SuperiorSearchPresenterImp) this.owner).profiles);
            } catch (Exception e) {
              ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
            }
            
          } else {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showMessage((String) CollectionsKt.last(children));
          }
        
        } else {
          if (baseResponse.getStatus() != 401) {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showErrorMessage(baseResponse.getMessage());
          } else {
            ((SuperiorSearchPresenterImp) this.owner).getViewHelper().showEmptyState();
          }
        }
        
        return;
      }
      default:
        // Any branch other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }
  
  public SuccessConsumer(int n, Object o) {
    this.branch = n;
    this.owner = o;
  }
}
