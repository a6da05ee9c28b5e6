/*
 * Declares the presenter contract of the SPPD form, bound to a CreateSppdView. The abstract
 * methods carry the work. Every default method only forwards its arguments and result, unchanged,
 * to exactly one abstract method. An implementation therefore overrides the abstract names, and
 * calls made through either name reach the same code. Overriding an alias would split the two
 * names apart.
 */
package app.shared.main.core.ui.sppd.create;

import android.content.Context;

import app.ui.base.MvpPresenter;
import app.util.CrudAction;

import id.co.fenbetec.absenku.data.model.local.ActivitySppdDto;
import id.co.fenbetec.absenku.data.model.local.Companion;
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.Transportation;
import id.co.fenbetec.absenku.data.model.local.TripEnterPriseDto;
import id.co.fenbetec.absenku.data.model.local.Tripcategory;
import id.co.fenbetec.absenku.data.model.local.TypeSppd;
import id.co.fenbetec.absenku.data.model.local.Unit;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * The business-trip (SPPD) request form's presenter (CreateSppdPresenterImp): the form state, the
 * reference lists behind its pickers, attachments, companions and the submit. The default methods
 * are the names CreateSppdActivity calls the same steps by.
 */
public interface CreateSppdPresenter extends MvpPresenter<CreateSppdView> {
    void initForm(CrudAction action, SppdDetailDto dto);

    void setDetail(SppdDetailDto detailSppd);

    SppdDetailDto getDetail();

    CrudAction getAction();

    UserDto getUser();

    void loadInitialData(Context context);

    void onReset();

    void setSppdType(TypeSppd type);

    void selectTripCategory(Tripcategory tripeType);

    void setTripEnterprise(TripEnterPriseDto tripEnterprise);

    void setActivitySppd(ActivitySppdDto dto);

    void setStartDate(String startDate);

    void setEndDate(String endDate);

    Date getStartDateOrToday();

    Date getEffectiveEndDate();

    boolean isTripValid();

    void clearDestination();

    ArrayList<Unit> getUnits();

    ArrayList<Transportation> getTransportations();

    void showTypeSppds();

    void showTripCategories();

    /** The trip-enterprise options, shown in the form's picker (showList) once they have loaded. */
    void showTripEnterprises();

    void showActivities();

    void showCompanionPicker();

    void addCompanion(Companion companion);

    void removeCompanion(int index);

    void uploadFile(Context context, File file, String folder, String fieldName, boolean isMultiple);

    void removeAttachment(int index);

    void submitSppd(String descSppd);

    /**
     * Forwards to getDetail and returns the same object.
     */
    default SppdDetailDto getSppdDto() {
        return getDetail();
    }

    default UserDto getProfile() {
        return getUser();
    }

    /**
     * Forwards to loadInitialData, with no other work.
     */
    default void bind(Context context) {
        loadInitialData(context);
    }

    /**
     * The four ...Selected aliases below forward the picked value unchanged to the matching
     * setter.
     */
    default void typeSppdSelected(TypeSppd type) {
        setSppdType(type);
    }

    default void tripCategorySelected(Tripcategory tripCategory) {
        selectTripCategory(tripCategory);
    }

    default void tripTypeEnterPriseSelected(TripEnterPriseDto tripEnterprise) {
        setTripEnterprise(tripEnterprise);
    }

    default void activitySppdSelected(ActivitySppdDto dto) {
        setActivitySppd(dto);
    }

    /**
     * Each open...BottomSheet alias opens no sheet of its own; it only calls the matching show
     * method.
     */
    default void openTypeSppdBottomSheet() {
        showTypeSppds();
    }

    /**
     * Maps to showTripEnterprises, not to showTripCategories; the next alias covers the trip
     * categories.
     */
    default void openTripTypeEnterPriceBottomSheet() {
        showTripEnterprises();
    }

    default void openTripTypeBottomSheet() {
        showTripCategories();
    }

    default void openActivitySppdBottomSheet() {
        showActivities();
    }

    /**
     * The name stands as CreateSppdActivity calls it.
     */
    default void opendCompanionBottomSheet() {
        showCompanionPicker();
    }

    /**
     * Both getters return whatever list the implementation returns, with no copy made here.
     */
    default ArrayList<Unit> getUnit() {
        return getUnits();
    }

    default ArrayList<Transportation> getTransportationType() {
        return getTransportations();
    }

    /**
     * Performs exactly the same call as uploadFile, with the same five arguments; this interface
     * keeps no separate retry state.
     */
    default void reUpload(Context context, File file, String folder, String fieldName, boolean isMultiple) {
        uploadFile(context, file, folder, fieldName, isMultiple);
    }
}
