/*
 * The constructor builds the code one random digit at a time and stores its expiry as an absolute
 * timestamp, and isValid compares that timestamp with the current clock.
 */
package session2;

import java.security.SecureRandom;
import java.util.Random;

// Eight-digit numeric code drawn from a cryptographic random source, valid for 30 minutes.
class SessionToken {
  private static final long EXPIRY_TIME_MS = 1800000L;
  private static final int TOKEN_LENGTH = 8;

  private long expiresAt;
  String token;

  SessionToken() {
    final long now = System.currentTimeMillis();
    // In a new object token is always null, so expiresAt starts at now and the check below always
    // passes, which means every instance gets a fresh code.
    if (token == null) {
      expiresAt = now;
    }
    if (expiresAt + EXPIRY_TIME_MS > now) {
      expiresAt = now + EXPIRY_TIME_MS;
      final Random random = new SecureRandom();
      StringBuilder code = new StringBuilder();
      for (int i = 0; i < TOKEN_LENGTH; i++) {
        // Each character is '0' plus a value from 0 to 9; for example, nextInt returning 7 appends
        // '7'.
        code.append((char) ('0' + random.nextInt(10)));
      }
      token = code.toString();
    }
  }

  boolean isValid() {
    // Validity is strict: at exactly expiresAt the code already counts as expired.
    return expiresAt > System.currentTimeMillis();
  }
}
