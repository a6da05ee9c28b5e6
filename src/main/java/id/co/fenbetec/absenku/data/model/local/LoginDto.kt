/*
 * Groups a UserDto in Data2 with five nullable string fields, all mutable, defaulting to null and
 * Java-serializable.
 */
package id.co.fenbetec.absenku.data.model.local

import java.io.Serializable

data class LoginDto(
        var hasil: String? = null,
        var Data1: String? = null,
        var Data2: UserDto? = null,
        var Data3: String? = null,
        var Data4: String? = null,
        var computed: String? = null): Serializable
