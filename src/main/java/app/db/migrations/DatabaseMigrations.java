package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema steps of PelteriaLocalDatabase from version 4 to 9, run one after another by Room.
 * Version 4 held the account, enrollment and pop-up cart tables (AccountEntity, EnrollmentEntity,
 * TortaTecEntity, TortaTecItemEntity, TortaTecSelectionGroup, TortaTecSelectionGroupOption); each
 * later version adds one table, created exactly as PelteriaLocalDatabase_Impl creates it so that
 * Room's schema check passes after the upgrade. A database older than 4 has no path and is rebuilt
 * by the destructive fallback.
 */
public final class DatabaseMigrations {

    private DatabaseMigrations() {
    }

    /** Adds open mobile order requests (ExpirableItemStore). */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MobileOrderEntity` (`orderId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        }
    };

    /** Adds walk times (WalkTimeDao). */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `WalkTimeEntity` (`id` TEXT NOT NULL, `walk_time` INTEGER, PRIMARY KEY(`id`))");
        }
    };

    /** Adds the employer subsidy (SubsidyDao). */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SubsidyEntity` (`code` TEXT NOT NULL, `instructions` TEXT, `coverage` TEXT, `valid_at_details` TEXT, `account_subsidy` TEXT, `qr_info` TEXT, `start_on` TEXT, `membership_state` TEXT, `is_subsidy_locked` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        }
    };

    /** Adds the user's coupons (CouponDao). */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `CouponEntity` (`code` TEXT, `expiresAt` TEXT, `id` INTEGER NOT NULL, `couponId` INTEGER, `redeemedAt` TEXT, `deactivatedAt` TEXT, `startsAt` TEXT, `description` TEXT, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /** Adds the remote log queue (FluentLogDao). */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `FluentLogEntity` (`id` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
    };

}
