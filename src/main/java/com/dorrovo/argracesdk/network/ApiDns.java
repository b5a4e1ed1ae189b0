/*
 * OkHttp DNS resolver that uses the platform lookup but reorders the answer so IPv4 addresses come
 * before IPv6 ones, which makes OkHttp try IPv4 routes first.
 */
package com.dorrovo.argracesdk.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * description:DNS解析，优先IPV4
 */
public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> result = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {//ipv4
                    // Inserting each IPv4 address at index 0 reverses their relative order: an
                    // answer of v6a, v4a, v4b becomes v4b, v4a, v6a.
                    result.add(0, inetAddress);
                } else {//ipv6
                    result.add(inetAddress);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
