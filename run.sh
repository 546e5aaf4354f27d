#!/bin/bash
# Start command: builds if needed, starts the stub backend (stubs/) and runs the app under Robolectric, its host here
# (src/test/java/com/raltemex/host/AppHost.kt): the Application, then the launcher activity, following each activity
# the app starts. Prints each screen's visible views and writes its PNG under target/screens/.
#   bash run.sh [--tv] [link:URL] [tap:TEXT | tap:@id] [type:FIELD=TEXT] [scroll:down|up|TEXT] [wait:SECONDS] [back]
#               [signin:EMAIL:PASSWORD] ...   (README: Start)
set -euo pipefail
cd "$(dirname "$0")"
target=phone; steps=()
for a in "$@"; do if [ "$a" = --tv ]; then target=tv; else steps+=("$a"); fi; done
host=target/test-classes/com/raltemex/host/AppHost.class
if [ ! -f "$host" ] || [ -n "$(find src stubs/java pom.xml -newer "$host" -print -quit)" ]; then
  bash build.sh -q -DskipTests
fi
bash stubs/run-server.sh >/dev/null
rm -rf target/screens
HOST_STEPS="$(printf '%s\n' "${steps[@]+"${steps[@]}"}")" \
  exec mvn -B -q surefire:test -Dtest="AppHost#$target" -Dsurefire.failIfNoSpecifiedTests=false
