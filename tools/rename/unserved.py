#!/usr/bin/env python3
"""Rewrite the shortened references to the libraries the Maven registry does not serve (and to
org.threeten.bp, found behind n1.b.a.w) to their real class and member names, in place.

Usage: unserved.py [SRC_DIR]   (default: src/main/java of the current directory)

Only these libraries are touched: XXPermissions (d1.f.a, v1.g.a), EasyImage (o1.a.a, g2.a.a),
MPAndroidChart (d1.d.c.a), MaterialFilePicker (d1.k.a), husaynhakeem.io.facedetector (f1.a.a),
Firebase Auth (d1.e.d.l, d1.e.a.b.h.h), ML Kit face detection (d1.e.g) and threetenbp
(n1.b.a.w). Stand-ins for all but threetenbp live in stubs/java.

Idempotent: every rule matches only the shortened names, so a second run changes nothing, and
files whose other references were already rewritten by someone else are handled the same way.
"""
import os
import re
import sys

# shortened class -> real class (None: the import is dropped, the use is rewritten by a rule)
CLASSES = {
    # XXPermissions
    'd1.f.a.c': 'com.hjq.permissions.OnPermissionCallback',
    'd1.f.a.j_2': 'com.hjq.permissions.XXPermissions',
    'd1.f.a.j': 'com.hjq.permissions.XXPermissions',
    # PermissionSettingPage (package-private); its one use becomes XXPermissions.startPermissionActivity
    'd1.f.a.g': 'com.hjq.permissions.XXPermissions',
    'v1.g.a.f0': 'com.hjq.permissions.XXPermissions',
    'v1.g.a.i': 'com.hjq.permissions.OnPermissionCallback',
    # EasyImage
    'o1.a.a.c': 'pl.aprilapps.easyphotopicker.EasyImage',
    'o1.a.a.c.b': 'pl.aprilapps.easyphotopicker.EasyImage.Builder',
    'o1.a.a.c.e': 'pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler',
    'o1.a.a.b': 'pl.aprilapps.easyphotopicker.DefaultCallback',
    'o1.a.a.a': 'pl.aprilapps.easyphotopicker.ChooserType',
    'o1.a.a.i': 'pl.aprilapps.easyphotopicker.MediaFile',
    'o1.a.a.j_2': 'pl.aprilapps.easyphotopicker.MediaSource',
    'g2.a.a.c': 'pl.aprilapps.easyphotopicker.EasyImage',
    'g2.a.a.c.b': 'pl.aprilapps.easyphotopicker.EasyImage.Builder',
    'g2.a.a.c.e': 'pl.aprilapps.easyphotopicker.EasyImage.EasyImageStateHandler',
    'g2.a.a.b': 'pl.aprilapps.easyphotopicker.DefaultCallback',
    'g2.a.a.a': 'pl.aprilapps.easyphotopicker.ChooserType',
    'g2.a.a.i': 'pl.aprilapps.easyphotopicker.MediaFile',
    'g2.a.a.j': 'pl.aprilapps.easyphotopicker.MediaSource',
    # MPAndroidChart
    'd1.d.c.a.e.a': 'com.github.mikephil.charting.data.BarData',
    'd1.d.c.a.e.b': 'com.github.mikephil.charting.data.BarDataSet',
    'd1.d.c.a.e.c': 'com.github.mikephil.charting.data.BarEntry',
    'd1.d.c.a.e.f': 'com.github.mikephil.charting.interfaces.datasets.IBarDataSet',
    'd1.d.c.a.f.c': 'com.github.mikephil.charting.formatter.IndexAxisValueFormatter',
    'd1.d.c.a.d.h': 'com.github.mikephil.charting.components.XAxis',
    'd1.d.c.a.d.h.a': 'com.github.mikephil.charting.components.XAxis.XAxisPosition',
    # MaterialFilePicker
    'd1.k.a.a': 'com.nbsp.materialfilepicker.MaterialFilePicker',
    # husaynhakeem.io.facedetector
    'f1.a.a.a': 'husaynhakeem.io.facedetector.FaceBounds',
    'f1.a.a.b': 'husaynhakeem.io.facedetector.Frame',
    'f1.a.a.c': 'husaynhakeem.io.facedetector.LensFacing',
    # Firebase Auth
    'd1.e.d.l.q': 'com.google.firebase.auth.PhoneAuthCredential',
    'd1.e.d.l.r': 'com.google.firebase.auth.PhoneAuthOptions',
    'd1.e.d.l.r.a': 'com.google.firebase.auth.PhoneAuthOptions.Builder',
    'd1.e.d.l.s': 'com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken',
    'd1.e.d.l.t': 'com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks',
    'd1.e.d.l.AuthResult': 'com.google.firebase.auth.AuthResult',
    # internals of PhoneAuthProvider.verifyPhoneNumber, inlined; the block becomes that call
    'd1.e.a.b.h.h.ek': 'com.google.firebase.auth.PhoneAuthProvider',
    'd1.e.a.b.h.h.mi': 'com.google.firebase.auth.PhoneAuthOptions',
    'd1.e.d.l.r0': None,
    'd1.e.d.l.a0.f0': None,
    # ML Kit
    'd1.e.g.b.a.a': 'com.google.mlkit.vision.common.InputImage',
    'd1.e.g.b.b.a': 'com.google.mlkit.vision.face.Face',
    'd1.e.g.b.b.c': 'com.google.mlkit.vision.face.FaceDetector',
    # ThreeTen backport (org.threeten:threetenbp), served by the registry: no stand-in
    'n1.b.a.w.e': 'org.threeten.bp.temporal.TemporalAccessor',
    'n1.b.a.w.i': 'org.threeten.bp.temporal.TemporalField',
}

