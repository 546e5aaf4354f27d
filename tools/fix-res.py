#!/usr/bin/env python3
"""Rewrite unpacked AAR resources (target/aar-x/*/res) so Debian's aapt 1 accepts them.
Usage: fix-res.py <aar-x dir> <API level of the framework-res given to aapt -I (29 = Debian's)>

aapt2-only syntax:
  * <id name="x"/>                      -> <item type="id" name="x"/>
  * <macro name="m">v</macro> + @macro/m -> v inlined, macro removed        (Material >= 1.6)
  * same <attr> twice in one <declare-styleable>  -> second one dropped
  * <dimen name="x">30%</dimen>                   -> <item name="x" type="dimen">30%</item>  (Material 1.12)
  * <dimen name="x">4</dimen> (a bare number)     -> <item name="x" type="dimen" format="float">4</item>  (Braze)
  * <attr format=".." name="android:x"/>           -> format dropped (aapt 1 takes it as a redefinition; ConstraintLayout 2.1)
  * @id/x used before the @+id/x that defines it   -> @+id/x in layouts etc.  (Material time picker)
Resource directories for an API above the framework's (with 29: values-v31, color-v31, values-v34) are deleted: they are the ones that
use API 31+ framework resources (@android:color/system_neutral1_600, ...). Those qualifiers would apply at run
time on SDK 35, so the tests see the pre-31 fallbacks (no dynamic colour). Resources that exist *only* there
(Material's m3_dynamic_* / material_dynamic_* colours) get placeholders in aar-x/_placeholders/res so that
library R fields keep pointing at real resources (colours #FF808080).
Framework attributes newer than API 29 (unknown to framework-res.apk):
  * android:lStar etc. in <declare-styleable>     -> dropped (gen-r.py aliases X_android_lStar to X_lStar,
                                                     else androidx.core throws NoSuchFieldError at run time)
  * android:X="..." attributes in XML files      -> removed
  * <item name="android:X"> in styles             -> removed
  The list of names comes from NEWER_ATTRS below (checked against aapt's "No resource found" errors).
Idempotent; a file is rewritten only if something changed.
"""
import os, re, sys

# framework attributes added after API 29 that AndroidX/Material resources use
NEWER_ATTRS = {
    "lStar",                                   # API 31, androidx.core >= 1.7 ColorStateListItem
}


def values_files(res):
    for d in os.listdir(res):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(res, d)):
                if f.endswith(".xml"):
                    yield os.path.join(res, d, f)


def all_xml(res):
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(root, f)


VALUE_TAGS = "color|dimen|bool|integer|string|style|drawable|fraction|array|string-array|integer-array|plurals|attr|declare-styleable"
PLACEHOLDER = {"color": '<color name="%s">#FF808080</color>', "dimen": '<dimen name="%s">0dp</dimen>',
               "bool": '<bool name="%s">false</bool>', "integer": '<integer name="%s">0</integer>',
               "string": '<string name="%s"></string>', "style": '<style name="%s" parent=""/>',
               "drawable": '<drawable name="%s">#00000000</drawable>', "id": '<item type="id" name="%s"/>'}


