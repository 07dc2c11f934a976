package account;

public interface AccountConstants {

    interface Keys {
        /**
         * Matches the literal "account_token" key that AccountManager reads and writes.
         */
        String tokenKey = "account_token";
        String dataKey = "account_data";
        String userInfoKey = "account_userino";
    }
}
