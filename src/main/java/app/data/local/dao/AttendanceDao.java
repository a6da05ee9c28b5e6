/*
 * Declares no methods; AttendanceDaoImpl implements it over the attendance table.
 */
package app.data.local.dao;

public interface  AttendanceDao {
}
