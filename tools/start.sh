#!/bin/bash
# Starts the program the way README says: the box stand-in (stubs/box/box.py) on 127.0.0.1, then the app under
# Robolectric from its manifest's launcher activity (networkapp.presentation.main.ui.StartProgram, run through
# surefire), which leaves a screenshot (Robolectric native graphics) and a text dump of the screen it reached.
#   tools/start.sh [seconds]        (default 5 s of the program's time; output in target/start/)
# Needs the libraries and resources that tools/build.sh lays out (run it once first).
set -e
cd "$(dirname "$0")/.."
out="$PWD/target/start"
mkdir -p "$out"
port="${BOX_PORT:-18443}"
service="$out/box-service.json"
rm -f "$service"
BOX_QUIET=1 python3 stubs/box/box.py --port "$port" --service-file "$service" > "$out/box.log" 2>&1 &
box=$!
# the wake-on-PON service stand-in (stubs/wop), which wakes the box stand-in; the app reaches it through wop.service.url
wopport="${WOP_PORT:-18480}"
WOP_QUIET=1 python3 stubs/wop/wop.py --port "$wopport" --box "https://127.0.0.1:$port" > "$out/wop.log" 2>&1 &
wop=$!
trap 'kill $box $wop 2>/dev/null; wait $box $wop 2>/dev/null || true' EXIT
for _ in $(seq 50); do [ -s "$service" ] && break; sleep 0.1; done
[ -s "$service" ] || { echo "box stand-in did not start (see $out/box.log)" >&2; exit 1; }
"${MVN:-mvn}" -B -o -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
    -Dbox.service.file="$service" -Dwop.service.url="http://127.0.0.1:$wopport" -Dstart.out="$out" -Dstart.seconds="${1:-5}"
echo "screen: $out/screen.png  view tree: $out/screen.txt"
