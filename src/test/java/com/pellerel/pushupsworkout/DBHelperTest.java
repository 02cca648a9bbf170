/*
 * Exercises the history database directly: inserts, counts, updates, reads one row by id, deletes
 * and lists, and checks that update and delete of an id that does not exist leave the stored row
 * untouched.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

public class DBHelperTest extends AppTest {

    @Test
    public void storesReadsUpdatesAndDeletesRows() {
        DBHelper db = twoWorkouts();
        assertEquals(2, db.numberOfRows());
        // Row 1 is the first of the two rows twoWorkouts inserted.
        assertTrue(db.updateHistory(1, "11", "03-12-2026", "00:01:30"));
        Cursor row = db.getData(1);
        assertEquals("11", row.getString(row.getColumnIndex(DBHelper.HISTORY_COLUMN_TOTAL)));
        assertEquals("03-12-2026", row.getString(row.getColumnIndex(DBHelper.HISTORY_COLUMN_DTTIME)));
        assertEquals("00:01:30", row.getString(row.getColumnIndex(DBHelper.HISTORY_COLUMN_DURATION)));
        // deleteHistory returns an Integer, hence the cast; 1 means one row matched id 2.
        assertEquals(1, (int) db.deleteHistory(2));
        assertEquals(1, db.numberOfRows());
        assertEquals(1, db.getAllHistory().size());
        assertEquals("11", db.getAllHistory().get(0).getTotal());
    }

    @Test
    public void updateAndDeleteOfAMissingRowChangeNothing() {
        DBHelper db = new DBHelper(app);
        db.insertHistory("10", "01-12-2026", "00:01:10");
        // The expected result is true even though no row has id 99; only the unchanged total and
        // the delete count of 0 show that nothing matched.
        assertTrue(db.updateHistory(99, "1", "1", "1"));
        assertEquals(0, (int) db.deleteHistory(99));
        assertEquals(1, db.numberOfRows());
        assertEquals("10", db.getAllHistory().get(0).getTotal());
    }
}
