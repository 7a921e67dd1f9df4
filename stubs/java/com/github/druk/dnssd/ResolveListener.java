/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls.
 */
package com.github.druk.dnssd;

import java.util.Map;

public interface ResolveListener extends BaseListener {
    void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord);
}
