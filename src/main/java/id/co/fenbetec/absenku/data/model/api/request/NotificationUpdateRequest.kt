/*
 * Wraps one optional unix string sent with a notification update.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class NotificationUpdateRequest(
	var unix: String? = null
): Serializable
