/*
 * Wraps a list of Unit entries in one content field.
 */
package id.co.fenbetec.absenku.data.model.local

data class BaseMasterUnit(
    val content: ArrayList<Unit>
)
