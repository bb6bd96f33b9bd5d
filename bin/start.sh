#!/usr/bin/env bash
# README's start command: starts the services (bin/services.sh), builds, and runs the web shop
# in Jetty on http://localhost:8080/ (in the foreground; Ctrl-C stops it).
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/services.sh
mvn -B -q -DskipTests -pl 002_common,005_service -am install
exec mvn -B -DskipTests -pl 001_b2b jetty:run
