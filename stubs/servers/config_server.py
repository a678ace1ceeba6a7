#!/usr/bin/env python3
"""Stand-in for the remote-config REST store the app reads at start (app.network: RetrofitProvider,
RequestSigner, RemoteConfigService): it stores records per class and serves them back.

  POST /1.1/classes/<Class>        body: a JSON object -> stored, answers {"objectId","createdAt"}
  PUT  /1.1/classes/<Class>/<id>   body: fields to change
  GET  /1.1/classes/<Class>        -> {"results":[records, oldest first]}
  GET  /1.1/classes/<Class>/<id>   -> the record
  DELETE /1.1/classes/<Class>/<id>

Every request must be signed as RequestSigner signs it: X-LC-Id = the app key and
X-LC-Sign = md5(timestamp + salt) + "," + timestamp; others get 401.

Usage: python3 config_server.py [PORT [APP_KEY [SALT [SEED]]]]   (or env CONFIG_PORT, CONFIG_APP_KEY,
CONFIG_SALT, CONFIG_SEED; port 0 = any free port; key and salt default to "clock-key" and
"clock-salt"). SEED is a JSON file {"<Class>": [records]} stored at start, e.g. ad_config.json.
Prints the port it got on the first line of stdout. Point the app at it with the system properties
config.base.url=http://127.0.0.1:PORT/ config.app.key=APP_KEY config.salt=SALT.
"""
import hashlib
import json
import os
import sys
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("CONFIG_PORT", "0"))
APP_KEY = sys.argv[2] if len(sys.argv) > 2 else os.environ.get("CONFIG_APP_KEY", "clock-key")
SALT = sys.argv[3] if len(sys.argv) > 3 else os.environ.get("CONFIG_SALT", "clock-salt")
SEED = sys.argv[4] if len(sys.argv) > 4 else os.environ.get("CONFIG_SEED")

STORE = {}  # class name -> list of records
LOCK = threading.Lock()


def signed(headers):
    sign = headers.get("X-LC-Sign", "")
    digest, _, stamp = sign.partition(",")
    expected = hashlib.md5((stamp + SALT).encode("utf-8")).hexdigest()
    return headers.get("X-LC-Id") == APP_KEY and stamp != "" and digest == expected


def now_iso():
    return time.strftime("%Y-%m-%dT%H:%M:%S.000Z", time.gmtime())


def store(records, fields):
    """Adds a new record with its id and stamps to records and returns it."""
    stamp = now_iso()
    record = dict(fields, objectId=uuid.uuid4().hex[:24], createdAt=stamp, updatedAt=stamp)
    records.append(record)
    return record


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def target(self):
        """(class name, object id or None), or None when the path is not /1.1/classes/..."""
        parts = self.path.split("?")[0].strip("/").split("/")
        if len(parts) in (3, 4) and parts[:2] == ["1.1", "classes"]:
            return parts[2], (parts[3] if len(parts) == 4 else None)
        return None

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        value = json.loads(self.rfile.read(length) or b"{}")
        if not isinstance(value, dict):
            raise ValueError("body must be a JSON object")
        return value

    def handle_any(self, method):
        if not signed(self.headers):
            return self.reply(401, {"code": 401, "error": "Unauthorized."})
        where = self.target()
        if where is None:
            return self.reply(404, {"code": 404, "error": "Not found."})
        cls, object_id = where
        try:
            with LOCK:
                records = STORE.setdefault(cls, [])
                found = [r for r in records if r["objectId"] == object_id]
                if method == "GET" and object_id is None:
                    return self.reply(200, {"results": records})
                if method == "POST" and object_id is None:
                    record = store(records, self.body())
                    return self.reply(201, {"objectId": record["objectId"], "createdAt": record["createdAt"]})
                if object_id is None or not found:
                    return self.reply(404, {"code": 101, "error": "Object not found."})
                if method == "GET":
                    return self.reply(200, found[0])
                if method == "PUT":
                    found[0].update(self.body(), updatedAt=now_iso())
                    return self.reply(200, {"updatedAt": found[0]["updatedAt"]})
                records.remove(found[0])
                return self.reply(200, {})
        except ValueError as e:
            return self.reply(400, {"code": 107, "error": str(e)})

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PUT(self):
        self.handle_any("PUT")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    if SEED:
        with open(SEED, encoding="utf-8") as f:
            for cls, seeded in json.load(f).items():
                for fields in seeded:
                    store(STORE.setdefault(cls, []), fields)
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
