#!/usr/bin/env python3
"""box.py: stand-in for the router ("box") that the app drives, which can't be had here.

A small HTTPS server on 127.0.0.1 (Python 3.11, standard library only) that answers the calls
declared in src/main/java/fr/evlevel/android/fbxosapi/api/EvlevelOsApi.kt under
https://<api_domain>:<port>/api/v<N>/... in the API's JSON envelope
({"success", "result", "error_code", "msg", "missing_right"}), from an in-memory model of a box
seeded from box.json. PUT/POST/DELETE change that model, and GET reads it back. Field names are
the app's own (its Gson uses LOWER_CASE_WITH_UNDERSCORES plus the @SerializedName names).

Settings (command-line option, else environment variable, else default):
  --port            BOX_PORT             8443   HTTPS port
  --http-port       BOX_HTTP_PORT        0      extra plain-HTTP port serving the same (0 = none)
  --bind            BOX_BIND             127.0.0.1
  --data            BOX_DATA             box.json next to this file (the seed)
  --service-file    BOX_SERVICE_FILE     service.json next to this file
  --zone-file       BOX_ZONE_FILE        none   the box's DNS zone (the SRV record
                                         _https._tcp.<api_domain> -> its HTTPS port) in master-file
                                         form, for the DNS stand-in (stubs/dns) to answer from
  --api-domain      BOX_API_DOMAIN       127.0.0.1  (api_domain advertised; the certificate
                                         covers 127.0.0.1, ::1, localhost, box.example,
                                         router.example, local-gateway.example)
  --cert / --key    BOX_CERT / BOX_KEY   server.pem / server.key next to this file
  --auto-grant      BOX_AUTO_GRANT=1     pairing requests are granted at once
  --pairing-timeout BOX_PAIRING_TIMEOUT  0      seconds before a pending pairing turns "timeout"
  --session-ttl     BOX_SESSION_TTL      0      idle seconds before a session expires (0 = never)
  --quiet           BOX_QUIET=1          no request log on stderr

Authorization, as the app's code does it:
  POST login/authorize/          AuthorizeData -> {app_token, track_id}; the track stays "pending"
                                 until the control path grants or denies it (the box's button).
  GET  login/authorize/<id>      {status: pending|granted|denied|timeout, challenge}
  POST login/request_token       AuthorizeData with password = hex(SHA1(password_salt + admin
                                 password)): granted at once when it matches, else bad_login.
  GET  login/                    {logged_in, challenge, password_salt, password_set}
  POST login/session/            AuthenticationData {app_id, password}: password must be
                                 hex(HMAC-SHA1(key=app_token, msg=challenge)) for a granted app
                                 token of that app_id and a challenge this server gave out
                                 recently -> {session_token, challenge, password_salt,
                                 password_set, permissions}; else invalid_token / pending_token.
  Other calls need the header X-Fbx-App-Auth: <session_token>; without a valid one they get
  HTTP 403 {"success": false, "error_code": "auth_required", "result": {"challenge", ...}},
  which is what the app's AuthenticationErrorResolver answers by opening a new session.
  A session without the right permission gets 403 insufficient_rights with missing_right.
  POST login/request_perms/      password = hex(HMAC-SHA1(key=hex(SHA1(salt + admin password)),
                                 msg="BS>@45D7=.0&" + session_token + "%3]4vXy24")), as
                                 AuthenticationRepositoryImpl computes it; grants the permissions.

Control path (no session needed, on every port; answers in the same envelope):
  GET  /_control/pending                        pending pairing and password-reset requests
  POST /_control/grant[?track_id=N]             press the box's button: grant (all pending if no id)
  POST /_control/deny[?track_id=N]              refuse on the box
  POST /_control/timeout[?track_id=N]           let the request time out
  POST /_control/grant_reset[?track_id=N]       same three for password reset (login/reset/)
  POST /_control/deny_reset[?track_id=N]
  POST /_control/expire_sessions[?token=T]      drop every session (or one); the next call gets
                                                auth_required and the app must log in again
  POST /_control/permissions?settings=0&calls=1[&track_id=N]
                                                set permissions of the granted apps (or of one)
  POST /_control/wps?result=success&mac=M       end the active WPS sessions with that result
  GET  /_control/state                          the whole model, with apps and sessions (and
                                                "uploads": {"<dirname>/<filename>": {size, sha256}})
  GET  /_control/requests                       the last 500 API requests as received, "METHOD path?query"
  POST /_control/reset[?all=1]                  reload the seed (keeping paired apps and sessions
                                                unless all=1)
  GET  /_control/service                        the published service record
  POST /_control/sleep                          the box sleeps (or is off): API calls get no answer
                                                (the connection waits, then drops) until woken
  POST /_control/wake?boot_seconds=N            wake it (what the wake-on-PON stand-in, stubs/wop,
                                                does): it answers again, its update status says
                                                "initializing" for N s (default 2), then
                                                "up_to_date"; _wakes counts the wakes
  POST /_control/stop                           stop the server
An access point seeded with "_fault": "<state>" (e.g. "failed") reports that state while Wi-Fi is on,
until POST wifi/ap/<id>/restart clears it.
After POST system/reboot the box is unreachable for --reboot-seconds (10 s): connections drop unanswered. The app
checks the box 1 s after the reboot on its own clock (Robolectric's, under test); 10 s of wall clock keep that check
inside the reboot even when the machine stalls for a few seconds.
WebSocket /api/v<N>/ws/upload/ (session needed): FileUploadWebSocket's upload protocol (ws_upload).
Other paths: GET /api_version (the box's discovery answer, no envelope, as ApiVersionRequest
reads it), GET of any *.png or snapshot.cgi path (a generated one-colour image, its colour drawn from the path).

Service file (DNS-SD stand-in). The app looks up "_fbx-api._tcp"; instead of multicast DNS this
server writes its service record as JSON to the service file at start (removed at exit), for the
app-side DNS-SD stand-ins to answer from:
  {
    "name": "Box stand-in",            service instance name
    "type": "_fbx-api._tcp.",          registration type, as the app's browse listener compares it
    "domain": "local.",
    "host": "127.0.0.1",               host to resolve the service to
    "addresses": ["127.0.0.1"],        its A records
    "port": 8443,                      the HTTPS port
    "http_port": 0,                    plain-HTTP port (0 = none)
    "txt": {"api_domain": "127.0.0.1", "https_available": "1", "https_port": "8443",
            "box_model": "fbxgw8-r1", "box_model_name": "...", "uid": "...",
            "api_base_url": "/api/", "api_version": "15.0", "device_type": "..."},
    "pid": 1234, "started": 1700000000
  }
All TXT values are strings; EvlevelDiscoveryManager reads uid, api_base_url, https_available,
https_port, api_domain and box_model.
"""

import argparse
import base64
import copy
import hashlib
import hmac
import json
import os
import re
import signal
import ssl
import struct
import sys
import threading
import time
import zlib
from collections import deque
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
STOP = threading.Event()
AWAKE = threading.Event()  # cleared while the box sleeps (control path sleep/wake)
AWAKE.set()

CFG = None          # parsed settings
SEED = None         # seed as loaded (times converted)
S = None            # live state
SESSIONS = {}       # session_token -> {app_token, created, used}
CHALLENGES = []     # recent challenges, newest last
START = int(time.time())

TIME_KEYS = {"last_time_reachable", "last_activity", "first_activity", "datetime", "date",
             "boot_time", "_boot_time", "last_seen", "last_use", "auth_time", "start_date",
             "end_date", "created", "_created"}
PERM_KEY_PREFIX = "BS>@45D7=.0&"   # the app's permission-request HMAC message, around the token
PERM_KEY_SUFFIX = "%3]4vXy24"


def now():
    return int(time.time())


# ---------------------------------------------------------------------------------------------
# errors, envelope, helpers

class ApiError(Exception):
    def __init__(self, code, msg, http=400, result=None, missing_right=None):
        super().__init__(msg)
        self.code, self.msg, self.http, self.result, self.missing_right = code, msg, http, result, missing_right


class Raw:
    """A non-JSON answer (audio file, VPN configuration, image)."""
    def __init__(self, data, ctype, filename=None):
        self.data, self.ctype, self.filename = data, ctype, filename


def noent(what):
    return ApiError("noent", f"{what} not found", 404)


def public(obj):
    """Copy without the stand-in's own keys (those starting with '_')."""
    if isinstance(obj, dict):
        return {k: public(v) for k, v in obj.items() if not k.startswith("_")}
    if isinstance(obj, list):
        return [public(v) for v in obj]
    return obj


def merge(dst, src, keys=None):
    """Copy the non-null values of src into dst (nested dicts merged, lists replaced)."""
    for k, v in (src or {}).items():
        if v is None or (keys is not None and k not in keys):
            continue
        if isinstance(v, dict) and isinstance(dst.get(k), dict):
            merge(dst[k], v)
        else:
            dst[k] = copy.deepcopy(v)
    return dst


def rand(nbytes=24):
    return base64.b64encode(os.urandom(nbytes)).decode()


def hmac_sha1_hex(key, msg):
    return hmac.new(key.encode(), msg.encode(), hashlib.sha1).hexdigest()


def sha1_hex(text):
    return hashlib.sha1(text.encode()).hexdigest()


def next_id(items, key="id"):
    return max([int(i[key]) for i in items if str(i.get(key, "")).lstrip("-").isdigit()] + [0]) + 1


def find(items, value, key="id"):
    for i in items:
        if str(i.get(key)) == str(value):
            return i
    return None


def convert_times(obj):
    """Negative numbers in time fields of the seed are seconds before start."""
    if isinstance(obj, dict):
        for k, v in obj.items():
            if k in TIME_KEYS and isinstance(v, int) and not isinstance(v, bool) and v < 0:
                obj[k] = START + v
            else:
                convert_times(v)
    elif isinstance(obj, list):
        for v in obj:
            convert_times(v)
    return obj


def png(rgb=(0x5b, 0x8d, 0xd6), w=16, h=16):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))

    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def wav(seconds):
    rate = 8000
    data = bytes([128]) * (rate * max(1, min(int(seconds), 3)))
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt "
            + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate, 1, 8) + b"data" + struct.pack("<I", len(data)) + data)


