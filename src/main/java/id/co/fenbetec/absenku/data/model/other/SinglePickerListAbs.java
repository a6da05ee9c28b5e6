package id.co.fenbetec.absenku.data.model.other;

import java.io.Serializable;

/**
 * Picker item base where only getTitle is required; every other getter defaults to null, except
 * getID, which defaults to 0 rather than null.
 */
public abstract class SinglePickerListAbs implements Serializable {

    public String getColor() {
        return null;
    }

    public String getCityLocation() {
        return null;
    }

    public String getreferenceId() {
        return null;
    }

    /**
     * Subclasses that don't override this all report 0, so it can't tell such items apart.
     */
    public Long getID() {
        return 0L;
    }

    public abstract String getTitle();

    public String getSubtitle() {
        return null;
    }

    public  Integer getResources() {
        return null;
    }

    public  Boolean getIsCheck() {
        return null;
    }

    /** Marks the item checked in a multiple-choice picker; items that keep no mark ignore it. */
    public void setIsCheck(boolean isCheck) {
    }

    public  Boolean getIsCross() {
        return null;
    }

    public Integer getYearCal() {
        return null;
    }

    public String getMonthCal() {
        return null;
    }

    public String getMonthCalName() {
        return null;
    }

    public String getMonthNumberCal() {
        return null;
    }

    public String getImageMethod() {
        return null;
    }

    /**
     * Second line of the late, leave and absence pickers' items (their date or leave length).
     */
    public String getLamaLeave() {
        return null;
    }
}
