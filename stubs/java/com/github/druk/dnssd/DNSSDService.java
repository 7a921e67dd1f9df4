/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls. A handle on a running browse, resolve or query operation.
 */
package com.github.druk.dnssd;

public interface DNSSDService {
    void stop();
}
