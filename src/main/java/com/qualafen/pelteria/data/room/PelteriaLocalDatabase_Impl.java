/*
 * Builds and opens the app's local SQLite database through Room and keeps its eleven tables
 * consistent across every path that touches them. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates the tables, and its onOpen hands the open handle to the base
 * class and starts change tracking before any registered callback runs. createInvalidationTracker
 * registers the same eleven table names for change observation, and clearAllTables empties them in
 * one transaction. Each DAO getter lazily builds one implementation object bound to this database
 * and caches it, so all callers share it. Table names, column lists and the identity hash must
 * agree across createAllTables, dropAllTables, onValidateSchema, the tracker list and
 * clearAllTables; changing one place alone breaks opening, migration or observation.
 */
package com.qualafen.pelteria.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cart.dao.AccountDao;
import app.cart.dao.AccountDaoImpl;
import app.cart.dao.CartRepository;
import app.cart.dao.CouponDao;
import app.cart.dao.CouponDaoImpl;
import app.cart.dao.EnrollmentDaoImpl;
import app.cart.dao.ExpirableItemStore;
import app.cart.dao.FluentLogDao;
import app.cart.dao.FluentLogDaoImpl;
import app.cart.dao.Flushable;
import app.cart.dao.MobileOrderDaoImpl;
import app.cart.dao.OrderRepository;
import app.cart.dao.PaymentRepository;
import app.cart.dao.PickupRepository;
import app.cart.dao.SelectionGroupStore;
import app.cart.dao.SubsidyDao;
import app.cart.dao.SubsidyDaoImpl;
import app.cart.dao.TortaTecDaoImpl;
import app.cart.dao.TortaTecItemDaoImpl;
import app.cart.dao.TortaTecSelectionGroupDao;
import app.cart.dao.TortaTecSelectionGroupOptionDao;
import app.cart.dao.WalkTimeDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The Room implementation of PelteriaLocalDatabase (schema version 9), written by hand in the shape
 * Room 2.2.5 generates; Room.databaseBuilder finds it by its name. Each table's CREATE statement
 * matches its entity in app.popup and the DML of its DAO; DatabaseMigrations creates the same
 * tables when an older database is upgraded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PelteriaLocalDatabase_Impl extends PelteriaLocalDatabase {
    // Each of these fields caches one DAO instance, filled on first request by its getter below
    // and kept for the life of this database object; volatile makes an instance written under the
    // lock by one thread visible to another thread that reads it without taking the lock.
    private volatile CartRepository _cartRepository;

    private volatile PickupRepository _pickupRepository;

    private volatile PaymentRepository _paymentRepository;

    private volatile AccountDao _accountDao;

    private volatile ExpirableItemStore _expirableItemStore;

    private volatile SelectionGroupStore _selectionGroupStore;

    private volatile Flushable _flushable;

    private volatile OrderRepository _orderRepository;

    private volatile SubsidyDao _subsidyDao;

    private volatile CouponDao _couponDao;

    private volatile FluentLogDao _fluentLogDao;

    // Room calls this once while the database object is set up; it returns the SQLite helper whose
    // callback is a RoomOpenHelper, so every creation, upgrade and open of the file passes through
    // the delegate below before any DAO runs a query.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(9) gives RoomOpenHelper the schema version to expect; a file at a lower version
        // goes through the builder's migrations, or through dropAllTables and createAllTables when
        // the builder allows a destructive fallback, and then onValidateSchema. The two hash
        // arguments after the delegate are the identity hash and the legacy hash, identical here,
        // and RoomOpenHelper compares them with the row stored in room_master_table, refusing to
        // open on a mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            // Runs on a brand-new file, and again right after dropAllTables during a destructive
            // rebuild.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets each statement run against a file that already has the table
                // without failing. AccountEntity's only key is timestamp, an INTEGER NOT NULL, so
                // two rows with the same timestamp value collide on insert; every other column
                // accepts null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`customerPhone` TEXT, `orderName` TEXT, `orderToken` TEXT, `timestamp` INTEGER NOT NULL, `customerName` TEXT, `customerEmail` TEXT, `customerAddress` TEXT, PRIMARY KEY(`timestamp`))");
                // Keyed by accountId alone, so one row per account id; accountName may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EnrollmentEntity` (`accountId` INTEGER NOT NULL, `accountName` TEXT, PRIMARY KEY(`accountId`))");
                // All seven columns are NOT NULL, so each field of the entity must hold a value
                // when a row is inserted or the insert fails on the constraint; eventName and
                // vendorName therefore can never be stored as null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TortaTecEntity` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `cartItems` INTEGER NOT NULL, `totalQuantity` INTEGER NOT NULL, `eventName` TEXT NOT NULL, `vendorName` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by the text cartItemId. Every amount column ending in Cents is INTEGER, so
                // it holds whole numbers with no fractional part. customizations is TEXT NOT NULL,
                // so an insert with a null there fails, while menuItemDescription and imageUrl are
                // the only nullable columns of the fifteen.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TortaTecItemEntity` (`cartItemId` TEXT NOT NULL, `menuItemId` INTEGER NOT NULL, `menuItemName` TEXT NOT NULL, `menuItemDescription` TEXT, `priceCents` INTEGER NOT NULL, `postTaxPriceCents` INTEGER NOT NULL, `salesTaxCents` INTEGER NOT NULL, `otherTaxCents` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `isNoSilverwareSelected` INTEGER NOT NULL, `isNoNapkinsSelected` INTEGER NOT NULL, `customizations` TEXT NOT NULL, `imageUrl` TEXT, `eventVendorId` INTEGER NOT NULL, `disallowWriteIn` INTEGER NOT NULL, PRIMARY KEY(`cartItemId`))");
                // The key column is named primary, an SQL keyword; the backticks are what let it
                // be used as a column name, and every statement that names it must quote it the
                // same way. cartItemId and selectionGroupId are plain nullable text with no
                // foreign key, so the schema itself does not tie or cascade these rows to
                // TortaTecItemEntity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TortaTecSelectionGroup` (`primary` TEXT NOT NULL, `cartItemId` TEXT, `selectionGroupId` TEXT, `defaultSelectionId` TEXT, `itemPosition` INTEGER NOT NULL, `maxSelections` INTEGER NOT NULL, `minSelections` INTEGER NOT NULL, `namePublic` TEXT, `showOnPos` INTEGER NOT NULL, PRIMARY KEY(`primary`))");
                // Options are keyed by their own primaryKey text rather than by id, which here is
                // nullable TEXT; as with the groups, cartItemId and selectionGroupId are unlinked
                // nullable columns, and the Cents columns are INTEGER NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TortaTecSelectionGroupOption` (`primaryKey` TEXT NOT NULL, `cartItemId` TEXT, `id` TEXT, `pelteriaBarCodeNumber` TEXT, `image` TEXT, `selected` INTEGER NOT NULL, `namePublic` TEXT, `otherTaxCents` INTEGER NOT NULL, `postTaxPriceCents` INTEGER NOT NULL, `preTaxPriceCents` INTEGER NOT NULL, `salesTaxCents` INTEGER NOT NULL, `showOnPos` INTEGER NOT NULL, `upc` TEXT, `selectionGroupId` TEXT, PRIMARY KEY(`primaryKey`))");
                // One row per orderId; createdAt is an INTEGER NOT NULL, so a row cannot be stored
                // without it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MobileOrderEntity` (`orderId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
                // walk_time is the one value column and has no NOT NULL, so an absent walk time
                // stays null rather than becoming zero; the snake_case column name must match the
                // name the entity maps to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `WalkTimeEntity` (`id` TEXT NOT NULL, `walk_time` INTEGER, PRIMARY KEY(`id`))");
                // Keyed by code; only code and is_subsidy_locked are NOT NULL, and the snake_case
                // names here must be repeated exactly in onValidateSchema or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SubsidyEntity` (`code` TEXT NOT NULL, `instructions` TEXT, `coverage` TEXT, `valid_at_details` TEXT, `account_subsidy` TEXT, `qr_info` TEXT, `start_on` TEXT, `membership_state` TEXT, `is_subsidy_locked` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                // The key is the INTEGER id, not code; code is nullable and not unique in the
                // schema, so two coupon rows may share a code or have none. amount is the only
                // other NOT NULL column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CouponEntity` (`code` TEXT, `expiresAt` TEXT, `id` INTEGER NOT NULL, `couponId` INTEGER, `redeemedAt` TEXT, `deactivatedAt` TEXT, `startsAt` TEXT, `description` TEXT, `amount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Both columns are NOT NULL, so each row needs an id and a payload.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FluentLogEntity` (`id` TEXT NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room's own bookkeeping table sits outside the entity list, so this class never
                // drops, validates, tracks or clears it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so running
                // createAllTables again rewrites the hash instead of adding a second row; the hash
                // text must equal the two hash arguments passed to RoomOpenHelper or the next open
                // is refused.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96f4290c487f623a197db227899a754d')");
            }

            // Used by RoomOpenHelper for a destructive rebuild, when no migration path reaches
            // version 9 and the builder allows falling back; it removes the eleven entity tables,
            // leaves room_master_table for createAllTables to overwrite, and then tells every
            // registered callback before the tables are recreated.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AccountEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `EnrollmentEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TortaTecEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TortaTecItemEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `TortaTecSelectionGroup`");
                _db.execSQL("DROP TABLE IF EXISTS `TortaTecSelectionGroupOption`");
                _db.execSQL("DROP TABLE IF EXISTS `MobileOrderEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `WalkTimeEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `SubsidyEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `CouponEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `FluentLogEntity`");
                // mCallbacks is the builder's callback list and is null when none were added,
                // hence the check; the loop reads the size once and calls the callbacks in the
                // order they were added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only for a new file, after createAllTables, and forwards to each registered
            // callback so it can seed rows into the freshly created, still empty tables.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation, migration and validation have succeeded.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored in the base class before the tracker is set up on it, so
                // callbacks that run next already find a working database.
                mDatabase = _db;
                // Prepares change tracking on this handle for the tables listed in
                // createInvalidationTracker; observers are notified of writes only once this step
                // has run.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration; it removes FTS sync triggers Room may have created, and
            // the empty shadow-table map in createInvalidationTracker shows this schema registers
            // no FTS tables of its own.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs doing after the migrations; the schema is checked afterwards through
            // onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * Compares every table as SQLite reports it with the entity it must hold; a migration
             * that leaves any column different fails here.
             */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table gets the same block: build the expected TableInfo from a column map,
                // read the table as it exists in the file, and return at the first mismatch, so
                // tables after a failing one go unchecked. Column arguments are name, declared
                // type, NOT NULL, position in the primary key (0 when not part of it), and default
                // value (null, as no DEFAULT clause is declared).
                final HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsAccountEntity.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("orderName", new TableInfo.Column("orderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("orderToken", new TableInfo.Column("orderToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // timestamp is NOT NULL at key position 1, matching PRIMARY KEY(`timestamp`) in
                // createAllTables; changing the key or nullability in one place but not the other
                // makes every open after a migration fail validation.
                _columnsAccountEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("customerEmail", new TableInfo.Column("customerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("customerAddress", new TableInfo.Column("customerAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign-key and index sets state that the table must have neither,
                // since TableInfo equality compares these sets along with the columns; adding an
                // index to the CREATE statement alone would break the match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccountEntity = new TableInfo("AccountEntity", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
                // TableInfo.read asks SQLite for the table as it exists on disk; a table that is
                // missing there comes back with no columns and fails the comparison.
                final TableInfo _existingAccountEntity = TableInfo.read(_db, "AccountEntity");
                if (! _infoAccountEntity.equals(_existingAccountEntity)) {
                    // The failure message names the table, then in parentheses the entity class it
                    // is checked against, and prints both descriptions so the differing column can
                    // be read straight from it.
                    return new RoomOpenHelper.ValidationResult(false, "AccountEntity(app.popup.AccountEntity).\n"
                            + " Expected:\n" + _infoAccountEntity + "\n"
                            + " Found:\n" + _existingAccountEntity);
                }
                // Two columns; accountId is the sole key column at position 1 and must be NOT
                // NULL, while accountName stays nullable.
                final HashMap<String, TableInfo.Column> _columnsEnrollmentEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsEnrollmentEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEnrollmentEntity.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEnrollmentEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEnrollmentEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEnrollmentEntity = new TableInfo("EnrollmentEntity", _columnsEnrollmentEntity, _foreignKeysEnrollmentEntity, _indicesEnrollmentEntity);
                final TableInfo _existingEnrollmentEntity = TableInfo.read(_db, "EnrollmentEntity");
                if (! _infoEnrollmentEntity.equals(_existingEnrollmentEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "EnrollmentEntity(app.popup.EnrollmentEntity).\n"
                            + " Expected:\n" + _infoEnrollmentEntity + "\n"
                            + " Found:\n" + _existingEnrollmentEntity);
                }
                // All seven columns are NOT NULL with id at key position 1; the map's initial
                // capacity matches its column count.
                final HashMap<String, TableInfo.Column> _columnsTortaTecEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsTortaTecEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("cartItems", new TableInfo.Column("cartItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("totalQuantity", new TableInfo.Column("totalQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("vendorName", new TableInfo.Column("vendorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTortaTecEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTortaTecEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTortaTecEntity = new TableInfo("TortaTecEntity", _columnsTortaTecEntity, _foreignKeysTortaTecEntity, _indicesTortaTecEntity);
                final TableInfo _existingTortaTecEntity = TableInfo.read(_db, "TortaTecEntity");
                if (! _infoTortaTecEntity.equals(_existingTortaTecEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TortaTecEntity(app.popup.TortaTecEntity).\n"
                            + " Expected:\n" + _infoTortaTecEntity + "\n"
                            + " Found:\n" + _existingTortaTecEntity);
                }
                // Of the fifteen columns only menuItemDescription and imageUrl have notNull false;
                // cartItemId is the text key at position 1 and customizations must stay NOT NULL
                // to match createAllTables.
                final HashMap<String, TableInfo.Column> _columnsTortaTecItemEntity = new HashMap<String, TableInfo.Column>(15);
                _columnsTortaTecItemEntity.put("cartItemId", new TableInfo.Column("cartItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("menuItemId", new TableInfo.Column("menuItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("menuItemName", new TableInfo.Column("menuItemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("menuItemDescription", new TableInfo.Column("menuItemDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("priceCents", new TableInfo.Column("priceCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("postTaxPriceCents", new TableInfo.Column("postTaxPriceCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("salesTaxCents", new TableInfo.Column("salesTaxCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("otherTaxCents", new TableInfo.Column("otherTaxCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("isNoSilverwareSelected", new TableInfo.Column("isNoSilverwareSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("isNoNapkinsSelected", new TableInfo.Column("isNoNapkinsSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("customizations", new TableInfo.Column("customizations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("eventVendorId", new TableInfo.Column("eventVendorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecItemEntity.put("disallowWriteIn", new TableInfo.Column("disallowWriteIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTortaTecItemEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTortaTecItemEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTortaTecItemEntity = new TableInfo("TortaTecItemEntity", _columnsTortaTecItemEntity, _foreignKeysTortaTecItemEntity, _indicesTortaTecItemEntity);
                final TableInfo _existingTortaTecItemEntity = TableInfo.read(_db, "TortaTecItemEntity");
                if (! _infoTortaTecItemEntity.equals(_existingTortaTecItemEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TortaTecItemEntity(app.popup.TortaTecItemEntity).\n"
                            + " Expected:\n" + _infoTortaTecItemEntity + "\n"
                            + " Found:\n" + _existingTortaTecItemEntity);
                }
                // The key column is checked under its own name primary; cartItemId,
                // selectionGroupId, defaultSelectionId and namePublic are the nullable ones, and
                // the three counts itemPosition, maxSelections and minSelections are NOT NULL
                // integers.
                final HashMap<String, TableInfo.Column> _columnsTortaTecSelectionGroup = new HashMap<String, TableInfo.Column>(9);
                _columnsTortaTecSelectionGroup.put("primary", new TableInfo.Column("primary", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("cartItemId", new TableInfo.Column("cartItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("selectionGroupId", new TableInfo.Column("selectionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("defaultSelectionId", new TableInfo.Column("defaultSelectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("itemPosition", new TableInfo.Column("itemPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("maxSelections", new TableInfo.Column("maxSelections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("minSelections", new TableInfo.Column("minSelections", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("namePublic", new TableInfo.Column("namePublic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroup.put("showOnPos", new TableInfo.Column("showOnPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTortaTecSelectionGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTortaTecSelectionGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTortaTecSelectionGroup = new TableInfo("TortaTecSelectionGroup", _columnsTortaTecSelectionGroup, _foreignKeysTortaTecSelectionGroup, _indicesTortaTecSelectionGroup);
                final TableInfo _existingTortaTecSelectionGroup = TableInfo.read(_db, "TortaTecSelectionGroup");
                if (! _infoTortaTecSelectionGroup.equals(_existingTortaTecSelectionGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "TortaTecSelectionGroup(app.popup.TortaTecSelectionGroup).\n"
                            + " Expected:\n" + _infoTortaTecSelectionGroup + "\n"
                            + " Found:\n" + _existingTortaTecSelectionGroup);
                }
                // Fourteen columns; primaryKey is the key, while id is nullable TEXT here, unlike
                // the INTEGER NOT NULL id keys of TortaTecEntity and CouponEntity, so changing
                // either declaration must be done in both places.
                final HashMap<String, TableInfo.Column> _columnsTortaTecSelectionGroupOption = new HashMap<String, TableInfo.Column>(14);
                _columnsTortaTecSelectionGroupOption.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("cartItemId", new TableInfo.Column("cartItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("pelteriaBarCodeNumber", new TableInfo.Column("pelteriaBarCodeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("namePublic", new TableInfo.Column("namePublic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("otherTaxCents", new TableInfo.Column("otherTaxCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("postTaxPriceCents", new TableInfo.Column("postTaxPriceCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("preTaxPriceCents", new TableInfo.Column("preTaxPriceCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("salesTaxCents", new TableInfo.Column("salesTaxCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("showOnPos", new TableInfo.Column("showOnPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTortaTecSelectionGroupOption.put("selectionGroupId", new TableInfo.Column("selectionGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTortaTecSelectionGroupOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTortaTecSelectionGroupOption = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTortaTecSelectionGroupOption = new TableInfo("TortaTecSelectionGroupOption", _columnsTortaTecSelectionGroupOption, _foreignKeysTortaTecSelectionGroupOption, _indicesTortaTecSelectionGroupOption);
                final TableInfo _existingTortaTecSelectionGroupOption = TableInfo.read(_db, "TortaTecSelectionGroupOption");
                if (! _infoTortaTecSelectionGroupOption.equals(_existingTortaTecSelectionGroupOption)) {
                    return new RoomOpenHelper.ValidationResult(false, "TortaTecSelectionGroupOption(app.popup.TortaTecSelectionGroupOption).\n"
                            + " Expected:\n" + _infoTortaTecSelectionGroupOption + "\n"
                            + " Found:\n" + _existingTortaTecSelectionGroupOption);
                }
                // orderId is the text key and createdAt a NOT NULL integer, exactly as declared in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsMobileOrderEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsMobileOrderEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMobileOrderEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMobileOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMobileOrderEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMobileOrderEntity = new TableInfo("MobileOrderEntity", _columnsMobileOrderEntity, _foreignKeysMobileOrderEntity, _indicesMobileOrderEntity);
                final TableInfo _existingMobileOrderEntity = TableInfo.read(_db, "MobileOrderEntity");
                if (! _infoMobileOrderEntity.equals(_existingMobileOrderEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "MobileOrderEntity(app.popup.MobileOrderEntity).\n"
                            + " Expected:\n" + _infoMobileOrderEntity + "\n"
                            + " Found:\n" + _existingMobileOrderEntity);
                }
                // walk_time has notNull false, matching the INTEGER column declared without NOT
                // NULL; tightening it in only one place fails validation.
                final HashMap<String, TableInfo.Column> _columnsWalkTimeEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsWalkTimeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWalkTimeEntity.put("walk_time", new TableInfo.Column("walk_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWalkTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWalkTimeEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWalkTimeEntity = new TableInfo("WalkTimeEntity", _columnsWalkTimeEntity, _foreignKeysWalkTimeEntity, _indicesWalkTimeEntity);
                final TableInfo _existingWalkTimeEntity = TableInfo.read(_db, "WalkTimeEntity");
                if (! _infoWalkTimeEntity.equals(_existingWalkTimeEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "WalkTimeEntity(app.popup.WalkTimeEntity).\n"
                            + " Expected:\n" + _infoWalkTimeEntity + "\n"
                            + " Found:\n" + _existingWalkTimeEntity);
                }
                // Nine columns checked under their snake_case names; only code, the key, and
                // is_subsidy_locked are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsSubsidyEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsSubsidyEntity.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("coverage", new TableInfo.Column("coverage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("valid_at_details", new TableInfo.Column("valid_at_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("account_subsidy", new TableInfo.Column("account_subsidy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("qr_info", new TableInfo.Column("qr_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("start_on", new TableInfo.Column("start_on", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("membership_state", new TableInfo.Column("membership_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubsidyEntity.put("is_subsidy_locked", new TableInfo.Column("is_subsidy_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubsidyEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubsidyEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubsidyEntity = new TableInfo("SubsidyEntity", _columnsSubsidyEntity, _foreignKeysSubsidyEntity, _indicesSubsidyEntity);
                final TableInfo _existingSubsidyEntity = TableInfo.read(_db, "SubsidyEntity");
                if (! _infoSubsidyEntity.equals(_existingSubsidyEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "SubsidyEntity(app.popup.Subsidy).\n"
                            + " Expected:\n" + _infoSubsidyEntity + "\n"
                            + " Found:\n" + _existingSubsidyEntity);
                }
                // code is nullable at key position 0, id is the key at position 1, and couponId is
                // a separate nullable INTEGER that is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsCouponEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsCouponEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("couponId", new TableInfo.Column("couponId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("redeemedAt", new TableInfo.Column("redeemedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("deactivatedAt", new TableInfo.Column("deactivatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("startsAt", new TableInfo.Column("startsAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCouponEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCouponEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCouponEntity = new TableInfo("CouponEntity", _columnsCouponEntity, _foreignKeysCouponEntity, _indicesCouponEntity);
                final TableInfo _existingCouponEntity = TableInfo.read(_db, "CouponEntity");
                if (! _infoCouponEntity.equals(_existingCouponEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "CouponEntity(app.popup.Coupon).\n"
                            + " Expected:\n" + _infoCouponEntity + "\n"
                            + " Found:\n" + _existingCouponEntity);
                }
                // Both columns NOT NULL, with id as the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsFluentLogEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsFluentLogEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFluentLogEntity.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFluentLogEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFluentLogEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFluentLogEntity = new TableInfo("FluentLogEntity", _columnsFluentLogEntity, _foreignKeysFluentLogEntity, _indicesFluentLogEntity);
                final TableInfo _existingFluentLogEntity = TableInfo.read(_db, "FluentLogEntity");
                if (! _infoFluentLogEntity.equals(_existingFluentLogEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "FluentLogEntity(app.popup.FluentLogEntity).\n"
                            + " Expected:\n" + _infoFluentLogEntity + "\n"
                            + " Found:\n" + _existingFluentLogEntity);
                }
                // Reached only when all eleven tables match, so the open can go on to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "96f4290c487f623a197db227899a754d", "96f4290c487f623a197db227899a754d");
        // The helper's configuration takes the database name from Room's configuration and uses
        // the RoomOpenHelper built above as its callback; a null name gives an in-memory database
        // in SQLite open helpers.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder's configuration, so the same code works with
        // whichever SupportSQLiteOpenHelper implementation the app supplies.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Lists the tables whose writes are reported to observers of this database; the list must name
    // the same eleven tables as createAllTables so that observing any of them is possible.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS content tables, so there is nothing to map from a shadow table to its owner.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so no view needs mapping to the tables it reads.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountEntity","EnrollmentEntity","TortaTecEntity","TortaTecItemEntity","TortaTecSelectionGroup","TortaTecSelectionGroupOption","MobileOrderEntity","WalkTimeEntity","SubsidyEntity","CouponEntity","FluentLogEntity");
    }

    // Deletes every row from the eleven tables while keeping their schema and room_master_table,
    // so the next open needs no creation or migration.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All deletes share one transaction, so a failure part way leaves every table as it was
        // before the call.
        try {
            super.beginTransaction();
            // With no foreign keys declared, the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `AccountEntity`");
            _db.execSQL("DELETE FROM `EnrollmentEntity`");
            _db.execSQL("DELETE FROM `TortaTecEntity`");
            _db.execSQL("DELETE FROM `TortaTecItemEntity`");
            _db.execSQL("DELETE FROM `TortaTecSelectionGroup`");
            _db.execSQL("DELETE FROM `TortaTecSelectionGroupOption`");
            _db.execSQL("DELETE FROM `MobileOrderEntity`");
            _db.execSQL("DELETE FROM `WalkTimeEntity`");
            _db.execSQL("DELETE FROM `SubsidyEntity`");
            _db.execSQL("DELETE FROM `CouponEntity`");
            _db.execSQL("DELETE FROM `FluentLogEntity`");
            // Marks the transaction for commit; if any DELETE throws this is skipped and
            // endTransaction rolls all of them back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, whether committed or rolled
            // back, before the cleanup below.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one; otherwise it rebuilds the file to release the pages the deletes freed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked lazy creation, as in every getter below: the unlocked read serves every call
    // after the first, and the locked path creates the EnrollmentDaoImpl bound to this database at
    // most once.
    @Override
    public CartRepository cartRepository() {
        if (_cartRepository != null) {
            return _cartRepository;
        } else {
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the
                // instance between the unlocked check and acquiring the monitor; without it two
                // threads that both saw null would build two instances.
                if(_cartRepository == null) {
                    _cartRepository = new EnrollmentDaoImpl(this);
                }
                return _cartRepository;
            }
        }
    }

    // Same pattern as cartRepository; the cached instance is a TortaTecDaoImpl bound to this
    // database.
    @Override
    public PickupRepository pickupRepository() {
        if (_pickupRepository != null) {
            return _pickupRepository;
        } else {
            synchronized(this) {
                if(_pickupRepository == null) {
                    _pickupRepository = new TortaTecDaoImpl(this);
                }
                return _pickupRepository;
            }
        }
    }

    // Same pattern; the cached instance is a TortaTecItemDaoImpl, created on the first call from
    // any thread.
    @Override
    public PaymentRepository paymentRepository() {
        if (_paymentRepository != null) {
            return _paymentRepository;
        } else {
            synchronized(this) {
                if(_paymentRepository == null) {
                    _paymentRepository = new TortaTecItemDaoImpl(this);
                }
                return _paymentRepository;
            }
        }
    }

    // Same pattern; the cached instance is an AccountDaoImpl bound to this database.
    @Override
    public AccountDao accountDao() {
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDaoImpl(this);
                }
                return _accountDao;
            }
        }
    }

    // Same pattern; the cached instance is a MobileOrderDaoImpl.
    @Override
    public ExpirableItemStore expirableItemStore() {
        if (_expirableItemStore != null) {
            return _expirableItemStore;
        } else {
            synchronized(this) {
                if(_expirableItemStore == null) {
                    _expirableItemStore = new MobileOrderDaoImpl(this);
                }
                return _expirableItemStore;
            }
        }
    }

    // Same pattern; the cached instance is a TortaTecSelectionGroupOptionDao.
    @Override
    public SelectionGroupStore selectionGroupStore() {
        if (_selectionGroupStore != null) {
            return _selectionGroupStore;
        } else {
            synchronized(this) {
                if(_selectionGroupStore == null) {
                    _selectionGroupStore = new TortaTecSelectionGroupOptionDao(this);
                }
                return _selectionGroupStore;
            }
        }
    }

    // Same pattern; the cached instance is a WalkTimeDao, returned for every later call.
    @Override
    public Flushable flushable() {
        if (_flushable != null) {
            return _flushable;
        } else {
            synchronized(this) {
                if(_flushable == null) {
                    _flushable = new WalkTimeDao(this);
                }
                return _flushable;
            }
        }
    }

    // Same pattern; the cached instance is a TortaTecSelectionGroupDao.
    @Override
    public OrderRepository orderRepository() {
        if (_orderRepository != null) {
            return _orderRepository;
        } else {
            synchronized(this) {
                if(_orderRepository == null) {
                    _orderRepository = new TortaTecSelectionGroupDao(this);
                }
                return _orderRepository;
            }
        }
    }

    // Same pattern; the cached instance is a SubsidyDaoImpl.
    @Override
    public SubsidyDao subsidyDao() {
        if (_subsidyDao != null) {
            return _subsidyDao;
        } else {
            synchronized(this) {
                if(_subsidyDao == null) {
                    _subsidyDao = new SubsidyDaoImpl(this);
                }
                return _subsidyDao;
            }
        }
    }

    // Same pattern; the cached instance is a CouponDaoImpl.
    @Override
    public CouponDao couponDao() {
        if (_couponDao != null) {
            return _couponDao;
        } else {
            synchronized(this) {
                if(_couponDao == null) {
                    _couponDao = new CouponDaoImpl(this);
                }
                return _couponDao;
            }
        }
    }

    // Same pattern; the cached instance is a FluentLogDaoImpl. Every getter locks on this same
    // object, so concurrent first calls to different getters wait for each other, though each only
    // briefly.
    @Override
    public FluentLogDao fluentLogDao() {
        if (_fluentLogDao != null) {
            return _fluentLogDao;
        } else {
            synchronized(this) {
                if(_fluentLogDao == null) {
                    _fluentLogDao = new FluentLogDaoImpl(this);
                }
                return _fluentLogDao;
            }
        }
    }
}
