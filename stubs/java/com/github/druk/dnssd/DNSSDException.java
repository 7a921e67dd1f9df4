/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls. An error code of the DNS-SD daemon.
 */
package com.github.druk.dnssd;

public class DNSSDException extends Exception {
    private final int errorCode;

    public DNSSDException(int errorCode) {
        super("DNS-SD error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
