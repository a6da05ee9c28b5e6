/*
 * Exercises the offline check-in dao and the team cache against a fresh in-memory Room database,
 * which is built before each test and closed after it, so no rows carry over between tests. Each
 * test inserts rows and then reads them back through the dao's queries: the unsynced list and the
 * first unsynced row, clearing one date and direction from that queue, and team search by name and
 * page, marking the last page, and clearing the cache.
 */
package app.data.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.TeamsDto;
import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline check-in queue (presensiV1) and the My-team cache (teamsearch) on an in-memory
 * database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineCheckInDaoTest {
    private AppDatabaseSource db;
    private PresensiV1Dao dao;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets the dao run on the test thread; without it, Room rejects
        // queries on the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseSource.class)
                .allowMainThreadQueries().build();
        dao = db.tertiaryDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Only the date, the direction and the sync flag vary between rows; the 3-byte file, latitude
     * -6.2 and status 1 are there to check that every column round-trips.
     */
    private static PresensiV1Dto checkIn(String tanggal, String inOut, boolean synced) {
        PresensiV1Dto dto = new PresensiV1Dto();
        dto.setFile(new byte[] {1, 2, 3});
        dto.setTanggal(tanggal);
        dto.setInOut(inOut);
        dto.setLatitude(-6.2);
        dto.setStatusLocation(1);
        dto.setSync(synced);
        return dto;
    }

    @Test
    public void insert_thenListUnsynced_oldestFirst_withAllColumns() {
        // Only the rows for 05-02 IN and 05-03 IN are unsynced. The first unsynced row must be the
        // 05-02 one, which is both inserted first and the oldest.
        dao.insert(checkIn("2024-05-02", "IN", false));
        dao.insert(checkIn("2024-05-02", "OUT", true));
        dao.insert(checkIn("2024-05-03", "IN", false));

        List<PresensiV1Dto> unsynced = dao.getUnsyncedPresensiList();
        assertEquals(2, unsynced.size());
        PresensiV1Dto first = dao.getFirstUnsyncedPresensi();
        assertEquals("2024-05-02", first.getTanggal());
        assertEquals("IN", first.getInOut());
        assertEquals(3, first.getFile().length);
        // A delta of 0.0 requires the stored double to come back exactly.
        assertEquals(-6.2, first.getLatitude(), 0.0);
        assertEquals(Integer.valueOf(1), first.getStatusLocation());
        assertEquals(Boolean.FALSE, first.isSync());
    }

    @Test
    public void markSynced_removesOnlyThatDayAndDirectionFromTheQueue() {
        dao.insert(checkIn("2024-05-02", "IN", false));
        dao.insert(checkIn("2024-05-02", "OUT", false));

        // Only the row that matches both the date and the direction leaves the queue; the OUT row
        // of the same day stays in it.
        dao.updatePresensiSync(false, "2024-05-02", "IN");

        List<PresensiV1Dto> unsynced = dao.getUnsyncedPresensiList();
        assertEquals(1, unsynced.size());
        assertEquals("OUT", unsynced.get(0).getInOut());

        dao.updatePresensiSync(false, "2024-05-02", "OUT");
        assertTrue(dao.getUnsyncedPresensiList().isEmpty());
        // When the queue is empty, the first-unsynced query gives null rather than throwing.
        assertNull(dao.getFirstUnsyncedPresensi());
    }

    @Test
    public void teamCache_searchByNameAndPage_markLastPage_clear() {
        // The cast reaches the generated implementation's TeamsDto insertion adapter, which the
        // test uses to insert team rows directly.
        PresensiV1Dao_Impl teams = (PresensiV1Dao_Impl) db.quaternaryDao();
        TeamsDto budi = new TeamsDto();
        budi.setNama("Budi Santoso");
        budi.setPage(1);
        TeamsDto siti = new TeamsDto();
        siti.setNama("Siti Rahma");
        siti.setPage(1);
        teams.__insertionAdapterOfTeamsDto.insert(budi);
        teams.__insertionAdapterOfTeamsDto.insert(siti);

        // An empty name matches both rows on page 1, the lower-case "siti" still finds "Siti
        // Rahma", and page 2 holds no rows.
        assertEquals(2, teams.searchTeams("", 1).size());
        List<TeamsDto> found = teams.searchTeams("siti", 1);
        assertEquals(1, found.size());
        assertEquals("Siti Rahma", found.get(0).getNama());
        assertTrue(teams.searchTeams("", 2).isEmpty());

        // After this call only Siti's row reads "" for isLastPage, while Budi's stays null.
        teams.updateLastPage("");
        assertEquals("", teams.searchTeams("Siti", 1).get(0).isLastPage());
        assertNull(teams.searchTeams("Budi", 1).get(0).isLastPage());

        teams.deleteAll();
        assertTrue(teams.searchTeams("", 1).isEmpty());
    }
}
