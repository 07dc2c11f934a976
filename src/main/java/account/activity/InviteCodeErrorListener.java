/*
 * Volley error callback built around an InviteActivity; its onErrorResponse body is empty, so a
 * failed request leaves the screen unchanged.
 */
package account.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class InviteCodeErrorListener implements Response.ErrorListener {
    private final InviteActivity inviteActivity;

    InviteCodeErrorListener(InviteActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
