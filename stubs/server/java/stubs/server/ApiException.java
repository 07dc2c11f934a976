// Backend stand-in for the app's unavailable server: an error answer (envelope code + Chinese desc).
package stubs.server;

/**
 * Thrown by an endpoint to answer with an error envelope: HTTP 200, {@code {"code":code,"desc":desc}}.
 * Code 999 means the login has expired (no user for the token); other codes are plain errors.
 */
final class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    static final int LOGIN_EXPIRED = 999;

    final int code;
    final String desc;

    ApiException(int code, String desc) {
        super(code + " " + desc);
        this.code = code;
        this.desc = desc;
    }
}