def uptime_text(sec):
    d, r = divmod(sec, 86400)
    h, r = divmod(r, 3600)
    m, s = divmod(r, 60)
    return f"{d} jour{'s' if d > 1 else ''} {h} heure{'s' if h > 1 else ''} {m} minute{'s' if m > 1 else ''} {s} seconde{'s' if s > 1 else ''}"


# ---------------------------------------------------------------------------------------------
# state

def load_state(keep_auth=False):
    global SEED, S
    apps, resets = (S["apps"], S["password_reset_tracks"]) if keep_auth and S else (None, None)
    with open(CFG.data, encoding="utf-8") as f:
        SEED = convert_times(json.load(f))
    S = copy.deepcopy(SEED)
    w = S["wifi"]
    w["planning"].setdefault("mapping", ["on"] * 7 * int(w["planning"].get("resolution") or 48))
    sc = S["standby"]["config"]
    sc.setdefault("mapping", [False] * 7 * int(sc.get("resolution") or 48))
    cc = S["connection"]["config"]
    cc.setdefault("https_port", CFG.port)
    cc["api_domain"] = CFG.api_domain
    cc["https_available"] = True
    for a in S["apps"]:
        a.setdefault("status", "granted")
        a.setdefault("track_id", next_id(S["apps"], "track_id"))
        a.setdefault("permissions", dict(S["new_app_permissions"]))
        a.setdefault("created", START)
    if apps is not None:
        S["apps"], S["password_reset_tracks"] = apps, resets
        return
    SESSIONS.clear()
    CHALLENGES.clear()


def api_version_record():
    b = S["box"]
    return {"uid": b["uid"], "device_name": b["device_name"], "api_version": b["api_version"],
            "api_base_url": b["api_base_url"], "device_type": b["device_type"],
            "api_domain": CFG.api_domain, "https_available": True, "https_port": CFG.port,
            "box_model": b["box_model"], "box_model_name": b["box_model_name"]}


def service_record():
    b = S["box"]
    return {"name": b["device_name"], "type": "_fbx-api._tcp.", "domain": "local.",
            "host": "127.0.0.1", "addresses": ["127.0.0.1"], "port": CFG.port, "http_port": CFG.http_port,
            "txt": {"api_domain": CFG.api_domain, "https_available": "1", "https_port": str(CFG.port),
                    "box_model": b["box_model"], "box_model_name": b["box_model_name"], "uid": b["uid"],
                    "api_base_url": b["api_base_url"], "api_version": b["api_version"],
                    "device_type": b["device_type"]},
            "pid": os.getpid(), "started": START}


def write_service_file():
    path = CFG.service_file
    os.makedirs(os.path.dirname(os.path.abspath(path)), exist_ok=True)
    tmp = path + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(service_record(), f, indent=2, ensure_ascii=False)
    os.replace(tmp, path)
    if CFG.zone_file:
        with open(CFG.zone_file, "w", encoding="utf-8") as f:
            f.write(f"_https._tcp.{CFG.api_domain}. 0 IN SRV 0 0 {CFG.port} {CFG.api_domain}.\n")


# ---------------------------------------------------------------------------------------------
# authorization and sessions

def admin_set():
    return bool(S["admin"].get("password"))


def new_challenge():
    ch = rand(24)
    CHALLENGES.append(ch)
    del CHALLENGES[:-32]
    return ch


def challenge_result():
    return {"challenge": new_challenge(), "password_salt": S["admin"]["password_salt"], "password_set": admin_set()}


def session_of(token):
    s = SESSIONS.get(token or "")
    if not s:
        return None
    if CFG.session_ttl and now() - s["used"] > CFG.session_ttl:
        SESSIONS.pop(token, None)
        return None
    app = find(S["apps"], s["app_token"], "app_token")
    if not app or app["status"] != "granted":
        SESSIONS.pop(token, None)
        return None
    s["used"] = now()
    return s


def app_of(session):
    return find(S["apps"], session["app_token"], "app_token")


def update_pairing_timeouts():
    if CFG.pairing_timeout:
        for a in S["apps"]:
            if a["status"] == "pending" and now() - a["created"] > CFG.pairing_timeout:
                a["status"] = "timeout"


def check_password_quality(pw):
    low = pw.lower()
    reasons = {"too_short": len(pw) < 8,
               "in_dictionnary": any(low == w or (len(w) >= 5 and w in low) for w in S["password_dictionary"]),
               "not_enough_different_chars": len(set(pw)) < 5,
               "custom": None}
    return {"secure": not any(v for v in reasons.values() if v), "reasons": reasons}


def require_quality(pw):
    r = check_password_quality(pw or "")["reasons"]
    for code in ("too_short", "in_dictionnary", "not_enough_different_chars"):
        if r[code]:
            raise ApiError(code, "Password refused: " + code, 400)


# ---------------------------------------------------------------------------------------------
# routing

ROUTES = []
SETTINGS = object()


def route(method, pattern, auth=True, perm=SETTINGS):
    rx = re.compile("^" + pattern + "$")

    def deco(fn):
        ROUTES.append((method, rx, fn, auth, perm))
        return fn
    return deco


class Req:
    def __init__(self, method, headers, query, body, session):
        self.method, self.headers, self.query, self.body, self.session = method, headers, query, body, session

    @property
    def b(self):
        return self.body if isinstance(self.body, dict) else {}


# --- login -------------------------------------------------------------------------------------

@route("GET", "login", auth=False)
def login_get(req):
    r = challenge_result()
    r["logged_in"] = req.session is not None
    return r


@route("POST", "login/session", auth=False)
def login_session(req):
    app_id, password = req.b.get("app_id"), req.b.get("password") or ""
    update_pairing_timeouts()
    apps = [a for a in S["apps"] if a.get("app_id") in (None, app_id)]
    for a in apps:
        if a["status"] != "granted":
            continue
        for ch in reversed(CHALLENGES):
            if hmac.compare_digest(hmac_sha1_hex(a["app_token"], ch), password):
                token = rand(32)
                SESSIONS[token] = {"app_token": a["app_token"], "created": now(), "used": now()}
                a["last_session"] = now()
                r = challenge_result()
                r.update(session_token=token, permissions=dict(a["permissions"]))
                return r
    if any(a["status"] == "pending" for a in apps):
        raise ApiError("pending_token", "The app token has not been validated on the box yet", 403, challenge_result())
    raise ApiError("invalid_token", "Unknown app token or wrong password", 403, challenge_result())


def new_app(b, status):
    app = {"app_id": b.get("app_id"), "app_name": b.get("app_name"), "app_version": b.get("app_version"),
           "device_name": b.get("device_name"), "app_token": rand(48), "track_id": next_id(S["apps"], "track_id"),
           "status": status, "permissions": dict(S["new_app_permissions"]), "created": now()}
    S["apps"].append(app)
    return app


@route("POST", "login/authorize", auth=False)
def login_authorize(req):
    if not req.b.get("app_id"):
        raise ApiError("invalid_request", "app_id is missing", 400)
    app = new_app(req.b, "granted" if CFG.auto_grant else "pending")
    return {"app_token": app["app_token"], "track_id": app["track_id"]}


@route("GET", r"login/authorize/(\d+)", auth=False)
def login_authorize_track(req, track_id):
    update_pairing_timeouts()
    app = find(S["apps"], track_id, "track_id")
    if not app:
        raise noent("track_id")
    return {"status": app["status"], "challenge": new_challenge()}


@route("POST", "login/request_token", auth=False)
def login_request_token(req):
    b = req.b
    existing = find(S["apps"], b.get("existing_token"), "app_token") if b.get("existing_token") else None
    if existing and existing["status"] == "granted":
        return {"app_token": existing["app_token"], "track_id": existing["track_id"]}
    if b.get("password") is None:
        return login_authorize(req)
    if not admin_set() or b["password"] != sha1_hex(S["admin"]["password_salt"] + S["admin"]["password"]):
        raise ApiError("bad_login", "Invalid password", 403)
    app = new_app(b, "granted")
    return {"app_token": app["app_token"], "track_id": app["track_id"]}


@route("GET", "login/perms", perm=None)
def login_perms(req):
    perms = app_of(req.session)["permissions"]
    desc = S["permission_descriptions"]
    return {k: {"granted": bool(v), "desc": desc.get(k, k)} for k, v in perms.items()}


@route("POST", "login/request_perms", perm=None)
def login_request_perms(req):
    token = next(t for t, s in SESSIONS.items() if s is req.session)
    key = sha1_hex(S["admin"]["password_salt"] + (S["admin"].get("password") or ""))
    expected = hmac_sha1_hex(key, PERM_KEY_PREFIX + token + PERM_KEY_SUFFIX)
    if not admin_set() or not hmac.compare_digest(expected, req.b.get("password") or ""):
        raise ApiError("bad_login", "Invalid password", 403)
    app = app_of(req.session)
    for k, v in (req.b.get("permissions") or {}).items():
        app["permissions"][k] = bool(v)
    return None


@route("POST", "login/init_password", auth=False)
def login_init_password(req):
    if admin_set():
        raise ApiError("invalid_request", "The password is already set", 400)
    require_quality(req.b.get("password"))
    S["admin"]["password"] = req.b["password"]
    return None


@route("POST", "login/change", auth=False)
def login_change(req):
    token, pw = req.b.get("token"), req.b.get("password")
    reset = find(S["password_reset_tracks"], token, "token") if token else None
    if reset is None:
        if req.session is None:
            raise ApiError("auth_required", "Invalid session token, or no session token sent", 403, challenge_result())
        if not app_of(req.session)["permissions"].get("settings"):
            raise ApiError("insufficient_rights", "Your app permissions does not allow accessing this API", 403,
                           missing_right="settings")
    elif reset["status"] != "granted" or reset.get("used"):
        raise ApiError("invalid_token", "This reset token is not usable", 403)
    require_quality(pw)
    S["admin"]["password"] = pw
    if reset:
        reset["used"] = True
    return None


@route("POST", "login/quality_detailed", auth=False)
def login_quality(req):
    return check_password_quality(req.b.get("password") or "")


