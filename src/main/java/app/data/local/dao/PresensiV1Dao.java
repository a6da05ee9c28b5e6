package app.data.local.dao;

/**
 * Room DAO for the presensiV1 table.
 */
public interface PresensiV1Dao {
}
