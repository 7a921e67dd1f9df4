#!/usr/bin/env python3
"""wop.py: stand-in for the wake-on-PON service, which can't be had here.

The real service is a server of the box's maker that wakes a sleeping or shut-down box through
its fibre line (PON); the app asks it to wake a box by the box's WOP session id (the box's
system/wop call gives it) and then asks it whether the box has started. No address of it is in
the code: the app reaches it through the setting wop.service.url (a system property of the run,
read by SingletonCImpl.wakeOnPonRepositoryImpl()), which runs point at this server.

A small HTTP server on 127.0.0.1 (Python 3.11, standard library only) that serves the calls of
common.data.wop.repository.WakeOnPonRepositoryImpl:
  POST /<wop_sid>/wake     wake the box whose system/wop answer holds that sid: after
                           --wake-delay seconds it wakes the box stand-in (stubs/box, its control
                           path POST /_control/wake?boot_seconds=N), which then answers again and
                           reports its update status "initializing" (booting) for --boot-seconds,
                           then "up_to_date" (ready). An unknown sid gets 404.
  GET  /<wop_sid>/status   {"awakening": true|false}: true once the box was woken.
  GET  /_control/state     {"wakes": [{"sid", "time"}...]}: what was asked, for tests.

Settings (command-line option, else environment variable, else default):
  --port          WOP_PORT          8480
  --bind          WOP_BIND          127.0.0.1
  --box           WOP_BOX           http://127.0.0.1:18080  the box stand-in's address (its
                                    control path); an https:// one is checked against --box-ca
  --box-ca        WOP_BOX_CA        ../box/ca.pem  the box stand-in's CA
  --wake-delay    WOP_WAKE_DELAY    1   seconds between the wake request and the box waking
  --boot-seconds  WOP_BOOT_SECONDS  2   how long the woken box boots
  --quiet         WOP_QUIET=1           no request log on stderr
It stops on SIGTERM or SIGINT.
"""

import argparse
import json
import os
import signal
import ssl
import sys
import threading
import time
import urllib.request
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

CFG = None
LOCK = threading.Lock()
WAKES = []          # {"sid", "time"} per accepted wake request
AWAKENING = set()   # sids whose box was woken


def box_call(path, method="GET"):
    req = urllib.request.Request(CFG.box.rstrip("/") + "/_control/" + path, method=method)
    context = ssl.create_default_context(cafile=CFG.box_ca) if CFG.box.startswith("https:") else None
    with urllib.request.urlopen(req, timeout=10, context=context) as answer:
        return json.load(answer).get("result")


def box_sid():
    return ((box_call("state") or {}).get("wop") or {}).get("wop_sid")


def wake_later(sid):
    time.sleep(CFG.wake_delay)
    box_call("wake?boot_seconds=%s" % CFG.boot_seconds, "POST")
    with LOCK:
        AWAKENING.add(sid)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "wop-stand-in"

    def log_message(self, fmt, *args):
        if not CFG.quiet:
            sys.stderr.write("wop: %s %s\n" % (self.address_string(), fmt % args))

    def send_json(self, status, obj):
        body = json.dumps(obj).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        n = int(self.headers.get("Content-Length") or 0)
        if n:
            self.rfile.read(n)
        self.dispatch("POST")

    def dispatch(self, method):
        parts = [unquote(p) for p in urlsplit(self.path).path.split("/") if p]
        if parts == ["_control", "state"]:
            with LOCK:
                return self.send_json(200, {"wakes": list(WAKES)})
        if len(parts) != 2:
            return self.send_json(404, {"error": "unknown path"})
        sid, action = parts
        if sid != box_sid():
            return self.send_json(404, {"error": "unknown box"})
        if action == "wake" and method == "POST":
            with LOCK:
                WAKES.append({"sid": sid, "time": time.time()})
                AWAKENING.discard(sid)
            threading.Thread(target=wake_later, args=(sid,), daemon=True).start()
            return self.send_json(200, {})
        if action == "status" and method == "GET":
            with LOCK:
                return self.send_json(200, {"awakening": sid in AWAKENING})
        return self.send_json(404, {"error": "unknown call"})


def main():
    global CFG
    env = os.environ.get
    p = argparse.ArgumentParser(description="wake-on-PON service stand-in")
    p.add_argument("--port", type=int, default=int(env("WOP_PORT", "8480")))
    p.add_argument("--bind", default=env("WOP_BIND", "127.0.0.1"))
    p.add_argument("--box", default=env("WOP_BOX", "http://127.0.0.1:18080"))
    p.add_argument("--box-ca", default=env("WOP_BOX_CA", os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "box", "ca.pem")))
    p.add_argument("--wake-delay", type=float, default=float(env("WOP_WAKE_DELAY", "1")))
    p.add_argument("--boot-seconds", type=float, default=float(env("WOP_BOOT_SECONDS", "2")))
    p.add_argument("--quiet", action="store_true", default=env("WOP_QUIET", "0") not in ("", "0", "false"))
    CFG = p.parse_args()
    server = ThreadingHTTPServer((CFG.bind, CFG.port), Handler)
    server.daemon_threads = True
    signal.signal(signal.SIGTERM, lambda *_: threading.Thread(target=server.shutdown).start())
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
