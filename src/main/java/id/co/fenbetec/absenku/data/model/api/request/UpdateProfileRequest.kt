/*
 * Holds eight nullable String fields, each defaulting to null; equality, hashing and copy come
 * from the data class.
 */
package id.co.fenbetec.absenku.data.model.api.request

data class UpdateProfileRequest(

	var dob: String? = null,

	var nik: String? = null,

	var email: String? = null,

	var fullName: String? = null,

	var gender: String? = null,

	var plnId: String? = null,

	var profilePicture: String? = null,

	var phone: String? = null
)