PREFIX_RE = re.compile(r'(?<![\w.])(d1\.f\.a|v1\.g\.a|o1\.a\.a|g2\.a\.a|d1\.d\.c\.a|d1\.k\.a|f1\.a\.a|'
                       r'd1\.e\.d\.l|d1\.e\.a\.b\.h\.h|d1\.e\.g|n1\.b\.a\.w)\.')

KEYS = sorted(CLASSES, key=len, reverse=True)
FQN_RE = re.compile(r'(?<![\w.])(' + '|'.join(re.escape(k) for k in KEYS) + r')(?![\w])')
IMPORT_RE = re.compile(r'^import\s+([\w.]+?)(;?)[ \t]*$', re.M)

EI = r'(?:pl\.aprilapps\.easyphotopicker\.)?'
XX = r'(?:com\.hjq\.permissions\.)?'


def sub(pattern, repl, text, flags=re.M):
    return re.sub(pattern, repl, text, flags=flags)


def block_rules(text):
    """Inlined library internals, rewritten to the public call that does the same (before the
    class names change, on the original text)."""
    # EditPhotoActivity: EasyImage.openGallery(activity), inlined (cleanup, activity caller,
    # gallery intent, request code 34962)
    text = sub(r'^([ \t]*)val easyImage = activity\.easyImage\n[ \t]*easyImage\.a\(\)\n'
               r'[ \t]*val starter = easyImage\.b\(activity\)\n(?:.*\n)*?[ \t]*starter\.a\(intent, 34962\)\n'
               r'[ \t]*\}\n', r'\1activity.easyImage.openGallery(activity)\n', text)
    # LoginVerificationOTPActivity: PhoneAuthProvider.verifyPhoneNumber(options), inlined
    text = sub(r'^([ \t]*)if \(0 != 0 \|\| !(?:ek|PhoneAuthProvider)\.a\(phoneNumber, verificationCallbacks, this, executor\)\) \{\n'
               r'(?:.*\n)*?[ \t]*verifyImpl\.\w+\([^\n]*verifyListener\);\n[ \t]*\}\n',
               r'\1PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)'
               r'.setTimeout(longValue, timeUnit).setActivity(this).setCallbacks(verificationCallbacks).build());\n', text)
    # FaceDetectTask: InputImage.fromByteArray(...), inlined (constructor + ML Kit's usage logging)
    m = re.search(r'^([ \t]*)long start = SystemClock\.elapsedRealtime\(\);\n'
                  r'[ \t]*d1\.e\.g\.b\.a\.a fVisionImg = new d1\.e\.g\.b\.a\.a\(ByteBuffer\.wrap\(data\), width, height, rotation, format\);\n'
                  r'(?:.*\n)*?[ \t]*d1\.e\.g\.a\.c\.g\.a\(\)\.a\.post\(runnable\);\n(?:[ \t]*\n)*[ \t]*\}\n', text, re.M)
    if m:
        text = (text[:m.start()] + m.group(1) + 'com.google.mlkit.vision.common.InputImage fVisionImg = '
                'com.google.mlkit.vision.common.InputImage.fromByteArray(data, width, height, rotation, format);\n'
                + text[m.end():])
        # the ML Kit logging classes copied into app.data.immutable were used only by that block
        for imp in re.findall(r'^import app\.data\.immutable\.(\w+);\n', text, re.M):
            rest = re.sub(r'^import .*\n', '', text, flags=re.M)
            if not re.search(r'(?<![\w.])' + imp + r'(?![\w])', rest):
                text = text.replace('import app.data.immutable.%s;\n' % imp, '')
    return text


