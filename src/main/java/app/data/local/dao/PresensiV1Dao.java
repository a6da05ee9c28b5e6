/*
 * Contract for storing presensiV1 records, reading the unsynced ones, and marking them synced by
 * tanggal and inOut.
 */
package app.data.local.dao;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

import java.util.List;

public interface PresensiV1Dao {
    void insert(PresensiV1Dto presensi);

    List<PresensiV1Dto> getUnsyncedPresensiList();

    PresensiV1Dto getFirstUnsyncedPresensi();

    void updatePresensiSync(boolean isSync, String tanggal, String inOut);
}
