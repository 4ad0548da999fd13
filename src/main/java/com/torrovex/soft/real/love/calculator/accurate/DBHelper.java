/*
 * Serves a prebuilt SQLite file shipped in assets. createDataBase copies the file into the app's
 * database folder when no openable copy is there. openDataBase then opens it read-only into the db
 * field, and every query method reads through that field, so openDataBase must succeed first.
 * Writes instead go through getWritableDatabase on the same file name. The empty onCreate and
 * onUpgrade mean the tables come only from the asset copy.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "love_db.db";

    private SQLiteDatabase db;
    private final Context context;
    private String DB_PATH;

    public DBHelper(Context context) {
        // The name DB_NAME is used for the asset, the helper's database and the copied file alike.
        // Version 3 triggers nothing, because onUpgrade is empty.
        super(context, DB_NAME, null, 3);
        this.context = context;
        // The folder where SQLiteOpenHelper creates DB_NAME, so the copy lands where the helper
        // opens it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";


    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }



    public boolean createDataBase() throws IOException {

        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper creates the database folder and file first, and
            // copyDataBase then overwrites that file with the asset bytes.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
        // The result tells whether a copy was already present, not whether the copy worked; true
        // means nothing was copied.
        return dbExist;
    }

    /**
     * Probes the target by opening it read-write and closing it at once. A missing file raises
     * SQLiteException, which leaves checkDB null and gives false.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;

            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private void copyDataBase() throws IOException {

        InputStream myInput = context.getAssets().open(DB_NAME);

        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read; a
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Sets the db field that the query methods use; because it is read-only, none of them can
     * write through it.
     */
    public void openDataBase() throws SQLException {

        String myPath = DB_PATH + DB_NAME;
        db = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READONLY);

        Log.e("HELP", "KING" + myPath);

    }

    /**
     * Works like openDataBase, but an SQLException shows up as a long toast and is not thrown.
     */
    public void openDB() {


        try {
            openDataBase();

        } catch (SQLException sqle) {

            Toast.makeText(context, "Data Base are not opened" + sqle, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            db.disableWriteAheadLogging();

        }

    }


    public void closeDB() {

        db.close();

    }


    public void get_mydesireresult(int my_tag, int her_tag) {
        String query = "Select * FROM zodic_data where your_tag=" + my_tag + " and her_tag=" + her_tag;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {


            } while (cursor.moveToNext());
        }
        cursor.close();


    }

    public void get_sms_title() {
        String query = "Select * FROM headings";
        Cursor cursor = db.rawQuery(query, null);
        // Clearing the shared list first makes each call replace its contents rather than append;
        // the list gets one title per headings row, in cursor order.
        MyData.sms_title.clear();
        if (cursor.moveToFirst()) {
            do {

                MyData.sms_title.add(cursor.getString(cursor.getColumnIndex("hd_title")));


            } while (cursor.moveToNext());
        }
        cursor.close();


    }

    public void get_faverot_messages() {
        String query = "Select * FROM faverot";
        Cursor cursor = db.rawQuery(query, null);
        MyData.fav_list.clear();
        if (cursor.moveToFirst()) {
            do {

                MyData.fav_list.add(cursor.getString(cursor.getColumnIndex("messages")));


            } while (cursor.moveToNext());
        }
        cursor.close();


    }

    /**
     * Uses its own writable connection and closes it afterwards. Returns the new row id cast to
     * int, or -1 if the insert failed.
     */
    public int add_fav(String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("messages", text);
        int savedindex = (int) db.insert("faverot", null, values);
        db.close();
        return savedindex;
    }

    /**
     * Returns the number of rows removed; every row holding exactly this text goes, so duplicates
     * added by add_fav all disappear together.
     */
    public int delete_fav(String text1) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete faverot rows with this message text
        return db.delete("faverot", "messages = ?", new String[]{String.valueOf(text1)});


    }

    /**
     * Matches both names exactly and in this order, then reads column index 3. With several
     * matches the last row's value wins, and with none the result is 0.
     */
    public int get_percentage(String yname, String herName) {
        String query = "Select * FROM love_data where your_name=? and lover_name=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(yname), String.valueOf(herName)});
        int ret = 0;
        if (cursor.moveToFirst()) {
            do {

                ret = cursor.getInt(3);


            } while (cursor.moveToNext());
        }
        cursor.close();


        return ret;
    }

    /**
     * After this insert, get_percentage for the same two names finds this row and returns this
     * percentage.
     */
    public void add_name(String name, String pname1, int persantage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("your_name", name);
        values.put("lover_name", pname1);
        values.put("p_tage", persantage);
        db.insert("love_data", null, values);
        db.close();

    }
}