def rewrite_names(text):
    """Imports, inline shortened names and simple names bound by those imports."""
    simple = {}

    def imp(m):
        name = m.group(1)
        if name not in CLASSES:
            return m.group(0)
        real = CLASSES[name]
        short = name.rsplit('.', 1)[1]
        if real is None:
            simple[short] = None
            return '\x00DROP\x00'
        simple[short] = real.rsplit('.', 1)[1]
        return 'import %s%s' % (real, m.group(2))

    text = IMPORT_RE.sub(imp, text)
    text = text.replace('\x00DROP\x00\n', '')
    text = FQN_RE.sub(lambda m: CLASSES[m.group(1)] or m.group(0), text)
    simple = {k: v for k, v in simple.items() if v}
    if not simple:
        return text
    alt = '|'.join(map(re.escape, simple))
    names_re = re.compile(r'(?<![\w.$])(?<!fun )(?<!void )(' + alt + r')(?![\w$])')
    # a simple name that the file also uses as a variable (e.g. CommonHelpers' "e e"): only its
    # type positions change (declarations, new, casts, type arguments)
    clash = set(re.findall(r'(?<![\w.])[A-Za-z_][\w.]*(?:<[^<>\n]*>)?(?:\[\])?[ \t]+(' + alt + r')[ \t]*[,)=;:]', text))
    type_re = re.compile(r'(?<![\w.$])(' + alt + r')(?=[ \t]+[A-Za-z_]\w*[ \t]*[,)=;:])|(?<=new )(' + alt +
                         r')(?=\()|(?<=<)(' + alt + r')(?=[>,])|(?<=\()(' + alt + r')(?=\)[ \t]*[\w(])')

    def repl_name(m):
        name = m.group(1)
        if name in clash:
            return name
        return simple[name]

    def repl_type(m):
        name = m.group(1) or m.group(2) or m.group(3) or m.group(4)
        return simple[name] if name in clash else m.group(0)
    out = []
    for line in text.split('\n'):
        s = line.strip()
        if s.startswith(('import ', 'package ', '//', '*', '/*')):
            out.append(line)
            continue
        parts = re.split(r'("(?:[^"\\]|\\.)*")', line)
        for i in range(0, len(parts), 2):
            parts[i] = names_re.sub(repl_name, type_re.sub(repl_type, parts[i]))
        out.append(''.join(parts))
    return '\n'.join(out)


def var_names(text, type_re):
    return set(re.findall(type_re, text))


