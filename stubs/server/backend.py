#!/usr/bin/env python3
"""Back end stand-in for the app's tests: a small HTTP server, standard library only.

Reached as an HTTP proxy (absolute URLs in the request line) or directly (relative paths, e.g. curl).
POSTs are dispatched on the `service` parameter; query and form body are merged (form wins).
Answers are computed from data.json (read at start, never written) and in-memory state
(follows, passwords, scan counts, sent SMS codes). GET: *.png -> solid-colour PNG, *.html -> tiny page,
/sms/outbox?phone=N -> last SMS code sent to that phone, else 404.
Usage: python3 backend.py [--port N]   (default 18055, binds 127.0.0.1)
"""
import argparse, hashlib, json, math, os, random, secrets, struct, sys, threading, traceback, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

LOGIN_SALT = "LOGIN_SALT_PLACEHOLDER"
ALL_DISTANCE = "999999999999"
LIST_TYPES = {"130": "news", "131": "product", "132": "case", "133": "job", "135": "video", "136": "honor"}

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

TRADES = {code: name for code, name in DATA["trades"]}
COMPANIES = {c["COMPANY_CODE"]: dict(c) for c in DATA["companies"]}
PERSONS = {p["ID"]: dict(p) for p in DATA["persons"]}
CITIES = {c["cityId"]: dict(c, provinceId=p["provinceId"], provinceName=p["provinceName"])
          for p in DATA["provinces"] for c in p["cities"]}
PERSON_FOLLOWS = set(tuple(x) for x in DATA["follows"]["persons"])    # (follower, followed person)
COMPANY_FOLLOWS = set(tuple(x) for x in DATA["follows"]["companies"])  # (person, company)
SENT_CODES = {}  # phone -> code waiting to be used
OUTBOX = {}      # phone -> last code sent
LOCK = threading.Lock()

# ---------- helpers ----------

def ok(value):
    return {"resultCode": "SUCCESS", "value": value}

def err(code, message):
    return {"resultCode": code, "value": message}

def ok_list(rows, params):
    """Page the full list with page (1-based) and size; without size, answer everything."""
    total = len(rows)
    size = to_int(params.get("size"), 0)
    if size > 0:
        page = max(to_int(params.get("page"), 1), 1)
        rows = rows[(page - 1) * size:page * size]
    return {"resultCode": "SUCCESS", "value": "查询成功", "total": total, "rows": rows}

def to_int(s, default):
    try:
        return int(s)
    except (TypeError, ValueError):
        return default

def given(s):
    return s not in (None, "", "null")

def parent_trade(code):
    return "Z" if len(code) <= 6 else code[:-3]

