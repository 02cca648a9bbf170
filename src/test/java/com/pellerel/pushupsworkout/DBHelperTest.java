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
        assertTrue(db.updateContact(1, "11", "03-12-2026", "00:01:30"));
        Cursor row = db.getData(1);
        assertEquals("11", row.getString(row.getColumnIndex(DBHelper.CONTACTS_COLUMN_TOTAL)));
        assertEquals("03-12-2026", row.getString(row.getColumnIndex(DBHelper.CONTACTS_COLUMN_DTTIME)));
        assertEquals("00:01:30", row.getString(row.getColumnIndex(DBHelper.CONTACTS_COLUMN_DURATION)));
        assertEquals(1, (int) db.deleteContact(2));
        assertEquals(1, db.numberOfRows());
        assertEquals(1, db.getAllCotacts().size());
        assertEquals("11", db.getAllCotacts().get(0).getTotal());
    }

    @Test
    public void updateAndDeleteOfAMissingRowChangeNothing() {
        DBHelper db = new DBHelper(app);
        db.insertContact("10", "01-12-2026", "00:01:10");
        assertTrue(db.updateContact(99, "1", "1", "1"));
        assertEquals(0, (int) db.deleteContact(99));
        assertEquals(1, db.numberOfRows());
        assertEquals("10", db.getAllCotacts().get(0).getTotal());
    }
}