@route("POST", "login/reset", auth=False)
def login_reset(req):
    tracks = S["password_reset_tracks"]
    t = {"token": rand(24), "track_id": next_id(tracks, "track_id"), "status": "pending", "created": now()}
    tracks.append(t)
    return {"token": t["token"], "track_id": t["track_id"]}


@route("GET", r"login/reset/(\d+)", auth=False)
def login_reset_track(req, track_id):
    t = find(S["password_reset_tracks"], track_id, "track_id")
    if not t:
        raise noent("track_id")
    return {"status": t["status"]}


# --- system ------------------------------------------------------------------------------------

@route("GET", "system")
def system_get(req):
    s = dict(S["system"])
    up = now() - s.pop("boot_time")
    s.update(uptime_val=up, uptime=uptime_text(up))
    return s


@route("POST", "system/reboot")
def system_reboot(req):
    sysm = S["system"]
    if (req.headers.get("X-Fbx-App-Force-Api-Version") or "").lower() == "true":
        sysm["_update_requests"] = sysm.get("_update_requests", 0) + 1
    sysm["_reboots"] = sysm.get("_reboots", 0) + 1
    sysm["boot_time"] = now()
    S["_down_until"] = time.time() + CFG.reboot_seconds
    return None


@route("POST", "system/shutdown")
def system_shutdown(req):
    S["system"]["_shutdowns"] = S["system"].get("_shutdowns", 0) + 1
    return None


@route("GET", "system/wop")
def wop(req):
    return S["wop"]


@route("GET", "update")
def update_status(req):
    if S["update"]["state"] == "initializing" and time.time() >= S.get("_booted_at", 0):
        S["update"]["state"] = "up_to_date"  # woken: the boot is over
    return S["update"]


@route("GET", "lcd/config")
def lcd_get(req):
    return S["lcd"]


@route("PUT", "lcd/config")
def lcd_put(req):
    return merge(S["lcd"], req.b, {"orientation", "brightness", "hide_wifi_key", "orientation_forced",
                                   "led_strip_enabled", "led_strip_brightness", "led_strip_animation"})


@route("GET", "standby/config")
def standby_get(req):
    return S["standby"]["config"]


@route("PUT", "standby/config")
def standby_put(req):
    return merge(S["standby"]["config"], req.b, {"use_planning", "planning_mode", "resolution", "mapping"})


@route("GET", "standby/status")
def standby_status(req):
    c = S["standby"]["config"]
    return {"use_planning": c["use_planning"], "override": False, "planning_mode": c["planning_mode"],
            "next_change": next_slot_change(c["mapping"], c["resolution"]) if c["use_planning"] else 0,
            "available_planning_modes": S["standby"]["available_planning_modes"]}


def slot_now(resolution):
    t = time.localtime()
    minute = t.tm_wday * 1440 + t.tm_hour * 60 + t.tm_min
    return minute * resolution // 1440


def next_slot_change(mapping, resolution):
    if not mapping:
        return 0
    i = slot_now(resolution)
    for k in range(1, len(mapping) + 1):
        if mapping[(i + k) % len(mapping)] != mapping[i % len(mapping)]:
            t = time.localtime()
            start_of_week = now() - (t.tm_wday * 86400 + t.tm_hour * 3600 + t.tm_min * 60 + t.tm_sec)
            return start_of_week + ((i + k) * 86400) // resolution
    return 0


# --- connection --------------------------------------------------------------------------------

@route("GET", "connection")
def connection_status(req):
    return S["connection"]["status"]


@route("GET", "connection/xdsl")
def connection_xdsl(req):
    x = copy.deepcopy(S["connection"]["xdsl"])
    x["status"]["uptime"] = now() - S["system"]["boot_time"]
    return x


@route("GET", "connection/config")
def connection_config_get(req):
    return S["connection"]["config"]


@route("PUT", "connection/config")
def connection_config_put(req):
    return merge(S["connection"]["config"], req.b, {"ping", "remote_access", "remote_access_port", "https_port",
                                                    "wol", "adblock", "allow_token_request"})


@route("GET", "connection/logs")
def connection_logs(req):
    return S["connection"]["logs"]


@route("GET", "connection/lte/aggregation")
def lte_get(req):
    return S["connection"]["lte"]


@route("PUT", "connection/aggregation")
def aggregation_put(req):
    lte = S["connection"]["lte"]
    if req.b.get("enabled") is not None:
        lte["enabled"] = bool(req.b["enabled"])
        lte["state"] = "connected" if lte["enabled"] else "disabled"
        lte["fsm_state"] = "poll_network" if lte["enabled"] else "wait_enabled"
    tunnel = copy.deepcopy(S["connection"]["aggregation_tunnel"])
    tunnel["lte"]["connected"] = lte["enabled"]
    return {"enabled": lte["enabled"], "tunnel": tunnel}


# --- LAN ---------------------------------------------------------------------------------------

def host_mac(h):
    return ((h.get("l2ident") or {}).get("id") or h["id"].replace("ether-", "")).lower()


def all_hosts():
    for iface, hosts in S["lan"]["hosts"].items():
        for h in hosts:
            yield iface, h


def host_by_mac(mac):
    for iface, h in all_hosts():
        if host_mac(h) == (mac or "").lower():
            return iface, h
    return None, None


def host_by_ip(ip):
    for iface, h in all_hosts():
        if any(c.get("addr") == ip for c in h.get("l3connectivities") or []):
            return iface, h
    return None, None


def profile_of_mac(mac):
    for pid, nc in S["network_control"].items():
        if (mac or "").lower() in [m.lower() for m in nc["macs"]]:
            return int(pid)
    return None


def host_view(h, iface):
    v = public(h)
    v["interface"] = iface
    pid = profile_of_mac(host_mac(h))
    v["network_control"] = None
    profile = find(S["profiles"], pid) if pid is not None else None
    if profile:
        v["network_control"] = {"id": pid, "current_mode": nc_mode(pid)[0], "profile_id": pid, "name": profile["name"]}
    return v


def iface_hosts(iface):
    if iface not in S["lan"]["hosts"]:
        raise noent("interface " + iface)
    return S["lan"]["hosts"][iface]


def get_host(iface, host_id):
    h = find(iface_hosts(iface), host_id)
    if not h:
        raise noent("host " + host_id)
    return h


@route("GET", "lan/browser/types")
def lan_types(req):
    return S["lan"]["host_types"]


@route("GET", "lan/browser/infos")
def lan_infos(req):
    out = []
    for iface, hosts in S["lan"]["hosts"].items():
        active = [h for h in hosts if h.get("active")]
        box = sum(1 for h in active if str(h.get("host_type", "")).startswith("evlevel_"))
        out.append({"interface": iface, "total": len(hosts), "connected": {"evlevel": box, "other": len(active) - box}})
    return out


@route("GET", r"lan/browser/([^/]+)")
def lan_hosts(req, iface):
    return [host_view(h, iface) for h in iface_hosts(iface)]


@route("GET", r"lan/browser/([^/]+)/([^/]+)")
def lan_host(req, iface, host_id):
    return host_view(get_host(iface, host_id), iface)


@route("PUT", r"lan/browser/([^/]+)/([^/]+)")
def lan_host_put(req, iface, host_id):
    h = get_host(iface, host_id)
    if req.b.get("primary_name") is not None:
        h["primary_name"] = req.b["primary_name"]
        h["primary_name_manual"] = True
    if req.b.get("host_type") is not None:
        h["host_type"] = req.b["host_type"]
    return host_view(h, iface)


@route("DELETE", r"lan/browser/([^/]+)/([^/]+)")
def lan_host_delete(req, iface, host_id):
    hosts = iface_hosts(iface)
    hosts.remove(get_host(iface, host_id))
    return None


@route("POST", r"lan/wol/([^/]+)")
def lan_wol(req, iface):
    iface_hosts(iface)
    if not req.b.get("mac"):
        raise ApiError("inval", "mac is missing", 400)
    S["lan"]["wol_log"].append({"interface": iface, "mac": req.b["mac"], "password": req.b.get("password"), "date": now()})
    return None


@route("GET", "lan/diag/speed_requirements")
def speed_requirements(req):
    return S["lan"]["speed_requirements"]


@route("POST", r"lan/diag/([^/]+)/([^/]+)", perm=None)
def lan_diag(req, iface, host_id):
    h = get_host(iface, host_id)
    ap = h.get("access_point") or {}
    wi = ap.get("wifi_information")
    eth = ap.get("ethernet_information")
    st = S["connection"]["status"]
    bw_down, bw_up = int(st["bandwidth_down"]), int(st["bandwidth_up"])
    pid = profile_of_mac(host_mac(h))
    mode = nc_mode(pid)[0] if pid is not None and find(S["profiles"], pid) else None
    unchecked = {"verdict": "unchecked", "details": None}
    if wi:
        phy = next((a for a in S["wifi"]["aps"] if a["config"].get("band") == wi.get("band")), None)
        band = {"verdict": "ok" if wi.get("band") in ("5g", "6g") else "nok",
                "details": {"phy_band": wi.get("band"), "sta_standard": wi.get("standard")}}
        channel = {"verdict": "ok", "details": {"busy": 0.25, "channel": str(ap_view(phy)["status"]["primary_channel"] if phy else 0)}}
        rssi = {"verdict": "ok" if wi.get("signal", -100) >= -70 else "nok", "details": {"rssi": wi.get("signal"), "threshold": -70}}
        throughput = int(wi.get("phy_tx_rate") or 0)
        link = {"verdict": "ok", "details": {"max_port_speed": None, "throughput": throughput}}
    else:
        band = channel = rssi = unchecked
        speed = int(eth["speed"]) * 1000 if eth and str(eth.get("speed", "")).isdigit() else 0
        throughput = speed
        link = {"verdict": "ok" if eth else "unchecked", "details": {"max_port_speed": speed, "throughput": speed} if eth else None}
    threshold = 8000000
    available = max(0, bw_down - int(st["rate_down"]) * 8)
    return {"station_gid": h["id"], "status": "done",
            "estimated_rate": {"rate_down": min(bw_down, throughput * 1000) if throughput else bw_down, "rate_up": bw_up},
            "checks": {"lan_link_wan": {"verdict": "ok" if st["state"] == "up" else "nok"},
                       "lan_wifi_band": band, "lan_wifi_channel": channel, "lan_wifi_rssi": rssi, "lan_link_station": link,
                       "network_control_rule": {"verdict": "nok" if mode not in (None, "allowed") else "ok", "profile_id": pid},
                       "wan_max_rate": {"verdict": "ok" if bw_down >= threshold else "nok",
                                        "details": {"bandwidth_down": bw_down, "bandwidth_up": bw_up, "threshold": threshold}},
                       "wan_rate": {"verdict": "nok" if available < threshold <= bw_down else "ok",
                                    "details": {"available": available, "bandwidth_down": bw_down,
                                                "bandwidth_up": bw_up, "rate_down": int(st["rate_down"]),
                                                "rate_up": int(st["rate_up"]), "threshold": threshold}}}}


