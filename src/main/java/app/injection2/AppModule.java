/*
 * Builds the app's shared objects: an encrypted Room database opened through a SafeHelperFactory,
 * data-access objects read straight off that database, two Gson converters that differ only in
 * field naming, and a private preferences file. The calls run in a fixed order: key first, then
 * database, then each accessor, because provideDatabase takes the key factory and every accessor
 * takes the database. The factories in this package call these methods. AppModule has no fields,
 * so whether objects are shared depends on how those factories are scoped.
 */
package app.injection2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.qualafen.pelteria.data.api.graph_ql.GraphQL;
import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import app.cart.dao.AccountDao;
import app.cart.dao.CartRepository;
import app.cart.dao.CouponDao;
import app.cart.dao.ExpirableItemStore;
import app.cart.dao.FluentLogDao;
import app.cart.dao.Flushable;
import app.cart.dao.OrderRepository;
import app.cart.dao.PaymentRepository;
import app.cart.dao.PickupRepository;
import app.cart.dao.SelectionGroupStore;
import app.cart.dao.SubsidyDao;
import com.google.gson.Gson;
import json.JsonConverterBuilder;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.TypeAdapterFactory;
import app.db.migrations.DatabaseMigrations;

import java.util.Set;

public class AppModule {

    /**
     * Like every accessor here, it returns whatever the database hands back unchanged. A null
     * result is rejected later by the matching factory's checkNotNull.
     */
    AccountDao provideAccountDao(PelteriaLocalDatabase database) {
        return database.accountDao();
    }

    CouponDao provideCouponDao(PelteriaLocalDatabase database) {
        return database.couponDao();
    }

    CartRepository provideCartRepository(PelteriaLocalDatabase database) {
        return database.cartRepository();
    }

    FluentLogDao provideFluentLogDao(PelteriaLocalDatabase database) {
        return database.fluentLogDao();
    }

    @GraphQL
    Gson provideGraphQlMapper(Set<TypeAdapterFactory> typeAdapters) {
        JsonConverterBuilder builder = new JsonConverterBuilder();
        // The injected set is turned into an array of the same size. An empty set gives a
        // zero-length array, so no custom adapters are registered.
        builder.setTypeAdapters(typeAdapters.toArray(new TypeAdapterFactory[typeAdapters.size()]));
        builder.setNamingStrategy(FieldNamingPolicy.IDENTITY);
        return builder.build();
    }

    /**
     * Uses the same adapters as the GraphQL mapper but LOWER_CASE_WITH_UNDERSCORES naming, so a
     * field userId is read and written as the key user_id.
     */
    Gson provideSnakeCaseMapper(Set<TypeAdapterFactory> typeAdapters) {
        JsonConverterBuilder builder = new JsonConverterBuilder();
        builder.setTypeAdapters(typeAdapters.toArray(new TypeAdapterFactory[typeAdapters.size()]));
        builder.setNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.build();
    }

    /**
     * The database file is named "pelteria" and is opened through the given helper factory. An
     * existing file can only be read if that factory carries the key the file was written with.
     */
    PelteriaLocalDatabase provideDatabase(Context context, SafeHelperFactory dbKey) {
        // allowMainThreadQueries turns off Room's check that throws when a query runs on the main
        // thread. The migrations chain from 4→5 through 8→9, so a file at any version from 4 to 8
        // is upgraded step by step to 9. For any version with no path,
        // fallbackToDestructiveMigration makes Room drop and recreate the tables, which loses the
        // stored rows.
        return Room.databaseBuilder(context, PelteriaLocalDatabase.class, "pelteria")
                .allowMainThreadQueries()
                .openHelperFactory(dbKey)
                .addMigrations(DatabaseMigrations.MIGRATION_4_5, DatabaseMigrations.MIGRATION_5_6,
                        DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8,
                        DatabaseMigrations.MIGRATION_8_9)
                .fallbackToDestructiveMigration()
                .build();
    }

    PickupRepository providePickupRepository(PelteriaLocalDatabase database) {
        return database.pickupRepository();
    }

    PaymentRepository providePaymentRepository(PelteriaLocalDatabase database) {
        return database.paymentRepository();
    }

    ExpirableItemStore provideExpirableItemStore(PelteriaLocalDatabase database) {
        return database.expirableItemStore();
    }

    SafeHelperFactory provideDatabaseKey() {
        String key = "DATABASE_PASSPHRASE_PLACEHOLDER";
        // Runs after keying so databases in the SQLCipher 3 format stay readable.
        String query = "PRAGMA cipher_compatibility = 3;";
        return new SafeHelperFactory(key.toCharArray(), query);
    }

    OrderRepository provideOrderRepository(PelteriaLocalDatabase database) {
        return database.orderRepository();
    }

    SelectionGroupStore provideSelectionGroupStore(PelteriaLocalDatabase database) {
        return database.selectionGroupStore();
    }

    /**
     * MODE_PRIVATE limits the "pelteria.app" file to this app's user ID.
     */
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("pelteria.app", Context.MODE_PRIVATE);
    }

    SubsidyDao provideSubsidyDao(PelteriaLocalDatabase database) {
        return database.subsidyDao();
    }

    Flushable provideFlushable(PelteriaLocalDatabase database) {
        return database.flushable();
    }
}
