/*
 * Supplies the edit-family-data screen's dependencies to Dagger. These are three list adapters
 * built from a Context, a child-detail view and a bottom-sheet dialog tied to
 * EditFamilyDataActivity, a calendar picker sheet, and the FamilyDataPresenter. The presenter is
 * backed by the user and presensi repositories and a scheduler provider. Dagger matches each
 * binding by its return type, so the method names play no part in lookup.
 */
package app.editfamily.listener;

import android.content.Context;
import android.view.View;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataActivity;
import id.co.fenbetec.absenku.ui.editfamilydata.EditFamilyDataPresenterImp;

import app.family.gender.GenderAdapter;
import app.profile.family.KidAdapter;
import app.profile.family.SpouseAdapter;
import app.picker.calendar.CalendarPickerSheet;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

@Module
public final class FamilyDataModule {

    /**
     * None of these methods carries a scope annotation, so each injection point gets a fresh
     * instance.
     */
    @Provides
    public final KidAdapter providePreferenceStore(Context context) {
        return new KidAdapter(context);
    }

    @Provides
    public final SpouseAdapter provideResourceHelper(Context context) {
        return new SpouseAdapter(context);
    }

    @Provides
    public final GenderAdapter provideGenderAdapter(Context context) {
        return new GenderAdapter(context);
    }

    /**
     * Inflating with a null root leaves the view detached, and layout attributes that need a
     * parent are not applied.
     */
    @Provides
    public final View provideKidView(final EditFamilyDataActivity activity) {
        return activity.getLayoutInflater().inflate(R.layout.fragment_detail_family_kid, null);
    }

    @Provides
    public final com.google.android.material.bottomsheet.BottomSheetDialog provideProgressDialog(EditFamilyDataActivity activity) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(activity, 0);
    }

    @Provides
    public final FamilyDataPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        return new EditFamilyDataPresenterImp(userRepository, referenceRepository, provider);
    }

    @Provides
    public final CalendarPickerSheet provideFamilyDataFormatter() {
        return new CalendarPickerSheet();
    }
}
