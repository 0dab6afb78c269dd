#!/usr/bin/env bash
# Makes what the backend stand-in and the JVM that talks to it need, in <build-dir>/backend:
# a self-signed certificate for every host the app calls (server.p12), a trust store holding it
# (truststore.p12, given to the JVM as javax.net.ssl.trustStore) and a hosts file that maps those
# hosts to 127.0.0.1 (given as jdk.net.hosts.file). Nothing here is committed.
set -euo pipefail
OUT=$1/backend
HOSTS="www.shop-backend.example www.dealsapp.example www.shop-portal.example www.shopcompare.example api.catalog.example ip-api.com tools.vcommission.com pub.gamezop.com sugg.search.yahoo.net"
mkdir -p "$OUT"
if [ ! -f "$OUT/server.p12" ]; then
  SAN=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done)dns:localhost,ip:127.0.0.1
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" \
    -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias backend -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias backend -file "$OUT/server.cer" -keystore "$OUT/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
: > "$OUT/hosts"
for h in $HOSTS; do echo "127.0.0.1 $h" >> "$OUT/hosts"; done
