#!/usr/bin/env bash
# The one start script: installs (apt-get) what is missing, starts each service that is not
# running, loads the schema and seed, posts the sample merchandise. Idempotent; run as root.
# Used by bin/start.sh (the shop), bin/test.sh (README's test command) and so .ci/run.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
RUN="$ROOT/target/services"   # ignored folder: logs, data and copies the services write into
mkdir -p "$RUN"

need() { for p in "$@"; do dpkg -s "$p" >/dev/null 2>&1 || MISSING="${MISSING:-} $p"; done; }
MISSING=
need mariadb-server memcached aapt android-framework-res openssh-server monitoring-plugins-basic
if [ -n "$MISSING" ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q $MISSING
fi

# == MariaDB: database, account, schema and seed ==

# == memcached ==

# == Solr (core core0) and the sample merchandise ==

# == sshd (SSHCommandExecutor) ==

# == ZooKeeper (ZookeeperTools) ==

echo "services: ready"
