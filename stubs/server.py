#!/usr/bin/env python3
"""Stand-in for the app's backend, for local runs and tests (not the real service).

One HTTPS server answers for api., secure. and log.streaming.com.example (and the other names in
stubs/hosts). Paths look like /<version>/<platform>/<path>, e.g. /v154.6/android/ui/config; the two
leading segments are optional (the secure host's bare paths work too). Routing is by <path>; the
Host header only sets the host and port of URLs handed out. Data comes from data.json beside this
file; tokens, sign-in codes, list, profile and download changes live in memory until it stops or a
POST to /reset takes it back to data.json's state (each test starts from it).
Errors answer {"error_code", "message", ...} with string values; a bad or missing bearer token
gets 401. Python 3 standard library only. Start with stubs/run-server.sh, or:
  python3 stubs/server.py --port 8443 --cert target/stubs/server.crt --key target/stubs/server.key
"""
import argparse, base64, email.parser, email.policy, hashlib, html, json, os, re, secrets, ssl, struct, sys, threading, time, unicodedata, uuid, zlib
from datetime import date, datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
BOOT = time.time()
CLIENT = ("client_id", "client_secret")  # sent by the app but may be empty: its own values are hidden
LISTS = ("bookmarks", "recently_watched", "blacklist", "sport_events", "continue_watching")
SEARCHABLE = ("movie", "tv_series", "boxset", "event", "channel")
INHERITED = ("rating", "section", "categories", "statuses", "download", "audio")
WIDEVINE = bytes.fromhex("edef8ba979d64acea3c827dcd51d21ed")


class ApiError(Exception):
    """An error answer; all values are strings (the app's ServiceErrorJsonAdapter reads them so)."""

    def __init__(self, status, code, message, **params):
        super().__init__(message)
        self.status, self.body = status, dict({"error_code": code, "message": message}, **{k: str(v) for k, v in params.items()})


