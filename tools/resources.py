#!/usr/bin/env python3
"""Puts the AAR libraries' classes on the class path and links all resources with Debian's aapt.

Usage: resources.py TARGET_DIR FRAMEWORK_RES_APK
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
aars = []
for f in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    d = f[:-4]
    shutil.rmtree(d, ignore_errors=True)
    zipfile.ZipFile(f).extractall(d)
    aars.append(d)
classes = os.path.join(target, 'classes')
for aar in aars:
    for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
        if os.path.exists(jar):
            zipfile.ZipFile(jar).extractall(classes)

res_root = os.path.join(target, 'aar-res')
shutil.rmtree(res_root, ignore_errors=True)
res_dirs, packages = [], []
macros = {}
for aar in aars:
    src = os.path.join(aar, 'res')
    if not os.path.isdir(src):
        continue
    dst = os.path.join(res_root, os.path.basename(aar))
    shutil.copytree(src, dst, ignore=lambda d, names: [n for n in names if re.search(r'-v(\d+)', n) and int(re.search(r'-v(\d+)', n).group(1)) > 29])
    res_dirs.append(dst)
    packages.append(re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1))
    for f in glob.glob(dst + '/values*/*.xml'):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))

def dedup(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith('/>'):
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

# Library resources are written for aapt2; aapt 1 needs these older spellings.
for f in glob.glob(res_root + '/*/**/*.xml', recursive=True):
    s = open(f, encoding='utf-8').read()
    o = s
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)].strip(), s)
    s = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?', r'<attr name="\1"', s)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedup, s, flags=re.S)
    s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', s)
    s = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    if '/layout' in f:
        s = s.replace('"@id/', '"@+id/')
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)

# android:lStar (API 31) is missing from the API 29 framework that aapt links against.
ext = os.path.join(target, 'framework-ext')
os.makedirs(os.path.join(ext, 'res', 'values'), exist_ok=True)
open(os.path.join(ext, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
open(os.path.join(ext, 'res', 'values', 'attrs.xml'), 'w').write(
    '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>\n')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', ext + '/AndroidManifest.xml', '-S', ext + '/res', '-F', ext + '.apk'], check=True)

gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(packages), '-I', framework, '-I', ext + '.apk', '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
r = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
sys.stderr.write(''.join(l + '\n' for l in r.stderr.splitlines() if not l.startswith('ResourceType')))
if r.returncode:
    sys.exit(r.returncode)

conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(conf, exist_ok=True)
open(os.path.join(conf, 'test_config.properties'), 'w').write(
    'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.norlavik.hdskins\n'
    % (os.path.abspath(os.path.join(target, 'resources.ap_')), os.path.abspath('src/main/AndroidManifest.xml')))