def member_rules(text, path, map2):
    kt = path.endswith('.kt')
    # ---- XXPermissions
    if 'XXPermissions' in text or 'OnPermissionCallback' in text:
        text = sub(r'\bnew (' + XX + r'XXPermissions)\(', r'\1.with(', text)
        if kt:
            text = sub(r'(?<![\w.])(' + XX + r'XXPermissions)\((?=\w)', r'\1.with(', text)
        text = sub(r'\bXXPermissions\.c\(', 'XXPermissions.startPermissionActivity(', text)
        # PermissionSettingPage.getSmartPermissionIntent + startActivityForResult(.., REQUEST_CODE)
        text = sub(r'\b(\w+)\.startActivityForResult\(XXPermissions\.d\((\w+), (\w+)\), 1025\)',
                   r'XXPermissions.startPermissionActivity(\1, \3)', text)
        for v in var_names(text, r'(?:' + XX + r'XXPermissions\s+|val\s+)(\w+)\s*=\s*' + XX + r'XXPermissions\.with\('):
            text = sub(r'\b' + v + r'\.a\(', v + '.permission(', text)
            text = sub(r'\b' + v + r'\.b(\(| \{)', v + r'.request\1', text)

        def apply_block(m):
            body = sub(r'^([ \t]*)a\(', r'\1permission(', m.group(2))
            body = sub(r'^([ \t]*)b\(', r'\1request(', body)
            return m.group(1) + body + m.group(3)
        text = re.sub(r'(XXPermissions\.with\(\w+\)\.apply \{\n)((?:[^\n]*\n)*?)([ \t]*\}\n)', apply_block, text)
        granted, denied = ('b', 'a') if map2 else ('a', 'b')
        for old, new in ((granted, 'onGranted'), (denied, 'onDenied')):
            text = sub(r'\bvoid ' + old + r'\(((?:final )?List<String> \w+, (?:final )?boolean \w+\))', 'void ' + new + r'(\1', text)
            text = sub(r'\bfun ' + old + r'\((\w+: List<String>\??, \w+: Boolean\))', 'fun ' + new + r'(\1', text)
    # ---- EasyImage
    if 'easyphotopicker' in text or 'EasyImage' in text:
        text = sub(r'\bEasyImage\.b\(', 'EasyImage.Builder(', text)
        text = sub(r'\bEasyImage\.e\b', 'EasyImage.EasyImageStateHandler', text)
        builders = var_names(text, r'(?:EasyImage\.Builder\s+|val\s+)(\w+)\s*=\s*(?:new\s+)?' + EI + r'EasyImage\.Builder\(')
        end = ')' if kt else ');'
        for v in builders:
            text = sub(r'\b' + v + r'\.a\(\)', v + '.build()', text)
            text = sub(r'\b' + v + r'\.b\(', v + '.setChooserTitle(', text)
            text = sub(r'\b' + v + r'\.c\(', v + '.setChooserType(', text)
            text = sub(r'\b' + v + r'\.d\(', v + '.setFolderName(', text)
            text = sub(r'\b' + v + r'\.(?:e_3|e) = (true|false);?', v + r'.setCopyImagesToPublicGalleryFolder(\1' + end, text)
            text = sub(r'\b' + v + r'\.(?:c_3|c) = (true|false);?', v + r'.allowMultiple(\1' + end, text)

        def apply_block(m):
            body = m.group(2)
            body = sub(r'^([ \t]*)b\(', r'\1setChooserTitle(', body)
            body = sub(r'^([ \t]*)c\(', r'\1setChooserType(', body)
            body = sub(r'^([ \t]*)d\(', r'\1setFolderName(', body)
            body = sub(r'^([ \t]*)(?:e_3|e) = (true|false)$', r'\1setCopyImagesToPublicGalleryFolder(\2)', body)
            body = sub(r'^([ \t]*)(?:c_3|c) = (true|false)$', r'\1allowMultiple(\2)', body)
            return m.group(1) + body + m.group(3) + 'build()'
        text = re.sub(r'(' + EI + r'EasyImage\.Builder\(\w+\)\.apply \{\n)((?:[^\n]*\n)*?)([ \t]*\}\.)a\(\)', apply_block, text)
        images = var_names(text, r'(?:(?<![\w.])' + EI + r'EasyImage\s+(\w+)\b)') | \
            var_names(text, r'(\w+)\s*:\s*' + EI + r'EasyImage\b(?![.\w])')
        for v in images:
            text = sub(r'\b' + v + r'\.c\(', v + '.handleActivityResult(', text)
            text = sub(r'\b' + v + r'\.g\(', v + '.openCameraForImage(', text)
        text = sub(r'\bvoid b\((' + EI + r'MediaFile\[\] \w+, )', r'void onMediaFilesPicked(\1', text)
        text = sub(r'\bfun b\((\w+: Array<' + EI + r'MediaFile>, )', r'fun onMediaFilesPicked(\1', text)
        text = sub(r'\b(imageFiles)\[0\]\.p\b', r'\1[0].file' if kt else r'\1[0].getFile()', text)
        if 'EasyImageStateHandler' in text:
            text = sub(r'\bpublic Bundle (?:i0|m0)\(\)', 'public Bundle restoreEasyImageState()', text)
            text = sub(r'\bpublic void (?:v0|w0)\(Bundle (\w+)\)', r'public void saveEasyImageState(Bundle \1)', text)
            text = sub(r'\boverride fun (?:w0|restoreState)\((\w+): Bundle(\??)\)', r'override fun saveEasyImageState(\1: Bundle\2)', text)
            text = sub(r'\boverride fun (?:m0|saveState)\(\): Bundle', 'override fun restoreEasyImageState(): Bundle', text)
            text = sub(r'^([ \t]*\*) w0 and m0 store and return', r'\1 saveEasyImageState and restoreEasyImageState store and return', text)
            text = sub(r'^([ \t]*\*) (.*) replaced wholesale by restoreState,', r'\1 \2 replaced wholesale by saveEasyImageState,', text)
    # ---- MPAndroidChart
    if 'com.github.mikephil.charting' in text:
        text = sub(r'\.a_4 = (true|false)$', r'.isEnabled = \1', text)
        text = sub(r'\.xAxis\.E = ', '.xAxis.position = ', text)
        text = sub(r'\.xAxis\.r = (true|false)$', r'.xAxis.setDrawGridLines(\1)', text)
        text = sub(r'\.xAxis\.s = (true|false)$', r'.xAxis.setDrawAxisLine(\1)', text)
        text = sub(r'\.xAxis\.e\(', '.xAxis.setValueFormatter(', text)
        text = sub(r'\b(chart\d)\.e\(', r'\1.animateY(', text)
        for v in var_names(text, r'val (\w+) = com\.github\.mikephil\.charting\.data\.BarDataSet\('):
            text = sub(r'\b' + v + r'\.e_3 = (true|false)$', v + r'.setDrawValues(\1)', text)
            text = sub(r'\b' + v + r'\.j = (true|false)$', v + r'.setDrawIcons(\1)', text)
            text = sub(r'\b' + v + r'\.a_4 = (\w+)$', v + r'.setColors(\1)', text)
    # ---- MaterialFilePicker
    if 'MaterialFilePicker' in text:
        for v in var_names(text, r'MaterialFilePicker (\w+) = new (?:com\.nbsp\.materialfilepicker\.)?MaterialFilePicker\(\);'):
            text = sub(r'\b' + v + r'\.a = (.+);$', v + r'.withActivity(\1);', text)
            text = sub(r'\b' + v + r'\.d = (.+);$', v + r'.withFilter(\1);', text)
            text = sub(r'\b' + v + r'\.d\(', v + '.withRequestCode(', text)
            text = sub(r'\b' + v + r'\.b\(', v + '.withFilterDirectories(', text)
            text = sub(r'\b' + v + r'\.c\(', v + '.withHiddenFiles(', text)
            text = sub(r'\b' + v + r'\.a\(\)', v + '.start()', text)
    # ---- husaynhakeem.io.facedetector
    if 'husaynhakeem.io.facedetector' in text:
        for v in var_names(text, r'\bFrame (\w+)\b'):
            for old, new in (('a_4', 'getData'), ('b', 'getRotation'), ('c', 'getSize'), ('d', 'getFormat'), ('e', 'getLensFacing')):
                text = sub(r'\b' + v + r'\.' + old + r'\b(?!\s*\()', v + '.' + new + '()', text)
        for v in var_names(text, r'\bFaceBounds (\w+)\b'):
            text = sub(r'\b' + v + r'\.a_4\b(?!\s*\()', v + '.getId()', text)
            text = sub(r'\b' + v + r'\.b\b(?!\s*\()', v + '.getBox()', text)
    # ---- ML Kit
    if 'com.google.mlkit.vision' in text:
        for v in var_names(text, r'\bFaceDetector (\w+) = '):
            text = sub(r'\b' + v + r'\.T1\(', v + '.process(', text)
        for v in var_names(text, r'\bFace (\w+) = '):
            text = sub(r'\b' + v + r'\.a_4\b', v + '.getBoundingBox()', text)
            text = sub(r'= ' + v + r'\.b;', '= %s.getTrackingId() != null ? %s.getTrackingId() : -1;' % (v, v), text)
    # ---- Firebase Auth
    if 'com.google.firebase.auth' in text:
        if re.search(r'extends (PhoneAuthProvider\.)?OnVerificationStateChangedCallbacks\b', text):
            text = sub(r'\bvoid a\(String (\w+)\)', r'void onCodeAutoRetrievalTimeOut(String \1)', text)
            text = sub(r'\bsuper\.a\((\w+)\)', r'super.onCodeAutoRetrievalTimeOut(\1)', text)
            text = sub(r'\bvoid b\(String (\w+), (\w+) (\w+)\)', r'void onCodeSent(String \1, \2 \3)', text)
            text = sub(r'\bvoid c\(PhoneAuthCredential (\w+)\)', r'void onVerificationCompleted(PhoneAuthCredential \1)', text)
            text = sub(r'\bvoid d\(FirebaseException (\w+)\)', r'void onVerificationFailed(FirebaseException \1)', text)
        for v in var_names(text, r'\bPhoneAuthCredential (\w+)\)'):
            text = sub(r'\b' + v + r'\.p\b', v + '.getSmsCode()', text)
        text = sub(r'\bPhoneAuthOptions\.a\b', 'PhoneAuthOptions.Builder', text)
        for v in var_names(text, r'PhoneAuthOptions\.Builder (\w+) = '):
            text = sub(r'\b' + v + r'\.b = (.+);$', v + r'.setPhoneNumber(\1);', text)
            text = sub(r'\b' + v + r'\.c = (\w+)\.convert\((.+), \1\);$', v + r'.setTimeout(\2, \1);', text)
            text = sub(r'\b' + v + r'\.f = (.+);$', v + r'.setActivity(\1);', text)
            text = sub(r'\b' + v + r'\.d = (.+);$', v + r'.setCallbacks(\1);', text)
            text = sub(r'\b' + v + r'\.g = (.+);$', v + r'.setForceResendingToken(\1);', text)
            text = sub(r'\b' + v + r'\.a\(\)', v + '.build()', text)
        for v in var_names(text, r'\bPhoneAuthOptions (\w+) = '):
            text = sub(r'(?<![\w.])(?:[\w.]*\.)?MediaSessionCompat\.a0\(' + v + r'\);', 'com.google.firebase.auth.PhoneAuthProvider.verifyPhoneNumber(%s);' % v, text)
        for v in var_names(text, r'\bFirebaseAuth (\w+) = '):
            text = sub(r'\b' + v + r'\.a\((\w+)\)', v + r'.signInWithCredential(\1)', text)
        for v in var_names(text, r'\bAuthResult (\w+) = '):
            text = sub(r'\b' + v + r'\.n0\(\)', v + '.getUser()', text)
    return text


def rewrite(text, path):
    if not PREFIX_RE.search(text) and not re.search(r'\bEasyImage\.e\b|override fun (saveState|restoreState)\(', text):
        return text
    map2 = 'v1.g.a.' in text
    text = block_rules(text)
    text = rewrite_names(text)
    return member_rules(text, path, map2)


def main():
    src = sys.argv[1] if len(sys.argv) > 1 else os.path.join('src', 'main', 'java')
    changed = 0
    for root, _, files in os.walk(src):
        for name in sorted(files):
            if not name.endswith(('.java', '.kt')):
                continue
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                old = f.read()
            new = rewrite(old, path)
            if new != old:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
                changed += 1
                print(os.path.relpath(path, src))
    print('changed %d files' % changed, file=sys.stderr)


if __name__ == '__main__':
    main()
