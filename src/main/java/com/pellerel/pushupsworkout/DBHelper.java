/*
 * SQLite helper for one table, history, with an integer id key and total, dttime and duration all
 * stored as text. Each write method opens the writable database and addresses rows by id.
 * getAllHistory walks a cursor over every row and copies each one into a SurveyBean; ChartActivity
 * displays that list.
 */
package com.pellerel.pushupsworkout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

    boolean istrue=true;
    int listint=0;
    public static final String DATABASE_NAME = "PushUps.db";
    public static final String HISTORY_TABLE_NAME = "history";
    public static final String HISTORY_COLUMN_ID = "id";
    public static final String HISTORY_COLUMN_TOTAL = "total";
    public static final String HISTORY_COLUMN_DTTIME = "dttime";
    public static final String HISTORY_COLUMN_DURATION = "duration";



    private HashMap hp;

    public DBHelper(Context context){
        // Schema version 1; raising this number makes the framework call onUpgrade on existing
        // databases.
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS history " +
                "(id integer primary key, total text,dttime text,duration text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops the table and rebuilds it through onCreate, so every stored history row
        // is lost on a version bump.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }
    public boolean insertHistory(String total, String dttime, String duration){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("total", total);
        contentValues.put("dttime", dttime);
        contentValues.put("duration", duration);


        // id is omitted so SQLite assigns it as the integer primary key. insert's return value is
        // not read, and the method answers true either way.
        db.insert("history", null, contentValues);
        return true;
    }
    public Cursor getData(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        // The cursor is moved to its first row before it is returned. For an unknown id it holds
        // no rows, and the caller is left to close it.
        Cursor res =  db.rawQuery( "select * from history where id=" + id, null);
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }
    public int numberOfRows(){
        SQLiteDatabase db = getReadableDatabase();
        // queryNumEntries counts as a long; the cast assumes the table stays within int range.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, HISTORY_TABLE_NAME);
        return numRows;
    }
    public boolean updateHistory (Integer id, String total, String dttime, String duration){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("total", total);
        contentValues.put("dttime", dttime);
        contentValues.put("duration", duration);

        // Rows are matched through a bound id argument. When no row has that id nothing changes,
        // and true is still returned.
        db.update("history", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
        return true;
    }
    public Integer deleteHistory (Integer id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows deleted: 1 for an existing id, 0 when none matched.
        return db.delete("history",
                "id = ? ",
                new String[] { Integer.toString(id) });
    }

    public ArrayList<SurveyBean> getAllHistory(){

        ArrayList<SurveyBean> array_List = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from history", null );
        // On an empty table moveToFirst leaves the cursor past the end, so the loop body never
        // runs and an empty list is returned.
        res.moveToFirst();

        while(res.isAfterLast() == false){
            SurveyBean bean = new SurveyBean();
            // Columns are looked up by name and read with getString, so even the integer id
            // reaches SurveyBean as text.
            bean.setId(res.getString(res.getColumnIndex(HISTORY_COLUMN_ID)));
            bean.setTotal(res.getString(res.getColumnIndex(HISTORY_COLUMN_TOTAL)));
            bean.setDttime(res.getString(res.getColumnIndex(HISTORY_COLUMN_DTTIME)));
            bean.setDuration(res.getString(res.getColumnIndex(HISTORY_COLUMN_DURATION)));

            array_List.add(bean);

            res.moveToNext();
        }
        res.close();
        return array_List;
    }

}
