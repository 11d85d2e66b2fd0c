#!/usr/bin/env bash
# Starts the cloud database on 127.0.0.1:20200 (MariaDB from Debian's packages) and loads the
# schema. The data lives in ${HANDTOOLS_DB_DIR:-/tmp/handtools-db}; a running server is left as it is.
set -eu
cd "$(dirname "$0")/.."
dir=${HANDTOOLS_DB_DIR:-/tmp/handtools-db}
sock=$dir/mysqld.sock
if mariadb-admin --socket="$sock" ping >/dev/null 2>&1; then
    exit 0
fi
if [ ! -d "$dir/data/mysql" ]; then
    mkdir -p "$dir/data"
    chown -R mysql:mysql "$dir"
    mariadb-install-db --no-defaults --datadir="$dir/data" --user=mysql \
        --auth-root-authentication-method=normal >"$dir/install.log"
fi
mariadbd --no-defaults --datadir="$dir/data" --user=mysql --bind-address=127.0.0.1 --port=20200 \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
    --socket="$sock" --pid-file="$dir/mysqld.pid" --log-error="$dir/error.log" >"$dir/server.log" 2>&1 &
for _ in $(seq 60); do
    mariadb-admin --socket="$sock" ping >/dev/null 2>&1 && break
    sleep 0.5
done
mariadb --socket="$sock" -uroot < src/main/sql/handtoolsbox.sql
