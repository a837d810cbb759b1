/*
 * Runs one-time data migrations at startup based on the version code stored from the previous
 * launch, then records the new version and reports the change. upgrade reads that stored code
 * once, and a value of -1 marks an installation with no stored code and skips every migration. The
 * migration steps are independent threshold checks run in ascending order, so an install with a
 * very low code runs all of them in sequence. Afterward, whenever the stored code differs from the
 * constant, the version fields are rewritten and events go to the tracker and the remote logger.
 */
package startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.popup.AccountEntity;

import com.qualafen.pelteria.manager.account.AccountData;

import app.cart.dao.AccountDao;

import app.common.pair.AnalyticsEvent;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import app.logging.RemoteLogger;

import app.order.session.SessionManager;

import app.sharedpreferences.SharedPreferencesManager;

import app.shortcuts.ShortcutActions;

import tracking2.AnalyticsTracker;

import app.password.validation.StringUtils;

public class AppUpgrader {
  private final Context                     context;
  private final SessionManager              session;
  private final SharedPreferencesManager    accountStore;
  private final ShortcutActions             cacheCleaner;
  private final AccountDao                  accountRepository;
  private final RemoteLogger                analytics;
  private final AnalyticsTracker            logger;

  public AppUpgrader(Context                      context,
                     SessionManager               session,
                     SharedPreferencesManager     accountStore,
                     ShortcutActions              cacheCleaner,
                     AccountDao                   accountRepository,
                     RemoteLogger                 analytics,
                     AnalyticsTracker             logger) {

    this.context           = context;
    this.session           = session;
    this.accountStore      = accountStore;
    this.cacheCleaner      = cacheCleaner;
    this.accountRepository = accountRepository;
    this.logger            = logger;
    this.analytics         = analytics;
  }

  /**
   * Copies a non-empty session token from the session's current account entity into the shared
   * preferences store; nothing is written when the account or the token is missing.
   */
  private void clearStaleSession() {
    AccountEntity account      = session.getOrder();
    String        sessionToken = account != null ? account.getSessionToken() : null;

    if (!StringUtils.isEmpty(sessionToken)) {
      accountStore.setSessionToken(sessionToken);
    }
  }

  /**
   * Moves account data kept in shared preferences into the account DAO, then reloads the session
   * so it picks up the inserted entity.
   */
  private void migrateAccount() {
    AccountData accountDetails = accountStore.getAccountData();

    if (accountDetails != null) {
      // A null user UUID becomes an empty string, and the fourth field is fixed at -1.
      AccountEntity account = new AccountEntity(accountDetails.getEmail(),
                                                accountDetails.getSessionToken(),
                                                StringUtils.nullToEmpty(accountDetails.getUserUUID()),
                                                -1L,
                                                accountDetails.getFirstName(),
                                                accountDetails.getLastName(),
                                                accountDetails.getPhoneNumber());
      accountRepository.insertAccount(account);
      session.reloadOrder();
    }

    // migrate sharedPrefs list of ignoredVersion appRatings to single ignore
    if (accountStore.getVersionsIgnored().size() > 0) {
      accountStore.setIgnoreAppRatings();
    }
  }

  /**
   * Reads values from the legacy preferences file and copies them into the shared preferences
   * manager.
   */
  private void migrateLegacyPrefs() {
    SharedPreferences prefs        = context.getSharedPreferences("com.orainteractive.pelteria", 0);
    String            emailAddress = prefs.getString("com.orainteractive.pelteria/CURRENT_USER", null);
    String            username     = prefs.getString("com.orainteractive.pelteria/CURRENT_USER_NAME", null);
    String            uuid         = prefs.getString("com.orainteractive.pelteria/UUID_AUTH_TOKEN", null);
    String            deeplink     = prefs.getString("deeplink_token", null);

    // migrate deep link to persistent storage
    accountStore.setCurrentUsername(username);
    // The username and the deep link are written even when they are null.
    accountStore.setDeeplinkToken(deeplink);

    // Account data is written only when the legacy UUID exists; the email may still be null, and
    // the other fields are always null here.
    if (uuid != null) {
      AccountData accountDetails = new AccountData(emailAddress, null, null, uuid, null, null);
      accountStore.setAccountData(accountDetails);
      session.reloadOrder();
    }
  }