def defined(res, dirs=None):
    """(type, name) of every resource defined under res/<dir> for the given dirs."""
    out = set()
    for d in dirs if dirs is not None else os.listdir(res):
        full = os.path.join(res, d)
        if not os.path.isdir(full):
            continue
        rtype = d.split("-")[0]
        for f in os.listdir(full):
            if rtype == "values":
                text = open(os.path.join(full, f), encoding="utf-8").read()
                for tag, name in re.findall(r'<(%s)\b[^>]*?\bname="([^"]+)"' % VALUE_TAGS, text):
                    out.add(({"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag), name))
                for m in re.finditer(r"<item\b[^>]*>", text):
                    t, n = re.search(r'type="(\w+)"', m.group(0)), re.search(r'name="([^"]+)"', m.group(0))
                    if t and n:
                        out.add((t.group(1), n.group(1)))
            else:
                out.add((rtype, re.sub(r"(\.9)?\.\w+$", "", f)))
    return out


def dedupe_styleables(text):
    def fix(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr\b)", m.group(0)):
            mm = re.match(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if mm:
                if mm.group(1) in seen:
                    # drop this <attr .../> (self-closing) or <attr ...>...</attr>
                    line = re.sub(r'^<attr\b[^>]*/>|^<attr\b[^>]*>.*?</attr>', "", line, flags=re.S)
                seen.add(mm.group(1))
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix, text, flags=re.S)


def main(root, api="29"):
    api = int(api)  # API level of the framework-res given to aapt -I
    if api >= 31:
        NEWER_ATTRS.discard("lStar")
    aars = [os.path.join(root, d) for d in sorted(os.listdir(root)) if os.path.isdir(os.path.join(root, d, "res"))]
    # pass 1: collect macros from every library
    import shutil
    only_newer, kept = set(), set()
    for a in aars:
        res = os.path.join(a, "res")
        newer_dirs = [d for d in os.listdir(res)
                      if any(int(v) > api for v in re.findall(r"-v(\d+)(?=-|$)", d))]
        only_newer |= defined(res, newer_dirs)
        for d in newer_dirs:
            shutil.rmtree(os.path.join(res, d))
        kept |= defined(res)
    kept |= defined(os.path.join(root, "_placeholders", "res")) if os.path.isdir(os.path.join(root, "_placeholders", "res")) else set()
    missing = sorted(only_newer - kept)
    if missing:
        d = os.path.join(root, "_placeholders", "res", "values")
        os.makedirs(d, exist_ok=True)
        body = [PLACEHOLDER[t] % n for t, n in missing if t in PLACEHOLDER]
        skipped = [f"{t}/{n}" for t, n in missing if t not in PLACEHOLDER]
        with open(os.path.join(d, "placeholders.xml"), "w", encoding="utf-8") as f:
            f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    " + "\n    ".join(body) + "\n</resources>\n")
        print(f"fix-res.py: {len(body)} placeholders for resources only defined for API 30+"
              + (f"; no placeholder for {skipped}" if skipped else ""), file=sys.stderr)
    macros = {}
    for a in aars:
        for f in values_files(os.path.join(a, "res")):
            for name, val in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                macros[name] = val.strip()
    for _ in range(5):  # macros may point at macros
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    newer = "|".join(sorted(NEWER_ATTRS))
    changed = 0
    for a in aars:
        for f in all_xml(os.path.join(a, "res")):
            old = text = open(f, encoding="utf-8").read()
            if "@macro/" in text:
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if newer:
                # attribute usages in layouts/drawables/colors: android:lStar="0.5"
                text = re.sub(r'\s+android:(?:%s)="[^"]*"' % newer, "", text)
            if not os.path.basename(os.path.dirname(f)).startswith("values"):
                text = re.sub(r'"@id/', '"@+id/', text)
            else:
                text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
                text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
                text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', "", text, flags=re.S)
                text = re.sub(r"<id(\s+name=\"[^\"]+\"\s*)/>", r'<item type="id"\1/>', text)
                text = re.sub(r"<id(\s+name=\"[^\"]+\"\s*)>\s*</id>", r'<item type="id"\1/>', text)
                if newer:
                    text = re.sub(r'<attr\s+name="android:(?:%s)"\s*/>' % newer, "", text)
                    text = re.sub(r'<item\s+name="android:(?:%s)"\s*>.*?</item>' % newer, "", text, flags=re.S)
                if "<declare-styleable" in text:
                    text = dedupe_styleables(text)
            if text != old:
                open(f, "w", encoding="utf-8").write(text)
                changed += 1
    print(f"fix-res.py: {len(macros)} macros inlined, {changed} files rewritten", file=sys.stderr)


if __name__ == "__main__":
    main(*sys.argv[1:3])
