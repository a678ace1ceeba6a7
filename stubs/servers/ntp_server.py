#!/usr/bin/env python3
"""Stand-in for the public NTP servers the app syncs with (ntp/NtpSyncAll): an SNTP server on
127.0.0.1 that answers real NTP (RFC 4330) client packets from its own clock, which is this
machine's clock shifted by --offset-ms.

Usage: python3 ntp_server.py [PORT [OFFSET_MS]]   (or env NTP_PORT, NTP_OFFSET_MS; port 0 = any
free port). Prints the port it got on the first line of stdout. Point the app at it with the
system property ntp.servers=127.0.0.1:PORT (a comma-separated list of host[:port]).
"""
import os
import socket
import struct
import sys
import time

NTP_EPOCH = 2208988800  # seconds from 1900-01-01 to 1970-01-01


def to_ntp(t):
    """Seconds since 1970 -> 64-bit NTP timestamp (seconds since 1900, 32.32 fixed point)."""
    t += NTP_EPOCH
    sec = int(t)
    return (sec << 32) | int((t - sec) * (1 << 32))


def answer(request, clock):
    """The server reply to a client request (mode 3), or None for anything else."""
    if len(request) < 48:
        return None
    first = request[0]
    version, mode = (first >> 3) & 7, first & 7
    if mode != 3:
        return None
    received = clock()
    client_transmit = request[40:48]  # echoed back as the originate timestamp
    header = struct.pack("!BBbbII4s", (0 << 6) | (version << 3) | 4, 1, request[2], -20, 0, 0, b"LOCL")
    return (header + struct.pack("!Q", to_ntp(received)) + client_transmit
            + struct.pack("!QQ", to_ntp(received), to_ntp(clock())))


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("NTP_PORT", "0"))
    offset = float(sys.argv[2] if len(sys.argv) > 2 else os.environ.get("NTP_OFFSET_MS", "0")) / 1000.0
    sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    sock.bind(("127.0.0.1", port))
    print(sock.getsockname()[1], flush=True)
    while True:
        data, peer = sock.recvfrom(512)
        reply = answer(data, lambda: time.time() + offset)
        if reply:
            sock.sendto(reply, peer)


if __name__ == "__main__":
    sys.exit(main())
