#!/usr/bin/env bash
# Starts the app: the stand-in servers of stubs/servers on 127.0.0.1 (each on a free port), then
# the manifest's launcher activity under Robolectric (src/test/java/.../StartApp.kt), which prints
# the screen and saves app/target/screen.png. The servers stop when it ends.
set -euo pipefail
cd "$(dirname "$0")"
pids=() logs=()
trap 'kill "${pids[@]}" 2>/dev/null || true; rm -f "${logs[@]}"' EXIT
serve() { # serve SCRIPT PROPERTY FORMAT [ARG...]: start a server, set -DPROPERTY from FORMAT with its port
  local log; log=$(mktemp); logs+=("$log")
  python3 "stubs/servers/$1" 0 "${@:4}" > "$log" 2>&1 & pids+=($!)
  for _ in $(seq 100); do [ -s "$log" ] && break; sleep 0.1; done
  local port; port=$(head -1 "$log" | tr -dc 0-9)
  props+=("-D$2=$(printf "$3" "$port")")
}
# The config store's key and salt, given to the app too; the store starts with the ad config record.
props=(-Dconfig.app.key=clock-key -Dconfig.salt=clock-salt)
serve config_server.py config.base.url 'http://127.0.0.1:%s/' clock-key clock-salt stubs/servers/ad_config.json
serve ntp_server.py ntp.servers '127.0.0.1:%s'
serve weather_server.py weather.base.url 'http://127.0.0.1:%s/'
serve region_time_server.py region.time.url 'http://127.0.0.1:%s'
serve crash_server.py crash.upload.url 'http://127.0.0.1:%s/apm/collect/crash'
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${props[@]}" \
  -Dscreen.png="$PWD/app/target/screen.png"
