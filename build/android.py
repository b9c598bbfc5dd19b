#!/usr/bin/env python3
"""Android build steps Maven lacks, run in generate-sources (see pom.xml).

1. Unpacks each AAR that target/aars.txt lists: its classes.jar and libs/*.jar into target/classes
   (androidx.test's into target/test-classes), leaving out WireGuard's GoBackend, which stubs/ replaces.
2. Links the app's resources with every library's in one aapt run against Debian's framework-res.apk:
   target/resources.ap_, R.java for com.selnetra.app, and an R class per library package from the
   merged R.txt, so that all ids agree.
3. Writes com/android/tools/test_config.properties, which tells Robolectric the manifest and the
   linked resources.
"""
import io, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
SKIP = re.compile(r'^com/wireguard/android/backend/GoBackend(\$.*)?\.class$')


def unpack_jar(data, out):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name == 'META-INF/MANIFEST.MF' or SKIP.match(name):
                continue
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jar.read(name))


def fix_values(text):
    # aapt v1 rejects a format on a framework attribute and the <id name="x"/> shorthand
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    return re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)


def unpack_aar(aar, classes, res_root, libs):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for name in names:
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                unpack_jar(io.BytesIO(z.read(name)), classes)
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res and not symbols.strip():
            return
        folder = os.path.join(res_root, os.path.basename(aar)[:-4])
        for name in res:
            data = z.read(name)
            if name.startswith('res/values') and name.endswith('.xml'):
                data = fix_values(data.decode()).encode()
            path = os.path.join(folder, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        libs.append((package, os.path.join(folder, 'res') if res else None, symbols))


def declared_ids(dirs):
    """Every @+id name, declared up front: some library layouts use @id/x before their @+id/x."""
    ids = set()
    for d in dirs:
        for base, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', open(os.path.join(base, f), encoding='utf-8').read()))
    return ids


def r_class(package, rows, out):
    types = {}
    for kind, typ, name, value in rows:
        types.setdefault(typ, []).append((kind, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(types):
        lines.append('    public static final class %s {' % typ)
        for kind, name, value in types[typ]:
            if kind == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def parse_symbols(text):
    rows = []
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def main():
    aars = [a for a in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if a]
    stamp = os.path.join(TARGET, 'android.stamp')
    key = '\n'.join(aars) + '\n' + str(max(os.path.getmtime(os.path.join(b, f)) for d in (APP_RES, os.path.dirname(MANIFEST), os.path.dirname(__file__))
                                           for b, _, fs in os.walk(d) for f in fs))
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(os.path.join(TARGET, 'classes')):
        return
    classes, test_classes = os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'test-classes')
    res_root = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    libs = []
    for aar in aars:
        test_only = os.sep + 'androidx' + os.sep + 'test' + os.sep in aar
        unpack_aar(aar, test_classes if test_only else classes, res_root, libs)

    lib_res = [r for _, r, _ in libs if r]
    ids_dir = os.path.join(TARGET, 'ids-res', 'values')
    os.makedirs(ids_dir, exist_ok=True)
    with open(os.path.join(ids_dir, 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(declared_ids(lib_res + [APP_RES]))))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', APP_RES]
    for r in lib_res + [os.path.dirname(ids_dir)]:
        cmd += ['-S', r]
    cmd += ['-F', os.path.join(TARGET, 'resources.ap_'), '-J', gen, '--output-text-symbols', TARGET]
    subprocess.run(cmd, check=True)

    merged = {(t, n): (k, v) for k, t, n, v in parse_symbols(open(os.path.join(TARGET, 'R.txt')).read())}
    for package, _, symbols in libs:
        if package == 'com.selnetra.app':
            continue
        rows = [(merged[(t, n)][0], t, n, merged[(t, n)][1]) for _, t, n, _ in parse_symbols(symbols) if (t, n) in merged]
        if rows:
            r_class(package, rows, gen)

    props = os.path.join(classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selnetra.app\n'
                % (MANIFEST, os.path.join(TARGET, 'resources.ap_')))
    with open(stamp, 'w') as f:
        f.write(key)


if __name__ == '__main__':
    main()
