#!/usr/bin/env bash
# Makes the TLS files of stubs/server.py, the stand-in for the app's backend (local runs and tests):
# a self-signed certificate for the backend's host names (openssl) and a PKCS12 truststore holding
# it (keytool -importcert), for the app's JVM:
#   -Djavax.net.ssl.trustStore=<dir>/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
#   -Djavax.net.ssl.trustStoreType=PKCS12 -Djdk.net.hosts.file=stubs/hosts
# Usage: bash stubs/make-cert.sh [out-dir]   (default: target/stubs of this repo; does nothing if the files exist)
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
out="${1:-$(dirname "$here")/target/stubs}"
crt="$out/server.crt" key="$out/server.key" store="$out/truststore.p12"
if [[ -s "$crt" && -s "$key" && -s "$store" ]]; then
  exit 0
fi
mkdir -p "$out"
keytool_bin="$(command -v keytool || true)"
[[ -z "$keytool_bin" && -n "${JAVA_HOME:-}" ]] && keytool_bin="$JAVA_HOME/bin/keytool"
[[ -x "$keytool_bin" ]] || { echo "make-cert.sh: keytool not found (install a JDK or set JAVA_HOME)" >&2; exit 1; }
# Every name in stubs/hosts except localhost goes into the certificate.
sans="$(awk '!/^#/ && NF > 1 { for (i = 2; i <= NF; i++) if ($i != "localhost") printf "DNS:%s,", $i }' "$here/hosts")"
sans="${sans}DNS:localhost,IP:127.0.0.1"
openssl req -x509 -newkey rsa:2048 -nodes -sha256 -days 3650 \
  -keyout "$key" -out "$crt" -subj "/CN=api.streaming.com.example/O=Local backend stand-in" \
  -addext "subjectAltName=$sans" -addext "basicConstraints=critical,CA:TRUE,pathlen:0" \
  -addext "keyUsage=critical,digitalSignature,keyEncipherment,keyCertSign" \
  -addext "extendedKeyUsage=serverAuth" 2>/dev/null
chmod 600 "$key"
rm -f "$store"
"$keytool_bin" -importcert -noprompt -alias stub-backend -file "$crt" \
  -keystore "$store" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
echo "made $crt, $key and $store"
