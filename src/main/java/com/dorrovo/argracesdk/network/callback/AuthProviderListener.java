package com.dorrovo.argracesdk.network.callback;

/**
 * Result of a sign-in or account call made by an auth provider.
 */
public interface AuthProviderListener<T> extends ArgHttpCallback<T> {
}
