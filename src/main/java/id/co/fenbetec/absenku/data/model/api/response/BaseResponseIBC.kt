/*
 * Generic holder bundling status, success and code with two encoded strings, pdf_encode and
 * html_encode, plus a data_surat payload of type T.
 */
package id.co.fenbetec.absenku.data.model.api.response

data class BaseResponseIBC<T>(
    val message: String,
    val status: Int,
    val success : Boolean,
    val code : Int,
    val pdf_encode : String,
    val html_encode : String,
    val data_surat: T
)
