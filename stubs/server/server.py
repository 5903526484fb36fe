#!/usr/bin/env python3
"""Stand-in for the app's server (it can't be had): a small HTTP server on 127.0.0.1 that serves
every call of the app's ApiService from the seed data in seed.json, keeping its state in memory.

    python3 stubs/server/server.py [port]     (port also from $STUB_SERVER_PORT, default 8090)
"""
import hashlib
import json
import os
import random
import sys
import threading
import time
import uuid
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

SIGN_KEY = "YOUR_API_SIGN_KEY"
NO_MORE_DATA = 200001
HERE = os.path.dirname(os.path.abspath(__file__))
SEED = json.load(open(os.path.join(HERE, "seed.json"), encoding="utf-8"))
# every picture the seed names (/img/...) is this one plain placeholder
PLACEHOLDER = open(os.path.join(HERE, "placeholder.png"), "rb").read()


class ApiError(Exception):
    def __init__(self, message, code=400000):
        super().__init__(message)
        self.code = code


class State:
    """Everything the server knows: the seed data and what the clients changed."""

    def __init__(self):
        self.lock = threading.Lock()
        self.products = {p["id"]: p for p in SEED["products"]}
        self.users = {u["userid"]: dict(u) for u in SEED["users"]}
        self.next_userid = 20001
        self.used_codes = set()  # sign-in codes already exchanged
        self.tokens = {}         # access token -> openid
        self.sms_codes = {}      # (userid, mobile) -> code
        self.collections = {}    # userid -> {goods_id: time}
        self.feedback = {}       # userid or device -> [message]
        self.withdrawals = {}    # userid -> [record]
        self.orders = []
        self.devices = set()
        self.uploads = {}        # /img/upload/... path -> uploaded file bytes


STATE = State()


def ok(items=None, is_next=None):
    body = {"success": True, "message": "ok", "error_code": 0, "items": items}
    if is_next is not None:
        body["is_next"] = "1" if is_next else "0"
    return body


def page_of(items, page):
    size = SEED["page_size"]
    page = max(int(page or 1), 1)
    start = (page - 1) * size
    if start >= len(items):
        raise ApiError("没有更多数据了", NO_MORE_DATA)
    return ok(items[start:start + size], start + size < len(items))


def product(goods_id):
    return STATE.products[goods_id]  # an unknown id is a server error, as on the real server


def public_product(p):
    return {k: v for k, v in p.items() if k not in ("images", "category_id", "big")}


def user_of(p, required=True):
    user = STATE.users.get(p.get("userid", ""))
    if user is None and required:
        raise ApiError("请先登录", 401001)
    return user


def public_user(user):
    return {k: v for k, v in user.items() if k != "openid"}


def price(p):
    return float(p["coupon_after_price"])


def in_category(p, category_id):
    if not category_id or category_id == "0":
        return True
    return p["category_id"] == category_id or p["category_id"][:-2] == category_id


def sort_products(items, sort_type, sort_order):
    key = {"coupon": price, "volume": lambda p: int(p["sale_volume"])}.get(sort_type)
    if key is None:
        return items
    return sorted(items, key=key, reverse=(sort_order != "asc"))


def goods_list(p):
    items = [x for x in SEED["products"] if in_category(x, p.get("category_id"))]
    if p.get("tmall") == "1":
        items = [x for x in items if "tmall" in x["detail_url"]]
    if p.get("big") == "1":
        items = [x for x in items if x["big"] == "1"]
    if p.get("sid"):
        items = [x for x in items if x["sid"] == p["sid"]]
    low, high = float(p.get("min_price") or 0), float(p.get("max_price") or 0)
    if high > 0:
        items = [x for x in items if low <= price(x) <= high]
    sort_type = "volume" if p.get("rank") == "1" else p.get("sort_type")
    items = sort_products(items, sort_type, "desc" if p.get("rank") == "1" else p.get("sort_order"))
    return page_of([public_product(x) for x in items], p.get("page"))


def goods_search(p):
    keyword = p.get("keyword", "")
    items = [x for x in SEED["products"] if keyword in x["title"] and in_category(x, p.get("category_id"))]
    if p.get("tmall") == "1":
        items = [x for x in items if "tmall" in x["detail_url"]]
    items = sort_products(items, p.get("sort_type"), p.get("sort_order"))
    return page_of([public_product(x) for x in items], p.get("page"))


def suggest(p):
    q = p.get("q", "")
    counts = {}
    for x in SEED["products"]:
        if q and q in x["title"]:
            counts[x["stitle"]] = counts.get(x["stitle"], 0) + 1
    return {"result": [[title, str(n)] for title, n in sorted(counts.items(), key=lambda e: -e[1])][:10]}


