#!/usr/bin/env bash
# Builds the app and runs all tests (installs Debian's aapt and framework resources when missing).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
command -v python3 >/dev/null || { apt-get update -q && apt-get install -y -q python3; }
mvn -B test "$@"
