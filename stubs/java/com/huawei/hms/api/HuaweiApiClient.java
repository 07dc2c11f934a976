// Stand-in for the Huawei HMS SDK: only the members this app calls. There is no HMS Core to reach:
// connect() keeps the client unconnected and calls neither listener, so no token is ever asked for.
package com.huawei.hms.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to HMS Core for the services added by the builder.
 */
public class HuaweiApiClient {

    /**
     * Told when the connection comes up or goes away.
     */
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    /**
     * Told when the connection cannot be made.
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Collects the services a client is for.
     */
    public static class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient();
        }
    }

    private ConnectionCallbacks connectionCallbacks;
    private OnConnectionFailedListener connectionFailedListener;

    private HuaweiApiClient() {
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
    }

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListener = listener;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }
}
