/*
 * Defines the YOGA table and the column names DBManager uses, and creates or rebuilds the table
 * through SQLiteOpenHelper callbacks. Android calls onCreate the first time the database file is
 * opened, and onUpgrade when the stored version is below DB_VERSION.
 */
package com.calronex.yoga;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "YOGA";
    public static final String _ID = "_id";
    public static final String PGM_NAME = "pgm_name";
    public static final String SELECTED="selected_pgm";
    public static final String SPINNER="spinner_value";
    public static final String U_SELECTED="update_selected";
    public static final String U_SPINNER="update_spinner";
    /**
     * Holds the asana id list as comma-joined text, like SELECTED and SPINNER.
     */
    public static final String _AID="asanasid";
    /**
     * The WHERE compares pgm_name with itself, which holds for every row because the column is NOT
     * NULL.
     */
    public static final String SELECT_SQL="SELECT * FROM "+TABLE_NAME+" WHERE "+PGM_NAME+"="+PGM_NAME+";";


    // Database Information
    static final String DB_NAME = "CALRONEX1.DB";
    // database version
    static final int DB_VERSION = 3;
    // Creating table query
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("+ _ID+
            " INTEGER PRIMARY KEY AUTOINCREMENT, "+ PGM_NAME +" TEXT NOT NULL,"+
            SELECTED+" TEXT,"+ SPINNER+" TEXT,"+_AID+" TEXT)";

    /**
     * Passing DB_VERSION means a device holding a lower stored version runs onUpgrade on first
     * open.
     */
    public DatabaseHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Drops and rebuilds YOGA, so every saved program is lost on a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
