/*
 * Stores incoming chat messages in a local SQLite database with two tables. The chat table acts as
 * a log with an autoincrement key. The session table is keyed by client and holds only the latest
 * message from each client. get hands out a single process-wide instance built from the
 * application context, and receive writes the same values to both tables.
 */
package com.quaviRo.bingo.common.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.entity.ChatEntity;

@Deprecated
public class ChatDBHelper extends SQLiteOpenHelper {

    /**
     * Created lazily in get with a null check both before and inside the class lock.
     */
    private static ChatDBHelper sInstance;

    private static final String DB_NAME = "bg_chat.db";
    private static final int DB_VERSION = 1;

    public static ChatDBHelper get(Context context) {
        if (sInstance == null) {
            synchronized (ChatDBHelper.class) {
                if (sInstance == null) {
                    sInstance = new ChatDBHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private ChatDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists session(client varchar primary key unique, record_id varchar, type varchar, content text, send_type varchar, send_time varchar, is_read varchar)";
        db.execSQL(sql);
        sql = "create table if not exists chat(_id integer primary key autoincrement, client varchar, record_id varchar, type varchar, content text, send_type varchar, send_time varchar, is_read varchar)";
        db.execSQL(sql);
    }

    /**
     * An upgrade drops both tables, so all stored messages are lost before onCreate rebuilds them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists session");
        db.execSQL("drop table if exists chat");
        onCreate(db);
    }

    /**
     * Because values carry no _id, the chat replace always adds a row. For session, client is the
     * primary key, so two messages from client "a" leave two chat rows but one session row holding
     * the newer message.
     */
    public void receive(ChatEntity entity) {
        synchronized (ChatDBHelper.class) {
            SQLiteDatabase db = getWritableDatabase();
            try {
                ContentValues values = convert(entity);
                db.replace("chat", null, values);
                db.replace("session", null, values);
            } finally {
                // The database is closed after every write; the next call reopens it through
                // getWritableDatabase.
                db.close();
            }
        }
    }

    /**
     * Only client, content (the data serialised to JSON) and send_type are filled, so record_id,
     * type, send_time and is_read stay null in both tables.
     */
    private static ContentValues convert(ChatEntity entity) {
        ContentValues values = new ContentValues();
        values.put("client", entity.getFrom_client());
        values.put("content", GsonUtil.toJsonString(entity.getData()));
        values.put("send_type", entity.getSub_type());
        return values;
    }

    /**
     * Reverses the entity mapping, parsing the stored JSON content back into a DataEntity.
     */
    private static ChatEntity convert(Cursor cursor) {
        ChatEntity entity = new ChatEntity();
        String content = cursor.getString(cursor.getColumnIndex("content"));
        entity.setData(GsonUtil.fromJson(content, ChatEntity.DataEntity.class));
        entity.setFrom_client(cursor.getString(cursor.getColumnIndex("client")));
        entity.setSub_type(cursor.getString(cursor.getColumnIndex("send_type")));
        return entity;
    }
}