def haversine(lat1, lng1, lat2, lng2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    h = (math.sin((p2 - p1) / 2) ** 2
         + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2)
    return round(2 * 6371000 * math.asin(math.sqrt(h)))

def point(params):
    try:
        return float(params.get("curtLat")), float(params.get("curtLng"))
    except (TypeError, ValueError):
        return None

def head_icon(pid):
    return "upload/head/%s.png" % pid

def fans_of_person(pid):
    return [a for a, b in PERSON_FOLLOWS if b == pid]

def cares_of_person(pid):
    return [b for a, b in PERSON_FOLLOWS if a == pid]

def company_fans(code):
    return COMPANIES[code]["FANS_COUNT"] + sum(1 for p, c in COMPANY_FOLLOWS if c == code)

def person_by_phone(phone):
    return next((x for x in PERSONS.values() if x["PHONE_NUMBER"] == phone), None)

def is_friend(a, b):
    return (a, b) in PERSON_FOLLOWS and (b, a) in PERSON_FOLLOWS

def person_row(p, my_id):
    pid = p["ID"]
    return {"ID": pid, "NAME": p["NAME"], "LOGIN_NAME": p["PHONE_NUMBER"], "HEAD_ICON": head_icon(pid),
            "SIGN_STR": p["SIGN_STR"], "FANS_NUM": len(fans_of_person(pid)),
            "care_num": len(cares_of_person(pid)) + sum(1 for a, c in COMPANY_FOLLOWS if a == pid),
            "dynamic_num": sum(1 for d in DATA["posts"] if d["PUBLISHER_ID"] == pid),
            "isCare": "1" if (my_id, pid) in PERSON_FOLLOWS else "0",
            "ISFRIEND": "1" if is_friend(my_id, pid) else "0"}

def company_row(c, here):
    dist = haversine(here[0], here[1], c["LAT"], c["LNG"]) if here else 0
    return {"ID": c["ID"], "NAME": c["NAME"], "COMPANY_CODE": c["COMPANY_CODE"],
            "IS_GOOD_AUTH": c["IS_GOOD_AUTH"], "SORT_INDEX": c["SORT_INDEX"], "LOGO_PATH": c["LOGO_PATH"],
            "SCAN_COUNT": c["SCAN_COUNT"], "FANS_COUNT": company_fans(c["COMPANY_CODE"]),
            "LAT": c["LAT"], "LNG": c["LNG"], "DISTANCE": dist}

# ---------- services ----------

def access_app(p):
    name, pwd, sign = p.get("param1", ""), p.get("param2", ""), p.get("param3", "")
    person = person_by_phone(name)
    if not person or person["PASSWORD"] != pwd:
        return err("LOGIN_FAILED", "用户名或密码错误")
    if sign.lower() != hashlib.md5((name + pwd + LOGIN_SALT).encode("utf-8")).hexdigest():
        return err("PARAM_ERROR", "校验失败")
    pid = person["ID"]
    com = COMPANIES.get(person["BELONG_COM_CODE"], {})
    row = person_row(person, pid)
    return ok({"ID": pid, "NAME": person["NAME"], "LOGIN_NAME": person["PHONE_NUMBER"],
               "HEAD_ICON": head_icon(pid), "SEX": person["SEX"], "PHONE_NUMBER": person["PHONE_NUMBER"],
               "SIGN_STR": person["SIGN_STR"], "BELONG_COM_CODE": person["BELONG_COM_CODE"],
               "BELONG_COM": com.get("NAME", ""), "COMPANY_LOGO": com.get("LOGO_PATH", ""),
               "COMPANY_QRCODE": com.get("QRCODE", ""), "FANS_NUM": row["FANS_NUM"],
               "CARE_NUM": row["care_num"], "DYNAMIC_NUM": row["dynamic_num"],
               "AREA": CITIES.get(com.get("GROUP_CODE"), {}).get("cityName", ""), "TOKEN": secrets.token_hex(16)})

def index_data(p):
    group, trade = p.get("groupCode", ""), p.get("tradeCode", "")
    zones = [z for z in DATA["zones"] if z["GROUP_CODE"] == group]
    if given(trade):
        zones = [z for z in zones if z["TRADE_CODE"] in ("", trade)]
    rows = []
    for z in sorted(zones, key=lambda z: z["SHOW_ZONE_INDEX"]):
        items = []
        for i, it in enumerate(z["rows"], 1):
            tc = it.get("TRADE_CODE", "")
            items.append({"ID": it["ID"], "TITLE": it["TITLE"], "SOURCE_INTRO": it.get("SOURCE_INTRO", ""),
                          "TITLE_IMG_PATH": "upload/index/%s.png" % it["ID"],
                          "SOURCE_DATA_ID": it.get("SOURCE_DATA_ID", ""),
                          "BELONG_CHANNEL_ID": it.get("BELONG_CHANNEL_ID", ""),
                          "TRADE_CODE": tc, "TRADE_NAME": TRADES.get(tc, ""), "GROUP_CODE": z["GROUP_CODE"],
                          "SORT_INDEX": i, "OUT_LINK": it.get("OUT_LINK", ""), "CLICK_EVENT": it["CLICK_EVENT"]})
        rows.append({"SHOW_ZONE_ID": z["SHOW_ZONE_ID"], "SHOW_ZONE_NAME": z["SHOW_ZONE_NAME"],
                     "SHOW_ZONE_INDEX": z["SHOW_ZONE_INDEX"], "SHOW_WIDGET": z["SHOW_WIDGET"], "rows": items})
    return ok_list(rows, p)

def get_bottom_trade(p):
    # type "next" (with "Z") and "all" (with a trade code) both ask for the direct children
    up = p.get("upTradeCode", "")
    rows, sort = [], {}
    for code, name in DATA["trades"]:
        parent = parent_trade(code)
        sort[parent] = sort.get(parent, 0) + 1
        if parent == up:
            rows.append({"TRADE_NAME": name, "TRADE_CODE": code, "P_TRADE_CODE": parent, "SORT_INDEX": sort[parent]})
    return ok_list(rows, p)

def sort_companies(rows, order):
    keys = {"distance": lambda r: (r["DISTANCE"], r["SORT_INDEX"]),
            "fans": lambda r: (-r["FANS_COUNT"], r["SORT_INDEX"]),
            "scan": lambda r: (-r["SCAN_COUNT"], r["SORT_INDEX"])}
    return sorted(rows, key=keys.get(order, lambda r: r["SORT_INDEX"]))

def near_search_com(p):
    here = point(p)
    trade, group, dist = p.get("tradeCode", ""), p.get("groupCode", ""), p.get("distance", "")
    rows = []
    for c in COMPANIES.values():
        if given(trade) and trade != "Z" and not c["TRADE_CODE"].startswith(trade):
            continue
        if given(group) and c["GROUP_CODE"] != group:
            continue
        row = company_row(c, here)
        if here and given(dist) and dist != ALL_DISTANCE and row["DISTANCE"] > float(dist):
            continue
        rows.append(row)
    return ok_list(sort_companies(rows, p.get("orderType", "")), p)

def keyword_search_com(p):
    kw = p.get("keyword", "").strip().lower()
    if not kw:
        return err("PARAM_ERROR", "请输入关键字")
    here = point(p)
    rows = [company_row(c, here) for c in COMPANIES.values()
            if (kw in c["NAME"].lower() or kw in c["SHORT_NAME"].lower())
            and (p.get("isGoodAuth") != "1" or c["IS_GOOD_AUTH"])]
    return ok_list(sort_companies(rows, "distance" if here else ""), p)

def get_company_card(p):
    c = COMPANIES.get(p.get("companyCode", ""))
    if not c:
        return err("NOT_FOUND", "企业不存在")
    c["SCAN_COUNT"] += 1
    code = c["COMPANY_CODE"]
    value = {k: c[k] for k in ("ID", "COMPANY_CODE", "NAME", "SHORT_NAME", "LOGO_PATH", "QRCODE", "INTRO",
                                "TRADE_CODE", "WEIAPP", "ADDR", "WEBSITE", "CONTACT_NUMBER", "LAT", "LNG")}
    value.update(TRADE_NAME=TRADES.get(c["TRADE_CODE"], ""), FANS_COUNT=str(company_fans(code)),
                 SCAN_COUNT=str(c["SCAN_COUNT"]),
                 dynamic_num=sum(1 for d in DATA["posts"] if d["COMPANY_CODE"] == code),
                 ISCARE="1" if (p.get("personId", ""), code) in COMPANY_FOLLOWS else "0")
    return ok(value)

def do_care_company(p):
    pid, code = p.get("personId", ""), p.get("companyCode", "")
    if code not in COMPANIES:
        return err("NOT_FOUND", "企业不存在")
    if pid not in PERSONS:
        return err("NOT_FOUND", "用户不存在")
    if (pid, code) in COMPANY_FOLLOWS:
        COMPANY_FOLLOWS.discard((pid, code))
        return ok("取消关注成功")
    COMPANY_FOLLOWS.add((pid, code))
    return ok("关注成功")

def get_company_dynamic(p):
    code = p.get("companyCode", "")
    if code not in COMPANIES:
        return err("NOT_FOUND", "企业不存在")
    posts = [d for d in DATA["posts"] if d["COMPANY_CODE"] == code]
    posts.sort(key=lambda d: (d["CREATE_TIME"], d["ID"]), reverse=True)
    rows = []
    for d in posts:
        who = PERSONS.get(d["PUBLISHER_ID"], {})
        rows.append({"ID": d["ID"], "CONTENT": d["CONTENT"], "CREATE_TIME": d["CREATE_TIME"],
                     "PUBLISHER_ID": d["PUBLISHER_ID"], "PUBLISHER_NAME": who.get("NAME", ""),
                     "PUBLISHER_ICON": head_icon(d["PUBLISHER_ID"]), "COMPANY_CODE": code,
                     "COMPANY_NAME": COMPANIES[code]["NAME"], "NICE_NUM": d["NICE_NUM"],
                     "COMMENT_NUM": d["COMMENT_NUM"]})
    return ok_list(rows, p)

def get_com_server_list(p):
    code, typ = p.get("companyCode", ""), p.get("listType", "")
    if code not in COMPANIES:
        return err("NOT_FOUND", "企业不存在")
    if typ not in LIST_TYPES:
        return err("PARAM_ERROR", "列表类型错误")
    site = COMPANIES[code]["WEBSITE"]
    entries = [s for s in DATA["services"] if s["COMPANY_CODE"] == code and s["TYPE"] == typ]
    entries.sort(key=lambda s: (s["CREATETIME"], s["ID"]), reverse=True)
    rows = []
    for s in entries:
        num = int(s["ID"][1:])
        rows.append({"ID": s["ID"], "TITLE": s["TITLE"], "INTRO": s["INTRO"],
                     "TITLE_IMG_PATH": "upload/svc/%s.png" % s["ID"], "CREATETIME": s["CREATETIME"],
                     "CONT_LINK_URL": "%s/%s/%d.html" % (site, LIST_TYPES[typ], num),
                     "VEDIO_PATH": "%s/video/%d.mp4" % (site, num) if typ == "135" else ""})
    return ok_list(rows, p)

def get_list_of_person(p):
    typ, me, pid = p.get("listType", ""), p.get("myPersonId", ""), p.get("personId", "")
    if typ == "companyPersonList":
        code = p.get("companyCode", "")
        if code not in COMPANIES:
            return err("NOT_FOUND", "企业不存在")
        ids = [x["ID"] for x in PERSONS.values() if x["BELONG_COM_CODE"] == code]
    elif typ in ("fansList", "carePersonList", "friendList", "careCompanyList"):
        if pid not in PERSONS:
            return err("NOT_FOUND", "用户不存在")
        ids = {"fansList": fans_of_person(pid), "carePersonList": cares_of_person(pid),  # careCompanyList: none
               "friendList": [x for x in cares_of_person(pid) if is_friend(pid, x)]}.get(typ, [])
    else:
        return err("PARAM_ERROR", "列表类型错误")
    return ok_list([person_row(PERSONS[i], me) for i in sorted(ids) if i in PERSONS], p)

def get_person_detail(p):
    other = PERSONS.get(p.get("otherId", ""))
    if not other:
        return err("NOT_FOUND", "用户不存在")
    return ok_list([person_row(other, p.get("myId", ""))], p)

def get_all_province(p):
    return ok_list([{"provinceId": x["provinceId"], "provinceName": x["provinceName"]} for x in DATA["provinces"]], p)

def get_all_city(p):
    prov = p.get("provinceId", "")
    if given(prov) and prov not in {x["provinceId"] for x in DATA["provinces"]}:
        return err("NOT_FOUND", "省份不存在")
    keys = ("cityId", "cityName", "provinceId", "provinceName", "areaId", "shortName", "spell")
    return ok_list([{k: c[k] for k in keys} for c in CITIES.values()
                    if not given(prov) or c["provinceId"] == prov], p)

def get_district_of_city(p):
    city = CITIES.get(p.get("cityId", ""))
    if not city:
        return err("NOT_FOUND", "城市不存在")
    return ok_list([{"districtId": d, "districtName": n, "cityId": city["cityId"]} for d, n in city["districts"]], p)

def send_reset_code(p):
    phone = p.get("phone", "").strip()
    if not phone:
        return err("PARAM_ERROR", "请输入手机号")
    if not person_by_phone(phone):
        return err("NOT_FOUND", "该手机号未注册")
    code = "%06d" % random.randint(0, 999999)
    SENT_CODES[phone] = code
    OUTBOX[phone] = code
    return ok("验证码已发送")

def update_password(p):
    phone, pwd, code = p.get("param1", ""), p.get("param2", ""), p.get("param3", "")
    person = person_by_phone(phone)
    if not person:
        return err("NOT_FOUND", "该手机号未注册")
    if not code or SENT_CODES.get(phone) != code:
        return err("CODE_ERROR", "验证码错误")
    if not pwd:
        return err("PARAM_ERROR", "请输入新密码")
    del SENT_CODES[phone]
    person["PASSWORD"] = pwd
    return ok("密码重置成功")

SERVICES = {
    "accessApp": access_app, "indexData": index_data, "getBottomTrade": get_bottom_trade,
    "nearSearchCom": near_search_com, "keywordSearchCom": keyword_search_com,
    "getCompanyCard": get_company_card, "doCareCompany": do_care_company,
    "getCompanyDynamic": get_company_dynamic, "getComServerList": get_com_server_list,
    "getListOfPerson": get_list_of_person, "getPersonDetail": get_person_detail,
    "getAllProvince": get_all_province, "getAllCity": get_all_city, "getDistrictOfCity": get_district_of_city,
    "getMobileAuthCodeForRegisterPhone": send_reset_code, "updtPersonPwd": update_password,
}

# ---------- images ----------

def png(path, size=48):
    rgb = hashlib.md5(path.encode("utf-8")).digest()[:3]
    raw = (b"\x00" + rgb * size) * size

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

# ---------- HTTP ----------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        pass

    def log_error(self, fmt, *args):
        sys.stderr.write("backend: " + (fmt % args) + "\n")

    def send(self, status, body, ctype):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, obj):
        self.send(200, json.dumps(obj, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.endswith(".png"):
            self.send(200, png(url.path), "image/png")
        elif url.path.endswith(".html"):
            page = "<html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1></body></html>"
            self.send(200, (page % (url.path, url.path)).encode("utf-8"), "text/html; charset=utf-8")
        elif url.path == "/sms/outbox":
            phone = parse_qs(url.query).get("phone", [""])[0]
            with LOCK:
                self.send_json({"phone": phone, "code": OUTBOX.get(phone, "")})
        else:
            self.send(404, b"not found", "text/plain")

    def do_POST(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8") if length else ""
        params = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        params.update({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})
        service = SERVICES.get(params.get("service", ""))
        if not service:
            self.send_json(err("NO_SERVICE", "服务不存在: " + params.get("service", "")))
            return
        try:
            with LOCK:
                answer = service(params)
        except Exception:
            traceback.print_exc()
            answer = err("SERVER_ERROR", "服务器内部错误")
        self.send_json(answer)

def main():
    parser = argparse.ArgumentParser(description="Back end stand-in for the app's tests")
    parser.add_argument("--port", type=int, default=18055)
    port = parser.parse_args().port
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("backend stand-in listening on 127.0.0.1:%d" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
