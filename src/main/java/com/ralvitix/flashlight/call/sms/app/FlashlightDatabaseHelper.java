/*
 * Manages a prebuilt SQLite file that is copied from assets and then opened by path, not through
 * the helper's create and upgrade hooks, which are empty. prepareDatabase must run first: if the
 * file is missing, it calls getWritableDatabase and then overwrites databasePath with the asset
 * copy. Each setter opens the file, writes one column across every row of the data table and
 * closes it. loadSettings reads the data table into the ten public int fields, and loadApps turns
 * TBAPPS rows into AppInfo objects.
 */
package com.ralvitix.flashlight.call.sms.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FlashlightDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "flashlightdata.db";
    public static final String TABLE_APPS = "TBAPPS";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PACKAGE = "package";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_ICON = "icon";
    /**
     * Cached settings: they stay 0 until loadSettings runs, and the setters write only to the
     * database, never to these fields.
     */
    public int onOff = 0;
    public int call = 0;
    public int sms = 0;
    public int ringRing = 0;
    public int silent = 0;
    public int vibrate = 0;
    public int speedCall = 0;
    public int speedSms = 0;
    public int repeatCall = 0;
    public int repeatSms = 0;

    Context context;
    /**
     * Absolute path of the database file, taken from the parent of the files directory, e.g. <app
     * data dir>/databases/flashlightdata.db.
     */
    String databasePath = "";

    public FlashlightDatabaseHelper(Context cxt) {
        // Version 1 with no cursor factory; because onCreate and onUpgrade are empty, the schema
        // comes only from the asset copy.
        super(cxt, DATABASE_NAME, null, 1);

        context = cxt;
        databasePath = context.getFilesDir().getParent() + "/databases/" + DATABASE_NAME;
    }

    public SQLiteDatabase openDatabase() {
        // Opens the file read-write by path, bypassing the helper; each caller must close it, and
        // the call throws if the file is absent.
        return SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void setOnOff(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("ONOFF", value);
        // A null where clause writes the value into every row of the data table.
        db.update("data", values, null, null);
        db.close();
    }

    public void copyDatabaseFromAssets() {
        InputStream in;
        try {
            in = context.getAssets().open("database/" + DATABASE_NAME);

            // Overwrites whatever file is at databasePath, including the empty database that
            // getWritableDatabase has just created.
            OutputStream out = new FileOutputStream(databasePath);

            byte[] buffer = new byte[1024];
            int read;

            // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte asset
            // takes reads of 1024, 1024 and 452.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.flush();
            out.close();
            in.close();
        } catch (IOException ioe) {

            // The exception is printed and not rethrown, so callers cannot tell that the copy
            // failed.
            ioe.printStackTrace();
        }
    }

    public void setCall(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("CALL", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void prepareDatabase() {
        if (databaseExists()) {
            Log.d("KetNoi", "Máy đã có database");
        } else {
            Log.d("KetNoi", "Máy chưa có database tiến hành copy dữ liệu");
            // Creating the database through the helper makes the databases directory, so the
            // FileOutputStream below has a parent to write into.
            this.getWritableDatabase();
            copyDatabaseFromAssets();
        }
    }

    public void setSms(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("SMS", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setRingRing(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("RINGRING", value);
        db.update("data", values, null, null);
        db.close();

    }

    public boolean databaseExists() {
        SQLiteDatabase db = null;

        try {
            // Existence is tested by a read-only open, so any failure, such as a missing file,
            // counts as absent.
            db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {


            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }
        return db != null;
    }

    public void loadSettings() {
        try {
            SQLiteDatabase db = this.openDatabase();
            // Columns are read by position 0..9, so the table's column order must match; positions
            // 8 and 9 go to repeatSms and then repeatCall.
            Cursor cursor = db.rawQuery("SELECT * FROM data", null);
            if (cursor != null && cursor.moveToFirst()) {
                // If data holds several rows, each one overwrites the fields and the last row
                // wins.
                do {
                    onOff = cursor.getInt(0);
                    call = cursor.getInt(1);
                    sms = cursor.getInt(2);
                    ringRing = cursor.getInt(3);
                    silent = cursor.getInt(4);
                    vibrate = cursor.getInt(5);
                    speedCall = cursor.getInt(6);
                    speedSms = cursor.getInt(7);
                    repeatSms = cursor.getInt(8);
                    repeatCall = cursor.getInt(9);
                } while (cursor.moveToNext());
                if (cursor != null) {
                    db.close();
                    cursor.close();
                }
            } else {
                // An empty table leaves every field at its previous value.
                if (cursor != null) {
                    db.close();
                    cursor.close();
                }
            }
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    public void setSilent(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("SILENT", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setVibrate(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        // SQLite matches column names case-insensitively, so the mixed-case names used by this and
        // later setters still find their columns.
        values.put("Vibrate", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setSpeedCall(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("SPEEDCall", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setSpeedSms(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("SPEEDSMS", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setRepeatSms(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("RepeatSMS", value);
        db.update("data", values, null, null);
        db.close();
    }

    public void setRepeatCall(int value) {
        SQLiteDatabase db = this.openDatabase();
        ContentValues values = new ContentValues();
        values.put("RepeatCALL", value);
        db.update("data", values, null, null);
        db.close();
    }

    /**
     * Reads every listed app of TABLE_APPS, in id order.
     */
    public ArrayList<AppInfo> loadApps() {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        SQLiteDatabase db = this.openDatabase();
        // Selects only name, package, label and icon, in the order read by indexes 0..3 below,
        // sorted by id.
        Cursor cursor = db.query(TABLE_APPS, new String[] {COLUMN_NAME, COLUMN_PACKAGE, COLUMN_LABEL, COLUMN_ICON},
                null, null, null, null, COLUMN_ID);
        // An empty table gives an empty list, not null.
        while (cursor.moveToNext()) {
            AppInfo app = new AppInfo();
            app.setName(cursor.getString(0));
            app.setPackageName(cursor.getString(1));
            app.setLabel(cursor.getString(2));
            app.setIcon(cursor.getString(3));
            apps.add(app);
        }
        cursor.close();
        db.close();
        return apps;
    }
}
