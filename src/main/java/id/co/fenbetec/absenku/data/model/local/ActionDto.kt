/*
 * Serializable holder of an action's id, name and checked flag, unchecked by default.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class ActionDto(
    var id: Int? = null,
    var actionName: String? = null,
    var isCheck:Boolean?=false

) : Serializable
