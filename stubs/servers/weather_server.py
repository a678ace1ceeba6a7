#!/usr/bin/env python3
"""Stand-in for the weather server the app asks through Retrofit (app.net2.WeatherService):
GET /weather/common?source=pc&weather_type=observe&province=..&city=..&county=..
answers {"data":{"observe":{...}}} for the city asked, from its own small table.

Usage: python3 weather_server.py [PORT]   (or env WEATHER_PORT; 0 = any free port).
Listens on 127.0.0.1 and prints the port it got on the first line of stdout.
Point the app at it with the system property weather.base.url=http://127.0.0.1:PORT/
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

# (province, city) -> weather, base degree, humidity, wind direction code, wind power
TABLE = {
    ("广东省", "广州市"): ("多云", 27, 78, "8", "2"),
    ("广东省", "深圳市"): ("晴", 28, 72, "7", "3"),
    ("广东省", "珠海市"): ("多云", 26, 80, "3", "2"),
    ("北京市", "北京市"): ("晴", 12, 35, "2", "3"),
    ("浙江省", "杭州市"): ("小雨", 18, 88, "4", "1"),
    ("浙江省", "宁波市"): ("阴", 17, 82, "4", "2"),
    ("四川省", "成都市"): ("阴", 16, 80, "3", "1"),
    ("四川省", "阿坝藏族羌族自治州"): ("晴", 6, 40, "6", "2"),
    ("内蒙古自治区", "呼和浩特市"): ("多云", 3, 30, "7", "4"),
}
WIND = {"1": "东北风", "2": "东风", "3": "东南风", "4": "南风", "5": "西南风", "6": "西风", "7": "西北风", "8": "北风"}
SHORT = {"晴": "00", "多云": "01", "阴": "02", "小雨": "07"}


def observe(province, city):
    row = TABLE.get((province, city))
    if row is None:
        return {}
    weather, degree, humidity, wind, power = row
    now = time.localtime()
    # Daytime (10-18 h) is 3 degrees above the base, other hours 2 below.
    degree += (3 if 10 <= now.tm_hour <= 18 else -2)
    return {
        "degree": str(degree),
        "humidity": str(humidity),
        "precipitation": "0.0" if "雨" not in weather else "1.2",
        "pressure": "1012",
        "update_time": time.strftime("%Y%m%d%H%M", now),
        "weather": weather,
        "weather_short": weather,
        "weather_code": SHORT.get(weather, "99"),
        "wind_direction": wind,
        "wind_direction_name": WIND[wind],
        "wind_power": power,
    }


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.rstrip("/") != "/weather/common":
            self.send_error(404)
            return
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        data = {}
        if "observe" in q.get("weather_type", "").split("|"):
            data["observe"] = observe(q.get("province", ""), q.get("city", ""))
        body = json.dumps({"data": data, "message": "OK", "status": 200}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("weather: " + fmt % args + "\n")


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("WEATHER_PORT", "0"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
