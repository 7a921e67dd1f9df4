/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls.
 */
package com.github.druk.dnssd;

public interface BrowseListener extends BaseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);
}
