#!/bin/sh
# make-certs.sh: (re)creates the TLS material of the box stand-in (stubs/box/box.py):
#   ca.key / ca.pem          the stand-in's own certificate authority (ca.pem is what the app trusts)
#   server.key / server.pem  the server certificate, signed by that CA (server.pem = leaf + CA)
# The names the certificate covers are 127.0.0.1, ::1, localhost and the host names that the
# app's own code builds URLs with when no domain is known (box.example, router.example,
# local-gateway.example). Extra names: BOX_CERT_NAMES="a.example b.example" ./make-certs.sh
# Run from anywhere; writes next to this script. The committed files are valid for 20 years.
set -eu
cd "$(dirname "$0")"
DAYS=7300
SAN="IP:127.0.0.1,IP:::1,DNS:localhost,DNS:box.example,DNS:router.example,DNS:local-gateway.example"
for n in ${BOX_CERT_NAMES:-}; do SAN="$SAN,DNS:$n"; done
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT

openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days "$DAYS" \
  -keyout ca.key -out ca.pem -subj "/O=Box stand-in/CN=Box stand-in test CA" \
  -addext "basicConstraints=critical,CA:TRUE" \
  -addext "keyUsage=critical,keyCertSign,cRLSign" \
  -addext "subjectKeyIdentifier=hash"

openssl req -newkey rsa:2048 -nodes -sha256 -keyout server.key -out "$tmp/server.csr" \
  -subj "/O=Box stand-in/CN=localhost"
cat > "$tmp/ext.cnf" <<EXT
basicConstraints=critical,CA:FALSE
keyUsage=critical,digitalSignature,keyEncipherment
extendedKeyUsage=serverAuth
subjectAltName=$SAN
authorityKeyIdentifier=keyid
subjectKeyIdentifier=hash
EXT
openssl x509 -req -in "$tmp/server.csr" -CA ca.pem -CAkey ca.key -CAcreateserial \
  -CAserial "$tmp/ca.srl" -days "$DAYS" -sha256 -extfile "$tmp/ext.cnf" -out "$tmp/leaf.pem"
cat "$tmp/leaf.pem" ca.pem > server.pem
openssl verify -CAfile ca.pem "$tmp/leaf.pem"