  /**
   * File.delete returns false both when the file is absent and when deletion fails, so the failure
   * message also appears when there was nothing to delete.
   */
  private void deleteEncryptedPrefs() {
    File    sharedPrefs = new File(context.getApplicationInfo().dataDir + "/shared_prefs");
    boolean deleted     = new File(sharedPrefs, "ferp.xml").delete();

    if (deleted) {
      Timber.i("Encrypted shared prefs deleted");
    } else {
      Timber.i("Failed to delete Encrypted shared prefs");
    }
  }

  /**
   * Any exception, including the IOException raised when an existing file will not delete, is
   * caught and logged, so upgrade continues.
   */
  private void deleteRealmFile() {
    try {
      File dbFile = new File(context.getFilesDir(), "default.realm").getAbsoluteFile();

      if (dbFile.exists()) {
        if (!dbFile.delete()) {
          throw new IOException("Realm Data exists and failed to delete");
        }
      }
    } catch (Exception x) {
      Timber.e(x, "Failed to delete realm file");
    }
  }

  private void deleteRoomDatabase() {
    File databases = new File(context.getApplicationInfo().dataDir + "/databases");
    // The main database file is deleted without an existence check, while the journal is only
    // touched if it exists.
    boolean deleted = new File(databases, "pelteria-room-db").delete();

    if (deleted) {
      Timber.i("Database deleted");
    } else {
      Timber.i("Failed to delete database");
    }

    File file = new File(databases, "pelteria-room-db-journal");

    if (file.exists()) {
      deleted = file.delete();
      if (deleted) {
        Timber.i("Database journal deleted");
      } else {
        Timber.i("Failed to delete database journal");
      }
    }
  }

  public void upgrade() {
    int appVersionCode = accountStore.getPreviousVersion();

    // run upgrades if this is an existing installation
    if (appVersionCode != -1) {
      if (appVersionCode < 30902) {
        migrateLegacyPrefs();
      }

      if (appVersionCode < 40100) {
        deleteRealmFile();
      }

      if (appVersionCode < 40900000) {
        deleteRoomDatabase();
      }

      if (appVersionCode < 50200000) {
        migrateAccount();
      }

      // migrateAccount has already set the ignore flag for these installs; this step also empties
      // the ignored-versions list.
      if (appVersionCode < 50200000 && accountStore.getVersionsIgnored().size() > 0) {
        accountStore.setIgnoreAppRatings();
        accountStore.clearVersionsIgnored();
      }

      if (appVersionCode < 50400000) {
        deleteEncryptedPrefs();
        clearStaleSession();
      }

      // Refreshes the rewards and subsidy shortcuts for installs below this threshold.
      if (appVersionCode < 60100000) {
        cacheCleaner.updateRewardsShortcut();
        cacheCleaner.updateSubsidyShortcut();
      }
    }

    // only broadcast the upgrade event when the app version has actually changed
    if (80723519 != appVersionCode) {
      // The stored version name is read before it is overwritten so that it can be saved as the
      // previous name.
      String appVersionName      = accountStore.getAppVersionName();
      accountStore.setPreviousVersion(80723519);
      // The code that triggered this run, -1 on a first launch, is kept as the old previous
      // version.
      accountStore.setOldPreviousVersion(appVersionCode);
      accountStore.setAppVersionName("8.7.23519");
      accountStore.setPreviousAppVersionName(appVersionName);

      // don't fire tracking event for very first launch
      if (appVersionCode != -1) {
        logger.broadcastProperty("Auth", "Upgrade");
      }

      // Logged on every version change, including a first launch, where the reported code is -1.
      analytics.logInfoMessage("app_upgrade", new AnalyticsEvent("app_version_used_for_update", appVersionCode));
    }
  }
}