# --- DHCP and port forwarding ------------------------------------------------------------------

def with_host(entry, mac=None, ip=None):
    v = public(entry)
    iface, h = host_by_mac(mac) if mac else host_by_ip(ip)
    v["host"] = host_view(h, iface) if h else None
    v["hostname"] = (h.get("primary_name") if h else None) or entry.get("hostname") or (mac or ip)
    return v


def leases_view():
    return [with_host(l, mac=l["mac"]) for l in S["dhcp"]["static_leases"]]


@route("GET", "dhcp/config")
def dhcp_get(req):
    return S["dhcp"]["config"]


@route("PUT", "dhcp/config")
def dhcp_put(req):
    if req.b.get("dns") is not None:
        req.b["dns"] = [d or "" for d in req.b["dns"]]
    return merge(S["dhcp"]["config"], req.b, {"enabled", "sticky_assign", "ip_range_start", "ip_range_end",
                                              "always_broadcast", "dns"})


@route("GET", "dhcp/static_lease")
def leases_get(req):
    return leases_view()


@route("POST", "dhcp/static_lease")
def lease_create(req):
    mac, ip = (req.b.get("mac") or "").lower(), req.b.get("ip")
    if not re.fullmatch(r"([0-9a-f]{2}:){5}[0-9a-f]{2}", mac) or not ip:
        raise ApiError("inval", "Invalid mac or ip", 400)
    leases = S["dhcp"]["static_leases"]
    if find(leases, mac, "mac") or find(leases, ip, "ip"):
        raise ApiError("exists", "A static lease already exists for this mac or ip", 409)
    leases.append({"id": mac, "mac": mac, "ip": ip, "comment": req.b.get("comment") or ""})
    return leases_view()


@route("PUT", r"dhcp/static_lease/([^/]+)")
def lease_edit(req, lease_id):
    lease = find(S["dhcp"]["static_leases"], lease_id)
    if not lease:
        raise noent("static lease")
    merge(lease, req.b, {"mac", "comment", "ip"})
    return leases_view()


@route("DELETE", r"dhcp/static_lease/([^/]+)")
def lease_delete(req, lease_id):
    lease = find(S["dhcp"]["static_leases"], lease_id)
    if not lease:
        raise noent("static lease")
    S["dhcp"]["static_leases"].remove(lease)
    return None


def redirs_view():
    return [with_host(r, ip=r.get("lan_ip")) for r in S["fw_redir"]]


REDIR_KEYS = {"enabled", "ip_proto", "wan_port_start", "wan_port_end", "lan_ip", "lan_port", "src_ip", "comment"}


@route("GET", "fw/redir")
def redir_get(req):
    return redirs_view()


@route("POST", "fw/redir")
def redir_create(req):
    b = req.b
    if b.get("ip_proto") not in ("tcp", "udp") or not b.get("lan_ip") or not b.get("wan_port_start"):
        raise ApiError("inval", "Invalid redirection", 400)
    r = {"id": next_id(S["fw_redir"]), "enabled": True, "src_ip": "0.0.0.0", "comment": ""}
    merge(r, b, REDIR_KEYS)
    r.setdefault("wan_port_end", r["wan_port_start"])
    r.setdefault("lan_port", r["wan_port_start"])
    S["fw_redir"].append(r)
    return redirs_view()


@route("PUT", r"fw/redir/(\d+)")
def redir_edit(req, rid):
    r = find(S["fw_redir"], rid)
    if not r:
        raise noent("redirection")
    merge(r, req.b, REDIR_KEYS)
    return redirs_view()


@route("DELETE", r"fw/redir/(\d+)")
def redir_delete(req, rid):
    r = find(S["fw_redir"], rid)
    if not r:
        raise noent("redirection")
    S["fw_redir"].remove(r)
    return None


# --- calls and voicemail -----------------------------------------------------------------------

@route("GET", "call/log", perm="calls")
def calls_get(req):
    return S["calls"]["log"]


@route("POST", "call/log/mark_all_as_read", perm="calls")
def calls_mark_read(req):
    for c in S["calls"]["log"]:
        c["new"] = False
    return None


@route("DELETE", r"call/log/(\d+)", perm="calls")
def call_delete(req, cid):
    c = find(S["calls"]["log"], cid)
    if not c:
        raise noent("call")
    S["calls"]["log"].remove(c)
    return None


@route("POST", "call/log/delete_all", perm="calls")
def calls_delete_all(req):
    S["calls"]["log"].clear()
    return None


@route("GET", "call/account", perm="calls")
def call_account(req):
    return S["calls"]["account"]


@route("GET", "call/voicemail", perm="calls")
def voicemails_get(req):
    return S["calls"]["voicemails"]


def get_voicemail(vid):
    v = find(S["calls"]["voicemails"], vid)
    if not v:
        raise noent("voicemail")
    return v


@route("PUT", r"call/voicemail/([^/]+)", perm="calls")
def voicemail_put(req, vid):
    return merge(get_voicemail(vid), req.b, {"read"})


@route("DELETE", r"call/voicemail/([^/]+)", perm="calls")
def voicemail_delete(req, vid):
    S["calls"]["voicemails"].remove(get_voicemail(vid))
    return None


@route("GET", r"call/voicemail/([^/]+)/audio_file", perm="calls")
def voicemail_audio(req, vid):
    v = get_voicemail(vid)
    return Raw(wav(v.get("duration", 1)), "audio/wav", f"{vid}.wav")


# --- repeaters, players, storage, cameras, notifications ---------------------------------------

def get_repeater(rid):
    r = find(S["repeaters"], rid)
    if not r:
        raise noent("repeater")
    return r


@route("GET", "repeater")
def repeaters_get(req):
    return S["repeaters"]


@route("GET", r"repeater/(\d+)")
def repeater_get(req, rid):
    return get_repeater(rid)


@route("PUT", r"repeater/(\d+)")
def repeater_put(req, rid):
    merge(get_repeater(rid), req.b, {"name", "led_activated", "enabled"})
    return None


@route("POST", r"repeater/(\d+)/reboot")
def repeater_reboot(req, rid):
    r = get_repeater(rid)
    r["boot_time"] = now()
    r["_reboots"] = r.get("_reboots", 0) + 1
    return None


@route("GET", r"repeater/(\d+)/host")
def repeater_hosts(req, rid):
    r = get_repeater(rid)
    macs = {(r.get("main_mac") or "").lower()} | {f["bssid"].lower() for f in r.get("fronthaul") or []}
    return [host_view(h, iface) for iface, h in all_hosts()
            if (h.get("access_point") or {}).get("type") == "repeater"
            and ((h["access_point"].get("mac") or "").lower() in macs or h["access_point"].get("uid") == r.get("sn"))]


@route("GET", "player")
def players_get(req):
    return S["players"]


def get_player(pid):
    p = find(S["players"], pid)
    if not p:
        raise noent("player")
    return p


@route("GET", r"player/(\d+)/api/v\d+/system")
def player_system(req, pid):
    p = get_player(pid)
    s = dict(p["_system"])
    up = now() - p["_boot_time"]
    s.update(uptime_val=str(up), uptime=uptime_text(up))
    return s


@route("POST", r"player/(\d+)/api/v\d+/system/reboot", perm="player")
def player_reboot(req, pid):
    p = get_player(pid)
    p["_boot_time"] = now()
    p["_reboots"] = p.get("_reboots", 0) + 1
    return None


@route("GET", "storage/disk")
def disks_get(req):
    return S["storage_disks"]


@route("GET", "camera", perm="camera")
def cameras_get(req):
    return S["cameras"]


@route("GET", r"camera/([^/]+)", perm="camera")
def camera_get(req, cid):
    c = find(S["cameras"], cid)
    if not c:
        raise noent("camera")
    return c


TARGET_KEYS = {"name", "subscriptions", "type", "api_url", "message_type"}


def get_target(tid):
    t = find(S["notification_targets"], tid)
    if not t:
        raise noent("notification target")
    return t


@route("GET", r"notif/targets/([^/]+)", perm=None)
def target_get(req, tid):
    return get_target(tid)


@route("PUT", r"notif/targets/([^/]+)", perm=None)
def target_put(req, tid):
    t = get_target(tid)
    merge(t, req.b, TARGET_KEYS)
    if req.b.get("token"):
        t["_token"] = req.b["token"]
    return t


@route("POST", "notif/targets", perm=None)
def target_create(req):
    b = req.b
    if not b.get("id") or not b.get("token"):
        raise ApiError("inval", "id and token are required", 400)
    targets = S["notification_targets"]
    old = find(targets, b["id"])
    if old:
        targets.remove(old)
    t = {"id": b["id"], "type": b.get("type"), "last_use": now(), "name": b.get("name"),
         "message_type": b.get("message_type") or "notification", "subscriptions": b.get("subscriptions") or [],
         "api_url": b.get("api_url") or "", "_token": b["token"]}
    targets.append(t)
    return t


@route("DELETE", r"notif/targets/([^/]+)", perm=None)
def target_delete(req, tid):
    S["notification_targets"].remove(get_target(tid))
    return None


# --- Wi-Fi -------------------------------------------------------------------------------------

def temp_disabled():
    return S["wifi"]["temp_disable_until"] > now()


