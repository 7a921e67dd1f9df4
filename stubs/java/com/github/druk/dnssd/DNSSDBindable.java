/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls. The real class binds to Android's system mDNS daemon; this one
 * answers from the service file of the box stand-in (see DNSSD).
 */
package com.github.druk.dnssd;

import android.content.Context;

public class DNSSDBindable extends DNSSD {
    public DNSSDBindable(Context context) {
        super(context);
    }
}