def access_token(p):
    code = p.get("code", "")
    if not code.startswith("auth-weixin-") or code in STATE.used_codes:
        return {"errcode": 40029, "errmsg": "invalid code"}
    STATE.used_codes.add(code)
    openid = SEED["wechat_accounts"][0]["openid"]
    token = uuid.uuid4().hex
    STATE.tokens[token] = openid
    return {"access_token": token, "openid": openid, "expires_in": 7200}


def wx_user_info(p):
    openid = STATE.tokens.get(p.get("access_token", ""))
    if openid is None or openid != p.get("openid"):
        return {"errcode": 40001, "errmsg": "invalid credential"}
    account = next(a for a in SEED["wechat_accounts"] if a["openid"] == openid)
    return dict(account)


def wx_login(p):
    for user in STATE.users.values():
        if user.get("openid") == p["openid"]:
            return ok(public_user(user))
    userid = str(STATE.next_userid)
    STATE.next_userid += 1
    user = {"userid": userid, "nickname": p.get("nickname"), "avatar": p.get("headimgurl"), "mobile": "", "money": 0,
            "total_money": "0", "all_money": "0", "freeze_money": "0", "invite_num": "0", "is_sign": "0",
            "regist_time": time.strftime("%Y-%m-%d"), "notice_point": "1", "is_receive_newpack": "0",
            "is_binding_taobao": 0, "is_pid": 0, "coupon_money": "0", "openid": p["openid"]}
    STATE.users[userid] = user
    return ok(public_user(user))


def toggle_collection(p):
    user, goods_id = user_of(p), p["goods_id"]
    product(goods_id)
    collected = STATE.collections.setdefault(user["userid"], {})
    if goods_id in collected:
        del collected[goods_id]
        return ok(False)
    collected[goods_id] = time.strftime("%Y-%m-%d %H:%M")
    return ok(True)


def collections(p):
    user = user_of(p)
    items = []
    for goods_id, added in sorted(STATE.collections.get(user["userid"], {}).items(), key=lambda e: e[1], reverse=True):
        items.append({"id": goods_id, "goods_id": goods_id, "add_time": added, "add_time_data": added[:10],
                      "is_term": 0, "goods_info": public_product(product(goods_id))})
    return ok(items)


def send_code(p):
    user, mobile = user_of(p), p.get("mobile", "")
    if not (len(mobile) == 11 and mobile.isdigit() and mobile.startswith("1")):
        raise ApiError("手机号码格式不正确")
    code = "%06d" % random.randint(0, 999999)
    STATE.sms_codes[(user["userid"], mobile)] = code
    print("sms code for %s: %s" % (mobile, code), flush=True)
    return ok()


def bind_phone(p):
    user, mobile = user_of(p), p.get("mobile", "")
    if STATE.sms_codes.get((user["userid"], mobile)) != p.get("code"):
        raise ApiError("验证码错误")
    del STATE.sms_codes[(user["userid"], mobile)]
    user["mobile"] = mobile
    return ok()


def withdraw(kind, source):
    def handle(p):
        user = user_of(p)
        if not p.get("token"):
            raise ApiError("请完成安全验证")
        money = int(p["money"])
        if money not in [int(m) for m, _ in SEED["config"][kind + "_cash_set"]]:
            raise ApiError("提现金额不正确")
        # the balance is in coins, 1000 to the yuan
        if money * 1000 > int(user["money"]):
            raise ApiError("余额不足，无法提现")
        user["money"] = int(user["money"]) - money * 1000
        user["all_money"] = str(int(float(user["all_money"])) + money)
        STATE.withdrawals.setdefault(user["userid"], []).insert(0, {
            "time": time.strftime("%Y-%m-%d %H:%M"), "source": source, "money": str(money), "status": 0, "reason": "",
            "type": {"alipay": 1, "wechat": 2, "phonebill": 3}[kind],
            "info": {"account": p.get("account", p.get("mobile", "")), "username": p.get("name", ""), "mobile": p.get("mobile", "")}})
        return ok()
    return handle


def withdraw_info(p):
    user = user_of(p)
    for record in STATE.withdrawals.get(user["userid"], []):
        if record["type"] == int(p["type"]):
            return ok({"info": record["info"]})
    return ok({"info": {"account": "", "username": "", "mobile": user.get("mobile", "")}})


def withdraw_history(p):
    user = user_of(p)
    records = [{k: r[k] for k in ("time", "source", "money", "status", "reason")} for r in STATE.withdrawals.get(user["userid"], [])]
    return page_of(records, p.get("page"))


def feedback_key(p):
    return p.get("userid") or p.get("device_id") or "guest"


def feedback_list(p):
    # Page 1 is the newest messages; each page is in the order they were sent.
    messages = STATE.feedback.get(feedback_key(p), [])
    page, size = max(int(p.get("page") or 1), 1), SEED["page_size"]
    end = len(messages) - (page - 1) * size
    if end <= 0 and page > 1:
        raise ApiError("没有更多数据了", NO_MORE_DATA)
    start = max(end - size, 0)
    return ok(messages[start:max(end, 0)], start > 0)


