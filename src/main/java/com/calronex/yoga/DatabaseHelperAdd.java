/*
 * Defines the YOGAP table, whose generated key is a_id, while _id is a plain INTEGER that callers
 * fill in, so many rows can carry the same _id. SQLiteOpenHelper calls onCreate on first open and
 * onUpgrade when the stored version is below DB_VERSION.
 */
package com.calronex.yoga;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperAdd extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "YOGAP";
    public static final String _ID = "_id";
    public static final String PGM_NAME = "pgm_name";
    public static final String SELECTED="selected_pgm";
    public static final String SPINNER="spinner_value";
    public static final String A_ID = "a_id";
    /**
     * Matches the rows whose _id column equals their own a_id column.
     */
    public static final String SELECT_SQL="SELECT * FROM "+TABLE_NAME+" WHERE "+_ID+"="+A_ID+";";


    // Database Information
    static final String DB_NAME = "CALRONEX1.DB";
    // database version
    static final int DB_VERSION = 1;
    // Creating table query
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("+ A_ID+
            " INTEGER PRIMARY KEY AUTOINCREMENT, "+ _ID+" INTEGER,"+PGM_NAME +" TEXT NOT NULL,"+
           SELECTED+" TEXT,"+ SPINNER+" TEXT)";

    public DatabaseHelperAdd (Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops and rebuilds only YOGAP, discarding all its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