def planning_off():
    p = S["wifi"]["planning"]
    if not p.get("use_planning") or not p.get("mapping"):
        return False
    return p["mapping"][slot_now(p["resolution"]) % len(p["mapping"])] == "off"


def wifi_state_name():
    if not S["wifi"]["config"]["enabled"] or temp_disabled():
        return "disabled"
    return "disabled_planning" if planning_off() else "enabled"


def bss_params(b):
    return S["wifi"]["shared_bss_params"] if b.get("use_shared_params") else b["bss_params"]


def bss_view(b):
    v = public(b)
    active = bss_params(b)
    v["config"] = copy.deepcopy(active)
    v["shared_bss_params"] = copy.deepcopy(S["wifi"]["shared_bss_params"])
    stas = [h for _, h in all_hosts() if h.get("active")
            and ((h.get("access_point") or {}).get("wifi_information") or {}).get("bssid", "").lower() == b["id"].lower()]
    st = wifi_state_name()
    v["status"] = dict(b["status"], sta_count=len(stas), authorized_sta_count=len(stas),
                       state=("active" if active.get("enabled") else "disabled") if st == "enabled"
                       else ("temp_disabled" if temp_disabled() else "disabled"))
    return v


def ap_view(a):
    v = public(a)
    st = wifi_state_name()
    bsss = [b for b in S["wifi"]["bss"] if b["phy_id"] == a["id"]]
    if st == "enabled" and a.get("_fault"):
        state = a["_fault"]  # a seeded card fault ("failed", "bad_param", ...), until the AP restarts
    elif st == "enabled":
        state = "active" if any(bss_params(b).get("enabled") for b in bsss) else "no_active_bss"
    else:
        state = {"disabled_planning": "disabled_planning"}.get(st, "disabled_temp" if temp_disabled() else "disabled")
    v["status"] = dict(a["status"], state=state)
    return v


def get_ap(ap_id):
    a = find(S["wifi"]["aps"], ap_id)
    if not a:
        raise noent("access point")
    return a


def get_bss(bss_id):
    b = next((x for x in S["wifi"]["bss"] if x["id"].lower() == (bss_id or "").lower()), None)
    if not b:
        raise noent("bss")
    return b


@route("GET", "wifi/config")
def wifi_config_get(req):
    return S["wifi"]["config"]


@route("PUT", "wifi/config")
def wifi_config_put(req):
    return merge(S["wifi"]["config"], req.b, {"enabled", "mac_filter_state", "power_saving"})


@route("POST", "wifi/config/reset")
def wifi_config_reset(req):
    w, seed = S["wifi"], SEED["wifi"]
    for k in ("config", "aps", "bss", "shared_bss_params"):
        w[k] = copy.deepcopy(seed[k])
    return None


@route("GET", "wifi/state")
def wifi_state(req):
    return {"state": wifi_state_name(),
            "expected_phys": [{"phy_id": a["id"], "band": a["config"].get("band"), "detected": True} for a in S["wifi"]["aps"]],
            "power_saving_capability": S["wifi"]["power_saving_capability"]}


@route("GET", "wifi/ap")
def aps_get(req):
    return [ap_view(a) for a in S["wifi"]["aps"]]


@route("PUT", r"wifi/ap/(\d+)")
def ap_put(req, ap_id):
    a = get_ap(ap_id)
    c = req.b.get("config") or {}
    merge(a["config"], c, {"channel_width", "primary_channel", "secondary_channel", "dfs_enabled", "ht"})
    st = a["status"]
    st["channel_width"] = a["config"]["channel_width"]
    if a["config"].get("primary_channel"):
        st["primary_channel"] = a["config"]["primary_channel"]
        st["secondary_channel"] = a["config"].get("secondary_channel", 0)
    return ap_view(a)


@route("GET", r"wifi/ap/(\d+)/allowed_channel_comb")
def ap_channels(req, ap_id):
    return get_ap(ap_id).get("_allowed_channels", [])


@route("POST", r"wifi/ap/(\d+)/restart")
def ap_restart(req, ap_id):
    get_ap(ap_id).pop("_fault", None)
    S["wifi"]["restarts"].append({"ap_id": int(ap_id), "date": now()})
    return None


@route("GET", "wifi/bss")
def bss_get(req):
    return [bss_view(b) for b in S["wifi"]["bss"]]


BSS_KEYS = {"enabled", "ssid", "hide_ssid", "encryption", "key", "wps_enabled"}


@route("PUT", r"wifi/bss/([^/]+)")
def bss_put(req, bss_id):
    b = get_bss(bss_id)
    if req.b.get("use_shared_params") is not None:
        b["use_shared_params"] = bool(req.b["use_shared_params"])
    conf = req.b.get("config") or {}
    if conf.get("key") is not None and conf.get("encryption", bss_params(b).get("encryption")) != "wep" and not 8 <= len(conf["key"]) <= 63:
        raise ApiError("inval", "The key must hold 8 to 63 characters", 400)
    merge(bss_params(b), conf, BSS_KEYS)
    return bss_view(b)


def mac_filter_view(f):
    return with_host(f, mac=f["mac"])


@route("GET", "wifi/mac_filter")
def mac_filters_get(req):
    return [mac_filter_view(f) for f in S["wifi"]["mac_filters"]]


@route("POST", "wifi/mac_filter")
def mac_filter_create(req):
    mac, typ = (req.b.get("mac") or "").lower(), req.b.get("type")
    if not re.fullmatch(r"([0-9a-f]{2}:){5}[0-9a-f]{2}", mac) or typ not in ("whitelist", "blacklist"):
        raise ApiError("inval", "Invalid mac or type", 400)
    fid = f"{mac}-{typ}"
    if find(S["wifi"]["mac_filters"], fid):
        raise ApiError("exists", "This filter already exists", 409)
    f = {"id": fid, "mac": mac, "type": typ, "comment": req.b.get("comment") or ""}
    S["wifi"]["mac_filters"].append(f)
    return mac_filter_view(f)


@route("DELETE", r"wifi/mac_filter/([^/]+)")
def mac_filter_delete(req, fid):
    f = find(S["wifi"]["mac_filters"], fid)
    if not f:
        raise noent("mac filter")
    S["wifi"]["mac_filters"].remove(f)
    return None


@route("GET", "wifi/planning")
def planning_get(req):
    return S["wifi"]["planning"]


@route("PUT", "wifi/planning")
def planning_put(req):
    return merge(S["wifi"]["planning"], req.b, {"use_planning", "resolution", "mapping"})


@route("GET", "wifi/temp_disable")
def temp_disable_get(req):
    return {"remaining": max(0, S["wifi"]["temp_disable_until"] - now())}


@route("POST", "wifi/temp_disable")
def temp_disable_set(req):
    d = int(req.b.get("duration") or 0)
    S["wifi"]["temp_disable_until"] = now() + d if d > 0 else 0
    S["wifi"]["_temp_disable_keep"] = req.b.get("keep")
    return None


@route("GET", "wifi/default")
def wifi_default(req):
    return S["wifi"]["default"]


@route("GET", "wifi/diag")
def wifi_diag(req):
    return S["wifi"]["diagnostic"]


@route("POST", "wifi/diag")
def wifi_fix(req):
    d = S["wifi"]["diagnostic"]
    for fix in req.b.get("aps") or []:
        d["aps"] = [e for e in d["aps"] if not (e.get("ap_id") == fix.get("ap_id") and fix.get("code") in ("all", e["code"]))]
    for fix in req.b.get("bsss") or []:
        d["bsss"] = [e for e in d["bsss"] if not ((e.get("bssid") or "").lower() == (fix.get("bssid") or "").lower()
                                                 and fix.get("code") in ("all", e["code"]))]
    return None


def wps_sessions():
    w = S["wifi"]["wps"]
    for s in w["sessions"]:
        if s["active"] and now() - s["start_date"] > w["timeout"]:
            s.update(active=False, result="failed_timeout", end_date=s["start_date"] + w["timeout"])
    return w["sessions"]


@route("GET", "wifi/wps/candidates")
def wps_candidates(req):
    out = []
    for b in S["wifi"]["bss"]:
        p, a = bss_params(b), find(S["wifi"]["aps"], b["phy_id"])
        out.append({"bss_uuid": b["id"], "bssid": b["id"], "ssid": p.get("ssid"), "band": a["config"].get("band") if a else None,
                    "encryption": p.get("encryption"), "wps_enabled": bool(p.get("wps_enabled")) and S["wifi"]["wps"]["config"]["enabled"],
                    "state": ap_view(a)["status"]["state"] if a else None})
    return out


@route("GET", "wifi/wps/sessions")
def wps_sessions_get(req):
    return wps_sessions()


@route("POST", "wifi/wps/start")
def wps_start(req):
    b = get_bss(req.b.get("bssid") or "")
    if not (bss_params(b).get("wps_enabled") and S["wifi"]["wps"]["config"]["enabled"]):
        raise ApiError("inval", "WPS is disabled on this network", 400)
    if S["wifi"]["config"].get("mac_filter_state", "disabled") != "disabled":
        raise ApiError("inval_wps_macfilter", "WPS is not available while MAC filtering is on", 400)
    sessions = wps_sessions()
    if any(s["active"] for s in sessions):
        raise ApiError("busy", "A WPS session is already running", 409)
    s = {"id": next_id(sessions), "mac": "", "ssid": bss_params(b).get("ssid"), "bss_uuid": b["id"], "active": True,
         "start_date": now(), "end_date": 0, "result": "failed_unknown"}
    sessions.append(s)
    return s["id"]


@route("POST", "wifi/wps/stop")
def wps_stop(req):
    s = find(wps_sessions(), req.b.get("session_id"))
    if not s:
        raise noent("wps session")
    if s["active"]:
        s.update(active=False, result="user_canceled", end_date=now())
    return None


@route("PUT", "wifi/wps/config")
def wps_config(req):
    return merge(S["wifi"]["wps"]["config"], req.b, {"enabled"})


