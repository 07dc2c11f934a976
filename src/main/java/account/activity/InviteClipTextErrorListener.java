/*
 * Volley error callback that, on any failure of the request, falls back to opening LoginActivity's
 * targetUri, the same path InviteClipTextResponseListener takes when no popup is needed.
 */
package account.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InviteClipTextErrorListener implements Response.ErrorListener {
    private final LoginActivity loginActivity;

    InviteClipTextErrorListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loginActivity.openTargetUri(loginActivity.targetUri);
    }
}
