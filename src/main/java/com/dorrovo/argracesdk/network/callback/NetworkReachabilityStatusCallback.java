package com.dorrovo.argracesdk.network.callback;

/**
 * Handed to ArgHTTPClient.startMonitorNetwork by a caller that watches the network.
 */
public interface NetworkReachabilityStatusCallback {
}
