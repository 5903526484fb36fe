/*
 * Provides one Room database for the whole process and names the DAOs it hands out. getInstance
 * builds the database under a lock on first use, with the schema migrations for versions 2 through
 * 6 and with queries allowed on the main thread, and then returns that same instance on every
 * later call. Each migration only adds nullable TEXT columns to existing tables.
 */
package com.quavanor.huizhaoquan.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Guards instance. The null check and the build both happen inside the synchronized block, so
     * two threads calling at once cannot build two databases.
     */
    private static final Object LOCK = new Object();

    private static AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // The application context keeps the singleton from holding an Activity alive.
                // After the first call, the context passed in is ignored.
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db")
                        .addMigrations(MIGRATION_2_3, MIGRATION_3_4,MIGRATION_4_5,MIGRATION_5_6)
                        .allowMainThreadQueries()
                        .build();
            }

            return instance;
        }
    }

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ADD COLUMN without a default leaves the new column NULL in every existing row.
            database.execSQL("ALTER TABLE Category ADD COLUMN keywords TEXT");
            database.execSQL("ALTER TABLE User ADD COLUMN coupon_money TEXT");
        }
    };

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ViewHistory ADD COLUMN coupon_start_time TEXT");
            database.execSQL("ALTER TABLE ViewHistory ADD COLUMN coupon_after_price TEXT");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ViewHistory ADD COLUMN stitle TEXT");
        }
    };
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ViewHistory ADD COLUMN sid TEXT");
        }
    };

    public abstract UserDao getUserDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract ViewHistoryDao getViewHistoryDao();

    public abstract CategoryDao getCategoryDao();

    public abstract CouponDao getCouponDao();

    public abstract WithdrawConfigDao getWithdrawConfigDao();
    public abstract ConfigDao getConfigDao();
    public abstract CopyConfigDao getCopyConfigDao();

    public abstract SettingItemDao getSettingItemDao();

    public abstract HotSearchDao getHotSearchDao();

    public abstract HotKeyDao getHotKeyDao();

}
