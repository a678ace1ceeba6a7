#!/usr/bin/env python3
"""Stand-in for the regions' server-time endpoints (app.net.Region) that the sec-kill page asks.

Answers GET /taobao and /tmall with {"data":{"t":"<ms>"}} and /jd with {"server_time":<ms>},
the time being this server's own clock plus a skew in ms (argument 2 or env REGION_SKEW_MS,
default 0), so the app's offset is measured against a known value. Listens on 127.0.0.1, port from
argument 1 or env REGION_TIME_PORT (default 8790; 0 = any free port), and prints the port it got on
the first line of stdout. The app finds it through Region.baseUrl (system property
region.time.url=http://127.0.0.1:PORT, no trailing slash).
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("REGION_TIME_PORT", "8790"))
SKEW = int(sys.argv[2] if len(sys.argv) > 2 else os.environ.get("REGION_SKEW_MS", "0"))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        now = int(time.time() * 1000) + SKEW
        path = self.path.split("?")[0]
        if path in ("/taobao", "/tmall"):
            body = {"data": {"t": str(now)}}
        elif path == "/jd":
            body = {"server_time": now}
        else:
            self.send_error(404)
            return
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
