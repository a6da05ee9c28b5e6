/*
 * Pairs a unix value with a status as nullable, serializable Strings.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

data class ReimburseUpdateRequest(var unix: String? = null,
                            var status: String? = null
) : Serializable
