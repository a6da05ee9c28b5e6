/*
 * Declares no methods; PresensiDaoImpl implements it over the presensi table.
 */
package app.data.local.dao;

public interface PresensiDao {
}
