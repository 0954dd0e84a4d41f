/*
 * Tracks whether the device has a connected active network and tells registered listeners when a
 * matching broadcast arrives while the device is online. The broadcast receiver is registered
 * lazily on the first addListener call and serves every listener from then on. Listeners are kept
 * in a set, so adding the same listener twice notifies it once per broadcast.
 */
package us.telmemex.sdk.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.loader.NativeBridge;

import java.util.HashSet;
import java.util.Set;

public final class NetworkMonitor {
    private final Set<ConnectivityListener> listeners = new HashSet<>();
    private final Context context;
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only broadcasts whose action equals the NativeBridge.spu value used at registration
            // are handled.
            if (intent.getAction().equals(NativeBridge.spu(""))) {
                // Listeners hear only about changes that leave the device online; losing the
                // network notifies nobody.
                if (NetworkMonitor.this.isOnline()) {
                    for (ConnectivityListener listener : NetworkMonitor.this.listeners) {
                        listener.onConnectivityChanged();
                    }
                }
            }
        }
    };

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public final void addListener(ConnectivityListener connectivityListener) {
        // The flag makes registration happen once, however many listeners are added.
        if (!this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter(NativeBridge.spu("")));
            this.registered = true;
        }
        this.listeners.add(connectivityListener);
    }

    // Reports online when the connectivity state cannot be read.
    public final boolean isOnline() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(NativeBridge.spu(""))).getActiveNetworkInfo();
            // A null active network counts as offline.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            return true;
        }
    }
}
