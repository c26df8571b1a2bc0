#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Stages src/main/java and stubs/ into target/staged-src (src/test/java into target/staged-test),
   leaving out the files named in the pom's build.excluded property.
2. Unpacks every AAR that Maven resolved (target/aars-main.txt, target/aars-test.txt): its
   classes.jar and libs/*.jar go into target/classes (test-only AARs into target/test-classes).
3. Runs Debian's aapt over the app's res and each AAR's res: the app's R.java, target/R.txt and
   target/resources.ap_ (the resource package Robolectric loads), then each library's R.java
   from its own R.txt with the final ids.
usage: android.py PACKAGE TARGET_DIR 'EXCLUDED PATHS' 'ONLY PATHS'
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def stage(excluded, only):
    for src, staged in (('src/main/java', 'staged-src'), ('stubs', 'staged-src'), ('src/test/java', 'staged-test')):
        out = os.path.join(TARGET, staged)
        if src != 'stubs':
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
        base = os.path.join(ROOT, src)
        for folder, _, files in os.walk(base):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, base)
                if rel in excluded or os.path.relpath(path, ROOT) in excluded:
                    continue
                key = os.path.relpath(path, ROOT) if src == 'stubs' else rel
                if only and not any(key == o or key.startswith(o.rstrip('/') + '/') for o in only):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


def aar_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, 'aars', name)
    stamp = os.path.join(out, '.unpacked')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        os.makedirs(classes_dir, exist_ok=True)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') or not entry.endswith('/'):
                            if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                                continue
                            z.extract(entry, classes_dir)
        fix_values(os.path.join(out, 'res'))
        open(stamp, 'w').close()
    return out


def fix_values(res):
    """aapt 1 rejects two aapt2-era forms: format on <attr name="android:..."> and <id name=".."/>."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def manifest_package(folder):
    text = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def symbols(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(package, r_txt, final, gen):
    lines = ['package %s;' % package, '', 'public final class R {']
    kinds = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in final:
            kinds.setdefault(parts[1], []).append(parts[2])
    for kind, names in sorted(kinds.items()):
        lines.append('  public static final class %s {' % kind)
        for name in sorted(set(names)):
            jtype, value = final[(kind, name)]
            value = value.replace('{ ', '{').replace(' }', '}')
            lines.append('    public static final %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main():
    global TARGET
    package, TARGET = sys.argv[1], sys.argv[2]
    excluded = set(sys.argv[3].split()) if len(sys.argv) > 3 else set()
    only = sys.argv[4].split() if len(sys.argv) > 4 else []
    stage(excluded, only)
    main_aars = aar_list('aars-main.txt')
    test_only = [a for a in aar_list('aars-test.txt') if a not in main_aars]
    folders = [unpack(a, os.path.join(TARGET, 'classes')) for a in main_aars]
    for a in test_only:
        unpack(a, os.path.join(TARGET, 'test-classes'))
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for folder in folders:
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--custom-package', package,
            '--output-text-symbols', TARGET, '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    final = symbols(os.path.join(TARGET, 'R.txt'))
    done = {package}
    for folder in folders:
        r_txt = os.path.join(folder, 'R.txt')
        if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        lib = manifest_package(folder)
        if lib not in done:
            done.add(lib)
            write_library_r(lib, r_txt, final, gen)


if __name__ == '__main__':
    main()
