/*
 * Holds one order's form data as mutable nullable properties: customer identity, region ids paired
 * with their names, coordinates as strings, chosen products and payment method. Being Serializable
 * lets it pass through Java serialization.
 */
package id.co.fenbetec.absenku.data.model.api.request

import java.io.Serializable

/**
 * Defaults differ: agreedProductPolicy starts true, productAlaCarte and productTv start as empty
 * strings, and every other field starts null.
 */
data class OrderRequest(
    var agreedProductPolicy: Boolean? = true,
    var cityId: String? = null,
    var cityName: String? = null,
    var detailAddress: String? = null,
    var email: String? = null,
    var fullName: String? = null,
    var kecamatanId: String? = null,
    var kecamatanName: String? = null,
    var kelurahanId: String? = null,
    var kelurahanName: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var nik: String? = null,
    var paymentMethodId: String? = null,
    var plnId: String? = null,
    var postalCode: String? = null,
    var productAlaCarte: String? = "",
    var productInternet: String? = null,
    var productTv: String? = "",
    var provinceId: String? = null,
    var provinceName: String? = null
): Serializable
