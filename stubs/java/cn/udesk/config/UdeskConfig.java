// Stand-in for the Udesk customer service SDK: only the members this app calls.
package cn.udesk.config;

import java.util.Map;

/**
 * Settings of one chat session: the visitor's details.
 */
public class UdeskConfig {
    private final Map<String, String> defaultUserInfo;

    private UdeskConfig(Builder builder) {
        defaultUserInfo = builder.defaultUserInfo;
    }

    /**
     * Builds a chat configuration.
     */
    public static class Builder {
        private Map<String, String> defaultUserInfo;

        /**
         * The visitor's details (sdk_token, nick_name, cellphone). The name's spelling is the SDK's.
         */
        public Builder setDefualtUserInfo(Map<String, String> userInfo) {
            defaultUserInfo = userInfo;
            return this;
        }

        public UdeskConfig build() {
            return new UdeskConfig(this);
        }
    }
}
