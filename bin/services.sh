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
# Debian's server started directly (no systemd), the database and account of jdbc.* in the
# settings, then schema.sql and data.sql of 001_b2b (re)loaded
PROPS="$ROOT/002_common/src/main/resources/garneno.properties"
DB_URL=$(sed -n 's/^jdbc\.url=//p' "$PROPS")
DB_NAME=$(echo "$DB_URL" | sed 's|.*://[^/]*/\([^?]*\).*|\1|')
DB_USER=$(sed -n 's/^jdbc\.username=//p' "$PROPS")
DB_PASSWORD=$(sed -n 's/^jdbc\.password=//p' "$PROPS")
closefds() { for fd in /proc/self/fd/*; do n=${fd##*/}; if [ "$n" -gt 2 ]; then eval "exec $n>&-" 2>/dev/null || true; fi; done; }
db_up() { mariadb-admin ping >/dev/null 2>&1; }
if ! db_up; then
  [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  ( closefds; exec setsid mariadbd --user=mysql </dev/null >"$RUN/mariadb.log" 2>&1 ) &
  for _ in $(seq 60); do db_up && break; sleep 1; done
  db_up || { tail -30 "$RUN/mariadb.log"; echo "mariadb did not start" >&2; exit 1; }
fi
mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
SQL
mariadb --default-character-set=utf8mb4 "$DB_NAME" < "$ROOT/001_b2b/src/main/resources/sql/schema.sql"
mariadb --default-character-set=utf8mb4 "$DB_NAME" < "$ROOT/001_b2b/src/main/resources/sql/data.sql"

# == memcached ==
# Debian's memcached on the address of memcached.address in the settings
MC_ADDR=$(sed -n 's/^memcached\.address=//p' "$PROPS")
mc_up() { (exec 3<>/dev/tcp/"${MC_ADDR%:*}"/"${MC_ADDR##*:}") 2>/dev/null; }
if ! mc_up; then
  ( closefds; exec setsid memcached -u memcache -l "${MC_ADDR%:*}" -p "${MC_ADDR##*:}" -m 64 </dev/null >"$RUN/memcached.log" 2>&1 ) &
  for _ in $(seq 20); do mc_up && break; sleep 0.5; done
  mc_up || { cat "$RUN/memcached.log"; echo "memcached did not start" >&2; exit 1; }
fi

# == Solr (core core0) and the sample merchandise ==
# Solr 4.10.4 war on jetty-runner, port 9080, home copied from 001_b2b/src/main/solr (Solr writes into it)
SOLR_SRC="$ROOT/001_b2b/src/main/solr"
SOLR_RUN="$RUN/solr"
SOLR_CORE="http://127.0.0.1:9080/solr/core0"
command -v curl >/dev/null || DEBIAN_FRONTEND=noninteractive apt-get install -y -q curl
solr_up() { curl -sf -o /dev/null "$SOLR_CORE/select?q=*:*&rows=0"; }
solr_get() { [ -n "$(ls "$2"/$3 2>/dev/null)" ] || (cd "$SOLR_RUN" && mvn -q -B dependency:copy -Dartifact="$1" -DoutputDirectory="$2"); }
if ! solr_up; then
  mkdir -p "$SOLR_RUN/dist/lib" "$SOLR_RUN/tmp" "$SOLR_RUN/home"
  cp -r "$SOLR_SRC/solr.xml" "$SOLR_SRC/core0" "$SOLR_RUN/home/"
  solr_get org.apache.solr:solr:4.10.4:war                 "$SOLR_RUN/dist"     'solr-4.10.4.war'
  solr_get org.eclipse.jetty:jetty-runner:9.4.57.v20241219 "$SOLR_RUN/dist"     'jetty-runner-*.jar'
  solr_get org.slf4j:slf4j-api:1.7.36                      "$SOLR_RUN/dist/lib" 'slf4j-api-*.jar'
  solr_get org.slf4j:slf4j-simple:1.7.36                   "$SOLR_RUN/dist/lib" 'slf4j-simple-*.jar'
  solr_get org.slf4j:jcl-over-slf4j:1.7.36                 "$SOLR_RUN/dist/lib" 'jcl-over-slf4j-*.jar'
  # in the background with no inherited descriptors (a caller's flock must not stay held)
  ( cd "$SOLR_RUN"
    closefds
    exec setsid java -Djava.io.tmpdir="$SOLR_RUN/tmp" -Dsolr.solr.home="$SOLR_RUN/home" \
      -cp "$SOLR_RUN/dist/jetty-runner-9.4.57.v20241219.jar:$SOLR_RUN/dist/lib/*" org.eclipse.jetty.runner.Runner \
      --port 9080 --path /solr "$SOLR_RUN/dist/solr-4.10.4.war" </dev/null >"$SOLR_RUN/solr.log" 2>&1 ) &
  for _ in $(seq 90); do solr_up && break; sleep 1; done
  solr_up || { tail -30 "$SOLR_RUN/solr.log"; echo "solr did not start" >&2; exit 1; }
fi
curl -sf -o /dev/null -H 'Content-Type: application/json' --data-binary @"$SOLR_SRC/merchandise.json" \
  "$SOLR_CORE/update?commit=true"

# == sshd (SSHCommandExecutor) ==
# Debian's sshd on port 22 with the ssh.* account of the settings, its host key in root's
# known_hosts (JSch checks it strictly), Debian's check_tcp at the path SSHCommandExecutor.main runs
SSH_HOST=$(sed -n 's/^ssh\.host=//p' "$PROPS")
SSH_USER=$(sed -n 's/^ssh\.user=//p' "$PROPS")
SSH_PASSWORD=$(sed -n 's/^ssh\.password=//p' "$PROPS")
id -u "$SSH_USER" >/dev/null 2>&1 || useradd -m -s /bin/bash "$SSH_USER"
echo "$SSH_USER:$SSH_PASSWORD" | chpasswd
mkdir -p /home/admin/jzt-deploy/project/nagios
ln -sfn /usr/lib/nagios/plugins/check_tcp /home/admin/jzt-deploy/project/nagios/check_tcp
[ -f /etc/ssh/ssh_host_ecdsa_key ] || ssh-keygen -A
ssh_up() { (exec 3<>/dev/tcp/127.0.0.1/22) 2>/dev/null; }
if ! ssh_up; then
  mkdir -p /run/sshd
  /usr/sbin/sshd
  for _ in $(seq 20); do ssh_up && break; sleep 0.5; done
fi
mkdir -p -m 700 ~root/.ssh
SSH_KEY="$SSH_HOST $(cut -d' ' -f1,2 /etc/ssh/ssh_host_ecdsa_key.pub)"
grep -qxF "$SSH_KEY" ~root/.ssh/known_hosts 2>/dev/null || echo "$SSH_KEY" >> ~root/.ssh/known_hosts

# == ZooKeeper (ZookeeperTools) ==
# the server of the org.apache.zookeeper jar in 002_common's pom, on the port of zookeeper.host1
ZK_RUN="$RUN/zookeeper"
ZK_PORT=$(sed -n 's/^zookeeper\.host1=.*://p' "$PROPS")
zk_up() { (exec 3<>/dev/tcp/127.0.0.1/"$ZK_PORT") 2>/dev/null; }
if ! zk_up; then
  mkdir -p "$ZK_RUN/data"
  mvn -q -B -f "$ROOT/002_common/pom.xml" dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$ZK_RUN/classpath"
  # the jar's provided dependencies that its server and its zkCli (ZooKeeperMain) need
  for a in io.dropwizard.metrics:metrics-core:4.1.12.1 org.xerial.snappy:snappy-java:1.1.10.5 commons-cli:commons-cli:1.5.0; do
    [ -f "$ZK_RUN/lib/$(echo "$a" | cut -d: -f2)-${a##*:}.jar" ] || mvn -q -B -f "$ROOT/002_common/pom.xml" dependency:copy -Dartifact="$a" -DoutputDirectory="$ZK_RUN/lib"
  done
  printf 'dataDir=%s\nclientPort=%s\ntickTime=2000\n' "$ZK_RUN/data" "$ZK_PORT" > "$ZK_RUN/zoo.cfg"
  ( closefds
    exec setsid java -Xmx256m -Dzookeeper.admin.enableServer=false -cp "$ZK_RUN/lib/*:$(cat "$ZK_RUN/classpath")" \
      org.apache.zookeeper.server.ZooKeeperServerMain "$ZK_RUN/zoo.cfg" </dev/null >"$ZK_RUN/zookeeper.log" 2>&1 ) &
  for _ in $(seq 60); do zk_up && break; sleep 1; done
  zk_up || { tail -30 "$ZK_RUN/zookeeper.log"; echo "zookeeper did not start" >&2; exit 1; }
fi

echo "services: ready"
