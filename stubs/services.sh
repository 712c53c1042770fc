#!/usr/bin/env bash
# Local services the program runs on: MariaDB (127.0.0.1:3306, database produser, user scheduling),
# Redis (127.0.0.1:6379) and the stand-in RocketMQ broker of stubs/broker (127.0.0.1:9876 / 10911).
# Usage: bash stubs/services.sh start|stop     (idempotent; runs as root, no systemd)
# A service already answering on its port is reused and left running by `stop`.
set -euo pipefail

HERE="$(cd "$(dirname "$0")" && pwd)"
RUN="${RUN_DIR:-/tmp/scheduling-run}"
DB_NAME=produser DB_USER=scheduling DB_PASS=scheduling
SOCK="$RUN/mysqld.sock"
JAVA_OPENS="--add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/jdk.internal.ref=ALL-UNNAMED --add-opens java.base/sun.nio.ch=ALL-UNNAMED"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_up() { # port seconds name
    local i
    for ((i = 0; i < $2 * 2; i++)); do up "$1" && return 0; sleep 0.5; done
    echo "$3 did not come up on port $1" >&2; return 1
}
alive() { [ -f "$1" ] && kill -0 "$(cat "$1")" 2>/dev/null; }

install_missing() {
    local pkgs=()
    command -v mariadbd >/dev/null || pkgs+=(mariadb-server)
    command -v redis-server >/dev/null || pkgs+=(redis-server)
    if [ ${#pkgs[@]} -gt 0 ]; then
        apt-get update -q
        DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${pkgs[@]}"
    fi
}

# creates the database and user if missing: as user scheduling over TCP when it can, else as root
ensure_db() {
    mariadb -h127.0.0.1 -P3306 -u"$DB_USER" -p"$DB_PASS" -e "CREATE DATABASE IF NOT EXISTS $DB_NAME" 2>/dev/null && return 0
    local s sql="CREATE DATABASE IF NOT EXISTS $DB_NAME DEFAULT CHARACTER SET utf8mb4;
        CREATE USER IF NOT EXISTS '$DB_USER'@'%' IDENTIFIED BY '$DB_PASS';
        CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASS';
        GRANT ALL PRIVILEGES ON $DB_NAME.* TO '$DB_USER'@'%';
        GRANT ALL PRIVILEGES ON $DB_NAME.* TO '$DB_USER'@'localhost';"
    # root over our socket, the running server's socket, the default one, then TCP
    for s in "$SOCK" $(pgrep -a -f 'mariadbd|mysqld' | grep -o -- '--socket=[^ ]*' | cut -d= -f2) /run/mysqld/mysqld.sock; do
        [ -S "$s" ] && mariadb --socket="$s" -uroot -e "$sql" 2>/dev/null && return 0
    done
    mariadb -h127.0.0.1 -P3306 -uroot -e "$sql"
}

start_db() {
    if ! up 3306; then
        mkdir -p "$RUN/db"
        if [ ! -d "$RUN/db/mysql" ]; then
            mariadb-install-db --user=root --datadir="$RUN/db" --auth-root-authentication-method=normal --skip-test-db >"$RUN/db-install.log" 2>&1
        fi
        mariadbd --user=root --datadir="$RUN/db" --socket="$SOCK" --pid-file="$RUN/mysqld.pid" --port=3306 \
            --bind-address=127.0.0.1 --skip-name-resolve --log-error="$RUN/mysqld-error.log" \
            --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci --lower-case-table-names=1 \
            --skip-log-bin >/dev/null 2>&1 &
        wait_up 3306 60 MariaDB
        until mariadb-admin --socket="$SOCK" -uroot ping >/dev/null 2>&1; do sleep 0.5; done
    fi
    ensure_db
    echo "MariaDB up on 127.0.0.1:3306 (database $DB_NAME, user $DB_USER)"
}

start_redis() {
    if ! up 6379; then
        redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' --appendonly no \
            --dir "$RUN" --pidfile "$RUN/redis.pid" --logfile "$RUN/redis.log"
        wait_up 6379 30 Redis
    fi
    echo "Redis up on 127.0.0.1:6379"
}

start_broker() {
    if ! up 9876; then
        local mod="$HERE/broker"
        if [ ! -f "$mod/target/classes/com/cydavio/stub/broker/StubBroker.class" ] || [ ! -d "$mod/target/lib" ]; then
            mvn -B -q -f "$mod/pom.xml" package -DskipTests
        fi
        mkdir -p "$RUN/broker"
        # shellcheck disable=SC2086
        nohup java $JAVA_OPENS -Xms256m -Xmx512m -Duser.home="$RUN/broker" -Dlogback.configurationFile="$mod/conf/logback_tools.xml" \
            -cp "$mod/target/classes:$mod/target/lib/*" com.cydavio.stub.broker.StubBroker "$RUN/broker/store" \
            >"$RUN/broker.log" 2>&1 </dev/null &
        echo $! >"$RUN/broker.pid"
        wait_up 9876 60 "RocketMQ name server"
        wait_up 10911 60 "RocketMQ broker"
        local i
        for ((i = 0; i < 60; i++)); do grep -q 'STUB BROKER READY' "$RUN/broker.log" && break; sleep 0.5; done
    fi
    echo "RocketMQ up on 127.0.0.1:9876 (broker 10911)"
}

stop_pid() { # pidfile seconds
    local i
    alive "$1" || { rm -f "$1"; return 0; }
    kill "$(cat "$1")"
    for ((i = 0; i < $2 * 2; i++)); do alive "$1" || break; sleep 0.5; done
    alive "$1" && kill -9 "$(cat "$1")"
    rm -f "$1"
}

case "${1:-}" in
    start)
        mkdir -p "$RUN"
        install_missing
        start_db
        start_redis
        start_broker
        ;;
    stop)
        # only what this script started (pid files under $RUN); reused services stay up
        stop_pid "$RUN/broker.pid" 30
        stop_pid "$RUN/redis.pid" 10
        if alive "$RUN/mysqld.pid"; then
            mariadb-admin --socket="$SOCK" -uroot shutdown || stop_pid "$RUN/mysqld.pid" 30
        fi
        echo "services stopped"
        ;;
    *)
        echo "usage: $0 start|stop" >&2
        exit 2
        ;;
esac