def feedback_send(p):
    user = STATE.users.get(p.get("userid", ""))
    now = int(time.time())
    is_image = p.get("type") == "1"
    mine = {"is_admin": 0, "is_image": 1 if is_image else 0, "content": p.get("file", "") if is_image else p.get("content", ""),
            "nickname": user["nickname"] if user else "游客", "image": user["avatar"] if user else "", "time": now}
    items = [mine]
    answer = next((a for k, a in SEED["feedback_answers"].items() if k in mine["content"]), None)
    if answer:
        items.append({"is_admin": 1, "is_image": 0, "content": answer, "nickname": "客服", "image": "", "time": now})
    STATE.feedback.setdefault(feedback_key(p), []).extend(items)
    return ok(items)


def red_packet(p):
    user = user_of(p, required=False)
    show = user is None or user.get("is_receive_newpack") != "1"
    return ok(dict(SEED["red_packet"], show="1" if show else "0"))


def receive_new_pack(p):
    user = user_of(p)
    if user.get("is_receive_newpack") == "1":
        raise ApiError("您已领取过新人红包")
    user["is_receive_newpack"] = "1"
    user["money"] = int(user["money"]) + SEED["new_user_money"]
    return ok(public_user(user))


def grab_red_envelope(p):
    user = user_of(p)
    amount = random.randint(100, 300)
    user["money"] = int(user["money"]) + amount
    return json.dumps({"money": amount, "balance": user["money"]}, ensure_ascii=False)


def reset_user(p):
    user = user_of(p)
    user["is_receive_newpack"] = "0"
    STATE.collections.pop(user["userid"], None)
    for u in list(STATE.users):
        if STATE.users[u] is user:
            del STATE.users[u]
    return ok()


def messages(p):
    notices = []
    for n in SEED["notices"]:
        notice = {k: v for k, v in n.items() if k != "goods_id"}
        notice["goods"] = public_product(product(n["goods_id"])) if n.get("goods_id") else None
        notices.append(notice)
    return page_of(notices, p.get("page"))


def coupons(p):
    user_of(p)
    infos = [{"id": "c%d" % i, "goods_id": g, "add_time": "2026-12-01", "add_time_data": "2026-12-01",
              "coupon_status": "1" if p.get("type") == "2" else "0", "is_term": 1 if p.get("type") == "2" else 0,
              "goods_info": public_product(product(g))} for i, g in enumerate(SEED["coupons"].get(p.get("type"), []))]
    return page_of(infos, p.get("page"))


def app_version(p):
    # an update only when the seed's version is newer than the one the app sends
    def parts(name):
        return [int(x) for x in name.split(".") if x.isdigit()]
    return ok(SEED["version"] if parts(SEED["version"]["version"]) > parts(p.get("version") or "0") else None)


def init_info(p):
    device_id = uuid.uuid4().hex[:16]
    STATE.devices.add(device_id)
    return ok({"device_id": device_id})


def upload_orders(p):
    trade_nos = json.loads(p.get("trade_nos", "[]"))
    STATE.orders.append({"userid": p.get("userid"), "trade_nos": trade_nos})
    print("paid orders of %s: %s" % (p.get("userid") or "guest", ",".join(trade_nos)), flush=True)
    return ok()


def report_install(p):
    print("open install of %s: %s" % (p.get("userid") or "guest", p.get("value")), flush=True)
    return ok()


def shop(p):
    return ok(next(s for s in SEED["shops"] if s["id"] == p["sid"]))


def related(p):
    me = product(p["goods_id"])
    return ok([public_product(x) for x in SEED["products"] if x["category_id"] == me["category_id"] and x["id"] != me["id"]][:6])


def share_info(p):
    x = product(p["goods_id"])
    return ok({"signature": hashlib.md5((x["id"] + SIGN_KEY).encode()).hexdigest()[:12], "title": x["title"],
               "desc": "券后价%s元，原价%s元" % (x["coupon_after_price"], x["promotion_price"])})


