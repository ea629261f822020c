#!/usr/bin/env bash
# The start command: builds, starts the app's server (stubs/server) and runs the app under
# Robolectric from its launcher, reading steps from standard input (see stubs/server/.../Host.java).
# Given a class name, runs that program (e.g. com.pelvador.push.PushExample) in its place.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging.enabled=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" "${1:-com.talrivel.server.Host}"
