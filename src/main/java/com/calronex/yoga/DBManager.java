/*
 * Stores yoga programs in the YOGA table, opened through DatabaseHelper. Each program's three
 * string arrays (selected, spinner and asana ids) are kept as single comma-joined text columns:
 * convertArrayToString builds them and convertStringToArray splits them back. A caller constructs
 * this class with a Context and must call open() before any query or write, because every instance
 * method uses the database field that open() sets. Read methods return cursors already moved to
 * their first row and leave closing them to the caller, while the check methods close their own
 * cursors. Updates and deletes match rows by _id, or in one case by program name.
 */
package com.calronex.yoga;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBManager {
    /**
     * Used by both conversion methods, so changing it changes how new rows are joined and how
     * every stored row is split. An element that itself contains a comma comes back as two
     * elements.
     */
    public static String strSeparator=",";
    /**
     * dbHelper and database are set only by open(); until then, close() and every query throw
     * NullPointerException.
     */
    private DatabaseHelper dbHelper;
    private Context context;
    private SQLiteDatabase database;
    public DBManager(Context c) {
        context = c;
    }
    /**
     * Builds a new helper on each call and opens the database for writing, which creates or
     * upgrades the YOGA table as DatabaseHelper defines. It returns this so that construction and
     * opening can be chained, and getWritableDatabase throws an SQLException subtype if the file
     * cannot be opened.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }
    public void close() {
        dbHelper.close();
    }

    /**
     * Adds one row, and SQLite assigns its _id. Example: selected {"A","B"} is stored as "A,B". A
     * null array throws NullPointerException in convertArrayToString, and a null name breaks the
     * NOT NULL rule of pgm_name, so no row is written.
     */
    public void insert(String name,String[] selected, String[] spinner,String[] asanas_id) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.PGM_NAME, name);
        contentValue.put(DatabaseHelper.SELECTED, convertArrayToString(selected));
        contentValue.put(DatabaseHelper.SPINNER, convertArrayToString(spinner));
        contentValue.put(DatabaseHelper._AID,convertArrayToString(asanas_id));
        Log.e("code","insert into db"+selected);
        Log.e("code","insert into db"+ spinner);

        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }
    /*
     return column _ID and pgm_name
    */
    public Cursor fetch() {
        // Reads two columns of every row, in table order. moveToFirst leaves the cursor on the
        // first row, so a caller should read the current row before calling moveToNext; on an
        // empty table no row is found and getCount() is 0.
        String[] columns = new String[] { DatabaseHelper._ID, DatabaseHelper.PGM_NAME };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    /* return
    column _ID,and pgm_name,select,spinner,asanas id
   */
    public Cursor fetch1() {
        // Same as fetch, but with all five columns; the three list columns hold comma-joined text
        // meant for convertStringToArray.
        String[] columns = new String[] { DatabaseHelper._ID,DatabaseHelper.PGM_NAME,DatabaseHelper.SELECTED,DatabaseHelper.SPINNER,DatabaseHelper._AID };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    /* return
   column pgm_name,spinner,asanas id for the given _id
  */
    public Cursor fetch2(String s) {
        // Looks up one program by _id, passed as text and bound to the placeholder; since _id is
        // the primary key, at most one row comes back.
        String[] columns = new String[] {DatabaseHelper.PGM_NAME,DatabaseHelper.SPINNER,DatabaseHelper._AID };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, "_id=?",new String[] { s }, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    /* return
  column select,spinner,asanas id for the given _id
 */
    public Cursor getTermValues(int id) {
        // The int is turned into text for the bound argument, so 7 becomes "7". The cursor sits on
        // that row, or holds no rows if the id is absent.
        String[] from = new String[]{ DatabaseHelper.SELECTED,DatabaseHelper.SPINNER,DatabaseHelper._AID};
        String where = "_id=?";
        String[] selectArgs = {id + ""};
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, from, where, selectArgs, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    // updating the spinner and select
    public int update1(long _id,String name,String[] select,String[] spinner) {
        // Matches by pgm_name, so every row sharing that name gets the same selected and spinner
        // text. Returns how many rows changed, which is 0 when the name is not found.
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SELECTED, convertArrayToString(select));
        contentValues.put(DatabaseHelper.SPINNER, convertArrayToString(spinner));
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper.PGM_NAME + " = ?", new String[]{String.valueOf(name)});
    }
    /**
     * Replaces all three list columns of the row with this _id; 5 gives the where clause "_id =
     * 5". Returns the number of rows changed, 1 or 0.
     */
    public int update(long _id, String[] asanas_id, String[] select, String[] spinner) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper._AID,convertArrayToString(asanas_id));
        contentValues.put(DatabaseHelper.SELECTED, convertArrayToString(select));
        contentValues.put(DatabaseHelper.SPINNER, convertArrayToString(spinner));
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
    }
    /**
     * Like update, but leaves the asana ids column as it was.
     */
    public int updateN(long _id, String[] Uselected, String[] Uspinner) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SELECTED, convertArrayToString(Uselected));
        contentValues.put(DatabaseHelper.SPINNER, convertArrayToString(Uspinner));
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
    }
    /**
     * Writes the same two columns as updateN, but through rawQuery. The two joined strings and the
     * _ID text are bound to the three placeholders in that order.
     */
    public void updateSelectedAndSpinner(String _ID,String[] Uselected,String[] Uspinner) {
        String sql = "UPDATE "+DatabaseHelper.TABLE_NAME+" SET "+DatabaseHelper.SELECTED+"=?,"+DatabaseHelper.SPINNER+"=? WHERE "+DatabaseHelper._ID+"=?";
        Cursor cu = database.rawQuery(sql, new String[] {convertArrayToString(Uselected), convertArrayToString(Uspinner), _ID} );
        // rawQuery only prepares the statement; stepping the cursor with moveToFirst is what runs
        // the UPDATE, and the cursor, which holds no rows, is then closed.
        cu.moveToFirst();
        cu.close();
    }
    /**
     * True when some row's selected column equals the whole comma-joined title exactly: {"A","B"}
     * matches a stored "A,B" but not "A,B,C" or "B,A".
     */
    public boolean checkEvent(String[] title) {
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, new String[]{DatabaseHelper.SELECTED}, DatabaseHelper.SELECTED + " = ? ", new String[]{convertArrayToString(title)}, null, null, null, null);
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }
    /**
     * Returns the _id of the first row whose selected and spinner columns both match, or -1 when
     * none does.
     */
    private int getID(String[] name, String[] txt) {
        Cursor c = database.query(DatabaseHelper.TABLE_NAME, new String[]{DatabaseHelper._ID}, DatabaseHelper.SELECTED + " =? AND " + DatabaseHelper.SPINNER + "=?", new String[]{String.valueOf(name),String.valueOf(txt)}, null, null, null, null);
        if (c.moveToFirst())
            return c.getInt(c.getColumnIndex(DatabaseHelper._ID));
        return -1;
    }
    /**
     * Deletes by _id and, unlike delete, leaves the database open.
     */
    public void delete1(long _id) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper._ID + "=" + _id, null);
    }
    /**
     * Binds the id as an argument, then closes the database itself, so this manager cannot run
     * another query until open() is called again.
     */
    public void delete(String id) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper._ID + "=?", new String[]{String.valueOf(id)});
        database.close();
    }

    /**
     * Adds the separator after every element but the last, so {"a","b","c"} gives "a,b,c" and a
     * one-element array gives that element unchanged. A null array throws NullPointerException.
     */
    public static String convertArrayToString(String[] array){
        String str = "";
        for (int i = 0;i<array.length; i++) {
            str = str+array[i];
            if (i<array.length-1) {
                str = str+strSeparator;
            }
        }
        return str;
    }
    /**
     * String.split drops trailing empty strings, so "a,b," gives {"a","b"}. A null str throws
     * NullPointerException.
     */
    public static String[] convertStringToArray(String str){
        return str.split(strSeparator);
    }
    public  boolean isExist(String[] selectedPgm) {

        // Compares pgm_name with the comma-joined array, so the one-element array {"Morning"}
        // matches a program named Morning. LIMIT 1 stops at the first hit, and the cursor is
        // closed before returning.
        String query = "SELECT pgm_name FROM YOGA WHERE pgm_name=? LIMIT 1";
        Cursor cursor = database.rawQuery(query, new String[]{convertArrayToString(selectedPgm)});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }
    public void distinct(long _id,String[] Uselected,String[] Uspinner)
    {
        // Runs a read-only DISTINCT query and closes the cursor without reading it, so it returns
        // nothing and changes no row.
        String[] columns = new String[] { DatabaseHelper._ID,DatabaseHelper.PGM_NAME,DatabaseHelper.SELECTED,DatabaseHelper.SPINNER };
        Cursor cursor = database.query(true,DatabaseHelper.TABLE_NAME, columns,null,new String[]{convertArrayToString(Uselected)},DatabaseHelper.SELECTED+" = ?",null,null,null);
        cursor.close();
    }
    public Cursor usingDistinct(String column_name)
    {
        // Returns one row per _id from YOGA, since _id is the primary key. Unlike the fetch
        // methods, this cursor is not moved first, and the caller must close it.
        return database.rawQuery("select DISTINCT _id from YOGA",null);
    }


}
