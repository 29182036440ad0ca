#!/usr/bin/env bash
# Starts the program against the stand-ins of stubs/: builds it (with the stand-in native USB
# library in target/native), starts a stand-in instrument for Ethernet on 127.0.0.1:9760 (serial
# 100001) and one behind the USB stand-in on 127.0.0.1:9761 (serial 100002), then runs the window.
# PRIRORIX_BROADCAST sets the discovery address (default 127.0.0.1, this machine; 10.203.0.255
# with stubs/netns-device.sh up). The stand-in instruments stop when the window closes.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests
log=$(mktemp -d)
java stubs/device/StandInDevice.java --serial 100001 --port 9760 > "$log/eth.log" 2>&1 &
eth=$!
java stubs/device/StandInDevice.java --serial 100002 --port 9761 > "$log/usb.log" 2>&1 &
usb=$!
trap 'kill $eth $usb 2>/dev/null; rm -rf "$log"' EXIT
for i in $(seq 1 100); do
    grep -q stand-in "$log/eth.log" && grep -q stand-in "$log/usb.log" && break
    sleep 0.2
done
PRIRORIX_USB_DEVICE=127.0.0.1:9761 java -Djava.library.path=target/native \
    -Dprirorix.broadcast="${PRIRORIX_BROADCAST:-127.0.0.1}" -cp target/classes my.prirorix.PriroRixUI
