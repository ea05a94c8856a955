/*
 * Keeps four kinds of collected records (sessions, activities, events, exceptions) in SQLite
 * tables that are built from the COLUMNS description. The TYPE_ constants index both TABLE_NAMES
 * and COLUMNS, so one number picks a table and its column list. insert(DataPackable) sends each
 * record to a typed insert, which fills ContentValues by column position and writes the new row id
 * back into the record's _id. select rebuilds records from rows by column position, and delete and
 * clearOverdueData remove rows. Each reading or writing method takes the static lock, opens the
 * database, runs its work and closes the database again.
 */
package com.renvanex.base.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renvanex.fenleren.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CollectDatabase extends SQLiteOpenHelper {
    /**
     * The TYPE_ values are positions in TABLE_NAMES and COLUMNS; for example TYPE_EVENT is 2,
     * which selects "events" and COLUMNS[2], so the two arrays must keep the same order.
     */
    public static final int TYPE_ACTIVITY;
    public static final int TYPE_EVENT;
    public static final int TYPE_EXCEPTION;
    public static final int TYPE_SESSION;
    /**
     * Raising this number makes onUpgrade drop all four tables and build them again, so every
     * stored row is lost.
     */
    private static final int VERSION = 2000;
    private static final String DATABASE_NAME = "collect_data.db";
    private static final String[] TABLE_NAMES = {
            "sessions", "activitys", "events", "exceptions"
    };
    /**
     * Laid out as [table][column][0 = name, 1 = SQL type]. Column 0 of every table is _id. The
     * insert, select and update code reads these entries by position, so reordering or inserting
     * columns changes which field lands in which column.
     */
    private static final String[][][] COLUMNS;
    /**
     * Static, so every CollectDatabase instance shares it and their database operations run one at
     * a time.
     */
    private static final Object lock;
    private static final String TAG = CollectDatabase.class.getSimpleName();

    static {
        TYPE_SESSION = 0;
        TYPE_ACTIVITY = 1;
        TYPE_EVENT = 2;
        TYPE_EXCEPTION = 3;
        lock = new Object();
        COLUMNS = new String[][][]{
                { // session
                        {"_id", "INTEGER PRIMARY KEY autoincrement"},
                        {"session_id", "TEXT NOT NULL"},
                        {"start_time", "LONG"},
                        {"duration", "INTEGER"},
                        {"is_launch", "INTEGER"},
                        {"interval", "LONG"},
                        {"is_connected", "INTEGER"},

                },
                { // activity
                        {"_id", "INTEGER PRIMARY KEY autoincrement"},
                        {"name", "TEXT NOT NULL"},
                        {"start_time", "LONG"},
                        {"duration", "INTEGER"},
                        {"session_id", "TEXT NOT NULL"},
                        {"refer", "TEXT NOT NULL"},
                        {"realtime", "LONG"}
                },
                { // event
                        {"_id", "INTEGER PRIMARY KEY autoincrement"},
                        {"event_id", "TEXT NOT NULL"},
                        {"event_ext", "TEXT"},
                        {"event_map", "BLOB"},
                        {"event_time", "LONG"},
                        {"session_id", "TEXT NOT NULL"}
                },
                { // exception
                        {"_id", "INTEGER PRIMARY KEY autoincrement"},
                        {"error_time", "LONG"},
                        {"message", "BLOB"},
                        {"repeat", "INTEGER"},
                        {"shashcode", "TEXT"}
                }
        };
    }

    private Context context;

    public CollectDatabase(final Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds one CREATE TABLE IF NOT EXISTS statement per COLUMNS entry. Each column is written
     * with a leading comma, for example ",_id INTEGER PRIMARY KEY autoincrement,error_time
     * LONG,...". If one table fails, the error is logged and the remaining tables are still
     * created.
     */
    public void onCreate(final SQLiteDatabase db) {
        for (int i = 0; i < CollectDatabase.COLUMNS.length; ++i) {
            String s = "";
            for (int j = 0; j < CollectDatabase.COLUMNS[i].length; ++j) {
                s += String.format(",%s %s", CollectDatabase.COLUMNS[i][j][0], CollectDatabase.COLUMNS[i][j][1]);
            }
            // substring(1) drops the comma that the first column added, giving for example "CREATE
            // TABLE IF NOT EXISTS exceptions (_id INTEGER PRIMARY KEY autoincrement,error_time
            // LONG,...)".
            s = String.format("CREATE TABLE IF NOT EXISTS %s (%s)", CollectDatabase.TABLE_NAMES[i], s.substring(1));
            try {
                db.execSQL(s);
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        for (int j = 0; j < CollectDatabase.TABLE_NAMES.length; ++j) {
            try {
                sqLiteDatabase.execSQL(String.format("DROP TABLE IF EXISTS %s", CollectDatabase.TABLE_NAMES[j]));
            } catch (Exception ex) {
            }
        }
        this.onCreate(sqLiteDatabase);
    }

    /**
     * Takes its index from getType. For a record that is none of the four classes, getType gives
     * -1, and the array access throws ArrayIndexOutOfBoundsException.
     */
    public String getTableName(final DataPackable dataPackable) {
        return CollectDatabase.TABLE_NAMES[this.getType(dataPackable)];
    }

    /**
     * Maps the record's class to its TYPE_ constant and returns -1 for any other class.
     */
    public int getType(final DataPackable dataPackable) {
        if (dataPackable instanceof EventInfo) {
            return TYPE_EVENT;
        }
        if (dataPackable instanceof ActivityInfo) {
            return TYPE_ACTIVITY;
        }
        if (dataPackable instanceof SessionInfo) {
            return TYPE_SESSION;
        }
        if (dataPackable instanceof ExceptionInfo) {
            return TYPE_EXCEPTION;
        }
        return -1;
    }

    public void clearOverdueData() {
        // Deletes sessions whose session_id appears in neither activitys nor events.
        // COLUMNS[0][1][0] ("session_id") is used as the column name in all three tables, which
        // matches because the activity and event tables name that column the same way. The result
        // is "DELETE FROM sessions WHERE session_id NOT IN ( SELECT session_id FROM activitys
        // GROUP BY 1 UNION SELECT session_id FROM events GROUP BY 1) ".
        final String sql = String.format("DELETE FROM %s WHERE %s NOT IN ( SELECT %s FROM %s GROUP BY 1 UNION SELECT %s FROM %s GROUP BY 1) ", CollectDatabase.TABLE_NAMES[0], CollectDatabase.COLUMNS[0][1][0], CollectDatabase.COLUMNS[0][1][0], CollectDatabase.TABLE_NAMES[1], CollectDatabase.COLUMNS[0][1][0], CollectDatabase.TABLE_NAMES[2]);
        synchronized (CollectDatabase.lock) {
            final SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.beginTransaction();
                db.execSQL(sql);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // If execSQL threw, setTransactionSuccessful was never reached, so endTransaction
                // rolls the delete back.
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * Inserts one row inside a transaction and returns the row id from SQLiteDatabase.insert,
     * which is -1 when the insert fails. A thrown exception also gives -1.
     */
    public long inset(final ContentValues contentValues, final String table) {
        synchronized (CollectDatabase.lock) {
            final SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.beginTransaction();
                final long insert = db.insert(table, null, contentValues);
                db.setTransactionSuccessful();
                // Returning here still runs the finally block, and endTransaction commits there
                // because setTransactionSuccessful was already called.
                return insert;
            } catch (Exception ex) {
                ex.printStackTrace();
                return -1L;
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * Sends the record to the matching typed insert. Records of any other class, and any
     * exception, leave the result at -1, and CollectInfoManager treats -1 as "not stored".
     */
    public long insert(final DataPackable dataPackable) {
        long id = -1L;
        try {
            if (dataPackable instanceof SessionInfo) {
                id = this.insert((SessionInfo) dataPackable);
            } else if (dataPackable instanceof ActivityInfo) {
                id = this.insert((ActivityInfo) dataPackable);
            } else if (dataPackable instanceof EventInfo) {
                id = this.insert((EventInfo) dataPackable);
            } else if (dataPackable instanceof ExceptionInfo) {
                id = this.insert((ExceptionInfo) dataPackable);
            }
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
        }
        return id;
    }

    public long insert(final SessionInfo sessionInfo) {
        final ContentValues contentValues = new ContentValues();
        final String[][] array = CollectDatabase.COLUMNS[0];
        // Fills columns 1 to 6 by position and leaves column 0 (_id) to autoincrement.
        contentValues.put(array[1][0], sessionInfo.sessionId);
        contentValues.put(array[2][0], sessionInfo.startTime);
        contentValues.put(array[3][0], sessionInfo.duration);
        contentValues.put(array[4][0], sessionInfo.isLaunch);
        contentValues.put(array[5][0], sessionInfo.interval);
        contentValues.put(array[6][0], sessionInfo.isConnected);
        // The result of inset is stored in _id even when it is -1, and that same value is
        // returned.
        return sessionInfo._id = this.inset(contentValues, CollectDatabase.TABLE_NAMES[0]);
    }

    public long insert(final ActivityInfo activityInfo) {
        final ContentValues contentValues = new ContentValues();
        final String[][] array = CollectDatabase.COLUMNS[1];
        contentValues.put(array[1][0], activityInfo.name);
        contentValues.put(array[2][0], activityInfo.startTime);
        contentValues.put(array[3][0], activityInfo.duration);
        contentValues.put(array[4][0], activityInfo.sessionId);
        contentValues.put(array[5][0], activityInfo.refer);
        contentValues.put(array[6][0], activityInfo.realtime);
        return activityInfo._id = this.inset(contentValues, CollectDatabase.TABLE_NAMES[1]);
    }

    public long insert(final EventInfo eventInfo) {
        final ContentValues contentValues = new ContentValues();
        final String[][] array = CollectDatabase.COLUMNS[2];
        contentValues.put(array[1][0], eventInfo.eId);
        contentValues.put(array[2][0], eventInfo.ext);
        // The map is stored as a blob; select turns it back into a map with EventInfo.bytesToMap.
        contentValues.put(array[3][0], eventInfo.mapToBytes());
        contentValues.put(array[4][0], eventInfo.time);
        contentValues.put(array[5][0], eventInfo.sessionId);
        return eventInfo._id = this.inset(contentValues, CollectDatabase.TABLE_NAMES[2]);
    }

    public long insert(final ExceptionInfo exceptionInfo) {
        final ContentValues contentValues = new ContentValues();
        final String[][] array = CollectDatabase.COLUMNS[3];
        contentValues.put(array[1][0], exceptionInfo.errorTime);
        contentValues.put(array[2][0], exceptionInfo.message);
        contentValues.put(array[3][0], exceptionInfo.repeat);
        contentValues.put(array[4][0], exceptionInfo.shortHashCode);
        return exceptionInfo._id = this.inset(contentValues, CollectDatabase.TABLE_NAMES[3]);
    }

    /**
     * Writes only the duration column, into every session row whose session_id equals the record's
     * sessionId. When no row matches, nothing changes.
     */
    public void updateDuration(final SessionInfo sessionInfo) {
        synchronized (CollectDatabase.lock) {
            final SQLiteDatabase db = this.getWritableDatabase();
            try {
                final String[][] array = CollectDatabase.COLUMNS[0];
                final ContentValues contentValues = new ContentValues();
                contentValues.put(array[3][0], sessionInfo.duration);
                db.beginTransaction();
                db.update(CollectDatabase.TABLE_NAMES[0], contentValues, array[1][0] + "=?", new String[]{sessionInfo.sessionId});
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    public void updateDuration(final ActivityInfo activityInfo) {
        synchronized (CollectDatabase.lock) {
            // An _id of 0 is taken as a record that was never inserted: the method logs and
            // returns without opening the database.
            if (activityInfo._id == 0L) {
                Log.e(CollectDatabase.TAG, "activity info id is 0, it was added?");
                return;
            }
            final SQLiteDatabase db = this.getWritableDatabase();
            try {
                final String[][] array = CollectDatabase.COLUMNS[1];
                final ContentValues contentValues = new ContentValues();
                contentValues.put(array[3][0], activityInfo.duration);
                db.beginTransaction();
                // Matches the row by its _id column (COLUMNS[1][0][0]), passing the id as a string
                // argument.
                db.update(CollectDatabase.TABLE_NAMES[1], contentValues, array[0][0] + "=?", new String[]{String.valueOf(activityInfo._id)});
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * The ids text is placed directly inside IN (...), so callers must pass a comma-separated list
     * of row ids. For example, table 2 with ids "3,5" runs "DELETE FROM events WHERE _id IN
     * (3,5)".
     */
    public void delete(final int table, final String ids) {
        synchronized (CollectDatabase.lock) {
            final SQLiteDatabase db = this.getWritableDatabase();
            try {
                final String sql = String.format("DELETE FROM %s WHERE %s IN (%s)", CollectDatabase.TABLE_NAMES[table], CollectDatabase.COLUMNS[table][0][0], ids);
                db.beginTransaction();
                db.execSQL(sql);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    public String getSessionLimit(final String sessionId) {
        // quotes are doubled so the id stays inside the SQL string literal
        final String escaped = sessionId == null ? null : sessionId.replace("'", "''");
        // A null sessionId is formatted as the text null inside the quotes, so the clause becomes
        // WHERE session_id = 'null'.
        return String.format("WHERE %s = '%s'", CollectDatabase.COLUMNS[0][1][0], escaped);
    }

    /**
     * The condition is placed after the table name and may be "", a WHERE clause from
     * getSessionLimit, or "LIMIT 50". Returns an empty list when no row matches and null when
     * anything throws. Fields are read by column position, which relies on SELECT * returning
     * columns in COLUMNS order, the order onCreate created them in.
     */
    public List<DataPackable> select(final int table, final String condition) {
        synchronized (CollectDatabase.lock) {
            final SQLiteDatabase db = this.getReadableDatabase();
            Cursor rawQuery = null;
            try {
                final List<DataPackable> list = new ArrayList<DataPackable>();
                rawQuery = db.rawQuery(String.format("SELECT * FROM %s %s", CollectDatabase.TABLE_NAMES[table], condition), null);
                while (rawQuery.moveToNext()) {
                    switch (table) {
                        // Indexes 0 to 3 each have a case below. Any other index has already
                        // thrown at TABLE_NAMES[table], and that exception is caught and turns
                        // into a null result.
                        default: {
                            continue;
                        }
                        case 0: {
                            final SessionInfo sessionInfo = new SessionInfo();
                            sessionInfo._id = rawQuery.getInt(0);
                            sessionInfo.sessionId = rawQuery.getString(1);
                            sessionInfo.startTime = rawQuery.getLong(2);
                            sessionInfo.duration = rawQuery.getInt(3);
                            // The stored is_launch value is not copied back as it is. A 0 becomes
                            // LAUNCH. Otherwise the duration decides: is_launch 1 with duration 0
                            // gives CONTINUE, and is_launch 1 with duration 120 gives TERMINATE.
                            if (rawQuery.getInt(4) == 0) {
                                sessionInfo.isLaunch = SessionInfo.LAUNCH;
                            } else if (0L == sessionInfo.duration) {
                                sessionInfo.isLaunch = SessionInfo.CONTINUE;
                            } else {
                                sessionInfo.isLaunch = SessionInfo.TERMINATE;
                            }
                            sessionInfo.interval = rawQuery.getLong(5);
                            sessionInfo.isConnected = rawQuery.getInt(6);
                            list.add(sessionInfo);
                            continue;
                        }
                        case 1: {
                            final ActivityInfo activityInfo = new ActivityInfo();
                            activityInfo._id = rawQuery.getInt(0);
                            activityInfo.name = rawQuery.getString(1);
                            activityInfo.startTime = rawQuery.getLong(2);
                            activityInfo.duration = rawQuery.getInt(3);
                            activityInfo.sessionId = rawQuery.getString(4);
                            activityInfo.refer = rawQuery.getString(5);
                            activityInfo.realtime = rawQuery.getLong(6);
                            list.add(activityInfo);
                            continue;
                        }
                        case 2: {
                            final EventInfo eventInfo = new EventInfo();
                            eventInfo._id = rawQuery.getInt(0);
                            eventInfo.eId = rawQuery.getString(1);
                            eventInfo.ext = rawQuery.getString(2);
                            // Turns the blob written by insert(EventInfo) back into a map.
                            eventInfo.map = EventInfo.bytesToMap(rawQuery.getBlob(3));
                            eventInfo.time = rawQuery.getLong(4);
                            eventInfo.sessionId = rawQuery.getString(5);
                            list.add(eventInfo);
                            continue;
                        }
                        case 3: {
                            final ExceptionInfo exceptionInfo = new ExceptionInfo();
                            exceptionInfo._id = rawQuery.getInt(0);
                            exceptionInfo.errorTime = rawQuery.getLong(1);
                            exceptionInfo.message = rawQuery.getBlob(2);
                            exceptionInfo.repeat = rawQuery.getInt(3);
                            exceptionInfo.shortHashCode = rawQuery.getString(4);
                            list.add(exceptionInfo);
                            continue;
                        }
                    }
                }
                return list;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            } finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
                // The cursor is closed before the database. The database is closed on success as
                // well, so every call opens a fresh connection.
                db.close();
            }
        }
    }

    @Override
    public synchronized void close() {
        try {
            super.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
