package id.co.fenbetec.absenku.ui.sppd.create

/**
 * Which date of the business-trip (SPPD) form a date picker is open for.
 */
enum class PlanTrip {
    /**
     * Picking the trip's start date; CREATE_END_DATE_OF_SPPD picks its end date.
     */
    CREATE_START_DATE_OF_SPPD,
    CREATE_END_DATE_OF_SPPD
}
