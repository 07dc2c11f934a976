// Backend stand-in for the app's unavailable server: one endpoint.
package stubs.server;

/**
 * One endpoint: reads the request and returns what goes under "result" (null for none), or throws
 * {@link ApiException} for an error answer. Handlers run one at a time on the shared {@link State}.
 */
interface Handler {
    Object handle(Request req);
}
