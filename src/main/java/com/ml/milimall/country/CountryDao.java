package com.ml.milimall.country;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.ml.milimall.entity.City;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the country list from a bundled SQLite file, which is copied out of assets on first use.
 */
public class CountryDao {
    private String dbDir;
    private Context context;

    public CountryDao(Context context) {
        this.context = context;
        // With the data directory at /data and package com.ml.milimall, this gives
        // /data/data/com.ml.milimall/databases/.
        dbDir = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() +
                File.separator + context.getPackageName() + File.separator + "databases" + File.separator;
        File file = new File(dbDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Runs after the directory exists, so the FileOutputStream can create country.db inside
        // it.
        copyDatabaseIfNotExist();
    }

    private void copyDatabaseIfNotExist() {
        String dbPath = dbDir + "country.db";
        File file = new File(dbPath);
        // Copies only when the file is missing, so an existing database file is never overwritten
        // by the asset.
        if (!file.exists()) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is =  context.getResources().getAssets().open("country.db");
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len =0;
                // read returns -1 at end of stream, which ends the loop; only the len bytes
                // actually read are written.
                while ((len = is.read(buffer,0,buffer.length))>0){
                    fos.write(buffer,0,len);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                closeQuietly(fos);
                file.delete();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
            }
        }

    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private class PinyinComparator implements Comparator<City> {


        @Override
        public int compare(City lhs, City rhs) {
            // Only the first pinyin letter is compared. Cities that share an initial compare
            // equal, and since Collections.sort is stable they keep their query order.
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            return a.compareTo(b);
        }

    }

    /**
     * 获取所有数据
     */
    public List<City> getAllDatas() {
        String dbPath = dbDir + "country.db";
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        String sql = "select * from tb_countries";
        Cursor cursor = db.rawQuery(sql, null);
        List<City> list = new ArrayList();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("country"));
            String englishName = cursor.getString(cursor.getColumnIndex("english"));
            String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            String code = cursor.getString(cursor.getColumnIndex("code"));
            City city = new City(name, englishName, pinyin, code);
            list.add(city);
            Log.e("tag",englishName+"----------"+name+"------------>"+pinyin);
        }
        cursor.close();
        db.close();
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    /***
     * 手动根据条件搜索
     * @param keyword 中文汉字/拼音/英文
     */
    public List<City> searchCity(String keyword) {
        String dbPath = dbDir + "country.db";

        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        String sql = "select * from tb_countries where country like ? or pinyin like ? or english like ?";
        // The country name matches anywhere, but pinyin and english match only as a prefix. For
        // example, "zh" becomes "%zh%" for country and "zh%" for the other two columns.
        Cursor cursor = db.rawQuery(sql, new String[]{"%"+keyword+"%",keyword+"%",keyword+"%"});
        List<City> list = new ArrayList();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("country"));
            String englishName = cursor.getString(cursor.getColumnIndex("english"));
            String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            String code = cursor.getString(cursor.getColumnIndex("code"));
            City city = new City(name, englishName, pinyin, code);
            list.add(city);
        }
        cursor.close();
        db.close();
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    /**
     * 更新指定 id 的 english 字段
     */
    public void updatePinYin(int id, String pinyin) {
        String dbPath = dbDir + "country.db";
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        ContentValues values = new ContentValues();
        // The value goes into the english column. count is the number of rows whose id matched.
        values.put("english", pinyin);
        int count = db.update("tb_countries",values,"id = ?",new String[]{String.valueOf(id)});
        Log.e("tag",id+"------------"+count+"------------>"+pinyin);
        db.close();
    }
}