ROUTES = {
    "app/init": init_info,
    "app/config": lambda p: ok(SEED["config"]),
    "app/copy_config": lambda p: ok(SEED["copy_config"]),
    "app/version": app_version,
    "goods/categories": lambda p: ok(SEED["categories"]),
    "goods/home_header": lambda p: ok({"focus": SEED["banners"], "navigation": SEED["navigation"]}),
    "goods/list": goods_list,
    "goods/search": goods_search,
    "goods/hot": lambda p: ok([public_product(x) for x in sort_products(SEED["products"], "volume", "desc")[:10]]),
    "goods/hot_searches": lambda p: ok(SEED["hot_searches"]),
    "goods/suggest": suggest,
    "goods/images": lambda p: ok([{"url": u, "width": "750", "height": "750"} for u in product(p["goods_id"])["images"].get(p.get("type"), [])]),
    "goods/shop": shop,
    "goods/related": related,
    "goods/messages": lambda p: ok(SEED["detail_messages"]),
    "goods/share_info": share_info,
    "goods/share": lambda p: "ok",
    "goods/coupon_click": lambda p: ok(),
    "user/collected": lambda p: ok(p["goods_id"] in STATE.collections.get(user_of(p)["userid"], {})),
    "user/collect": toggle_collection,
    "user/collections": collections,
    "user/coupons": coupons,
    "user/messages": messages,
    "user/settings": lambda p: ok(SEED["settings"]),
    "user/red_packet": red_packet,
    "sns/oauth2/access_token": access_token,
    "sns/userinfo": wx_user_info,
    "user/wx_login": wx_login,
    "user/info": lambda p: ok(public_user(user_of(p))),
    "user/open_install": report_install,
    "user/nickname": lambda p: ok(user_of(p).update(nickname=p["nickname"])),
    "user/send_code": send_code,
    "user/bind_phone": bind_phone,
    "user/reset": reset_user,
    "user/new_pack": receive_new_pack,
    "user/red_envelope": grab_red_envelope,
    "withdraw/info": withdraw_info,
    "withdraw/alipay": withdraw("alipay", "支付宝提现"),
    "withdraw/wechat": withdraw("wechat", "微信提现"),
    "withdraw/phonebill": withdraw("phonebill", "话费充值"),
    "withdraw/history": withdraw_history,
    "feedback/helpers": lambda p: ok(SEED["feedback_helpers"]),
    "feedback/list": feedback_list,
    "feedback/send": feedback_send,
    "share/callback": lambda p: ok(),
    "share/image": lambda p: ok({"location": "http://127.0.0.1:8090/img/share.png"}),
    "trade/orders": upload_orders,
}


def signed(params):
    text = "".join("%s=%s&" % (k, params[k]) for k in sorted(params) if k != "sign") + "key=" + SIGN_KEY
    return hashlib.md5(text.encode("utf-8")).hexdigest() == params.get("sign")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = urlparse(self.path).path
        if path.startswith("/img/"):
            return self.reply(200, STATE.uploads.get(path, PLACEHOLDER))
        if path == "/app.apk":
            # the update download: any bytes, which the app's signature check refuses to install
            # sent with no length, as a streamed download is: the body ends when the connection closes
            print("app.apk sent", flush=True)
            self.send_response(200)
            self.end_headers()
            return self.wfile.write(b"stand-in update, not an Android package")
        self.handle_call({})

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length)
        ctype = self.headers.get("Content-Type", "")
        form = {}
        if ctype.startswith("application/x-www-form-urlencoded"):
            form = {k: v[0] for k, v in parse_qs(body.decode("utf-8"), keep_blank_values=True).items()}
        elif ctype.startswith("multipart/form-data"):
            # split by hand: a file part may say multipart/form-data itself, which the email parser would unpack
            boundary = b"--" + ctype.split("boundary=")[1].strip('"').encode()
            for chunk in body.split(boundary)[1:-1]:
                head, _, data = chunk[2:-2].partition(b"\r\n\r\n")
                part = BytesParser().parsebytes(head + b"\r\n\r\n")
                name = part.get_param("name", header="content-disposition")
                if part.get_filename():
                    # a file is kept and handed on as the URL that serves it
                    path = "/img/upload/%s-%s" % (uuid.uuid4().hex[:8], part.get_filename())
                    STATE.uploads[path] = data
                    form[name] = "http://%s%s" % (self.headers.get("Host"), path)
                else:
                    form[name] = data.decode("utf-8")
        self.handle_call(form)

    def handle_call(self, form):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        route = ROUTES.get(url.path.strip("/"))
        if route is None:
            return self.reply(404, {"success": False, "message": "not found", "error_code": 404})
        if not signed(query):
            return self.reply(403, {"success": False, "message": "签名错误", "error_code": 403})
        params = dict(query)
        params.update(form)
        try:
            with STATE.lock:
                result = route(params)
        except ApiError as e:
            result = {"success": False, "message": str(e), "error_code": e.code}
        except Exception as e:  # a server fault
            return self.reply(500, {"success": False, "message": "服务器内部错误", "error_code": 500})
        self.reply(200, result)

    def reply(self, status, result):
        if isinstance(result, bytes):
            data, ctype = result, "image/png" if result.startswith(b"\x89PNG") else "application/octet-stream"
        elif isinstance(result, str):
            data, ctype = result.encode("utf-8"), "text/plain; charset=utf-8"
        else:
            data, ctype = json.dumps(result, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("STUB_SERVER_PORT", "8090"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stub server on 127.0.0.1:%d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
