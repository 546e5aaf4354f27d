#!/usr/bin/env bash
# Starts stubs/server.py, the stand-in for the app's backend (local runs and tests), in the
# background: makes the TLS files if missing, writes the pid and waits until it answers.
# Usage: bash stubs/run-server.sh [out-dir]      start (default out-dir: target/stubs of this repo)
#        bash stubs/run-server.sh stop [out-dir] stop the server started from out-dir
# Env: STUBS_PORT (443), STUBS_BIND (127.0.0.1). Port 443 needs root (or CAP_NET_BIND_SERVICE).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
action=start
[[ "${1:-}" == stop ]] && { action=stop; shift; }
out="${1:-$(dirname "$here")/target/stubs}"
port="${STUBS_PORT:-443}" bind="${STUBS_BIND:-127.0.0.1}"
pidfile="$out/server.pid"
running() { [[ -s "$pidfile" ]] && kill -0 "$(cat "$pidfile")" 2>/dev/null; }
if [[ $action == stop ]]; then
  running && kill "$(cat "$pidfile")" && echo "stub server stopped"
  rm -f "$pidfile"
  exit 0
fi
bash "$here/make-cert.sh" "$out"
if running; then
  echo "stub server already running (pid $(cat "$pidfile"))"
else
  nohup python3 "$here/server.py" --port "$port" --bind "$bind" \
    --cert "$out/server.crt" --key "$out/server.key" >"$out/server.log" 2>&1 &
  echo $! >"$pidfile"
fi
# Wait for an answer over TLS, checked against the certificate, as the app will see it.
for _ in $(seq 1 50); do
  if python3 - "$bind" "$port" "$out/server.crt" <<'PY' 2>/dev/null; then
import http.client, ssl, sys
ctx = ssl.create_default_context(cafile=sys.argv[3])
c = http.client.HTTPSConnection(sys.argv[1], int(sys.argv[2]), context=ctx, timeout=2)
c.sock = ctx.wrap_socket(__import__("socket").create_connection((sys.argv[1], int(sys.argv[2])), 2),
                         server_hostname="api.streaming.com.example")
c.request("GET", "/health", headers={"Host": "api.streaming.com.example"})
sys.exit(0 if c.getresponse().status == 200 else 1)
PY
    echo "stub server up on $bind:$port (pid $(cat "$pidfile"), log $out/server.log)"
    exit 0
  fi
  running || { echo "stub server exited; see $out/server.log" >&2; cat "$out/server.log" >&2; exit 1; }
  sleep 0.2
done
echo "stub server did not answer on $bind:$port; see $out/server.log" >&2
exit 1
