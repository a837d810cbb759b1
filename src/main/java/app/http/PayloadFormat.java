package app.http;

/**
 * How HttpPoster's body is sent: JSON as text, JOSE as the signed payload.
 */
public enum PayloadFormat {
    JSON,
    JOSE
}
