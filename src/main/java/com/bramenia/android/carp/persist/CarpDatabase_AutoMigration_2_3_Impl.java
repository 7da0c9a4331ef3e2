/*
 * Migrates the database from version 2 to 3 by rebuilding carp_entry with a foreign key from
 * header_id to carp_header(id) that deletes entries when their header is deleted. SQLite's ALTER
 * TABLE can't add a foreign key, so the steps create _new_carp_entry, copy every row, drop the old
 * table and rename the new one. They then recreate the header_id index and check the result.
 */
package com.bramenia.android.carp.persist;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "cast"})
class CarpDatabase_AutoMigration_2_3_Impl extends Migration {
    public CarpDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override
    public void migrate(final @NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_carp_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `carp_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Copies ids unchanged, so existing rows keep their ids.
        db.execSQL("INSERT INTO `_new_carp_entry` (`data`,`header_id`,`id`,`timestamp`) SELECT `data`,`header_id`,`id`,`timestamp` FROM `carp_entry`");
        db.execSQL("DROP TABLE `carp_entry`");
        db.execSQL("ALTER TABLE `_new_carp_entry` RENAME TO `carp_entry`");
        // Dropping the old table removed its index, so it is created again on the renamed table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_carp_entry_header_id` ON `carp_entry` (`header_id`)");
        // Fails the migration if any copied entry references a header that doesn't exist.
        DBUtil.foreignKeyCheck(db, "carp_entry");
    }
}
