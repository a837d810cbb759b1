package app.http;

/**
 * Kind of failure PostTask reports to HttpPoster.handleException.
 */
public enum ErrorCode {
    MALFORMED_URL_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION,
    PROTOCOL_EXCEPTION,
    IO_EXCEPTION
}
