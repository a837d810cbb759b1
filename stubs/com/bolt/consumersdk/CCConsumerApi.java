// Stand-in for the Bolt consumer SDK's api object (CCConsumer.getInstance().getApi()): posts the card
// to the CardPointe tokenizer under the end point the app sets ({endpoint}/cardsecure/api/v1/tokenize,
// JSON {account, expiry, cvv}) and hands the token back through CCConsumerTokenCallback.
package com.bolt.consumersdk;

import android.os.Handler;
import android.os.Looper;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class CCConsumerApi {
  static final String TOKENIZE_PATH = "/cardsecure/api/v1/tokenize";

  /** Setting (system property, a URL) that sends tokenize requests to another host than the end point's. */
  public static final String TOKENIZER_SETTING = "pelteria.cardTokenizerUrl";

  private volatile String endPoint;

  CCConsumerApi() {}

  public void setEndPoint(String endPoint) {
    this.endPoint = endPoint;
  }

  public String getEndPoint() {
    return endPoint;
  }

  public void generateAccountForCard(final CCConsumerCardInfo cardInfo, final CCConsumerTokenCallback callback) {
    final String base = System.getProperty(TOKENIZER_SETTING, "").isEmpty() ? endPoint : System.getProperty(TOKENIZER_SETTING);
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      CCConsumerAccount account = null;
      CCConsumerError error = null;
      try {
        if (base == null || base.isEmpty()) throw new IllegalStateException("No end point set");
        if (!cardInfo.isCardValid()) throw new IllegalArgumentException("Invalid card information");
        JSONObject body = new JSONObject();
        body.put("account", cardInfo.getCardNumber());
        body.put("expiry", cardInfo.getExpirationDate());
        if (cardInfo.getCvv() != null) body.put("cvv", cardInfo.getCvv());
        JSONObject response = post(tokenizeUrl(base), body.toString());
        String token = response.optString("token", "");
        if (response.optInt("errorcode", 0) != 0 || token.isEmpty()) {
          String message = response.optString("message", "");
          error = new CCConsumerError(message.isEmpty() ? "Tokenization failed" : message);
        } else {
          account = new CCConsumerAccount(token, cardInfo.getExpirationDate(), cardInfo.getPostalCode());
        }
      } catch (Exception e) {
        error = new CCConsumerError(e.getMessage() == null ? e.toString() : e.getMessage());
      }
      final CCConsumerAccount result = account;
      final CCConsumerError failure = error;
      main.post(() -> {
        if (result != null) callback.onCCConsumerTokenResponse(result);
        else callback.onCCConsumerTokenResponseError(failure);
      });
    }, "CCConsumer-tokenize").start();
  }

  static String tokenizeUrl(String base) {
    String b = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    return b.endsWith(TOKENIZE_PATH) ? b : b + TOKENIZE_PATH;
  }

  private static JSONObject post(String url, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(15000);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
      int code = connection.getResponseCode();
      InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
      String text = in == null ? "" : read(in);
      if (code >= 400) throw new IllegalStateException("HTTP " + code + (text.isEmpty() ? "" : ": " + text));
      return new JSONObject(text);
    } finally {
      connection.disconnect();
    }
  }

  private static String read(InputStream in) throws Exception {
    try (InputStream stream = in) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      int n;
      while ((n = stream.read(chunk)) != -1) buffer.write(chunk, 0, n);
      return buffer.toString("UTF-8");
    }
  }
}
