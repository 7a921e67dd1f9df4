/*
 * Stand-in for com.github.druk.dnssd (embedded DNS-SD library, not served by any registry):
 * only the members the app calls, doing the work from the service record that the box stand-in
 * (stubs/box/box.py) publishes on this machine instead of multicast DNS. The record is the JSON
 * file named by the system property "box.service.file", else the environment variable
 * BOX_SERVICE_FILE ({"name", "type", "domain", "host", "addresses", "port", "txt"}).
 * Callbacks run on a background thread, as the real library's do.
 */
package com.github.druk.dnssd;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DNSSD {
    /** kDNSServiceErr_NoSuchName */
    public static final int NO_SUCH_NAME = -65538;
    private static final long BROWSE_POLL_MS = 500;

    protected DNSSD(Context context) {
    }

    /** Reports the published service while browsing, and its loss when the record goes away. */
    public DNSSDService browse(String regType, BrowseListener listener) throws DNSSDException {
        Operation op = new Operation();
        op.start(() -> {
            JSONObject found = null;
            while (!op.stopped.get()) {
                JSONObject record = readRecord();
                boolean matches = record != null && sameName(record.optString("type"), regType);
                if (matches && found == null) {
                    found = record;
                    listener.serviceFound(op, 0, 0, record.optString("name"), record.optString("type"), record.optString("domain"));
                } else if (!matches && found != null) {
                    listener.serviceLost(op, 0, 0, found.optString("name"), found.optString("type"), found.optString("domain"));
                    found = null;
                }
                try {
                    // Unlike the library, which reports multicast announcements as they arrive,
                    // this stub rereads the service file every 500 ms, so a service can be found
                    // or lost up to half a second late; flags and interface index are passed as 0
                    // here.
                    Thread.sleep(BROWSE_POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        return op;
    }

    public DNSSDService resolve(int flags, int ifIndex, String serviceName, String regType, String domain, ResolveListener listener) throws DNSSDException {
        Operation op = new Operation();
        op.start(() -> {
            JSONObject record = readRecord();
            if (record == null || !record.optString("name").equals(serviceName) || !sameName(record.optString("type"), regType)) {
                listener.operationFailed(op, NO_SUCH_NAME);
                return;
            }
            Map<String, String> txt = new HashMap<>();
            JSONObject txtJson = record.optJSONObject("txt");
            if (txtJson != null) {
                for (Iterator<String> keys = txtJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    txt.put(key, txtJson.optString(key));
                }
            }
            String fullName = serviceName + "." + record.optString("type") + record.optString("domain");
            listener.serviceResolved(op, flags, ifIndex, fullName, record.optString("host"), record.optInt("port"), txt);
        });
        return op;
    }

    /** Answers A queries (rrtype 1) for the published host with its first IPv4 address. */
    public DNSSDService queryRecord(int flags, int ifIndex, String fullName, int rrtype, int rrclass, QueryListener listener) throws DNSSDException {
        Operation op = new Operation();
        op.start(() -> {
            JSONObject record = readRecord();
            JSONArray addresses = record == null ? null : record.optJSONArray("addresses");
            // This stub answers only A queries (rrtype 1), with the first listed address, and
            // fails any other type with NO_SUCH_NAME, where the library would query the network.
            if (rrtype != 1 || addresses == null || addresses.length() == 0 || !sameName(record.optString("host"), fullName)) {
                listener.operationFailed(op, NO_SUCH_NAME);
                return;
            }
            try {
                byte[] rdata = InetAddress.getByName(addresses.getString(0)).getAddress();
                // The TTL is fixed at 120 in this stub, whereas the library passes on the received
                // record's TTL.
                listener.queryAnswered(op, flags, ifIndex, fullName, rrtype, rrclass, rdata, 120);
            } catch (Exception e) {
                listener.operationFailed(op, NO_SUCH_NAME);
            }
        });
        return op;
    }

    private static boolean sameName(String a, String b) {
        return a != null && b != null && trimDot(a).equalsIgnoreCase(trimDot(b));
    }

    private static String trimDot(String name) {
        return name.endsWith(".") ? name.substring(0, name.length() - 1) : name;
    }

    private static JSONObject readRecord() {
        String path = System.getProperty("box.service.file");
        if (path == null || path.isEmpty()) {
            path = System.getenv("BOX_SERVICE_FILE");
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            File file = new File(path);
            return file.isFile() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Operation implements DNSSDService {
        final AtomicBoolean stopped = new AtomicBoolean(false);
        private Thread thread;

        void start(Runnable work) {
            thread = new Thread(() -> {
                if (!stopped.get()) {
                    work.run();
                }
            }, "dnssd-standin");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void stop() {
            stopped.set(true);
            if (thread != null && thread != Thread.currentThread()) {
                thread.interrupt();
            }
        }
    }
}
