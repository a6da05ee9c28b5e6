/*
 * Holds a nullable email and password pair, both null by default.
 */
package id.co.fenbetec.absenku.data.model.api.request

data class VerifikasiRequest(

	var email: String? = null,

	var password: String? = null
)
