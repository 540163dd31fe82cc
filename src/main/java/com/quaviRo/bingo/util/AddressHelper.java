/*
 * Reads region rows (name, codes, center, level, pinyin abbreviation and parent) from the China
 * table of the China.db asset database. Each query method builds its selection, runs it through
 * getReadableDatabase and hands the cursor to getDataFromCursor, which turns every row into an
 * AddressEntity and closes the cursor. Each Sync query has a wrapper that runs it through a
 * SingleTask and passes the list to a Callback. The select methods fill CityBean lists from the
 * first column for province, city and district pickers.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.dujc.core.util.SingleTask;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.entity.AddressEntity;
import com.quaviRo.bingo.ui.mine.publish.choosecity.CityBean;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 地址
 */
public class AddressHelper extends SQLiteAssetHelper {

    /**
     * Receives the list produced by an asynchronous query; every wrapper skips the call when the
     * callback is null.
     */
    public static interface Callback{
        void onResult(List<AddressEntity> output);
    }

    /**
     * Database version handed to SQLiteAssetHelper; onUpgrade only delegates to the superclass.
     */
    private static final int VERSION = 1;

    /**
     * Appends one AddressEntity per row to output without clearing the list, reading columns by
     * name, so the cursor must carry all eight columns. An empty cursor ends the loop at once,
     * because isAfterLast is true when there are no rows. The cursor is closed here, so callers
     * must not use it afterwards; a null cursor is ignored.
     */
    private static void getDataFromCursor(Cursor cursor, List<AddressEntity> output){
        if (cursor == null){
            return ;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AddressEntity address = new AddressEntity();
            address.name = cursor.getString(cursor.getColumnIndex("name"));
            address.citycode = cursor.getString(cursor.getColumnIndex("cityCode"));
            address.adcode = cursor.getString(cursor.getColumnIndex("adCode"));
            address.center = cursor.getString(cursor.getColumnIndex("center"));
            address.level = cursor.getString(cursor.getColumnIndex("level"));
            address.pinyinShort = cursor.getString(cursor.getColumnIndex("pinyinShort"));
            address.parentAdCode = cursor.getString(cursor.getColumnIndex("parentAdCode"));
            address.parentName = cursor.getString(cursor.getColumnIndex("parentName"));
            output.add(address);
            cursor.moveToNext();
        }
        cursor.close();
    }

