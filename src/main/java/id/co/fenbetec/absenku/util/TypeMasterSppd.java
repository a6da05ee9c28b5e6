package id.co.fenbetec.absenku.util;

/**
 * Which business-trip (SPPD) reference list a picker or a fetch asks for.
 */
public enum TypeMasterSppd {
    /**
     * The constants carry no data. Only the identity of each one selects a list.
     */
    TYPE_SPPD,
    TYPE_TRANSPORTATION,
    TYPE_COMPANION,
    TYPE_ACTIVITY,
    TYPE_CITY
}
