/*
 * Reads region lists from the area database that CityDBManager prepares. initProvince, initCities
 * and initDistricts each run their query on a new thread. Each posts an ArrayList of MyRegion to
 * the Handler with what set to 1, 2 or 3, so the Handler tells the results apart by what. getName
 * runs on the caller's thread and returns one name. Each call opens its own CityDBManager, so
 * calls share no open connection.
 */
package com.soltevik.android.util.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.soltevik.android.api.entity.my.address.MyRegion;

import java.util.ArrayList;

public class CityUtils {
    private Context context;
    private Handler handler;
    /**
     * Holds the last name getName read; the value persists across calls.
     */
    private String name;//查询的值；

    /**
     * The Handler receives the lists; the init methods need this constructor because closeAndSend
     * sends through handler.
     */
    public CityUtils(Context context, Handler handler){
        this.context=context;
        this.handler=handler;
    }

    /**
     * Leaves handler null, so with this constructor only getName can be used.
     */
    public CityUtils(Context context){
        this.context=context;
    }

    public void initProvince(){
        new Thread(){
            @Override
            public void run() {
                // Message what code for provinces; the city and district lists use 2 and 3.
                final int PROVINCE=1;

                CityDBManager dbManager=new CityDBManager(context);
                dbManager.openDatabase();
                SQLiteDatabase database=dbManager.getDatabase();
                ArrayList<MyRegion> list=new ArrayList<MyRegion>();
                try {
                    // Rows under the fixed parent code in the SQL are taken as provinces. If the
                    // database could not be opened, database is null, so this line throws into the
                    // catch and an empty list is posted.
                    Cursor cursor=database.rawQuery("SELECT id,name,code FROM areas_data WHERE parent_code='100000'", null);
                    MyRegion region;
                    while(cursor.moveToNext()){
                        region=new MyRegion();
                        region.setId(cursor.getString(0));
                        region.setName(cursor.getString(1));
                        // The third column, code, goes into parent_id; all three queries select in
                        // the same id, name, code order.
                        region.setParent_id(cursor.getString(2));
                        list.add(region);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Here the message is sent even if the query failed, carrying whatever rows were
                // collected, as in initCities and initDistricts.
                closeAndSend(dbManager, database, PROVINCE, list);
            }
        }.start();

    }

    public void initCities(final String pcode){
        new Thread(){
            @Override
            public void run() {
                final int CITIES=2;

                CityDBManager dbManager=new CityDBManager(context);
                dbManager.openDatabase();
                SQLiteDatabase database=dbManager.getDatabase();
                ArrayList<MyRegion> list=new ArrayList<MyRegion>();
                try {
                    // pcode is bound as a parameter, and a null pcode becomes the text null
                    // through String.valueOf rather than SQL NULL.
                    Cursor cursor=database.rawQuery("SELECT id,name,code FROM areas_data WHERE parent_code=?", new String[]{String.valueOf(pcode)});
                    MyRegion region;
                    while(cursor.moveToNext()){
                        region=new MyRegion();
                        region.setId(cursor.getString(0));
                        region.setName(cursor.getString(1));
                        region.setParent_id(cursor.getString(2));
                        list.add(region);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeAndSend(dbManager, database, CITIES, list);
            }
        }.start();
    }

    public void initDistricts(final String pcode){
        new Thread(){
            @Override
            public void run() {
                final int DISTRICTS=3;
                CityDBManager dbManager=new CityDBManager(context);
                dbManager.openDatabase();
                SQLiteDatabase database=dbManager.getDatabase();
                ArrayList<MyRegion> list=new ArrayList<MyRegion>();
                try {
                    // The city itself, then its districts. UNION removes duplicate rows from
                    // the combined result.
                    Cursor cursor=database.rawQuery("SELECT id,name,code FROM areas_data WHERE code=? UNION SELECT id,name,code FROM areas_data WHERE parent_code=?", new String[]{String.valueOf(pcode), String.valueOf(pcode)});
                    MyRegion region;
                    while(cursor.moveToNext()){
                        String id=cursor.getString(0);
                        region=new MyRegion();
                        region.setId(id);

                        // The row whose id equals pcode, ignoring case, gets a fixed label in
                        // place of its name. With pcode 110100, a row with id 110100 is relabeled
                        // and its children keep their names. A null id throws here, and the rows
                        // read so far are still posted.
                        if(id.equalsIgnoreCase(pcode)){
                            region.setName("全市");
                        }else{
                            region.setName(cursor.getString(1));
                        }
                        region.setParent_id(cursor.getString(2));

                        list.add(region);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeAndSend(dbManager, database, DISTRICTS, list);
            }
        }.start();

    }

    /** Closes the database and posts the rows, whether or not the query succeeded. */
    private void closeAndSend(CityDBManager dbManager, SQLiteDatabase database, int what, ArrayList<MyRegion> list){
        // database is the same object dbManager holds; it is null-checked because opening may have
        // failed.
        dbManager.closeDatabase();
        if(database!=null){
            database.close();
        }
        // Runs on the worker thread; sendMessage delivers the list to the thread that runs the
        // Handler's looper.
        Message message=new Message();
        message.what=what;
        message.obj=list;
        handler.sendMessage(message);
    }

    /**
     * Queries on the calling thread. If several rows match, the last row's name is returned. If
     * none match, the field is not reset, so the name from an earlier call comes back, or null on
     * the first call. Any exception yields an empty string.
     */
    public String getName(String code){
        CityDBManager dbManager = new CityDBManager(context);
        dbManager.openDatabase();
        SQLiteDatabase database = dbManager.getDatabase();

        try {
            Cursor cursor = database.rawQuery("SELECT name FROM areas_data WHERE code=?", new String[]{String.valueOf(code)});
            while (cursor.moveToNext()) {
                name = cursor.getString(0);
            }
            cursor.close();
            dbManager.closeDatabase();
            database.close();
            return name;
        }catch(Exception e){
                e.printStackTrace();
                return "";
        }
    }
}