def custom_key_view(k):
    v = public(k)
    dur = int(k["params"].get("duration") or 0)
    v["remaining"] = max(0, k.get("_created", START) + dur - now()) if dur else 0
    users = []
    for u in k.get("users") or []:
        iface, h = None, None
        for i, x in all_hosts():
            if x["id"] == u.get("_host_id"):
                iface, h = i, x
        users.append({"hostname": u.get("hostname") or (h or {}).get("primary_name"), "host": host_view(h, iface) if h else None})
    v["users"] = users
    return v


@route("GET", "wifi/custom_keys/config")
def custom_keys_config_get(req):
    return S["wifi"]["custom_keys_config"]


@route("PUT", "wifi/custom_keys/config")
def custom_keys_config_put(req):
    c = S["wifi"]["custom_keys_config"]
    if req.b.get("ssid") is not None and c.get("ssid_read_only"):
        raise ApiError("inval", "The guest network name can't be changed", 400)
    return merge(c, req.b, {"ssid"})


@route("GET", "wifi/custom_key")
def custom_keys_get(req):
    return [custom_key_view(k) for k in S["wifi"]["custom_keys"]]


@route("POST", "wifi/custom_key")
def custom_key_create(req):
    b = req.b
    key = b.get("key") or base64.b32encode(os.urandom(10)).decode().lower()[:12]
    if not 8 <= len(key) <= 63:
        raise ApiError("inval", "The key must hold 8 to 63 characters", 400)
    keys = S["wifi"]["custom_keys"]
    k = {"id": next_id(keys), "_created": now(), "users": [],
         "params": {"description": b.get("description") or "", "key": key,
                    "max_use_count": b.get("max_use_count") if b.get("max_use_count") is not None else 1,
                    "duration": b.get("duration") if b.get("duration") is not None else 86400,
                    "access_type": b.get("access_type") or "full"}}
    keys.append(k)
    return custom_key_view(k)


@route("DELETE", r"wifi/custom_key/(\d+)")
def custom_key_delete(req, kid):
    k = find(S["wifi"]["custom_keys"], kid)
    if not k:
        raise noent("custom key")
    S["wifi"]["custom_keys"].remove(k)
    return None


# --- profiles, network control, parental -------------------------------------------------------

def get_profile(pid):
    p = find(S["profiles"], pid)
    if not p:
        raise noent("profile")
    return p


def nc_mode(pid):
    """(current mode, active rule, override in force) of a profile's network control."""
    nc = S["network_control"].get(str(int(pid)))
    if nc is None:
        raise noent("network control")
    t = time.localtime()
    second = t.tm_hour * 3600 + t.tm_min * 60 + t.tm_sec
    # Rules are read as seconds of the day (start_time <= now < end_time), as the app writes them, on
    # weekdays[0=Monday..6].
    rule = next((r for r in nc["rules"] if r["enabled"] and r["weekdays"][t.tm_wday % len(r["weekdays"])]
                 and r["start_time"] <= second < r["end_time"]), None)
    override = bool(nc["override"] and (not nc.get("override_until") or nc["override_until"] > now()))
    current = nc["override_mode"] if override else (rule["mode"] if rule else nc["default_mode"])
    return current, rule, override


def network_control_view(pid):
    pid = int(pid)
    p = get_profile(pid)
    current, rule, override = nc_mode(pid)
    nc = S["network_control"][str(pid)]
    macs = nc["macs"]
    hosts = [host_view(h, iface) for iface, h in all_hosts() if host_mac(h) in [m.lower() for m in macs]]
    return {"profile_id": pid, "profile_name": p["name"], "profile_icon": p["icon"], "current_mode": current,
            "default_mode": nc["default_mode"], "override": override, "override_mode": nc["override_mode"],
            "rule_mode": rule["mode"] if rule else None, "hosts": hosts, "macs": macs,
            "next_change": nc["override_until"] if override else 0, "resolution": nc.get("resolution", 48),
            "cdayranges": nc.get("cdayranges", [])}


@route("PUT", r"profile/(\d+)", perm="profile")
def profile_put(req, pid):
    return merge(get_profile(pid), req.b, {"name", "icon"})


@route("POST", "profile", perm="profile")
def profile_create(req):
    if not req.b.get("name"):
        raise ApiError("inval", "name is required", 400)
    p = {"id": next_id(S["profiles"]), "name": req.b["name"],
         "icon": req.b.get("icon") or "/resources/images/profile/profile_01.png"}
    S["profiles"].append(p)
    S["network_control"][str(p["id"])] = {"default_mode": "allowed", "override": False, "override_mode": "allowed",
                                          "override_until": 0, "macs": [], "cdayranges": [], "resolution": 48, "rules": []}
    return p


@route("DELETE", r"profile/(\d+)", perm="profile")
def profile_delete(req, pid):
    S["profiles"].remove(get_profile(pid))
    S["network_control"].pop(str(int(pid)), None)
    return None


@route("GET", "parental/config")
def parental_get(req):
    return S["parental"]


@route("PUT", "parental/config", perm="parental")
def parental_put(req):
    return merge(S["parental"], req.b, {"default_filter_mode"})


@route("GET", "network_control")
def network_controls(req):
    return [network_control_view(p["id"]) for p in S["profiles"] if str(p["id"]) in S["network_control"]]


@route("GET", r"network_control/(\d+)")
def network_control_get(req, pid):
    return network_control_view(pid)


@route("PUT", r"network_control/(\d+)", perm="parental")
def network_control_put(req, pid):
    network_control_view(pid)
    nc = S["network_control"][str(int(pid))]
    b = req.b
    if b.get("macs") is not None:
        macs = [m.lower() for m in b["macs"]]
        for other_id, other in S["network_control"].items():
            if other_id != str(int(pid)):
                other["macs"] = [m for m in other["macs"] if m.lower() not in macs]
        nc["macs"] = macs
    merge(nc, b, {"default_mode", "override", "override_mode", "cdayranges"})
    if "override_until" in b:
        nc["override_until"] = int(b["override_until"] or 0)
    return network_control_view(pid)


def rules_of(pid):
    network_control_view(pid)
    return S["network_control"][str(int(pid))]["rules"]


def get_rule(pid, rid):
    r = find(rules_of(pid), rid)
    if not r:
        raise noent("rule")
    return r


RULE_KEYS = {"name", "enabled", "start_time", "end_time", "mode", "weekdays"}


@route("GET", r"network_control/(\d+)/rules")
def rules_get(req, pid):
    return rules_of(pid)


@route("GET", r"network_control/(\d+)/rules/(\d+)")
def rule_get(req, pid, rid):
    return get_rule(pid, rid)


@route("POST", r"network_control/(\d+)/rules", perm="parental")
def rule_create(req, pid):
    rules = rules_of(pid)
    all_rules = [r for nc in S["network_control"].values() for r in nc["rules"]]
    r = {"id": next_id(all_rules), "name": "", "enabled": True, "start_time": 0, "end_time": 0, "mode": "denied",
         "weekdays": [True] * 7}
    merge(r, req.b, RULE_KEYS)
    rules.append(r)
    return r


@route("PUT", r"network_control/(\d+)/rules/(\d+)", perm="parental")
def rule_put(req, pid, rid):
    return merge(get_rule(pid, rid), req.b, RULE_KEYS)


@route("DELETE", r"network_control/(\d+)/rules/(\d+)", perm="parental")
def rule_delete(req, pid, rid):
    rules_of(pid).remove(get_rule(pid, rid))
    return None


# --- VPN server ------------------------------------------------------------------------------

def vpn_user_view(u):
    v = public(u)
    v["password_set"] = bool(u.get("_password"))
    return v


def get_vpn_user(login):
    u = find(S["vpn"]["users"], login, "login")
    if not u:
        raise noent("vpn user")
    return u


@route("GET", "vpn/user")
def vpn_users(req):
    return [vpn_user_view(u) for u in S["vpn"]["users"]]


@route("GET", r"vpn/user/([^/]+)")
def vpn_user_get(req, login):
    return vpn_user_view(get_vpn_user(login))


def vpn_user_apply(u, b):
    merge(u, b, {"login", "ip_reservation", "conf_wireguard", "type"})
    if "ip_reservation" in b and b["ip_reservation"] is None:
        u["ip_reservation"] = None
    if b.get("password"):
        u["_password"] = b["password"]


@route("PUT", r"vpn/user/([^/]+)")
def vpn_user_put(req, login):
    u = get_vpn_user(login)
    new_login = req.b.get("login")
    if new_login and new_login != login and find(S["vpn"]["users"], new_login, "login"):
        raise ApiError("exists", "This login is already used", 409)
    vpn_user_apply(u, req.b)
    return vpn_user_view(u)


@route("POST", "vpn/user")
def vpn_user_create(req):
    login = req.b.get("login")
    if not login:
        raise ApiError("inval", "login is required", 400)
    if find(S["vpn"]["users"], login, "login"):
        raise ApiError("exists", "This login is already used", 409)
    u = {"login": login, "ip_reservation": None, "type": "standard", "conf_wireguard": None, "_password": ""}
    vpn_user_apply(u, req.b)
    S["vpn"]["users"].append(u)
    return vpn_user_view(u)


@route("DELETE", r"vpn/user/([^/]+)")
def vpn_user_delete(req, login):
    S["vpn"]["users"].remove(get_vpn_user(login))
    return None


@route("GET", r"vpn/download_config/([^/]+)/([^/]+)")
def vpn_download(req, server, login):
    conf = S["vpn"]["configs"].get(server)
    if not conf:
        raise noent("vpn server")
    u = get_vpn_user(login)
    endpoint = S["connection"]["status"]["ipv4"]
    if conf["type"] == "wireguard":
        text = (f"[Interface]\n# user {u['login']} on {server}\nPrivateKey = {rand(32)}\n"
                f"Address = {u.get('ip_reservation') or conf.get('ip_start')}/32\nDNS = {S['dhcp']['config']['gateway']}\n"
                f"MTU = {(conf.get('conf_wireguard') or {}).get('mtu', 1420)}\n\n[Peer]\nPublicKey = {rand(32)}\n"
                f"AllowedIPs = 0.0.0.0/0\nEndpoint = {endpoint}:{conf['port']}\n"
                f"PersistentKeepalive = {(u.get('conf_wireguard') or {}).get('keepalive', 0)}\n")
    else:
        text = (f"# {conf['type']} client configuration for {u['login']}\nclient\ndev tun\n"
                f"proto {'tcp' if (conf.get('conf_openvpn') or {}).get('use_tcp') else 'udp'}\n"
                f"remote {endpoint} {conf['port']}\nauth-user-pass\n")
    return Raw(text.encode(), "application/octet-stream", f"{server}-{login}.conf")


