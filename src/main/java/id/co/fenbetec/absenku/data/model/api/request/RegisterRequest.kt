/*
 * Holds the fields of a registration or account request in one mutable object; every field is a
 * nullable String defaulting to null, so callers set only what a request needs.
 */
package id.co.fenbetec.absenku.data.model.api.request

/**
 * As a data class, equals, hashCode and copy() work over all ten fields.
 */
data class RegisterRequest(var email: String? = null,
                           var fullName: String? = null,
                           var password: String? = null,
                           var newPassword: String? = null,
                           var phone: String? = null,
                           var regOrigin: String? = null,
                           var regState: String? = null,
                           var role: String? = null,
                           var userid: String? = null,
                           var code: String? = null
)
