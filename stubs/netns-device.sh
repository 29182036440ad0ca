#!/usr/bin/env bash
# STAND-IN network for discovery: puts a stand-in instrument (stubs/device/StandInDevice.java, with
# UDP discovery on) in its own network namespace, reached over a veth pair in a private test range,
# 10.203.0.1/24 on this side and 10.203.0.2/24 inside. The program binds UDP 30303 itself, so the
# answering instrument cannot sit beside it. Run the program with -Dprirorix.broadcast=10.203.0.255.
# Needs root.  Usage: stubs/netns-device.sh up|down   (SERIAL=... sets the instrument's serial)
set -euo pipefail
ns=prirorix-dev
state=/tmp/prirorix-netns-device.pid
here=$(cd "$(dirname "$0")" && pwd)
case "${1:-}" in
up)
    ip netns add "$ns"
    ip link add prirorix0 type veth peer name prirorix1
    ip link set prirorix1 netns "$ns"
    ip addr add 10.203.0.1/24 dev prirorix0
    ip link set prirorix0 up
    ip netns exec "$ns" ip addr add 10.203.0.2/24 dev prirorix1
    ip netns exec "$ns" ip link set prirorix1 up
    ip netns exec "$ns" ip link set lo up
    ip netns exec "$ns" java "$here/device/StandInDevice.java" --bind 10.203.0.2 \
        --serial "${SERIAL:-100003}" --udp > /tmp/prirorix-netns-device.log 2>&1 &
    echo $! > "$state"
    for i in $(seq 1 100); do
        grep -q stand-in /tmp/prirorix-netns-device.log && exit 0
        sleep 0.2
    done
    echo "stand-in instrument did not start" >&2; cat /tmp/prirorix-netns-device.log >&2; exit 1
    ;;
down)
    [ -f "$state" ] && kill "$(cat "$state")" 2>/dev/null || true
    rm -f "$state"
    ip netns pids "$ns" 2>/dev/null | xargs -r kill 2>/dev/null || true
    ip link del prirorix0 2>/dev/null || true
    ip netns del "$ns" 2>/dev/null || true
    ;;
*)
    echo "usage: $0 up|down" >&2; exit 2
    ;;
esac
