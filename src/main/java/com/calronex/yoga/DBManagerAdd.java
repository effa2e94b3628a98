/*
 * Stores added programs through DatabaseHelperAdd, using the same comma-joined text encoding of
 * string arrays as DBManager. open() must run before any other instance method, because it sets
 * the helper and database fields they use, and close() releases the helper. Methods that return
 * cursors move them to the first row and leave closing to the caller. Unlike DBManager, insert
 * takes the _id value from the caller instead of leaving it to SQLite.
 */
package com.calronex.yoga;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBManagerAdd {
    /**
     * Used by both conversion methods; rows joined with one value split correctly only while the
     * value stays the same.
     */
    public static String strSeparator=",";
    private DatabaseHelperAdd dbHelper;
    private Context context;
    private SQLiteDatabase database;
    public DBManagerAdd(Context c) {
        context = c;
    }
    /**
     * Builds a new DatabaseHelperAdd on each call, opens its database for writing and returns this
     * for chaining.
     */
    public DBManagerAdd open() throws SQLException {
        dbHelper = new DatabaseHelperAdd(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Stores the caller's id in _id alongside the name and the two arrays joined by
     * convertArrayToString; {"1","3"} becomes "1,3". A null array throws NullPointerException.
     */
    public void insert(int id,String name,String[] selected, String[] spinner) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelperAdd._ID, id);
        contentValue.put(DatabaseHelperAdd.PGM_NAME, name);
        contentValue.put(DatabaseHelperAdd.SELECTED, convertArrayToString(selected));
        contentValue.put(DatabaseHelperAdd.SPINNER, convertArrayToString(spinner));
        Log.e("code","insert into db"+selected);
        Log.e("code","insert into db"+ spinner);

        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }
    /*
     return column _ID and pgm_name
    */
    public Cursor fetch() {
        // Reads the _id and pgm_name of every row. The cursor starts on the first row, and the
        // caller must close it.
        String[] columns = new String[] { DatabaseHelperAdd._ID, DatabaseHelperAdd.PGM_NAME };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    /* return
    column _ID,and pgm_name,select,spinner
   */
    public Cursor fetch1() {
        String[] columns = new String[] { DatabaseHelperAdd._ID,DatabaseHelperAdd.PGM_NAME,DatabaseHelperAdd.SELECTED,DatabaseHelperAdd.SPINNER };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
    /* return
  column _ID,and pgm_name,select,spinner for the given _id
 */
    public Cursor getTermValues(int id) {
        // In YOGAP, _id is an ordinary INTEGER and a_id is the key, so several rows may share this
        // _id; the cursor starts on the first of them.
        String[] from = new String[]{ DatabaseHelperAdd._ID,DatabaseHelperAdd.PGM_NAME,DatabaseHelperAdd.SELECTED,DatabaseHelperAdd.SPINNER};
        String where = "_id=?";
        String[] selectArgs = {id + ""};
        Cursor cursor = database.query(DatabaseHelperAdd.TABLE_NAME, from, where, selectArgs, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /* passing select and spinner values
    by _id
    */
    public int update(long _id, String[] select, String[] spinner) {
        // Rewrites both list columns of the rows whose _id equals the argument and returns how
        // many changed; 0 means none matched.
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelperAdd.SELECTED, convertArrayToString(select));
        contentValues.put(DatabaseHelperAdd.SPINNER, convertArrayToString(spinner));
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelperAdd._ID + " = " + _id, null);
    }
    /**
     * Returns the first matching _id, or -1 when no row has both values.
     */
    private int getID(String[] name, String[] txt) {
        Cursor c = database.query(DatabaseHelper.TABLE_NAME, new String[]{DatabaseHelperAdd._ID}, DatabaseHelperAdd.SELECTED + " =? AND " + DatabaseHelperAdd.SPINNER + "=?", new String[]{String.valueOf(name),String.valueOf(txt)}, null, null, null, null);
        if (c.moveToFirst())
            return c.getInt(c.getColumnIndex(DatabaseHelperAdd._ID));
        return -1;
    }

    /**
     * Deletes by _id and leaves the database open for further calls.
     */
    public void delete(long id) {
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelperAdd._ID + "=" + id, null);
    }

    /**
     * Puts the separator only between elements, so {"a","b"} gives "a,b".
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
     * split drops trailing empty strings, so "a,b," gives {"a","b"}. A comma inside an element
     * cannot be told apart from a separator.
     */
    public static String[] convertStringToArray(String str){
        return str.split(strSeparator);
    }
}
