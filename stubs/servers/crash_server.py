#!/usr/bin/env python3
"""Stand-in for the crash upload server (apmplus collect/crash) that app.report.ReportSender
posts to: each POST body (a JSON crash report) is stored, numbered, and answered with
{"message":"success","id":N,"crash_uuid":...,"event_type":...} read from that body; a body
that is not JSON is refused with 400.

GET /reports lists the stored reports (JSON array, in arrival order).

Usage: python3 crash_server.py [PORT] [DIR]   (or env CRASH_PORT / CRASH_DIR; port 0 = any free
port). Listens on 127.0.0.1 and prints the port it got on the first line of stdout. Each report
is also written to DIR/report_N.json when DIR is given.
Point the app at it with the system property crash.upload.url=http://127.0.0.1:PORT/apm/collect/crash
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

REPORTS = []
LOCK = threading.Lock()
DIR = None


class Handler(BaseHTTPRequestHandler):
    def _send(self, code, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length)
        try:
            body = json.loads(raw.decode("utf-8"))
        except (ValueError, UnicodeDecodeError):
            self._send(400, {"message": "body is not JSON"})
            return
        with LOCK:
            REPORTS.append({"path": self.path, "body": body})
            n = len(REPORTS)
        if DIR:
            with open(os.path.join(DIR, "report_%d.json" % n), "w", encoding="utf-8") as f:
                json.dump(body, f, ensure_ascii=False)
        self._send(200, {"message": "success", "id": n,
                         "crash_uuid": body.get("crash_uuid") if isinstance(body, dict) else None,
                         "event_type": body.get("event_type") if isinstance(body, dict) else None})

    def do_GET(self):
        if self.path.rstrip("/") != "/reports":
            self._send(404, {"message": "not found"})
            return
        with LOCK:
            self._send(200, list(REPORTS))

    def log_message(self, fmt, *args):
        pass


def main():
    global DIR
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("CRASH_PORT", "0"))
    DIR = sys.argv[2] if len(sys.argv) > 2 else os.environ.get("CRASH_DIR")
    if DIR:
        os.makedirs(DIR, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
