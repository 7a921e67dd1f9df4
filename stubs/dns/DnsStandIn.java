/*
 * DnsStandIn.java: stand-in for the DNS server of the phone's network, which can't be had here (no network in a
 * test run, and nothing on the Internet knows the box stand-in). The app asks DNS for the box's HTTPS port
 * (PortResolverInterceptor: an SRV record "_https._tcp.<api domain>", through minidns's DNSSEC resolver).
 *
 * A small DNS server on UDP 127.0.0.1 (Java 17 run as a source file, with minidns-core, the app's own DNS library,
 * on the class path for the message classes). It answers each query from the zone files that the box stand-in
 * writes (stubs/box/box.py --zone-file), read again at every query, in master-file form, one record a line:
 *     _https._tcp.127.0.0.1. 0 IN SRV 0 0 8443 127.0.0.1.
 * Only SRV records are read (other lines are skipped). A name with SRV records gets them (NOERROR); a known name
 * asked for another type gets an empty answer, any other name NXDOMAIN; both with this server's SOA (root zone) in
 * the authority section and no signatures, so that a DNSSEC validator ends there (unsigned) and asks nothing up the
 * chain. Answers are flagged as a recursive resolver's (RA) and echo the query's CD bit and EDNS DO bit, which
 * minidns's DnssecClient requires before it would fall back to asking the root servers itself.
 *
 *     java -cp minidns-core.jar stubs/dns/DnsStandIn.java --port 0 --zone /tmp/box/zone.txt [--zone ...]
 *
 * Settings: --port (DNS_PORT, default 8053; 0 = any free port), --bind (DNS_BIND, 127.0.0.1), --zone (repeatable;
 * DNS_ZONE, one file). On start it prints "dns: udp <address>:<port>" once bound. Stops on SIGTERM or SIGINT.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.record.Record;
import org.minidns.record.SOA;
import org.minidns.record.SRV;

public class DnsStandIn {

    private static final Record<SOA> SOA_RECORD = new Record<>(DnsName.ROOT, Record.TYPE.SOA, Record.CLASS.IN, 0,
            new SOA("localhost.", "hostmaster.localhost.", 1, 3600, 600, 86400, 0), false);

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getenv().getOrDefault("DNS_PORT", "8053"));
        String bind = System.getenv().getOrDefault("DNS_BIND", "127.0.0.1");
        List<Path> zones = new ArrayList<>();
        if (System.getenv("DNS_ZONE") != null) zones.add(Path.of(System.getenv("DNS_ZONE")));
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--bind" -> bind = args[i + 1];
                case "--zone" -> zones.add(Path.of(args[i + 1]));
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(bind), port))) {
            System.out.println("dns: udp " + bind + ":" + socket.getLocalPort());
            System.out.flush();
            byte[] buffer = new byte[4096];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DnsMessage query;
                try {
                    query = new DnsMessage(Arrays.copyOf(packet.getData(), packet.getLength()));
                } catch (IOException e) {
                    continue; // not a DNS message
                }
                socket.send(answer(query, zones).asDatagram(packet.getAddress(), packet.getPort()));
            }
        }
    }

    static DnsMessage answer(DnsMessage query, List<Path> zones) {
        Question question = query.getQuestion();
        List<Record<SRV>> records = srvRecords(zones, question.name);
        DnsMessage.Builder answer = DnsMessage.builder().setId(query.id).setQrFlag(true).setOpcode(query.opcode)
                .setRecursionDesired(query.recursionDesired).setRecursionAvailable(true)
                .setCheckingDisabled(query.checkingDisabled).setQuestion(question)
                .setResponseCode(records.isEmpty() ? DnsMessage.RESPONSE_CODE.NX_DOMAIN : DnsMessage.RESPONSE_CODE.NO_ERROR);
        if (query.getEdns() != null) {
            answer.getEdnsBuilder().setUdpPayloadSize(query.getEdns().udpPayloadSize).setDnssecOk(query.isDnssecOk());
        }
        if (!records.isEmpty() && (question.type == Record.TYPE.SRV || question.type == Record.TYPE.ANY)) {
            for (Record<SRV> record : records) answer.addAnswer(record);
        } else {
            answer.addNameserverRecords(SOA_RECORD);
        }
        return answer.build();
    }

    /** The SRV records of the zone files for [name]: "<name> <ttl> IN SRV <priority> <weight> <port> <target>". */
    static List<Record<SRV>> srvRecords(List<Path> zones, DnsName name) {
        List<Record<SRV>> records = new ArrayList<>();
        for (Path zone : zones) {
            List<String> lines;
            try {
                lines = Files.readAllLines(zone);
            } catch (IOException e) {
                continue; // the box stand-in isn't running (any more)
            }
            for (String line : lines) {
                String[] f = line.trim().split("\\s+");
                if (f.length != 8 || !f[2].equalsIgnoreCase("IN") || !f[3].equalsIgnoreCase("SRV")) continue;
                if (!DnsName.from(f[0]).equals(name)) continue;
                SRV srv = new SRV(Integer.parseInt(f[4]), Integer.parseInt(f[5]), Integer.parseInt(f[6]), f[7]);
                records.add(new Record<>(name, Record.TYPE.SRV, Record.CLASS.IN, Long.parseLong(f[1]), srv, false));
            }
        }
        return records;
    }
}
