/*
 * Exercises DBManager against Robolectric's SQLite. Each test starts from two inserted programs
 * and reads them back through fetch1(), getTermValues() and fetch(), checking that the array
 * columns are stored comma-joined and read back split.
 */
package com.calronex.yoga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    DBManager db;

    /**
     * The tests depend on Morning getting id 1 and Evening id 2, in insertion order.
     */
    @Before
    public void twoPrograms() {
        db = new DBManager(RuntimeEnvironment.getApplication()).open();
        db.insert("Morning", new String[] {"Mountain Pose", "Tree Pose"}, new String[] {"3", "2"}, new String[] {"1", "2"});
        db.insert("Evening", new String[] {"Cobra Pose"}, new String[] {"5"}, new String[] {"3"});
    }

    @Test
    public void arraysRoundTripThroughInsertAndGetTermValues() {
        // getTermValues hands back a cursor already on its row, holding the three array columns in
        // insert order.
        Cursor c = db.getTermValues(1);
        assertArrayEquals(new String[] {"Mountain Pose", "Tree Pose"}, DBManager.convertStringToArray(c.getString(0)));
        assertArrayEquals(new String[] {"3", "2"}, DBManager.convertStringToArray(c.getString(1)));
        assertArrayEquals(new String[] {"1", "2"}, DBManager.convertStringToArray(c.getString(2)));
    }

    @Test
    public void updateChangesOnlyTheRowOfThatId() {
        // update takes the last-column array before the names and repetitions, so row 2 ends up as
        // Mountain Pose, 4, 1 while row 1 keeps its values.
        assertEquals(1, db.update(2, new String[] {"1"}, new String[] {"Mountain Pose"}, new String[] {"4"}));
        Cursor c = db.fetch1();
        assertEquals("Morning|Mountain Pose,Tree Pose|3,2|1,2", row(c));
        c.moveToNext();
        assertEquals("Evening|Mountain Pose|4|1", row(c));
    }

    @Test
    public void theOtherUpdatesAndLookupsUseTheJoinedValues() {
        db.updateSelectedAndSpinner("2", new String[] {"Tree Pose", "Cobra Pose"}, new String[] {"4", "1"});
        assertEquals(1, db.update1(1, "Morning", new String[] {"Cobra Pose"}, new String[] {"6"}));
        Cursor c = db.fetch1();
        assertEquals("Morning|Cobra Pose|6|1,2", row(c));
        c.moveToNext();
        assertEquals("Evening|Tree Pose,Cobra Pose|4,1|3", row(c));
        assertTrue(db.isExist(new String[] {"Evening"}));
        assertFalse(db.isExist(new String[] {"Noon"}));
        // distinct is only run here to show it does not throw; its result is not checked.
        db.distinct(2, new String[] {"Tree Pose", "Cobra Pose"}, new String[] {"4", "1"});
    }

    @Test
    public void deleteRemovesOnlyThatRow() {
        db.delete("1");
        db.open(); // delete() closes the database
        Cursor c = db.fetch();
        assertEquals(1, c.getCount());
        assertEquals("Evening", c.getString(1));
    }

    /**
     * Joins columns 1 to 4 with '|' and skips column 0, so a row reads name|poses|repetitions|last
     * array.
     */
    private static String row(Cursor c) {
        return c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4);
    }
}
