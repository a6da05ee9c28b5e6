/*
 * Holds one team report as a mutable, Java-serializable value; every field defaults to null except
 * isSelfReport, so an empty instance can be filled in later.
 */
package id.co.fenbetec.absenku.data.model.local

data class TeamReportDto (
    var organisasi    : String? = null,
    var idPegawai       : String?           = null,
    var title         : String?           = null,
    var startTime      : String?           = null,
    var endTime        : String?           = null,
    var desc            : String?           = null,
    var name            : String?           = null,
    var date            : String?           = null,
    var urlFoto          : String?           = null,
    var urlFile         : String?           = null,
    var fotoDetail     :ArrayList<String>? = null,
    var idReport      : String?=null,
    var participant   : String?=null,
    var isSelfReport  : Boolean = false
):java.io.Serializable
