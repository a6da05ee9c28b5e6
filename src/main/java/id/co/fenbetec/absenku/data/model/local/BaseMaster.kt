/*
 * Wraps a list of MasterOnSppd entries in one content field.
 */
package id.co.fenbetec.absenku.data.model.local

data class BaseMaster(
    val content: ArrayList<MasterOnSppd>
)
