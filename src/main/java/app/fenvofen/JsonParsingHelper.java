package app.fenvofen;

import app.webview.log.ConsoleLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper that parses JSON payloads after reporting a message via the supplied logger.
 */
public final class JsonParsingHelper {
  /**
   * Logs {@code message} via the provided {@link ConsoleLogger} and returns a {@link JSONObject}
   * parsed from {@code payload}.
   *
   * @param log    logger responsible for emitting diagnostic output
   * @param message diagnostic description to log
   * @param payload JSON formatted string to parse
   * @return newly constructed {@link JSONObject}
   */
  public static JSONObject parseJsonLogged(ConsoleLogger log, String message, String payload)
      throws JSONException {
    // The message is logged before parsing, so it still appears when payload is malformed and
    // JSONException is thrown.
    log.logMessage(message);
    return new JSONObject(payload);
  }
}
