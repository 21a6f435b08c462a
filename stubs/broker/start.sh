#!/usr/bin/env bash
# Stand-in for AWS IoT Core: Debian's mosquitto on 127.0.0.1, with a throwaway CA.
# Usage: stubs/broker/start.sh DIR
# Writes DIR/ca.crt, DIR/client.crt and DIR/client.key (the client certificate that the TLS
# listener requires), then starts mosquitto in the background with a plain listener on
# MQTT_PORT (default 1883) and a TLS listener on MQTT_TLS_PORT (default 8883). A broker that an
# earlier run started from DIR is stopped first.
set -euo pipefail
dir=${1:?usage: start.sh DIR}
port=${MQTT_PORT:-1883}
tls_port=${MQTT_TLS_PORT:-8883}
mkdir -p "$dir"
dir=$(cd "$dir" && pwd)
if [ -f "$dir/mosquitto.pid" ]; then
  kill "$(cat "$dir/mosquitto.pid")" 2>/dev/null || true
  rm -f "$dir/mosquitto.pid"
  sleep 0.5
fi
cd "$dir"
rm -f mosquitto.log
openssl req -x509 -newkey rsa:2048 -nodes -days 2 -subj /CN=stub-ca -keyout ca.key -out ca.crt 2>/dev/null
for name in server client; do
  openssl req -newkey rsa:2048 -nodes -subj "/CN=$name" -keyout "$name.key" -out "$name.csr" 2>/dev/null
  printf 'subjectAltName=DNS:localhost,IP:127.0.0.1\n' > "$name.ext"
  openssl x509 -req -in "$name.csr" -CA ca.crt -CAkey ca.key -CAcreateserial -days 2 \
    -extfile "$name.ext" -out "$name.crt" 2>/dev/null
done
chmod 644 ./*.key
cat > mosquitto.conf <<CONF
user root
allow_anonymous true
pid_file $dir/mosquitto.pid
log_dest file $dir/mosquitto.log
listener $port 127.0.0.1
listener $tls_port 127.0.0.1
cafile $dir/ca.crt
certfile $dir/server.crt
keyfile $dir/server.key
require_certificate true
CONF
mosquitto -c mosquitto.conf -d
for _ in $(seq 50); do
  if [ -f mosquitto.pid ] && kill -0 "$(cat mosquitto.pid)" 2>/dev/null && grep -q running mosquitto.log &&
     (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && (exec 3<>"/dev/tcp/127.0.0.1/$tls_port") 2>/dev/null; then
    echo "broker on 127.0.0.1:$port and TLS on 127.0.0.1:$tls_port, certificates in $dir"
    exit 0
  fi
  sleep 0.2
done
echo "mosquitto did not start; see $dir/mosquitto.log" >&2
exit 1