@route("GET", "vpn/connection")
def vpn_connections(req):
    return S["vpn"]["connections"]


@route("DELETE", r"vpn/connection/([^/]+)")
def vpn_connection_delete(req, cid):
    c = find(S["vpn"]["connections"], cid)
    if not c:
        raise noent("vpn connection")
    S["vpn"]["connections"].remove(c)
    return S["vpn"]["connections"]


@route("GET", "vpn/ip_pool")
def vpn_ip_pool(req):
    conf = S["vpn"]["configs"].get("wireguard") or next(iter(S["vpn"]["configs"].values()))
    return {"ip_start": conf.get("ip_start"), "ip_end": conf.get("ip_end"),
            "reservations": [{"login": u["login"], "ip": u["ip_reservation"]} for u in S["vpn"]["users"] if u.get("ip_reservation")]}


@route("GET", "vpn")
def vpn_servers(req):
    out = []
    for s in S["vpn"]["servers"]:
        conf = S["vpn"]["configs"].get(s["name"], {})
        conns = [c for c in S["vpn"]["connections"] if c["vpn"] == s["name"]]
        out.append({"name": s["name"], "type": s["type"], "state": "started" if conf.get("enabled") else "stopped",
                    "connection_count": len(conns), "auth_connection_count": sum(1 for c in conns if c["authenticated"])})
    return out


@route("GET", r"vpn/([^/]+)/config")
def vpn_config_get(req, sid):
    conf = S["vpn"]["configs"].get(sid)
    if not conf:
        raise noent("vpn server")
    return conf


@route("PUT", r"vpn/([^/]+)/config")
def vpn_config_put(req, sid):
    conf = S["vpn"]["configs"].get(sid)
    if not conf:
        raise noent("vpn server")
    port = req.b.get("port")
    if port is not None and not conf["min_port"] <= int(port) <= conf["max_port"]:
        raise ApiError("invalid_port", "Invalid port", 400)
    return merge(conf, req.b, {"enabled", "port", "enable_ipv4", "enable_ipv6", "conf_openvpn", "conf_pptp",
                               "conf_ipsec", "conf_wireguard"})


# --- wireless device onboarding ----------------------------------------------------------------

@route("POST", "wdo/authorization", perm="wdo")
def wdo_authorize(req):
    auths = S["wdo"]["authorizations"]
    if not req.b.get("key"):
        raise ApiError("inval", "key is required", 400)
    old = find(auths, req.b["key"], "key")
    if old:
        return {"id": old["id"], "status": "exists"}
    a = {"id": next_id(auths), "key": req.b["key"], "type": req.b.get("type"), "source": req.b.get("source"), "date": now()}
    auths.append(a)
    return {"id": a["id"], "status": "added"}


@route("DELETE", r"wdo/authorization/(\d+)", perm="wdo")
def wdo_delete(req, aid):
    # A repeater joins the box through its authorization and keeps its id: the repeater's details delete it by
    # that id, and the box forgets the repeater.
    a = find(S["wdo"]["authorizations"], aid)
    r = find(S["repeaters"], aid)
    if not a and not r:
        raise noent("authorization")
    if a:
        S["wdo"]["authorizations"].remove(a)
    if r:
        S["repeaters"].remove(r)
    return None


@route("POST", r"wdo/autofix/([^/]+)", perm="wdo")
def wdo_autofix(req, typ):
    issues = S["wdo"]["issues"].setdefault(typ, [])
    issues[:] = [i for i in issues if not i.get("has_fix")]
    return None


@route("GET", r"wdo/reqs/([^/]+)", perm="wdo")
def wdo_reqs(req, typ):
    return S["wdo"]["issues"].get(typ, [])


# ---------------------------------------------------------------------------------------------
# control path (stands for the box's buttons, and lets tests look at the state)

def pending_view():
    update_pairing_timeouts()
    return {"authorizations": [{k: a.get(k) for k in ("track_id", "app_id", "app_name", "app_version", "device_name", "status")}
                               for a in S["apps"] if a["status"] == "pending"],
            "password_resets": [{"track_id": t["track_id"], "status": t["status"]}
                                for t in S["password_reset_tracks"] if t["status"] == "pending"]}


def set_status(items, query, status):
    tid = query.get("track_id")
    chosen = [i for i in items if i["status"] == "pending" and (tid is None or str(i["track_id"]) == tid)]
    if tid is not None and not chosen:
        raise ApiError("noent", "No pending request with this track_id", 404)
    for i in chosen:
        i["status"] = status
    return [i["track_id"] for i in chosen]


def control(method, name, query):
    update_pairing_timeouts()
    if name == "pending":
        return pending_view()
    if name in ("grant", "deny", "timeout") and method == "POST":
        return {"track_ids": set_status(S["apps"], query, {"grant": "granted", "deny": "denied"}.get(name, name))}
    if name in ("grant_reset", "deny_reset") and method == "POST":
        return {"track_ids": set_status(S["password_reset_tracks"], query, "granted" if name == "grant_reset" else "denied")}
    if name == "expire_sessions" and method == "POST":
        tok = query.get("token")
        gone = [t for t in SESSIONS if tok is None or t == tok]
        for t in gone:
            SESSIONS.pop(t)
        return {"expired": len(gone)}
    if name == "permissions" and method == "POST":
        apps = [a for a in S["apps"] if a["status"] == "granted"
                and ("track_id" not in query or str(a["track_id"]) == query["track_id"])]
        for a in apps:
            for k, v in query.items():
                if k != "track_id":
                    a["permissions"][k] = v.lower() in ("1", "true", "yes")
        return {a["track_id"]: a["permissions"] for a in apps}
    if name == "wps" and method == "POST":
        done = []
        for s in wps_sessions():
            if s["active"]:
                s.update(active=False, result=query.get("result", "success"), mac=query.get("mac", ""), end_date=now())
                done.append(s["id"])
        return {"session_ids": done}
    if name == "state":
        return dict(S, _sessions=SESSIONS, _challenges=CHALLENGES)
    if name == "requests":
        return list(REQUESTS)
    if name == "reset" and method == "POST":
        load_state(keep_auth=query.get("all") not in ("1", "true"))
        AWAKE.set()
        return None
    if name == "service":
        return service_record()
    if name == "sleep" and method == "POST":
        S["_asleep"] = True
        AWAKE.clear()
        return None
    if name == "wake" and method == "POST":
        S["_asleep"] = False
        S["_wakes"] = S.get("_wakes", 0) + 1
        S["update"]["state"] = "initializing"
        S["_booted_at"] = time.time() + float(query.get("boot_seconds", "2"))
        AWAKE.set()
        return {"wakes": S["_wakes"]}
    if name == "stop" and method == "POST":
        STOP.set()
        return None
    raise ApiError("invalid_request", "Unknown control call", 404)


# ---------------------------------------------------------------------------------------------
# WebSocket upload (ws/upload/), as FileUploadWebSocket speaks it: JSON text frames
# {action, request_id, ...} and binary frames holding the file's bytes, one upload at a time

WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
FILES = {}  # "dirname/filename" -> bytes of an uploaded file (its size and digest: S["uploads"])