    public AddressHelper(Context context) {
        super(context, "China.db", null, VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Matches rows whose pinyinShort starts with prefix, ordered by adCode; prefix "bj" gives the
     * argument "bj%". SQLite LIKE ignores ASCII case, so "BJ" returns the same rows. Runs on the
     * calling thread.
     */
    public List<AddressEntity> queryPrefixSync(String prefix){
        List<AddressEntity> addresses = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("China", new String[]{"name","cityCode","adCode","center","level","pinyinShort","parentAdCode","parentName"},
                "pinyinShort like ?", new String[]{StringUtil.concat(prefix,"%")}, null,null, "adCode");
        getDataFromCursor(cursor, addresses);
        return addresses;
    }

    /**
     * Passes prefix as the only task parameter; onBackground falls back to null when the
     * parameters arrive empty, and done forwards the list to callback.
     */
    public void queryPrefix(String prefix, final Callback callback){
        SingleTask<String, List<AddressEntity>> task =
                new SingleTask<String, List<AddressEntity>>() {
                    @Override
                    public List<AddressEntity> onBackground(String... params) {
                        String prefix = params != null && params.length > 0 ? params[0] : null;
                        return queryPrefixSync(prefix);
                    }

                    @Override
                    public void done(List<AddressEntity> result) {
                        if (callback != null){
                            callback.onResult(result);
                        }
                    }
                };
        task.execute(prefix);
    }

    /**
     * Builds the hot list in two stages appended to one list: first province-level rows whose name
     * ends in 市, then at most 16 city-level rows. Each stage has its own try, so if one query
     * throws, the rows from the other are still returned.
     */
    public List<AddressEntity> queryHotSync(){
        List<AddressEntity> addresses = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();

        //find province
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM China WHERE (level='province' AND name like '%市')", null);
            getDataFromCursor(cursor, addresses);
        }catch (Exception e){
            e.printStackTrace();
        }

        //find cities
        try {
            // The inner query drops city rows whose name ends in 区 and orders the rest by
            // cityCode. The outer GROUP BY keeps one row per parentName, orders those rows by
            // parentAdCode and caps them at 16.
            Cursor cursor = database.rawQuery("SELECT * FROM (" +
                    "SELECT * FROM China WHERE level='city' AND name NOT like '%区' ORDER BY cityCode" +
                    ") GROUP BY parentName ORDER BY parentAdCode LIMIT 16", null);
            getDataFromCursor(cursor, addresses);
        }catch (Exception e){
            e.printStackTrace();
        }

        return addresses;
    }

    /**
     * Builds a loose LIKE pattern and matches it against name, pinyin and pinyinShort, ordered by
     * adCode.
     */
    public List<AddressEntity> searchSync(String keyword){
        List<AddressEntity> addresses = new ArrayList<>();

        if (!TextUtils.isEmpty(keyword)){
            //交错加%
            StringBuilder interleavedBuilder = new StringBuilder();
            // Every character except % is followed by %, so the typed letters must appear in order
            // with anything between them; "bj" becomes "b%j%".
            char[] chars = keyword.toCharArray();
            for (char c : chars){
                if (c != '%'){
                    interleavedBuilder.append(c).append('%');
                }
            }
            keyword = interleavedBuilder.toString();
        }

        // Wrapping turns "b%j%" into "%b%j%%". The loops below fold repeated spaces into one and
        // repeated % into one, giving "%b%j%", and any remaining space then becomes % as well.
        String raw = StringUtil.concat("%", keyword, "%");
        //去掉空格
        while (raw.contains("  ")){
            raw = raw.replace("  ", " ");
        }
        while (raw.contains("%%")){
            raw = raw.replace("%%", "%");
        }
        keyword = raw.replace(" ", "%");
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("China", new String[]{"name","cityCode","adCode","center","level","pinyinShort","parentAdCode","parentName"},
                "name like ? or pinyin like ? or pinyinShort like ?", new String[]{keyword, keyword, keyword}, null,null, "adCode");
        getDataFromCursor(cursor, addresses);
        return addresses;
    }

    /**
     * Same flow as queryPrefix: runs searchSync with keyword as the task parameter and forwards
     * the result to callback.
     */
    public void search(String keyword, final Callback callback){
        SingleTask<String, List<AddressEntity>> task =
                new SingleTask<String, List<AddressEntity>>() {
                    @Override
                    public List<AddressEntity> onBackground(String... params) {
                        String keyword = params != null && params.length > 0 ? params[0] : null;
                        return searchSync(keyword);
                    }

                    @Override
                    public void done(List<AddressEntity> result) {
                        if (callback != null){
                            callback.onResult(result);
                        }
                    }
                };
        task.execute(keyword);
    }

    /**
     * Runs queryHotSync without parameters and forwards its result to callback when one is given.
     */
    public void queryHot(final Callback callback){
        SingleTask<Void, List<AddressEntity>> task = new SingleTask<Void, List<AddressEntity>>() {
            @Override
            public List<AddressEntity> onBackground(Void... voids) {
                return queryHotSync();
            }

            @Override
            public void done(List<AddressEntity> result) {
                if (callback != null){
                    callback.onResult(result);
                }
            }
        };
        task.execute();
    }

    /**
     * Counts rows whose pinyinShort starts with the given character; 'b' becomes the pattern "b%".
     * Returns 0 when the cursor is null.
     */
    public int count(char prefix) {
        int count = 0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("China", new String[]{"count(*)"},
                "pinyinShort like ?", new String[]{StringUtil.concat(prefix, "%")},
                null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Reads every province-level row and stores only its first column as the province of a new
     * CityBean. An exception is printed, and the rows read up to that point are returned.
     */
    public List<CityBean> selectProvince(){
        List<CityBean> sample = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM China WHERE level='province'",null);
            if(cursor!=null){
                while(cursor.moveToNext()){
                    CityBean cityBean = new CityBean();
                    String province = cursor.getString(0);
                    cityBean.setProvince(province);
                    sample.add(cityBean);
                }
                cursor.close();
            }
        }catch (Exception e ){
            e.printStackTrace();
        }

        return sample;
    }


    /**
     * Collects the first column of every row whose parentName equals the argument, one CityBean
     * per row with only city set. No ORDER BY is given, unlike the AddressEntity queries.
     */
    public List<CityBean> selectCity(String parentName){
        SQLiteDatabase db;

        List<CityBean> sample = new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursor = getReadableDatabase().query("China",
                new String[]{"name","cityCode","adCode","center","level","pinyinShort","parentAdCode","parentName"},
                "parentName=?", new String[]{parentName}, null, null, null);

        if(cursor!=null){
            while(cursor.moveToNext()){
                String city = cursor.getString(0);
                CityBean cityBean = new CityBean();
                cityBean.setCity(city);
                sample.add(cityBean);
            }
            cursor.close();
        }
        return sample;
    }

    /**
     * Runs the same parentName query as selectCity, but stores each first-column value as the
     * bean's distract.
     */
    public List<CityBean> selectDistract(String parentName){
        SQLiteDatabase db;

        List<CityBean> sample = new ArrayList<>();
        db=getReadableDatabase();
        Cursor cursor = getReadableDatabase().query("China",
                new String[]{"name","cityCode","adCode","center","level","pinyinShort","parentAdCode","parentName"},
                "parentName=?", new String[]{parentName}, null, null, null);

        if(cursor!=null){
            while(cursor.moveToNext()){
                String distract = cursor.getString(0);
                CityBean cityBean = new CityBean();
                cityBean.setDistract(distract);
                sample.add(cityBean);
            }
            cursor.close();
        }
        return sample;
    }


}
