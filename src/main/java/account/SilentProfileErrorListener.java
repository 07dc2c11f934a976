package account;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentProfileErrorListener implements Response.ErrorListener {
    final AccountManager accountManager;

    SilentProfileErrorListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Profile update failures post no event, so anything waiting for AccountEvent(8) receives
     * nothing.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
