/*
 * Opens a SQLite area database at the app's own database path. It copies the database from a raw
 * resource only when the file is absent. Callers call openDatabase, read getDatabase, then
 * closeDatabase. getDatabase is null before openDatabase runs or when opening fails.
 */
package com.soltevik.android.util.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.soltevik.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the area database bundled as R.raw.areas0815. On first use it copies the resource to the
 * app's database path.
 */
public class CityDBManager {
    public static final String PACKAGE_NAME="com.soltevik.android";
    public static final String DB_NAME = "areas0815.s3db";
    /**
     * If getDataDirectory() returns "/data", this gives "/data/data/com.soltevik.android".
     */
    public static final String DB_PATH = "/data"+ Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;

    private SQLiteDatabase database;
    private Context context;
    private final int BUFFER_SIZE=1024;
    private File file=null;

    public CityDBManager(Context context) {
        this.context=context;
    }

    public void openDatabase() {
        File dbFile = context.getDatabasePath(DB_NAME);   // the app's own database path; DB_PATH is fixed to one package
        // Creates the databases directory, which may not exist yet, so that the FileOutputStream
        // used in the copy can create the file.
        dbFile.getParentFile().mkdirs();
        this.database = this.openDatabase(dbFile.getPath());
    }

    public SQLiteDatabase getDatabase(){
        return database;
    }

    /**
     * 打开数据库文件，不存在时先从raw资源复制
     */
    private SQLiteDatabase openDatabase(String dbFile){
        try {
            file=new File(dbFile);
            // An existing file is never replaced, so a changed raw resource takes effect only
            // after the old file is removed.
            if(!(file.exists())){
                InputStream is=this.context.getResources().openRawResource(R.raw.areas0815);
                FileOutputStream fos=null;
                boolean copied=false;
                try {
                    fos=new FileOutputStream(dbFile);
                    byte[] buffer=new byte[BUFFER_SIZE];
                    int count=0;
                    // Copies in 1024-byte chunks until read returns 0 or -1.
                    while((count=is.read(buffer))>0){
                        fos.write(buffer, 0, count);
                        fos.flush();
                    };
                    fos.close();
                    copied=true;
                } finally {
                    // If the copy fails partway, the stream is closed and the partial file is
                    // deleted, so the next call retries the copy instead of opening a truncated
                    // database.
                    if(!copied){
                        if(fos!=null){
                            try { fos.close(); } catch (IOException ignored) { }
                        }
                        file.delete();
                    }
                    is.close();
                }
            }
            // Runs whether the file was just copied or was already present.
            database=SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            return database;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
            // Every exception is printed and swallowed, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    public void closeDatabase() {
        if(this.database != null) {
            this.database.close();
        }
    }
}
