package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentLogoutErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    SilentLogoutErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Logout failures are ignored, so the local token and user info stay as they were.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
