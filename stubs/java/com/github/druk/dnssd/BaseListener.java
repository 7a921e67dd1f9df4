/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls. Common failure callback of every operation.
 */
package com.github.druk.dnssd;

public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
