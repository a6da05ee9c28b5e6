/*
 * Holds twenty-three nullable, mutable string entries, IBC through Jadwal_Registration, each
 * defaulting to null, in a Java-serializable data class.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java computes one from the class shape: adding, removing or
 * renaming a property stops earlier serialized copies from being read. Reordering properties
 * shifts the componentN functions and the positional constructor arguments.
 */
data class MenuDto(
        var IBC: String? = null,
        var IBC_Tenant: String? = null,
        var CV: String? = null,
        var CV_Tenant: String? = null,
        var Salary: String? = null,
        var Salary_Tenant: String? = null,
        var Overtime: String? = null,
        var Remaining_Leave: String? = null,
        var Remaining_Leave_Tenant: String? = null,
        var Superior: String? = null,
        var Subordinate: String? = null,
        var Attendance_History: String? = null,
        var Office_Data: String? = null,
        var Reset_Device: String? = null,
        var ESS: String? = null,
        var IReimburse: String? = null,
        var Health: String? = null,
        var iMeeting: String? = null,
        var VDP: String? = null,
        var Covid19: String? = null,
        var Jadwal_Rta: String? = null,
        var Jadwal_Tracing: String? = null,
        var Jadwal_Registration: String? = null): Serializable {
}
