/*
 * A city or province entry for a single-choice picker, filled by Gson from JSON.
 */
package id.co.fenbetec.absenku.data.model.local;

import com.google.gson.annotations.SerializedName;

import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.io.Serializable;

public final class SppdLocationDto extends SinglePickerListAbs implements Serializable {
    @SerializedName("id")
    private final int id;
    /**
     * Gson fills this from "city_name", or from "province_name" when that is the key present.
     */
    @SerializedName(value = "city_name", alternate = {"province_name"})
    private final String name;
    /**
     * Read from the JSON "province_code" value.
     */
    @SerializedName("province_code")
    private final int relativeDependency;
    private boolean isSelected;

    public SppdLocationDto(int id, String name, int relativeDependency, boolean isSelected) {
        super();
        this.id = id;
        this.name = name;
        this.relativeDependency = relativeDependency;
        this.isSelected = isSelected;
    }

    /**
     * Widens the int id to the Long the picker base class uses.
     */
    @Override
    public Long getID() {
        return (long) id;
    }

    public final int getId() {
        return id;
    }

    /**
     * The picker's check state and isSelected read and write the same field.
     */
    @Override
    public Boolean getIsCheck() {
        return isSelected;
    }

    @Override
    public void setIsCheck(boolean isCheck) {
        isSelected = isCheck;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public final String getName() {
        return name;
    }

    public final int getRelativeDependency() {
        return relativeDependency;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