def ws_read(rfile):
    """One frame from the client: (opcode, unmasked payload); (None, b"") once the connection ends."""
    head = rfile.read(2)
    if len(head) < 2:
        return None, b""
    n = head[1] & 0x7F
    if n == 126:
        n = struct.unpack(">H", rfile.read(2))[0]
    elif n == 127:
        n = struct.unpack(">Q", rfile.read(8))[0]
    mask = rfile.read(4) if head[1] & 0x80 else b"\0\0\0\0"
    data = rfile.read(n)
    key = (mask * (n // 4 + 1))[:n]
    return head[0] & 0x0F, (int.from_bytes(data, "big") ^ int.from_bytes(key, "big")).to_bytes(n, "big")


def ws_send(wfile, opcode, data):
    n = len(data)
    size = bytes([n]) if n < 126 else struct.pack(">BH", 126, n) if n < 65536 else struct.pack(">BQ", 127, n)
    wfile.write(bytes([0x80 | opcode]) + size + data)


def ws_upload(handler):
    """upload_start {dirname, filename, size, force} opens the file (destination_conflict with the
    existing file_size if it exists and force is null; force "resume" appends to it, "overwrite"
    replaces it); each binary frame is appended and acknowledged as upload_data {total_len};
    upload_finalize stores it (FILES, S["uploads"]) and answers {total_len, complete};
    upload_cancel drops it and answers {cancelled}. Replies carry the last request's request_id."""
    key = handler.headers.get("Sec-WebSocket-Key", "")
    handler.send_response(101, "Switching Protocols")
    handler.send_header("Upgrade", "websocket")
    handler.send_header("Connection", "Upgrade")
    handler.send_header("Sec-WebSocket-Accept", base64.b64encode(hashlib.sha1((key + WS_GUID).encode()).digest()).decode())
    handler.end_headers()
    handler.close_connection = True
    up, last_id = None, 0

    def reply(action, success=True, **fields):
        ws_send(handler.wfile, 1, json.dumps(dict(action=action, request_id=last_id, success=success, **fields)).encode())

    while True:
        op, data = ws_read(handler.rfile)
        if op is None or op == 8:
            if op == 8:
                ws_send(handler.wfile, 8, data[:2])
            return
        if op == 9:
            ws_send(handler.wfile, 10, data)
        elif op == 2 and up is None:
            reply("upload_data", False, error_code="invalid_request", msg="No upload started")
        elif op == 2:
            up["data"] += data
            reply("upload_data", result={"total_len": len(up["data"])})
        elif op == 1:
            msg = json.loads(data)
            action, last_id = msg.get("action"), msg.get("request_id", 0)
            with LOCK:
                if action == "upload_start":
                    path = msg["dirname"].rstrip("/") + "/" + msg["filename"]
                    have = FILES.get(path) if path in S.get("uploads", {}) else None
                    if have is not None and msg.get("force") not in ("resume", "overwrite"):
                        reply(action, False, error_code="destination_conflict", msg="Destination exists",
                              file_size=len(have))
                        continue
                    up = {"path": path, "size": msg["size"],
                          "data": bytearray(have if have is not None and msg.get("force") == "resume" else b"")}
                    reply(action)
                elif action == "upload_finalize" and up is not None:
                    FILES[up["path"]] = bytes(up["data"])
                    S.setdefault("uploads", {})[up["path"]] = {"size": len(up["data"]),
                                                               "sha256": hashlib.sha256(up["data"]).hexdigest()}
                    reply(action, result={"total_len": len(up["data"]), "complete": len(up["data"]) == up["size"]})
                    up = None
                elif action == "upload_cancel":
                    reply(action, result={"total_len": len(up["data"]) if up else 0, "cancelled": True})
                    up = None
                else:
                    reply(action, False, error_code="invalid_request", msg="No upload started")


# ---------------------------------------------------------------------------------------------
# HTTP

API_RX = None
REQUESTS = deque(maxlen=500)  # "METHOD path?query" of the API requests as received (/_control/requests)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "box-stand-in"
    timeout = 120

    def setup(self):
        super().setup()
        if isinstance(self.connection, ssl.SSLSocket):
            self.connection.do_handshake()

    def log_message(self, fmt, *args):
        if not CFG.quiet:
            sys.stderr.write("box: %s %s\n" % (self.address_string(), fmt % args))

    def read_body(self):
        if "chunked" in (self.headers.get("Transfer-Encoding") or "").lower():
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    self.rfile.readline()
                    break
                data += self.rfile.read(size)
                self.rfile.readline()
            return data
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def send(self, status, body, ctype="application/json; charset=utf-8", extra=None):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def send_json(self, status, obj):
        self.send(status, json.dumps(obj, ensure_ascii=False).encode("utf-8"))

    def do_GET(self):
        self.dispatch()

    do_POST = do_PUT = do_DELETE = do_HEAD = do_GET

    def dispatch(self):
        raw = self.read_body()
        parts = urlsplit(self.path)
        path = parts.path
        if not path.startswith("/_control/") and time.time() < S.get("_down_until", 0):
            self.close_connection = True  # rebooting: the connection drops without an answer
            return
        if not path.startswith("/_control/") and S.get("_asleep"):
            AWAKE.wait(60)  # asleep: nothing answers; the caller gives up first
            self.close_connection = True
            return
        if not path.startswith("/_control/"):
            REQUESTS.append(f"{self.command} {self.path}")
        m = API_RX.match(path)
        if m and m.group(1).strip("/") == "ws/upload" and (self.headers.get("Upgrade") or "").lower() == "websocket":
            with LOCK:
                session = session_of(self.headers.get("X-Fbx-App-Auth"))
            if session is None:
                return self.send_json(403, {"success": False, "error_code": "auth_required",
                                            "msg": "Invalid session token, or no session token sent", "result": challenge_result()})
            return ws_upload(self)
        query = {k: v[0] for k, v in parse_qs(parts.query).items()}
        with LOCK:
            status, obj = self.answer(path, query, raw)
            if not isinstance(obj, Raw):
                obj = Raw(json.dumps(obj, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")
        try:
            extra = {"Content-Disposition": f'attachment; filename="{obj.filename}"'} if obj.filename else {}
            self.send(status, obj.data, obj.ctype, extra)
        except (BrokenPipeError, ConnectionResetError):
            pass

    def answer(self, path, query, raw):
        method = "GET" if self.command == "HEAD" else self.command
        if path.startswith("/_control/"):
            try:
                return 200, {"success": True, "result": control(method, path[len("/_control/"):].strip("/"), query)}
            except ApiError as e:
                return e.http, {"success": False, "error_code": e.code, "msg": e.msg}
        if path.rstrip("/") == "/api_version":
            return 200, api_version_record()
        if path.endswith(".png") or path.endswith("snapshot.cgi"):
            # each image path its own colour, so that icons of different things look different
            return 200, Raw(png(tuple(40 + b % 160 for b in zlib.crc32(path.encode()).to_bytes(4, "big")[:3]), 48, 48), "image/png")
        m = API_RX.match(path)
        if not m:
            return 404, {"success": False, "error_code": "invalid_request", "msg": "Unknown path"}
        rel = m.group(1).strip("/")
        ctype = (self.headers.get("Content-Type") or "").lower()
        try:
            text = raw.decode("utf-8").strip()
            if "x-www-form-urlencoded" in ctype and not text.startswith(("{", "[")):
                body = {k: v[0] for k, v in parse_qs(text, keep_blank_values=True).items()}
            else:
                body = json.loads(text) if text else {}
        except (ValueError, UnicodeDecodeError):
            return 400, {"success": False, "error_code": "invalid_request", "msg": "Malformed body"}
        try:
            result = self.call(method, rel, query, body)
            if isinstance(result, Raw):
                return 200, result
            out = {"success": True}
            if result is not None:
                out["result"] = public(result)
            return 200, out
        except Exception as e:  # noqa: BLE001 - any fault becomes the API's internal_error
            if not isinstance(e, ApiError):
                import traceback
                traceback.print_exc()
                e = ApiError("internal_error", f"{type(e).__name__}: {e}", 500)
            out = {"success": False, "error_code": e.code, "msg": e.msg}
            if e.result is not None:
                out["result"] = e.result
            if e.missing_right:
                out["missing_right"] = e.missing_right
            return e.http, out

    def call(self, method, rel, query, body):
        session = session_of(self.headers.get("X-Fbx-App-Auth"))
        known_path = False
        for r_method, rx, fn, auth, perm in ROUTES:
            m = rx.match(rel)
            if not m:
                continue
            known_path = True
            if r_method != method:
                continue
            if auth and session is None:
                raise ApiError("auth_required", "Invalid session token, or no session token sent", 403, challenge_result())
            need = ("settings" if method != "GET" else None) if perm is SETTINGS else perm
            if auth and need and not app_of(session)["permissions"].get(need):
                raise ApiError("insufficient_rights", "Your app permissions does not allow accessing this API", 403,
                               missing_right=need)
            return fn(Req(method, self.headers, query, body, session), *[unquote(g) for g in m.groups()])
        if known_path:
            raise ApiError("invalid_request", f"Method {method} not allowed here", 405)
        raise ApiError("invalid_request", "Unknown API call: " + rel, 404)


class Server(ThreadingHTTPServer):
    daemon_threads = True
    tls = None

    def get_request(self):
        sock, addr = self.socket.accept()
        if self.tls:
            sock = self.tls.wrap_socket(sock, server_side=True, do_handshake_on_connect=False)
        return sock, addr

    def handle_error(self, request, client_address):
        err = sys.exc_info()[1]
        if isinstance(err, (ssl.SSLError, ConnectionError, TimeoutError, OSError)):
            if not CFG.quiet:
                sys.stderr.write(f"box: connection from {client_address[0]} ended: {err}\n")
            return
        super().handle_error(request, client_address)


def settings(argv):
    env = os.environ.get
    p = argparse.ArgumentParser(description="Stand-in for the router (see the top of this file).")
    p.add_argument("--port", type=int, default=int(env("BOX_PORT", "8443")))
    p.add_argument("--http-port", type=int, default=int(env("BOX_HTTP_PORT", "0")))
    p.add_argument("--bind", default=env("BOX_BIND", "127.0.0.1"))
    p.add_argument("--data", default=env("BOX_DATA", os.path.join(HERE, "box.json")))
    p.add_argument("--service-file", default=env("BOX_SERVICE_FILE", os.path.join(HERE, "service.json")))
    p.add_argument("--zone-file", default=env("BOX_ZONE_FILE", ""))
    p.add_argument("--api-domain", default=env("BOX_API_DOMAIN", "127.0.0.1"))
    p.add_argument("--cert", default=env("BOX_CERT", os.path.join(HERE, "server.pem")))
    p.add_argument("--key", default=env("BOX_KEY", os.path.join(HERE, "server.key")))
    p.add_argument("--auto-grant", action="store_true", default=env("BOX_AUTO_GRANT", "0") not in ("", "0", "false"))
    p.add_argument("--pairing-timeout", type=int, default=int(env("BOX_PAIRING_TIMEOUT", "0")))
    p.add_argument("--reboot-seconds", type=float, default=float(env("BOX_REBOOT_SECONDS", "10")))
    p.add_argument("--session-ttl", type=int, default=int(env("BOX_SESSION_TTL", "0")))
    p.add_argument("--quiet", action="store_true", default=env("BOX_QUIET", "0") not in ("", "0", "false"))
    return p.parse_args(argv)


def main(argv=None):
    global CFG, API_RX
    CFG = settings(argv)
    load_state()
    API_RX = re.compile("^" + re.escape(S["box"]["api_base_url"].rstrip("/")) + r"/v\d+/(.*)$")

    servers = []
    https = Server((CFG.bind, CFG.port), Handler)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(CFG.cert, CFG.key)
    ctx.set_alpn_protocols(["http/1.1"])
    https.tls = ctx
    servers.append(https)
    if CFG.http_port:
        servers.append(Server((CFG.bind, CFG.http_port), Handler))
    for s in servers:
        threading.Thread(target=s.serve_forever, daemon=True).start()

    write_service_file()
    for sig in (signal.SIGTERM, signal.SIGINT):
        signal.signal(sig, lambda *_: STOP.set())
    sys.stderr.write(f"box: https://{CFG.bind}:{CFG.port}{S['box']['api_base_url']}v{S['box']['api_version'].split('.')[0]}/"
                     + (f"  http port {CFG.http_port}" if CFG.http_port else "")
                     + f"  service file {CFG.service_file}\n")
    sys.stderr.flush()
    try:
        while not STOP.wait(0.5):
            pass
    finally:
        for s in servers:
            s.shutdown()
            s.server_close()
        for path in (CFG.service_file, CFG.zone_file):
            try:
                os.remove(path)
            except OSError:
                pass


if __name__ == "__main__":
    main()
