#!/bin/bash
# One command on a fresh machine: system packages, the stub backend (stubs/), then the Maven build and the Robolectric tests.
#   bash build.sh            # = mvn -B test, with the stub server running
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v unzip >/dev/null || ! command -v zip >/dev/null || ! command -v python3 >/dev/null \
   || ! command -v openssl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip zip python3 openssl >/dev/null
fi
bash stubs/run-server.sh >/dev/null
exec mvn -B "$@" test
