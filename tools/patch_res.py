"""Makes AAR resources readable by Debian's aapt 10 (run by tools/prepare.sh on each AAR's res/)."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
# Debian's framework-res is API 29: folders for newer APIs name attrs and colours it lacks.
for folder in list(res.iterdir()):
    if any(int(v) > 29 for v in re.findall(r"-v(\d+)", folder.name)):
        shutil.rmtree(folder)
macros = {}
for path in res.glob("values*/*.xml"):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', path.read_text(encoding="utf-8")))
for path in res.glob("*/*.xml"):
    text = path.read_text(encoding="utf-8")
    if path.parent.name.startswith("values"):
        text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = "".join(l for l in text.splitlines(True) if "android:lStar" not in l)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        # A framework attr takes no format of its own inside a styleable.
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)
    else:
        # aapt 10 wants an id declared before a file refers to it.
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    path.write_text(text, encoding="utf-8")