def iso(ts):
    """yyyy-MM-dd'T'HH:mm:ss.SSSZ, as the app's DateDeserializer reads it."""
    d = datetime.fromtimestamp(ts, timezone.utc)
    return d.strftime("%Y-%m-%dT%H:%M:%S.") + "%03d+0000" % (d.microsecond // 1000)


def day_ts(text):
    return datetime.strptime(text, "%Y-%m-%d").replace(tzinfo=timezone.utc).timestamp()


def fold(text):
    return "".join(c for c in unicodedata.normalize("NFKD", text or "") if not unicodedata.combining(c)).lower()


def slugify(text):
    return re.sub(r"[^a-z0-9]+", "-", fold(text)).strip("-")


def page(items, start, num):
    start, num = max(0, start), max(0, num)
    part = items[start:start + num]
    return {"total": len(items), "count": len(part), "remaining": max(0, len(items) - start - len(part)), "items": part}


def png(w, h, rgb):
    chunk = lambda k, d: struct.pack(">I", len(d)) + k + d + struct.pack(">I", zlib.crc32(k + d) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\x00" + bytes(rgb) * w) * h, 9)) + chunk(b"IEND", b""))


def pssh(key_id):
    """A version-0 Widevine 'pssh' box whose data holds the key id."""
    data = b"\x12" + bytes([len(key_id)]) + key_id
    body = b"\x00" * 4 + WIDEVINE + struct.pack(">I", len(data)) + data
    return struct.pack(">I", 8 + len(body)) + b"pssh" + body


class Ctx:
    """URLs handed out keep the request's port and version/platform segments."""

    def __init__(self, domain, host, version, platform):
        port = host.rsplit(":", 1)[1] if re.search(r":\d+$", host or "") else ""
        self.domain, self.port, self.pre = domain, "" if port in ("", "443") else ":" + port, "/%s/%s" % (version, platform)

    def url(self, path, kind="api", prefix=True, **query):
        q = urlencode({k: v for k, v in query.items() if v is not None})
        return "https://%s.%s%s%s/%s%s" % (kind, self.domain, self.port, self.pre if prefix else "", path, "?" + q if q else "")

    def img(self, name):
        return self.url("img/%s.png" % name, prefix=False)


class Store:
    def __init__(self, path):
        self.path = path
        with open(path, encoding="utf-8") as f:
            self.d = d = json.load(f)
        self.lock = threading.RLock()
        self.ratings = {r["slug"]: r for r in d["ratings"]}
        self.rank = {r["slug"]: i for i, r in enumerate(d["ratings"])}
        self.assets, self.order = {}, []
        for a in d["assets"]:
            self._index(a)
        self.networks = {n["slug"]: n for n in d["networks"]}
        self.accounts, self.profiles, self.lists = {}, {}, {}
        self.tokens, self.refresh, self.codes, self.sessions, self.licences = {}, {}, {}, {}, {}
        self.variants, self.resets, self.unlocked, self.log_events, self.seq = {}, [], set(), 0, 1000
        self.downloads = {}  # profile id -> {download_id: download}
        self.intake = []  # the last events the log intake took, for GET m
        for acc in d["accounts"]:
            acc = self.accounts[acc["id"]] = dict(acc, profiles=[dict(p) for p in acc["profiles"]])
            for p in acc["profiles"]:
                self.profiles[p["id"]] = acc
            for pid, lists in acc.get("lists", {}).items():
                for title, ids in lists.items():
                    for i, item in enumerate(ids):
                        aid, progress = (item, None) if isinstance(item, str) else item
                        self.list_put(pid, title, aid, progress=progress, ts=BOOT - 3600 * (i + 1))

    def _index(self, a, **extra):
        a = self.assets[a["id"]] = dict(a, **extra)
        if a["type"] in SEARCHABLE:
            self.order.append(a["id"])
        if a["type"] == "event":
            a["start"] = BOOT + a["start_in_hours"] * 3600
            a["end"] = a["start"] + a["minutes"] * 60
        up = {k: a[k] for k in INHERITED if k in a}
        for n, s in enumerate(a.get("seasons", []), 1):
            self._index(dict(s, type="season", number=n, title="Season %d" % n), series=a["id"], **up)
            for m, e in enumerate(s["episodes"], 1):
                self._index(dict(e, type="episode", number=m, year=s.get("year")), series=a["id"], season=s["id"], **up)

    def next_id(self, prefix):
        self.seq += 1
        return "%s-%d" % (prefix, self.seq)

    # ---- accounts and tokens

    def profile(self, pid):
        acc = self.profiles.get(pid)
        return acc and next(p for p in acc["profiles"] if p["id"] == pid)

    def login(self, email, password):
        acc = next((a for a in self.accounts.values() if a["email"].lower() == (email or "").strip().lower()), None)
        if acc is None or not secrets.compare_digest(acc["password"], password or ""):
            raise ApiError(401, "AUTH_BAD_CREDENTIALS", "wrong e-mail or password")
        return acc["id"]

    def subscription(self, acc):
        b = acc["billing"]
        return b["subscription_status"] if day_ts(b["expires"]) + 86400 > time.time() else "free"

    def issue(self, pid):
        rec = {"profile": pid, "account": self.profiles[pid]["id"], "expires": time.time() + self.d["token_ttl_seconds"],
               "session": uuid.uuid4().hex, "secure": secrets.token_urlsafe(24), "refresh": secrets.token_urlsafe(24)}
        token = secrets.token_urlsafe(32)
        self.tokens[token], self.refresh[rec["refresh"]] = rec, pid
        return token, rec

    def bearer(self, headers, required=True):
        value = (headers.get("Authorization") or "").strip()
        m = re.match(r"(?i)bearer\s+(\S+)$", value)
        rec = self.tokens.get(m.group(1)) if m else None
        if rec and rec["expires"] < time.time():
            rec = self.tokens.pop(m.group(1)) and None
        if rec is None and (required or value):
            raise ApiError(401, "AUTH_INVALID_TOKEN", "missing, unknown or expired access token")
        return rec

    def owned(self, rec, pid, master_only=False):
        acc = self.profiles.get(pid)
        if acc is None or acc["id"] != rec["account"]:
            raise ApiError(404 if acc is None else 403, "USR_NOT_FOUND", "no such user in this account")
        if master_only and not self.profile(rec["profile"]).get("master"):
            raise ApiError(403, "USR_MASTER_REQUIRED", "this needs the master profile's token")
        return self.profile(pid)

    def kid(self, rating):
        return self.ratings.get(rating, {}).get("group") == "kids"

    def user_json(self, p):
        acc = self.profiles[p["id"]]
        return {"user_id": p["id"], "audio_language": p.get("audio"), "subtitles_language": p.get("subs"),
                "first_name": p.get("first_name"), "last_name": p.get("last_name"), "showmax_rating_limit": p["rating"],
                "color": p.get("color"), "icon": p.get("icon"), "is_kid": self.kid(p["rating"]),
                "profile_type": "master" if p.get("master") else "kid" if self.kid(p["rating"]) else "sub",
                "parental_pin": acc.get("parental_pin"), "parental_age_setting": acc.get("parental_age_setting"),
                "created_at": iso(day_ts(p.get("created_at", "2024-01-01"))), "external_id": "ext-" + p["id"]}

    def user_network(self, p, nested=False):
        acc, master = self.profiles[p["id"]], p.get("master", False)
        j = {"id": p["id"], "user_id": p["id"], "master_id": acc["id"], "email": acc["email"] if master else None,
             "active": True, "email_verified": True, "user_type": "master_user" if master else "sub_user",
             "pin_protected": bool(acc.get("parental_pin")), "verified_country": acc["country"],
             "authentication_providers": [], "user_flags": ""}
        if not nested:
            j["sudo_set"] = [self.user_network(o, True) for o in acc["profiles"] if o["id"] != p["id"]]
        return j

    # ---- catalogue

    def limit_of(self, q, rec):
        """showmax_rating, else the token's profile's rating, else none."""
        limit = (q.get("showmax_rating") or [None])[0]
        return limit if limit in self.rank else self.profile(rec["profile"])["rating"] if rec else None

    def allowed(self, a, limit):
        return limit is None or self.rank.get(a.get("rating"), 0) <= self.rank[limit]

    def state(self, a):
        now = time.time()
        return "fixture" if now < a["start"] else "live" if now < a["end"] else "finished"

    def lang(self, code):
        return {"name": self.d["languages"].get(code, code), "iso_639_3": code}

    def category(self, cid):
        return {"id": cid, "title": self.d["categories"].get(cid, cid),
                "slug": ("genre/sport/" if cid in self.d["sports"] else "genre/") + cid}

    def images(self, ctx, aid, kinds=(("poster", "portrait"), ("poster", "landscape"), ("background", "landscape"))):
        return [{"id": "%s-%s-%s" % (aid, t, o), "link": ctx.img("%s-%s-%s" % (aid, t, o)), "type": t, "orientation": o,
                 "language": self.lang(self.d["default_language"]), "background_color": "%06X" % (zlib.crc32(aid.encode()) & 0xffffff),
                 "aspect_ratio": {"portrait": 0.667, "landscape": 1.778, "square": 1.0}[o]} for t, o in kinds]

    def videos(self, a):
        uses = [("event", a["minutes"] * 60)] if "minutes" in a else [("main", a["duration"])] if a.get("duration") else []
        uses += [("trailer", a["trailer"])] if a.get("trailer") else []
        uses += [("main-" + c, a["duration"]) for c in a.get("dubs", [])]  # a dubbed main video per extra audio language
        lang = self.lang((a.get("audio") or [self.d["default_language"]])[0])
        subs = [{"id": "sub-" + c, "language": self.lang(c), "type": "subtitles"} for c in a.get("text_tracks", [])]
        return [{"id": "v-%s-%s" % (a["id"], u), "usage": u[:4] if u.startswith("main-") else u, "duration": float(d), "width": 1920,
                 "height": 1080, "dar_frame": 1.778, "dar_image": 1.778, "language": self.lang(u[5:]) if u.startswith("main-") else lang,
                 "subtitles": subs if u.startswith("main") else [],
                 "credits_timing": {"closing_credits_start": float(d - 60)} if u.startswith("main") and d > 600 else None} for u, d in uses]

    def duration(self, a, vid):
        return next(v["duration"] for v in self.videos(a) if v["id"] == vid)

    def small(self, ctx, a):
        return {"id": a["id"], "type": a["type"], "title": a.get("title"), "number": a.get("number", 0),
                "slug": slugify(a.get("title", a["id"])), "images": self.images(ctx, a["id"])}

    def asset_json(self, ctx, a, deep=True):
        r, t = self.ratings.get(a.get("rating")), a["type"]
        j = dict(self.small(ctx, a), description=a.get("description"), year=a.get("year"), section=a.get("section"),
                 link=ctx.url("catalogue/asset/" + a["id"]), website_url="https://www.%s/%s/%s" % (ctx.domain, t, a["id"]),
                 showmax_rating=a.get("rating"), valid_subscription_statuses=a.get("statuses", []),
                 rating=r and {"name": r["title"], "slug": r["slug"], "level": str(r["age"])},
                 categories=[self.category(c) for c in a.get("categories", [])], cast=[{"name": n} for n in a.get("cast", [])],
                 crew=[{"role": "director", "name": a["director"]}] if a.get("director") else [],
                 audio_languages=[self.lang(c) for c in a.get("audio", [self.d["default_language"]])],
                 subtitles_languages=[self.lang(c) for c in a.get("subs", [])], metadata_language=self.lang(self.d["default_language"]),
                 videos=self.videos(a), has_download_policy=bool(a.get("download")), vod_model="svod", coming_soon=a.get("coming_soon"))
        j["age_range_min"] = r and r["age"]  # the player's parental gate compares it with the profile's age setting
        if a.get("warning"):
            j["content_warning"] = {"type": "restricted_content_warning", "title": "Viewer discretion", "text": a["warning"],
                                    "button_accept": "Continue", "button_decline": "Back", "timeout": 5}
        if t in ("episode", "season"):
            j["tv_series"] = self.small(ctx, self.assets[a["series"]])
        if t == "episode":
            j["season"] = self.small(ctx, self.assets[a["season"]])
            j["images"] = self.images(ctx, a["id"], (("poster", "landscape"),)) + self.images(ctx, a["series"])
        elif t == "season":
            eps = [self.asset_json(ctx, self.assets[e["id"]], False) for e in a["episodes"]]
            j.update(episodes=eps, count_episodes=len(eps), remaining_episodes=0, estimated_count_episodes=len(eps))
        elif t == "tv_series":
            j.update(seasons=[self.asset_json(ctx, self.assets[s["id"]]) for s in a["seasons"]] if deep else [],
                     count_seasons=len(a["seasons"]), remaining_seasons=0)
            if a.get("network"):
                j["network"] = self.network_json(ctx, self.networks[a["network"]], False)
        elif t == "boxset":
            j.update(assets=[self.asset_json(ctx, self.assets[i], False) for i in a["assets"]] if deep else [],
                     count_assets=len(a["assets"]), remaining_assets=0)
        elif t == "event":
            comp = slugify(a["competition"])
            j.update(start_at=iso(a["start"]), end_at=iso(a["end"]), event_title={"primary": a["title"], "secondary": a["competition"]},
                     event_lineup=[{"team": n, "lineup": l} for n, l in a.get("teams", [])],
                     categories=[self.category(a["sport"]), {"id": comp, "title": a["competition"], "slug": "competition/" + comp}])
            j["images"] += self.images(ctx, a["id"], (("provider-mobile-logo", "square"),))
            for v in j.get("videos", []):  # an event's video is valid while the event runs
                v.update(valid_from=iso(a["start"]), valid_to=iso(a["end"]))
        elif t == "channel":
            live = self.live_on(a["id"])
            j["live_episode_uuid"] = live[0]["id"] if live else None
        return j

    def shaped(self, j, fields, exclude):
        """field[] keeps those top-level keys (and id); exclude[] drops keys at any depth."""
        drop = lambda v: ({k: drop(x) for k, x in v.items() if k not in exclude} if isinstance(v, dict)
                          else [drop(x) for x in v] if isinstance(v, list) else v)
        j = {k: v for k, v in j.items() if k in fields or k == "id"} if fields else j
        return drop(j) if exclude else j

    def live_on(self, channel):
        return [a for a in self.assets.values() if a["type"] == "event" and a.get("channel") == channel and self.state(a) == "live"]

    def network_json(self, ctx, n, deep=True):
        j = {"id": n["id"], "name": n["name"], "slug": n["slug"], "link": ctx.url("catalogue/network/" + n["slug"]),
             "images": {k: ctx.img("network-%s-%s" % (n["slug"], k)) for k in ("main", "homepage", "icon")}}
        if deep:
            j["tv_series"] = [self.asset_json(ctx, a, False) for a in self.assets.values() if a.get("network") == n["slug"]]
        return j

    def query(self, limit, text=None, types=None, exclude_type=None, section=None, category=None, sort=None, reverse=False,
              search_type=None, coming_soon=None, state=None, competition=None):
        """Catalogue titles that pass every given filter. Search words match the starts of words in
        the title, description, people, categories and teams, accents and case aside."""
        words, out = fold(text).split() if text else [], []
        for a in (self.assets[i] for i in self.order):
            live = a["type"] in ("event", "channel")
            if (not self.allowed(a, limit) or (types and a["type"] not in types) or a["type"] == exclude_type
                    or (search_type == "sports" and not live) or (search_type == "default" and live)
                    or (section and a.get("section") != section)
                    or (category and category not in a.get("categories", []) + [a.get("sport")])
                    or (coming_soon is not None and bool(a.get("coming_soon")) != coming_soon)
                    or (competition and slugify(a.get("competition", "")) != competition)
                    or (state and (a["type"] != "event" or self.state(a) not in state))):
                continue
            if words:
                hay = fold(" ".join([a.get("title", ""), a.get("description", ""), a.get("director", ""), a.get("competition", "")]
                                    + a.get("cast", []) + [self.d["categories"].get(c, c) for c in a.get("categories", [])]
                                    + [t[0] for t in a.get("teams", [])])).split()
                if not all(any(h.startswith(w) for h in hay) for w in words):
                    continue
            out.append(a)
        key = {"published": lambda a: a.get("published", ""), "year": lambda a: a.get("year") or 0,
               "alphabet": lambda a: fold(a.get("title")), "start": lambda a: a.get("start", 0)}.get(sort)
        out.sort(key=key or (lambda a: -a.get("popularity", 0)), reverse=(sort in ("published", "year")) != reverse)
        return out

    def facets(self, assets):
        """In a shape that both the app's Facets and FacetListNetwork read."""
        def count(values):
            return sorted({v: values.count(v) for v in values}.items(), key=lambda kv: (-kv[1], kv[0]))
        names = {s["slug"]: s["name"] for s in self.d["sections"]}
        return {"sections": [{"id": k, "slug": k, "name": names.get(k, k), "count": n}
                             for k, n in count([a["section"] for a in assets if a.get("section")])],
                "categories": [dict(self.category(k), count=n) for k, n in count([c for a in assets for c in a.get("categories", [])])],
                "types": [{"id": k, "count": n} for k, n in count([a["type"] for a in assets])]}

    # ---- user lists

    def list_put(self, pid, title, aid, progress=None, video=None, ts=None):
        entries, now = self.lists.setdefault(pid, {}).setdefault(title, {}), ts or time.time()
        e = entries.pop(aid, None) or {"asset_id": aid, "created_at": now}
        e["updated_at"], a = now, self.assets[aid]
        if progress is not None:
            dur = a.get("duration") or a.get("minutes", 0) * 60 or 1
            e.update(progress=int(progress), progress_percent=round(min(100.0, 100.0 * progress / dur), 1))
        if video:
            e["encoding_task_id"] = video
        entries[aid] = e
        return e

    def list_entries(self, pid, title, distinct=False):
        """Newest first. continue_watching is recently_watched less finished and blacklisted titles;
        distinct folds the episodes of a series into one entry for the series."""
        mine = self.lists.get(pid, {})
        if title == "continue_watching":
            entries = [e for e in mine.get("recently_watched", {}).values()
                       if e["asset_id"] not in mine.get("blacklist", {}) and e.get("progress_percent", 0) < 95]
        else:
            entries = list(mine.get(title, {}).values())
        entries.sort(key=lambda e: -e["updated_at"])
        if distinct:
            seen, out = set(), []
            for e in entries:
                key = self.assets[e["asset_id"]].get("series", e["asset_id"])
                if key not in seen:
                    seen.add(key)
                    out.append(dict(e, asset_id=key))
            entries = out
        return entries

    def entry_json(self, e):
        a = self.assets[e["asset_id"]]
        j = {"asset_id": a["id"], "created_at": iso(e["created_at"]), "updated_at": iso(e["updated_at"]), "progress": e.get("progress"),
             "progress_percent": e.get("progress_percent"), "encoding_task_id": e.get("encoding_task_id"),
             "video_usages": [v["usage"] for v in self.videos(a)]}
        if a["type"] == "event":
            j.update(start_at=iso(a["start"]), end_at=iso(a["end"]))
        return j


class Handler(BaseHTTPRequestHandler):
    protocol_version, server_version = "HTTP/1.1", "stub-backend/1"
    store, domain, routes = None, "streaming.com.example", []

    do_GET = do_POST = do_PUT = do_DELETE = lambda self: self.dispatch(self.command)

    def dispatch(self, method):
        parts = urlsplit(self.path)
        segs, version, platform = [unquote(s) for s in parts.path.split("/") if s], "v154.6", "android"
        if len(segs) >= 2 and re.match(r"v\d", segs[0]):
            version, platform, segs = segs[0], segs[1], segs[2:]
        self.ctx = Ctx(self.domain, self.headers.get("Host", ""), version, platform)
        self.q = parse_qs(parts.query, keep_blank_values=True)
        length = int(self.headers.get("Content-Length") or 0)
        self.raw, path = self.rfile.read(length) if length else b"", "/".join(segs)
        try:
            for m, pattern, fn in self.routes:
                match = re.fullmatch(pattern, path)
                if match and m == method:
                    with self.store.lock:
                        result = fn(self, *match.groups())
                    break
            else:
                known = any(re.fullmatch(p, path) for _, p, _ in self.routes)
                raise ApiError(405 if known else 404, "NOT_FOUND", "no %s %s here" % (method, path or "/"))
        except ApiError as e:
            result = e.status, e.body
        except (ValueError, KeyError, TypeError) as e:
            result = 400, {"error_code": "BAD_REQUEST", "message": "bad request: %r" % e}
        except Exception as e:  # a fault of the stub: answer instead of dropping the connection
            self.log_error("internal error on %s %s: %r", method, path, e)
            result = 500, {"error_code": "STUB_ERROR", "message": repr(e)}
        if not isinstance(result, tuple):
            result = 200, result
        if len(result) == 2:
            result = result[0], json.dumps(result[1]).encode(), "application/json"
        self.send(*result)

    def send(self, status, body, ctype, headers=None):
        self.send_response(status)
        for k, v in dict({"Content-Type": ctype, "Content-Length": str(len(body)), "showmax-request-id": uuid.uuid4().hex},
                         **(headers or {})).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)

    def arg(self, name, default=None):
        return (self.q.get(name) or [default])[0]

    def int_arg(self, name, default):
        v = self.arg(name)
        return int(v) if v not in (None, "") else default

    def form(self):
        ctype = self.headers.get("Content-Type", "")
        if "json" in ctype:
            return json.loads(self.raw or b"{}")
        if ctype.startswith("multipart/form-data"):
            msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(b"Content-Type: %s\r\n\r\n" % ctype.encode() + self.raw)
            return {part.get_param("name", header="content-disposition"): part.get_content().strip("\r\n") for part in msg.iter_parts()}
        return {k: v[0] for k, v in parse_qs(self.raw.decode("utf-8"), keep_blank_values=True).items()}

    def need(self, data, *names, empty_ok=()):
        missing = [n for n in names if not data.get(n) and not (n in empty_ok and n in data)]
        if missing:
            raise ApiError(400, "BAD_REQUEST", "missing " + ", ".join(missing))
        return [data[n] for n in names]

    def token(self, required=True):
        return self.store.bearer(self.headers, required)

    def limit(self, rec=None):
        return self.store.limit_of(self.q, rec if rec else self.token(required=False))

    def asset(self, aid, limit=None):
        a = self.store.assets.get(aid or "")
        if a is None:
            raise ApiError(404, "CAT_NOT_FOUND", "no asset %s" % aid)
        if not self.store.allowed(a, limit):
            raise ApiError(403, "CAT_RATING_RESTRICTED", "asset is above this profile's rating")
        return a

    def video(self, vid):
        m = re.fullmatch(r"v-(.+?)-(main|trailer|event)(?:-[a-z]{3})?", vid)
        a = m and self.store.assets.get(m.group(1))
        if not a or not any(v["id"] == vid for v in self.store.videos(a)):
            raise ApiError(404, "PLA_VIDEO_NOT_FOUND", "no video " + vid)
        return a, m.group(2)


def route(method, pattern):
    def wrap(fn):
        Handler.routes.append((method, pattern, fn))
        return fn
    return wrap


def shaped_asset(h, a):
    return h.store.shaped(h.store.asset_json(h.ctx, a), set(h.q.get("field[]", [])), set(h.q.get("exclude[]", [])))


def asset_list(h, assets, start=0, num=None):
    j = page(assets, start, len(assets) if num is None else num)
    j["items"] = [shaped_asset(h, a) for a in j["items"]]
    return j


# ---- health, images

@route("GET", r"health")
def health(h):
    return {"status": "ok", "uptime": int(time.time() - BOOT)}


@route("GET", r"img/([\w.-]+)\.png")
def image(h, name):
    w, ht = (180, 270) if "portrait" in name else (128, 128) if "square" in name or "icon" in name else (320, 180)
    c = zlib.crc32(name.encode())
    return 200, png(w, ht, (c & 0xff, c >> 8 & 0xff, c >> 16 & 0xff)), "image/png", {"Cache-Control": "max-age=86400"}


@route("GET", r"catalogue/artwork/coverwall-image-redirect")
def coverwall(h):
    return 302, b"", "text/plain", {"Location": h.ctx.img("coverwall-%s-landscape" % slugify(h.arg("type", "default")))}


# ---- app start: preflight, geolocation, A/B tests

@route("POST", r"pre_flight")
def pre_flight(h):
    req, cfg = json.loads(h.raw or b"{}"), h.store.d["preflight"]
    version = [int(x) for x in re.findall(r"\d+", req.get("version") or "0")[:2]]
    country = req.get("content_country") or req.get("verified_country")
    action, allow = None, True
    if version < [int(x) for x in cfg["min_version"].split(".")[:2]]:
        action = {"name": "message_with_link", "message": cfg["update_message"], "button_text": cfg["update_button"],
                  "button_link": cfg["update_link"], "link": cfg["update_link"]}
    elif country and country.upper() not in h.store.d["countries"]:
        action, allow = {"name": "message", "message": cfg["region_message"]}, False
    return {"log_level": cfg["log_level"], "action": action, "allow_signin": allow}


@route("GET", r"geolocation")
def geolocation(h):
    return {"country_flags": ",".join(h.store.d["country_flags"])}


@route("GET", r"governor/ab")
def governor(h):
    client = h.need({"client_id": h.arg("client_id")}, "client_id")[0]
    pick = lambda name, opts: opts[int(hashlib.sha256(("%s:%s" % (client, name)).encode()).hexdigest(), 16) % len(opts)]
    out = {k: {n: pick(n, o) for n, o in v.items()} for k, v in h.store.d["governor"].items()}
    rec = h.token(required=False)  # an account's own assignments win over the client's
    out["tests"].update(h.store.accounts[rec["account"]].get("tests", {}) if rec else {})
    return out


# ---- UI config, tabs and rows

def ui_tab(h, t):
    j = {k: v for k, v in t.items() if k not in ("adult", "kids")}
    if j.get("link") and not j["link"].startswith("http"):
        j["link"] = h.ctx.url(j["link"])
    if "grid" in j:
        j["grid"] = ui_tab(h, j["grid"])
    return j


@route("GET", r"ui/config")
def ui_config(h):
    """Kids' ratings get no sport and the kids' extra tabs."""
    ui, kid = h.store.d["ui"], h.store.kid(h.arg("showmax_rating"))
    tabs = lambda key: [ui_tab(h, t) for t in ui[key] if not (kid and t.get("adult")) and (kid or not t.get("kids"))]
    rec = h.token(required=False)  # an account may have a UI of its own with fewer tabs
    only = rec and h.store.accounts[rec["account"]].get("tabs")
    return {"tabs": [t for t in tabs("tabs") if not only or t["slug"] in only], "features": [] if kid else ["sports"], "more_tabs": tabs("more_tabs"), "menu": tabs("menu"),
            "support_email": ui["support_email"], "logo_url": h.ctx.img("logo-square"), "survey_link": ui["survey_link"]}


@route("GET", r"ui/config/user_profile")
def user_profile_config(h):
    d = h.store.d
    return {"groups": d["age_groups"], "ratings": [{k: r[k] for k in ("title", "subtitle", "slug", "group")} for r in d["ratings"]],
            "adult_in_kids_mode_rating": d["adult_in_kids_mode_rating"]}


def item_json(h, a, entry=None):
    j = {"asset_id": a["id"], "asset_type": a["type"], "title": a.get("title"), "videos": [v["usage"] for v in h.store.videos(a)],
         "image": h.ctx.img("%s-poster-landscape" % a["id"]), "link": h.ctx.url("catalogue/asset/" + a["id"])}
    if a["type"] == "event":
        j.update(start_at=iso(a["start"]), end_at=iso(a["end"]), visible_when=["fixture", "live", "finished"])
    if entry:
        j["progress"] = entry.get("progress_percent")
    return j


DYNAMIC_ROWS = {"continue-watching": ("continue_watching", "Continue watching"), "watchlist": ("bookmarks", "My watchlist"),
                "my-events": ("sport_events", "My events"), "recently-watched": ("recently_watched", "Recently watched"),
                "recommended-for-you": ("recommendations", "Recommended for you")}


def row_json(h, slug, limit, num, rec, inline=True):
    """A row of a tab. Rows of the user's lists are 'fetch' rows in the tab: the app loads their
    link, ui/row/<slug>, which fills them from the lists of the token's profile."""
    s = h.store
    link = h.ctx.url("ui/row/" + slug)
    j = {"slug": slug, "link": link, "content_url": link, "asset_image_type": "poster", "asset_image_orientation": "landscape"}
    if slug in DYNAMIC_ROWS:
        title, name = DYNAMIC_ROWS[slug][1], DYNAMIC_ROWS[slug][0]
        if inline:
            return dict(j, type="fetch", title=title)
        entries = s.list_entries(rec["profile"], name) if rec else []
        if name == "recommendations":  # what user/<id>/recommendations gives the token's profile
            entries = [{"asset_id": i} for i in user_recommendations(h, rec["profile"])] if rec else []
        items = [item_json(h, s.assets[e["asset_id"]], e if name == "continue_watching" else None)
                 for e in entries if s.allowed(s.assets[e["asset_id"]], limit)][:num]
        return dict(j, type="events" if slug == "my-events" else "simple", title=title, short_title=title, items=items)
    spec = s.d["ui"]["rows"].get(slug) or {}
    if not spec:
        raise ApiError(404, "UI_ROW_NOT_FOUND", "no row " + slug)
    if spec.get("type") == "networks":
        items = [{"link": h.ctx.url("catalogue/network/" + n["slug"]), "title": n["name"], "asset_type": "network",
                  "image": h.ctx.img("network-%s-main" % n["slug"])} for n in s.networks.values()]
    elif "ids" in spec:
        items = [item_json(h, s.assets[i]) for i in spec["ids"] if s.allowed(s.assets[i], limit)]
    else:
        q = dict(spec["query"])
        state = {"upcoming_or_live": ("fixture", "live")}.get(q.pop("state", None))
        types = q.pop("type", None)
        items = [item_json(h, a) for a in s.query(limit, types=[types] if isinstance(types, str) else types, state=state, **q)]
    return dict(j, type=spec.get("type", "simple"), title=spec["title"], items=items[:num])


def tab_json(h, slug, title, page_name):
    rec = h.token(required=False)
    limit, num = h.limit(rec), h.int_arg("recommendation_num", 20)
    num = num or 20  # 0 (the new tab asks so) takes the server's default
    rows = [row_json(h, r, limit, num, rec) for r in h.store.d["ui"]["pages"][page_name]]
    tab = {"title": title, "slug": slug, "type": "home", "rows": rows, "includes_billboard": any(r["type"] == "billboard" for r in rows)}
    grid = next((t["grid"] for t in h.store.d["ui"]["tabs"] if t["slug"] == slug and "grid" in t), None)
    if grid:
        tab["grid"] = ui_tab(h, grid)
    return tab


@route("GET", r"ui/home")
def ui_home(h):
    if h.arg("promo_layout") == "new_stuff_experiment":
        return tab_json(h, "new_section", "New", "new_stuff")
    rec = h.token(required=False)
    page_name = rec and h.store.accounts[rec["account"]].get("home_page") or "home"
    return tab_json(h, "home", "Home", "kids" if h.store.kid(h.limit()) else page_name)


@route("GET", r"ui/(movies|tv_series)")
def ui_page(h, slug):
    return tab_json(h, slug, {"movies": "Movies", "tv_series": "Series"}[slug], slug)


@route("GET", r"ui/row/([\w-]+)")
def ui_row(h, slug):
    rec = h.token(required=False)
    return row_json(h, slug, h.limit(rec), h.int_arg("recommendation_num", 20), rec, inline=False)


@route("GET", r"ui/launcher")
def ui_launcher(h):
    return [row_json(h, r, h.limit(), 10, None) for r in h.store.d["ui"]["pages"]["launcher"]]


@route("GET", r"ui/continue_watching")
def ui_continue_watching(h):
    rec = h.token()
    return [row_json(h, "continue-watching", h.limit(rec), 50, rec, inline=False)]


@route("GET", r"ui/play_next")
def ui_play_next(h):
    rec, out = h.token(), []
    for title, kind in (("continue_watching", "CONTINUE"), ("bookmarks", "WATCHLIST")):
        for e in h.store.list_entries(rec["profile"], title):
            out.append({"asset_id": e["asset_id"], "watch_next_type": "WATCH_NEXT_TYPE_" + kind,
                        "position": int(e.get("progress") or 0) * 1000 if kind == "CONTINUE" else None,
                        "last_engagement_time": int(e["updated_at"] * 1000)})
    return out


@route("GET", r"ui/sports")
def ui_sports(h):
    """The sport tab, filtered by category (sport), competition and time_frame; each filter
    option's url is this tab with that option chosen."""
    s, rec = h.store, h.token(required=False)
    limit = h.limit(rec)
    sports = s.d["country_sports"].get(s.accounts[rec["account"]]["country"], s.d["sports"]) if rec else s.d["sports"]
    chosen = {"category": h.arg("category", "all"), "competition": h.arg("competition", "all"), "time_frame": h.arg("time_frame", "all")}
    frames = {"all": ("All", None), "live": ("Live now", ("live",)), "upcoming": ("Upcoming", ("fixture",)), "finished": ("Replays", ("finished",))}
    if chosen["category"] not in ["all"] + sports or chosen["time_frame"] not in frames:
        raise ApiError(400, "UI_BAD_FILTER", "unknown sport filter")
    pick = lambda v: None if v == "all" else v
    events = s.query(limit, types=["event"], category=pick(chosen["category"]), competition=pick(chosen["competition"]),
                     state=frames[chosen["time_frame"]][1], sort="start")
    comps = sorted({e["competition"] for e in s.query(limit, types=["event"])})

    def options(key, values):
        return [{"title": t, "id": k, "slug": slug, "genre": k if key == "category" else None, "selected": k == chosen[key],
                 "url": h.ctx.url("ui/sports", **dict(chosen, **{key: k}))} for k, t, slug in values]
    facets = {"time_frames": options("time_frame", [(k, t, k) for k, (t, _) in frames.items()]),
              "categories": options("category", [(k, "All sports" if k == "all" else s.d["categories"][k], "genre/sport/" + k)
                                                 for k in ["all"] + sports]),
              "competitions": options("competition", [(slugify(t), t, "competition/" + slugify(t)) for t in comps])}
    rows = [{"slug": slug, "type": "events", "title": title, "short_title": title, "items": [item_json(h, e) for e in events if s.state(e) == state]}
            for slug, title, state in (("live-now", "Live now", "live"), ("upcoming", "Upcoming", "fixture"), ("replays", "Replays", "finished"))]
    rows.insert(1, row_json(h, "my-events", limit, 20, rec))
    return {"title": "Sport", "slug": "sports", "type": "sports", "rows": rows, "facets": facets,
            "link": h.ctx.url("ui/sports", **chosen), "includes_billboard": False}


# ---- catalogue

@route("GET", r"catalogue/sections")
def sections(h):
    return {"count": len(h.store.d["sections"]), "remaining": 0, "items": h.store.d["sections"]}


@route("GET", r"catalogue/(search|browse)")
def search(h, kind):
    """Search (q) and browsing, filtered by section, category, type, exclude_type and search_type,
    sorted by sort/reverse, paged by start and num (or limit). Facets count the matches before
    the section and category filters (and, for search, the type filter)."""
    s, limit, text = h.store, h.limit(), h.arg("q")
    if kind == "search" and text is not None and not text.strip():
        raise ApiError(400, "CAT_EMPTY_QUERY", "empty search query")
    types = [t for t in h.q.get("type", []) + h.q.get("type[]", []) if t] or None
    common = dict(text=text, exclude_type=h.arg("exclude_type"), search_type=h.arg("search_type"))
    hits = s.query(limit, types=types, section=h.arg("section"), category=h.arg("category"), sort=h.arg("sort"),
                   reverse=h.arg("reverse") == "true", **common)
    j = asset_list(h, hits, h.int_arg("start", 0), h.int_arg("num", h.int_arg("limit", 20)))
    j["facets"] = s.facets(s.query(limit, types=types if kind == "browse" else None, **common))
    return j


@route("GET", r"catalogue/grossing")
def grossing(h):
    hits = h.store.query(h.limit(), types=[h.arg("type")] if h.arg("type") else ["movie", "tv_series", "boxset"])
    return asset_list(h, hits, h.int_arg("start", 0), h.int_arg("num", 20))


@route("GET", r"catalogue/by_id")
def by_id(h):
    limit, ids = h.limit(), h.need({"id[]": h.q.get("id[]")}, "id[]")[0]
    return asset_list(h, [h.store.assets[i] for i in ids if i in h.store.assets and h.store.allowed(h.store.assets[i], limit)])


@route("GET", r"catalogue/asset/([\w-]+)")
def asset_detail(h, aid):
    return shaped_asset(h, h.asset(aid, h.limit()))


def recommend(h, seeds, exclude, limit):
    """Titles sharing the seeds' categories, most shared first."""
    cats = {c for a in seeds for c in a.get("categories", [])}
    pool = [a for a in h.store.query(limit, types=[t for t in h.q.get("type[]", []) if t] or ["movie", "tv_series", "boxset"])
            if a["id"] not in exclude and not a.get("coming_soon")]
    pool.sort(key=lambda a: (-len(cats & set(a.get("categories", []))), -a.get("popularity", 0)))
    return [a["id"] for a in page(pool, h.int_arg("start", 0), h.int_arg("num", 10))["items"]]


@route("GET", r"catalogue/asset/([\w-]+)/recommendations")
def asset_recommendations(h, aid):
    a = h.asset(aid)
    return recommend(h, [a], {aid, a.get("series")}, h.limit())


@route("GET", r"user/([^/]+)/recommendations")
def user_recommendations(h, uid):
    rec, s = h.token(), h.store
    s.owned(rec, uid)
    seeds = [s.assets[s.assets[e["asset_id"]].get("series", e["asset_id"])] for e in s.list_entries(uid, "recently_watched")]
    seeds = ([h.asset(h.arg("asset_id"))] if h.arg("asset_id") else []) + seeds
    return recommend(h, seeds, {a["id"] for a in seeds} | set(s.lists.get(uid, {}).get("blacklist", {})), h.limit(rec))


def episodes_of(s, series):
    return [s.assets[e["id"]] for se in series["seasons"] for e in se["episodes"]]


@route("GET", r"catalogue/episode/([\w-]+)/next_episode")
def next_episode(h, eid):
    a = h.asset(eid)
    if a["type"] != "episode":
        raise ApiError(400, "CAT_NOT_EPISODE", "asset is not an episode")
    eps = episodes_of(h.store, h.store.assets[a["series"]])
    i = eps.index(a)
    if i + 1 >= len(eps):
        raise ApiError(404, "CAT_LAST_EPISODE", "this is the last episode")
    return h.store.asset_json(h.ctx, eps[i + 1])


@route("GET", r"catalogue/tv_series/([\w-]+)/next_episode")
def series_next_episode(h, sid):
    """The episode user_id is in the middle of, or the one after the last it finished, or the first."""
    s, series = h.store, h.asset(sid)
    if series["type"] != "tv_series":
        raise ApiError(400, "CAT_NOT_SERIES", "asset is not a series")
    eps, uid, rec = episodes_of(s, series), h.arg("user_id"), h.token(required=False)
    pick = eps[0]
    if uid and rec and s.profiles.get(uid, {}).get("id") == rec["account"]:
        watched = [e for e in s.list_entries(uid, "recently_watched") if s.assets[e["asset_id"]].get("series") == sid]
        if watched:
            i = eps.index(s.assets[watched[0]["asset_id"]])
            pick = eps[i + 1] if watched[0].get("progress_percent", 0) >= 95 and i + 1 < len(eps) else eps[i]
    return s.asset_json(h.ctx, pick)


@route("GET", r"catalogue/event_now/([\w-]+)")
def event_now(h, aid):
    a = h.asset(aid)
    live = [a] if a["type"] == "event" and h.store.state(a) == "live" else h.store.live_on(aid)
    if not live:
        raise ApiError(404, "CAT_NO_LIVE_EVENT", "nothing live on " + aid)
    return h.store.asset_json(h.ctx, live[0])


@route("GET", r"catalogue/events_now")
def events_now(h):
    return asset_list(h, [a for a in h.store.query(h.limit(), types=["event"], state=("live",)) if a["id"] != h.arg("asset_id")])


@route("GET", r"catalogue/channels")
def channels(h):
    return asset_list(h, h.store.query(h.limit(), types=["channel"]))


@route("GET", r"catalogue/network/([\w-]+)")
def network(h, slug):
    n = h.store.networks.get(slug)
    if n is None:
        raise ApiError(404, "CAT_NOT_FOUND", "no network " + slug)
    return h.store.shaped(h.store.network_json(h.ctx, n), set(), set(h.q.get("exclude[]", [])))


@route("GET", r"catalogue/promos")
def promos(h):
    limit, variant, out = h.limit(), h.arg("layout_variant"), []
    for p in h.store.d["promos"]:
        a = h.store.assets[p["asset_id"]]
        if (not variant or p["layout_variant"] == variant) and h.store.allowed(a, limit):
            j = {k: p[k] for k in ("slug", "title", "promo_type", "promo_tags", "asset_image_type", "asset_image_orientation", "enforce_promoted")}
            j.update(flags={"no_overlay": []}, banner_data={
                "headline": p["headline"], "subtext": p["subtext"], "button_text": p["button_text"], "button_show_icon": True,
                "link": h.ctx.url("catalogue/asset/" + a["id"]),
                "images": h.store.images(h.ctx, a["id"], (("promo-banner-background", "landscape"),)
                                         + ((("other", "square"),) if variant == "final_tombstone" else ()))})  # QR code
            out.append(j)
    return out


# ---- sign-in, tokens, sign-out

def token_json(rec, token, password=True):
    j = {"access_token": token, "token_type": "bearer", "expires_in": str(int(rec["expires"] - time.time())),
         "refresh_token": rec["refresh"], "scope": "user", "user_id": rec["profile"], "session": rec["session"]}
    return dict(j, secure_token=rec["secure"], request_country_verification=False) if password else j


@route("POST", r"oauth/token")
def oauth_token(h):
    """grant_type password or refresh_token; client_id/client_secret must be present, may be empty (not checked)."""
    f, s = h.form(), h.store
    h.need(f, "grant_type", "client_id", "client_secret", empty_ok=CLIENT)
    if f["grant_type"] == "password":
        pid = s.login(*h.need(f, "username", "password"))
    elif f["grant_type"] == "refresh_token":
        pid = s.refresh.pop(h.need(f, "refresh_token")[0], None)
        if pid not in s.profiles:
            raise ApiError(401, "AUTH_BAD_REFRESH_TOKEN", "unknown refresh token")
    else:
        raise ApiError(400, "AUTH_UNSUPPORTED_GRANT", "unsupported grant_type " + f["grant_type"])
    return token_json(*reversed(s.issue(pid)))


@route("POST", r"oauth/token/switch_profile")
def switch_profile(h):
    rec, f = h.token(), h.form()
    target = h.store.owned(rec, h.need(f, "target_user_id")[0])
    if f.get("pin") and f["pin"] != h.store.accounts[rec["account"]].get("parental_pin"):
        raise ApiError(403, "AUTH_WRONG_PIN", "wrong parental PIN")
    token, new = h.store.issue(target["id"])
    return {"token_type": "bearer", "token": token, "secure_token": new["secure"],
            "expires_in": str(h.store.d["token_ttl_seconds"]), "session": new["session"]}


@route("GET", r"oauth/user/([^/]+)")
def oauth_user(h, uid):
    return h.store.user_network(h.store.owned(h.token(), uid))


@route("POST", r"oauth/user/reset_password")
def reset_password(h):
    email = h.need(h.form(), "email")[0].strip().lower()
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
        raise ApiError(400, "USR_BAD_EMAIL", "not an e-mail address")
    if not any(a["email"].lower() == email for a in h.store.accounts.values()):
        raise ApiError(404, "USR_NOT_FOUND", "no account with this e-mail")
    h.store.resets.append((email, time.time()))
    return {"status": "sent"}


@route("PUT", r"oauth/logout")
def logout(h):
    rec = h.store.tokens.pop(h.need(h.form(), "token")[0], None)
    if rec:
        h.store.refresh.pop(rec["refresh"], None)
    return {"status": "logged_out" if rec else "unknown_token"}


def code_json(h, c):
    return {"active": c["expires"] > time.time() and not c["used"], "id": c["id"], "created_at": iso(c["created"]),
            "updated_at": iso(c["updated"]), "expires_at": iso(c["expires"]), "hw_code": c["hw"], "signin_code": c["code"],
            "user_id": c["profile"], "token_url": h.ctx.url("signin_code/%s/token" % c["id"], kind="secure")}


@route("POST", r"signin_code")
def signin_code(h):
    client, _, hw = h.need(h.form(), "client_id", "client_secret", "hw_code", empty_ok=CLIENT)
    now, code = time.time(), "".join(secrets.choice("ABCDEFGHJKLMNPQRSTUVWXYZ23456789") for _ in range(6))
    c = {"id": uuid.uuid4().hex, "code": code, "hw": hw, "client": client, "created": now, "updated": now,
         "expires": now + h.store.d["sign_in_code_ttl_seconds"], "profile": None, "used": False}
    h.store.codes[c["id"]] = c
    return code_json(h, c)


@route("POST", r"signin_code/(\w+)/token")
def signin_code_token(h, cid):
    """Polled by the TV: 400 LNK_PENDING with poll_seconds until the code is approved (see
    device_signin_code), then the token, once."""
    client, _, hw = h.need(h.form(), "client_id", "client_secret", "hw_code", empty_ok=CLIENT)
    c = h.store.codes.get(cid)
    if c is None or c["hw"] != hw or c["client"] != client:
        raise ApiError(404, "LNK_UNKNOWN_CODE", "unknown sign-in code for this device")
    if c["used"]:
        raise ApiError(400, "LNK_USED", "this sign-in code was already used")
    if c["expires"] < time.time():
        raise ApiError(400, "LNK_EXPIRED", "the sign-in code has expired")
    if c["profile"] is None:
        raise ApiError(400, "LNK_PENDING", "waiting for the code to be approved", poll_seconds=h.store.d["poll_seconds"])
    c["used"] = True
    return token_json(*reversed(h.store.issue(c["profile"])), password=False)


@route("GET", r"device_signin_code/new")
def approve_page(h):
    page_html = ('<!doctype html><title>Link a device</title><h1>Link a device</h1><form method="post" action="/device_signin_code">'
                 '<p>Code <input name="code" value="%s"><p>E-mail <input name="email"><p>Password <input type="password" '
                 'name="password"><p><button>Link</button></form>') % html.escape(h.arg("code", ""))
    return 200, page_html.encode(), "text/html; charset=utf-8"


@route("POST", r"device_signin_code")
def approve_code(h):
    """Approves a pending sign-in code (any case) for an account, by its e-mail and password or by
    a bearer token (then for that token's profile)."""
    f, s = h.form(), h.store
    code = h.need(f, "code")[0].strip().upper()
    pid = h.token()["profile"] if h.headers.get("Authorization") else s.login(*h.need(f, "email", "password"))
    c = next((c for c in s.codes.values() if c["code"] == code and not c["used"] and c["expires"] > time.time()), None)
    if c is None:
        raise ApiError(404, "LNK_UNKNOWN_CODE", "no pending sign-in code " + code)
    c.update(profile=pid, updated=time.time())
    return {"status": "linked", "code": code, "user_id": pid}


# ---- user, profiles, billing

@route("GET", r"user/([^/]+)")
def get_user(h, uid):
    return h.store.user_json(h.store.owned(h.token(), uid))


@route("PUT", r"user/([^/]+)")
def put_user(h, uid):
    """Changes the keys the body holds. A profile's token may change its own languages, name,
    colour and icon; ratings and the account's parental PIN and age need the master's token."""
    rec, s, body = h.token(), h.store, json.loads(h.raw or b"{}")
    p = s.owned(rec, uid, master_only=rec["profile"] != uid)
    acc = s.profiles[uid]
    guarded = {"showmax_rating_limit", "parental_pin", "parental_age_setting"} & set(body)
    if guarded and not s.profile(rec["profile"]).get("master"):
        raise ApiError(403, "USR_MASTER_REQUIRED", "only the master profile may change " + ", ".join(sorted(guarded)))
    if "showmax_rating_limit" in body and body["showmax_rating_limit"] not in s.ratings:
        raise ApiError(400, "USR_BAD_RATING", "unknown rating %s" % body["showmax_rating_limit"])
    if body.get("parental_pin") and not re.fullmatch(r"\d{4}", str(body["parental_pin"])):
        raise ApiError(400, "USR_BAD_PIN", "the PIN has four digits")
    if body.get("parental_age_setting", -1) not in [-1, 7, 13, 16] + [r["age"] for r in s.d["ratings"]]:
        raise ApiError(400, "USR_BAD_AGE", "unknown parental age setting")
    if "first_name" in body and not 0 < len(str(body["first_name"]).strip()) <= 30:
        raise ApiError(400, "USR_BAD_NAME", "the name has 1 to 30 characters")
    for key, field in (("audio_language", "audio"), ("subtitles_language", "subs"), ("first_name", "first_name"),
                       ("last_name", "last_name"), ("showmax_rating_limit", "rating"), ("color", "color"), ("icon", "icon")):
        if key in body:
            p[field] = body[key]
    if "parental_age_setting" in body:
        acc["parental_age_setting"] = body["parental_age_setting"]
        if body["parental_age_setting"] == -1 and "parental_pin" not in body:
            acc["parental_pin"] = None
    if "parental_pin" in body:
        acc["parental_pin"] = body["parental_pin"] or None
    return s.user_json(p)


@route("GET", r"user/([^/]+)/sudo_set")
def sudo_set(h, uid):
    h.store.owned(h.token(), uid)
    subs = [h.store.user_json(p) for p in h.store.profiles[uid]["profiles"] if p["id"] != uid]
    return {"count": len(subs), "sudo_set": subs}


@route("POST", r"subprofile")
def create_subprofile(h):
    rec, s, f = h.token(), h.store, h.form()
    master_id, name, rating = h.need(f, "master_id", "first_name", "showmax_rating_limit")
    master = s.owned(rec, master_id, master_only=True)
    acc = s.profiles[master_id]
    if not master.get("master"):
        raise ApiError(400, "USR_NOT_MASTER", "master_id is not a master profile")
    if rating not in s.ratings:
        raise ApiError(400, "USR_BAD_RATING", "unknown rating " + rating)
    if not 0 < len(name.strip()) <= 30:
        raise ApiError(400, "USR_BAD_NAME", "the name has 1 to 30 characters")
    if len(acc["profiles"]) >= s.d["max_profiles"]:
        raise ApiError(400, "USR_TOO_MANY_PROFILES", "this account has the most profiles it may have")
    p = {"id": s.next_id("u"), "first_name": name.strip(), "rating": rating, "color": f.get("color") or "#888888",
         "icon": "default", "audio": master.get("audio"), "subs": "off", "created_at": date.today().isoformat()}
    acc["profiles"].append(p)
    s.profiles[p["id"]] = acc
    return 201, s.user_json(p)


@route("DELETE", r"subprofile")
def delete_subprofile(h):
    rec, s = h.token(), h.store
    s.owned(rec, h.arg("master_id"), master_only=True)
    p = s.owned(rec, h.arg("profile_id"))
    if p.get("master"):
        raise ApiError(400, "USR_CANNOT_DELETE_MASTER", "the master profile cannot be deleted")
    s.profiles.pop(p["id"])["profiles"].remove(p)
    s.lists.pop(p["id"], None)
    for t in [t for t, r in s.tokens.items() if r["profile"] == p["id"]]:
        del s.tokens[t]
    return {"status": "deleted"}


@route("GET", r"billing/user/([^/]+)")
def billing(h, uid):
    rec, s = h.token(), h.store
    s.owned(rec, uid)
    acc = s.accounts[rec["account"]]
    b = acc["billing"]
    return {"id": b["id"], "recurrent_allowed": b["recurrent_allowed"], "subscription_status": s.subscription(acc),
            "partner": b["partner"], "atb_partner": b["atb_partner"], "subscription_expiration": b["expires"],
            "content_country": acc["country"], "trial": b["trial"]}


@route("PUT", r"billing/user/([^/]+)/playpl/unlock")
def playpl_unlock(h, uid):
    rec = h.token()
    h.store.owned(rec, uid)
    acc = h.store.accounts[rec["account"]]
    if acc["billing"]["partner"] != "playpl":
        raise ApiError(400, "BIL_NO_PARTNER_PROMO", "this account has no partner promotion to unlock")
    h.store.unlocked.add(acc["id"])
    return {"status": "unlocked"}


# ---- user lists

def list_owner(h, uid, title):
    rec = h.token()
    h.store.owned(rec, uid, master_only=rec["profile"] != uid)
    if title not in LISTS:
        raise ApiError(404, "LST_UNKNOWN_LIST", "no list " + title)


@route("GET", r"user/([^/]+)/list/(\w+)")
def get_list(h, uid, title):
    list_owner(h, uid, title)
    j = page(h.store.list_entries(uid, title, h.arg("distinct_tv_series") == "true"), h.int_arg("start", 0), h.int_arg("num", 100))
    return dict(j, items=[h.store.entry_json(e) for e in j["items"]], title=title, description=None,
                link=h.ctx.url("user/%s/list/%s" % (uid, title)))


@route("POST", r"user/([^/]+)/list/(\w+)/assets")
def add_to_list(h, uid, title):
    list_owner(h, uid, title)
    if title == "continue_watching":
        raise ApiError(400, "LST_READ_ONLY", "continue_watching follows what was played")
    a = h.asset(h.arg("asset_id") or h.form().get("asset_id"))
    if title == "sport_events" and a["type"] != "event":
        raise ApiError(400, "LST_NOT_EVENT", "only sport events go on this list")
    return 201, h.store.entry_json(h.store.list_put(uid, title, a["id"]))


@route("DELETE", r"user/([^/]+)/list/(\w+)/asset/([\w-]+)")
def remove_from_list(h, uid, title, aid):
    list_owner(h, uid, title)
    if h.store.lists.get(uid, {}).get("recently_watched" if title == "continue_watching" else title, {}).pop(aid, None) is None:
        raise ApiError(404, "LST_NOT_IN_LIST", "%s is not on %s" % (aid, title))
    return {"status": "removed"}


# ---- playback, downloads, DRM

def check_rights(h, a, usage, rec):
    """The account's subscription (anonymous without a token) must be one the title allows."""
    status = h.store.subscription(h.store.accounts[rec["account"]]) if rec else "anonymous"
    if usage != "trailer" and status not in a.get("statuses", []):
        raise ApiError(403, "PLA_SUBSCRIPTION_REQUIRED", "this title needs another subscription", subscription_status=status)
    if not h.store.allowed(a, h.limit(rec)):
        raise ApiError(403, "PLA_RATING_RESTRICTED", "above this profile's rating")
    return status


def play_json(h, vid, live=False):
    a, usage = h.video(vid)
    if (usage == "event") != live:
        raise ApiError(400, "PLA_WRONG_ENDPOINT", "live videos play through playback/event, others through playback/play")
    if live and a["type"] == "event" and h.store.state(a) == "fixture":
        raise ApiError(403, "PLA_EVENT_NOT_STARTED", "the event has not started", start_at=iso(a["start"]))
    rec = h.token(required=False)
    status = check_rights(h, a, usage, rec)
    encoding = h.arg("encoding") or "mpd_widevine_modular"
    if encoding not in ("mpd_widevine_modular", "mpd_clear", "mpd", "dash"):
        raise ApiError(400, "PLA_BAD_ENCODING", "unsupported encoding " + encoding)
    sid, pt = uuid.uuid4().hex, "pt-%s-%s" % (vid, encoding)
    h.store.sessions[sid] = {"video": vid, "asset": a["id"], "usage": usage, "pt": pt, "profile": rec and rec["profile"]}
    qualities = ["sd", "hd"] + (["uhd"] if "4k" in h.q.get("capabilities[]", []) else [])
    config = {"id": "cfg-" + (h.arg("player_config_custom_key") or "default"), "timeout_ms": 8000, "connection_timeout_ms": 8000,
              "bandwidth_initial_bitrate": 2000000}
    j = {"packaging_task_id": pt, "session_id": sid, "encoding": encoding, "usage": usage,
         "url": [h.ctx.url("stream/%s/manifest.mpd" % sid, prefix=False)], "player_configuration": config,
         "restrictions": {"drm_security_level": 3 if usage == "trailer" else 1, "drm_hdcp_level": "HDCP_V1"},
         "available_qualities": qualities, "eligible_quality": qualities[-1] if status == "full" or usage == "trailer" else "sd"}
    if live:
        config.update(live_target_offset_ms=20000, live_min_offset_ms=10000, live_max_offset_ms=40000)
    else:
        j["duration"] = h.store.duration(a, vid)
    return j


@route("GET", r"playback/play/([\w-]+)")
def play(h, vid):
    return play_json(h, vid)


@route("GET", r"playback/event/([\w-]+)")
def play_event(h, vid):
    return play_json(h, vid, live=True)


@route("POST", r"playback/verify")
def verify(h):
    """Checks a playback session and, where the account's parental age setting is below the
    title's, its parental PIN; hands out the license_request for drm/widevine_modular. A main
    video goes on the profile's recently watched list."""
    f, s = h.form(), h.store
    vid, hw, pt, sid = h.need(f, "video_id", "hw_code", "packaging_task_id", "session_id")
    sess = s.sessions.get(sid)
    if sess is None or sess["video"] != vid or sess["pt"] != pt:
        raise ApiError(400, "PLA_BAD_SESSION", "unknown playback session for this video")
    if f.get("user_id") and sess["profile"] and f["user_id"] != sess["profile"]:
        raise ApiError(403, "PLA_WRONG_USER", "the session belongs to another user")
    a, pid = s.assets[sess["asset"]], sess["profile"]
    if pid:
        acc = s.profiles[pid]
        if (sess["usage"] != "trailer" and acc.get("parental_pin") and 0 < (acc.get("parental_age_setting") or -1)
                < s.ratings[a.get("rating", "adults")]["age"] and f.get("parental_pin") != acc["parental_pin"]):
            raise ApiError(403, "PLA_PARENTAL_PIN_REQUIRED", "this title needs the parental PIN")
        if sess["usage"] == "main":
            new = a["id"] not in s.lists.get(pid, {}).get("recently_watched", {})
            s.list_put(pid, "recently_watched", a["id"], progress=0 if new else None, video=vid)
    licence = secrets.token_urlsafe(24)
    s.licences[licence] = {"session": sid, "hw": hw, "expires": time.time() + 3600, "video": vid, "type": "streaming",
                           "duration": s.d["licence_seconds"]}
    return {"license_request": licence}


@route("POST", r"drm/widevine_modular")
def widevine(h):
    """Licence requests. A licence is the DRM vendor's and the device's part; the stand-in device
    (WidevineDevice) sends "STUB-CHALLENGE <type>" and the init data, a PSSH box that must hold the
    title's key id. A valid request gets "STUB-LICENCE", its type and duration in seconds, then a
    signature bound to the challenge, which no real CDM accepts."""
    lic = h.store.licences.get(h.arg("license_request") or "")
    if lic is None or lic["expires"] < time.time():
        raise ApiError(403, "DRM_BAD_LICENSE_REQUEST", "unknown or expired license_request")
    if not h.raw:
        raise ApiError(400, "DRM_EMPTY_CHALLENGE", "the licence challenge is empty")
    head, _, init = h.raw.partition(b"\n")
    if head != b"STUB-CHALLENGE " + lic["type"].encode():
        raise ApiError(400, "DRM_BAD_CHALLENGE", "the challenge is not for %s keys" % lic["type"])
    if hashlib.md5(lic["video"].encode()).digest() not in init:
        raise ApiError(403, "DRM_WRONG_KEY", "the challenge asks for another title's key")
    head = ("STUB-LICENCE\ntype=%s\nduration=%d\n" % (lic["type"], lic["duration"])).encode()
    return 200, head + hashlib.sha256(h.raw + lic["session"].encode()).digest(), "application/octet-stream"


@route("GET", r"stream/([\w-]+)/manifest\.mpd")
def manifest(h, key):
    """The DASH manifest of a playback session or download variant (its segments: stream_segment)."""
    sess = h.store.sessions.get(key) or h.store.variants.get(key)
    if sess is None:
        raise ApiError(404, "PLA_BAD_SESSION", "unknown stream")
    kid = uuid.UUID(bytes=hashlib.md5(sess["video"].encode()).digest())
    mpd = ('<?xml version="1.0" encoding="UTF-8"?>\n<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" '
           'type="static" mediaPresentationDuration="PT%.1fS" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">'
           '<Period id="0"><AdaptationSet mimeType="video/mp4" segmentAlignment="true">'
           '<ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc" cenc:default_KID="%s"/>'
           '<ContentProtection schemeIdUri="urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"><cenc:pssh>%s</cenc:pssh></ContentProtection>'
           '<SegmentTemplate timescale="1000" duration="4000" initialization="init.mp4" media="$Number$.m4s" startNumber="1"/>'
           '<Representation id="hd" bandwidth="3000000" codecs="avc1.640028" width="1920" height="1080"/>'
           '</AdaptationSet>%s</Period></MPD>\n') % (h.store.duration(h.store.assets[sess["asset"]], sess["video"]), kid,
                                                   base64.b64encode(pssh(kid.bytes)).decode(), "".join(
        '<AdaptationSet mimeType="text/vtt" lang="%s"><Representation id="%s" bandwidth="256"><BaseURL>%s.vtt</BaseURL>'
        '</Representation></AdaptationSet>' % (t["language"]["iso_639_3"], t["id"], t["id"])
        for v in h.store.videos(h.store.assets[sess["asset"]]) if v["id"] == sess["video"] for t in v["subtitles"]))
    return 200, mpd.encode(), "application/dash+xml"


@route("GET", r"stream/([\w-]+)/(init\.mp4|\d+\.m4s)")
def stream_segment(h, key, name):
    """A segment the manifest names: placeholder bytes (decoding them is the device's part)."""
    sess = h.store.sessions.get(key) or h.store.variants.get(key)
    count = sess and -(-h.store.duration(h.store.assets[sess["asset"]], sess["video"]) // 4)
    if sess is None or name != "init.mp4" and not 1 <= int(name[:-4]) <= count:
        raise ApiError(404, "PLA_BAD_SEGMENT", "no segment %s in this stream" % name)
    return 200, ("STUB-SEGMENT %s %s\n" % (key, name)).encode(), "video/mp4"


@route("GET", r"stream/([\w-]+)/sub-(\w+)\.vtt")
def stream_subtitles(h, key, code):
    """A subtitle track the manifest names: one cue."""
    if key not in h.store.sessions and key not in h.store.variants:
        raise ApiError(404, "PLA_BAD_SEGMENT", "no subtitles in this stream")
    return 200, b"WEBVTT\n\n00:00:01.000 --> 00:00:04.000\n(" + code.encode() + b")\n", "text/vtt"


@route("GET", r"playback/download/([\w-]+)")
def download_info(h, vid):
    rec = h.token()
    a, usage = h.video(vid)
    if usage != "main" or not a.get("download"):
        raise ApiError(403, "PLA_DOWNLOAD_NOT_ALLOWED", "this title cannot be downloaded")
    check_rights(h, a, usage, rec)
    encoding = h.need({"encoding": h.arg("encoding")}, "encoding")[0]
    key_id, variants = hashlib.md5(vid.encode()).digest(), []
    for package, title, bps in (("DL_1", "Low", 6e5), ("DL_2", "Standard", 1.2e6), ("DL_3", "Good", 2.5e6), ("DL_4", "High", 4.5e6)):
        pt = "pt-%s-%s-%s" % (vid, encoding, package)
        h.store.variants[pt] = {"video": vid, "asset": a["id"], "profile": rec["profile"]}
        variants.append({"packaging_task_id": pt, "encoding_package": package, "size": int(h.store.duration(a, vid) * bps / 8),
                         "title": title, "url": h.ctx.url("stream/%s/manifest.mpd" % pt, prefix=False),
                         "pssh": base64.b64encode(pssh(key_id)).decode(), "restrictions": {"drm_security_level": 1, "drm_hdcp_level": "HDCP_V1"}})
    return {"encoding": encoding, "variants": variants}


# Download engine: events move a download through requested -> dip -> done -> ready -> playing;
# each event answers ok or a code (DWN1023 not allowed in this state, DWN1027 already downloaded).
DOWNLOAD_EVENTS = {"start": ("requested queued", "dip"), "progress": ("requested queued dip", "dip"),
                   "report_progress": ("requested queued dip", "dip"), "complete_download": ("requested queued dip", "done"),
                   "license_granted": ("done ready", "ready"), "play": ("ready playing", "playing"),
                   "expire": ("done ready playing", "expired"), "license_banned": ("dip done ready playing", "lic_failed")}


def downloads_json(s, uid):
    mine, limit = s.downloads.get(uid, {}), s.d["downloads_limit"]
    items = [dict(d, created_at=iso(d["created_at"]), updated_at=iso(d["updated_at"]), expires_at=iso(d["expires_at"]),
                  available_events=[e for e, (src, _) in DOWNLOAD_EVENTS.items() if d["state"] in src.split()] + ["delete"])
             for d in sorted(mine.values(), key=lambda d: d["created_at"])]
    return {"downloads_limit": limit, "downloads_remaining": max(0, limit - len(mine)), "downloads_rate_limited": 0, "downloads": items}


def download_event(s, uid, ev):
    """One event; returns (status_code, message, download_id)."""
    mine, now, kind = s.downloads.setdefault(uid, {}), time.time(), ev.get("event")
    if ev.get("user_id") not in (None, uid):
        return "DWN_WRONG_USER", "the event belongs to another user", None
    if kind == "create":
        a, pt = s.assets.get(ev.get("asset_id") or ""), ev.get("packaging_task_id")
        variant = s.variants.get(pt or "")
        if a is None or not a.get("download") or not a.get("duration") or (variant and variant["asset"] != a["id"]):
            return "DWN_NOT_DOWNLOADABLE", "this title cannot be downloaded", None
        same = next((d for d in mine.values() if d["asset_id"] == a["id"] and d["device_id"] == ev.get("device_code")), None)
        if same:
            return "DWN1027", "this title is already downloaded on this device", same["download_id"]
        if len(mine) >= s.d["downloads_limit"]:
            return "DWN_LIMIT_REACHED", "the download limit of %d is reached" % s.d["downloads_limit"], None
        d = {"download_id": s.next_id("dl"), "user_id": uid, "asset_id": a["id"], "device_id": ev.get("device_code"),
             "packaging_task_id": pt, "state": "requested", "progress": 0, "created_at": now, "updated_at": now,
             "expires_at": now + s.d["download_licence_seconds"], "view_validity": 48}
        mine[d["download_id"]] = d
        return "ok", None, d["download_id"]
    d = mine.get(ev.get("download_id") or "")
    if d is None:
        return "DWN_NOT_FOUND", "no download %s" % ev.get("download_id"), None
    if kind == "delete":
        del mine[d["download_id"]]
        return "ok", None, d["download_id"]
    if kind not in DOWNLOAD_EVENTS:
        return "DWN_UNKNOWN_EVENT", "unknown event %s" % kind, d["download_id"]
    src, state = DOWNLOAD_EVENTS[kind]
    if d["state"] not in src.split():
        return "DWN1023", "%s is not allowed in state %s" % (kind, d["state"]), d["download_id"]
    d.update(state=state, updated_at=now)
    if kind in ("progress", "report_progress") and isinstance(ev.get("progress"), int):
        d["progress"] = max(0, min(100, ev["progress"]))
    elif kind == "complete_download":
        d["progress"] = 100
    elif kind == "play":
        d["expires_at"] = min(d["expires_at"], now + d["view_validity"] * 3600)
    return "ok", None, d["download_id"]


@route("GET", r"user/([^/]+)/downloads/list")
def downloads_list(h, uid):
    h.store.owned(h.token(), uid)
    return downloads_json(h.store, uid)


@route("POST", r"user/([^/]+)/downloads/events")
def downloads_events(h, uid):
    h.store.owned(h.token(), uid)
    events = json.loads(h.raw or b"null")
    if not isinstance(events, list) or not all(isinstance(ev, dict) for ev in events):
        raise ApiError(400, "DWN_BAD_BODY", "expected a JSON array of events")
    out = [download_event(h.store, uid, ev) for ev in events]
    return {"responses": [{"status_code": c, "message": m, "data": i and {"download_id": i}} for c, m, i in out],
            "list": downloads_json(h.store, uid)}


@route("POST", r"user/([^/]+)/downloads/verify")
def downloads_verify(h, uid):
    """A license_request for drm/widevine_modular for a download variant the user holds; the
    parental PIN rule is playback/verify's."""
    s, f = h.store, h.form()
    s.owned(h.token(), uid)
    aid, pt, hw = h.need(f, "asset_id", "packaging_task_id", "hw_code")
    variant = s.variants.get(pt)
    if variant is None or variant["asset"] != aid:
        raise ApiError(400, "DWN_BAD_VARIANT", "unknown download variant for this title")
    d = next((d for d in s.downloads.get(uid, {}).values() if d["asset_id"] == aid and d["state"] not in ("expired", "lic_failed")), None)
    if d is None:
        raise ApiError(403, "DWN_NOT_DOWNLOADED", "this user holds no download of " + aid)
    if d["expires_at"] <= time.time():
        raise ApiError(403, "DWN_EXPIRED", "the download of %s has expired" % aid)
    acc, a = s.profiles[uid], s.assets[aid]
    if (acc.get("parental_pin") and 0 < (acc.get("parental_age_setting") or -1) < s.ratings[a.get("rating", "adults")]["age"]
            and f.get("parental_pin") != acc["parental_pin"]):
        raise ApiError(403, "PLA_PARENTAL_PIN_REQUIRED", "this title needs the parental PIN")
    # A title's own licence window (download_licence_seconds) runs from its licence on.
    d["expires_at"] = min(d["expires_at"], time.time() + a.get("download_licence_seconds", s.d["download_licence_seconds"]))
    licence = secrets.token_urlsafe(24)
    s.licences[licence] = {"session": pt, "hw": hw, "expires": time.time() + 3600, "video": variant["video"], "type": "offline",
                           "duration": int(d["expires_at"] - time.time())}
    return {"license_request": licence}


# ---- log and event intake (log host)

@route("POST", r"m")
def intake(h):
    """Analytics and log events, a JSON array. Playback events with a known session_id and a
    position (ms) move that title's progress on the viewer's recently watched list."""
    events, s, moved = json.loads(h.raw or b"null"), h.store, 0
    if not isinstance(events, list):
        raise ApiError(400, "LOG_BAD_BODY", "expected a JSON array of events")
    for ev in events:
        sess = isinstance(ev, dict) and s.sessions.get(str(ev.get("session_id")))
        if sess and sess["profile"] and sess["usage"] == "main" and isinstance(ev.get("position"), (int, float)):
            s.list_put(sess["profile"], "recently_watched", sess["asset"], progress=ev["position"] / 1000.0, video=sess["video"])
            moved += 1
    s.log_events += len(events)
    s.intake = (s.intake + events)[-200:]
    return {"accepted": len(events), "progress_updates": moved}


@route("GET", r"m")
def intake_seen(h):
    """The last 200 events the intake took (a check for tests)."""
    return h.store.intake


@route("POST", r"reset")
def reset(h):
    """Back to data.json's state, with no tokens, codes or changes (each test starts from it)."""
    type(h).store = Store(h.store.path)
    return {"status": "reset"}


def main():
    p = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    for name, env, default in (("port", "STUBS_PORT", "443"), ("bind", "STUBS_BIND", "127.0.0.1"),
                               ("cert", "STUBS_CERT", "target/stubs/server.crt"), ("key", "STUBS_KEY", "target/stubs/server.key"),
                               ("data", "STUBS_DATA", os.path.join(HERE, "data.json")), ("domain", "STUBS_DOMAIN", "streaming.com.example")):
        p.add_argument("--" + name, default=os.environ.get(env, default), help="default: $%s or %s" % (env, default))
    args = p.parse_args()
    Handler.store, Handler.domain = Store(args.data), args.domain
    server = ThreadingHTTPServer((args.bind, int(args.port)), Handler)
    server.daemon_threads, tls = True, ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(args.cert, args.key)
    server.socket = tls.wrap_socket(server.socket, server_side=True)
    sys.stderr.write("stub backend on https://%s:%s for api./secure./log.%s\n" % (args.bind, args.port, args.domain))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
