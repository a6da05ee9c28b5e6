#!/usr/bin/env python3
"""librename.py ROOT [FILES...]: rewrite shortened (R8) library references to the real classes and
members, in place, in the .java/.kt files under ROOT/src/main/java (or just FILES).

Re-runnable and idempotent: it keys on the shortened imports / fully qualified names; members are
renamed only where the short name does not exist on the real class, so a second run (or a run on a
partly rewritten file) changes nothing that is already real.  Only lines with a shortened reference
change; each such line keeps everything else.

  --list      print the files it would change (dry run)
  --verify    check every real class/member in the table with javap (needs CP env = classpath)

REMAINING kinds (not rewritten; see the report of branch `libs`): listed in REMAINING below.
"""
import os, re, sys, subprocess

REMAINING = """
Kinds NOT rewritten yet (prefix -> what it is believed to be, files; besides the out-of-scope ones):
  d1.e.d.y.a(.a)      -> com.google.firebase.ktx.Firebase(.INSTANCE)   8 files  (firebase-common-ktx not in pom: unverifiable)
  d1.e.d.n.i          -> com.google.firebase.crashlytics.FirebaseCrashlytics  5  (crashlytics not in pom: unverifiable)
  d1.e.a.b.d.*        -> gms.common (k.d GoogleApiClient, k.h/i Result/ResultCallback, m.r Preconditions, m.q/o) 6
  d1.e.a.b.p.g0/h0/u  -> gms.tasks internals (zzw...) 3;  d1.e.a.b.e.b -> IObjectWrapper 1;  d1.e.a.b.h.k -> gms.internal.location 1
  i1.q.c.r            -> kotlin.jvm.internal.Ref.BooleanRef? (5);  i1.q.c.h FunctionReference (1);  i1.q.b.u Function7? (2)
  i1.o.d / i1.t.d / i1.m.j -> Continuation / KDeclarationContainer / CollectionsKt part (1 each)
  i1.v.s F, G (StringsKt.F / StringsKt.G in 3 files) -> removeRange? / replaceAfter|replaceAfterLast|replaceBefore...? ambiguous
  a2.m.i.b            -> mutableListOf? (1)
  .kt files: i1.m.s / i1.v.* facade calls need Kotlin extension calls (x.first()), not the facade (1 file)
  c1.y.a.f.f          -> androidx.sqlite FrameworkSQLiteStatement? (3);  c1.g0.b / c1.g0.v.l.c -> work Configuration / WorkManagerImpl (1+1)
  c1.b.h.z0           -> VectorEnabledTintResources (1);  c1.j.l.p -> ViewCompat (1);  c1.a.e.f.b -> ActivityResultContracts.* (1)
  d1.b.a.o.* / d1.b.a.k.* -> Glide BaseRequestOptions / CustomTarget / Transition / internal (4);  RequestBuilder members (l/m=load, y=into, i=asBitmap?, z=load?)
  d1.l.a.d/i/n/p/q    -> Hawk internals DefaultHawkFacade/HawkBuilder/HawkFacade/HawkUtils/... (1-2, copied Hawk code)
  d1.m.a.*            -> CameraView (a CameraListener, i PictureResult, k.e Facing, n.b/d Frame/FrameProcessor, v.b Size) 2-3
  d1.n.a.b            -> MaterialCalendarView CalendarDay (3);  d1.e.b.b.c/g/n -> Guava CollectPreconditions/ImmutableMap/RegularImmutableMap (2)
  d1.e.i.m            -> zxing Result (1);  d1.e.a.d.a.c -> Play Core (1);  h1.d.f0.j.o -> Rx internal OpenHashSet (1: BasePresenterImp)
  v1.i.a.* / d1.h.a.* -> FileDownloader (guess) (1-2)
  Shortened MEMBERS on real classes (need types; the compiler lists them): CompositeDisposable/Observable/Task/
  RequestCreator/AlertDialog.Builder/NotificationCompat.Builder/FragmentManager instance calls, FirebaseMessaging.a().c(t)
  (= getInstance().subscribeToTopic(t)), Picasso Callback implementations (s/onError, onSuccess), ...
"""

# Intrinsics members (alphabetical order of the used ones, verified by arity and usage)
INTR = {'a': 'areEqual', 'b': 'checkExpressionValueIsNotNull', 'c': 'checkNotNull',
        'd': 'checkNotNullExpressionValue', 'e': 'checkNotNullParameter',
        'f': 'checkParameterIsNotNull', 'j': 'stringPlus', 'k': 'throwNpe',
        'l': 'throwUninitializedPropertyAccessException'}

# obfuscated FQN -> (real FQN (nested classes with '$'), {static/any member: real}, {instance member: real})
# members whose call drops the trailing "$default" mask argument are written 'name/-1'
C = {
    # ---- Kotlin stdlib
    'i1.q.c.i': ('kotlin.jvm.internal.Intrinsics', INTR),
    'i1.q.c.Intrinsics': ('kotlin.jvm.internal.Intrinsics', INTR),
    'a2.r.c.i': ('kotlin.jvm.internal.Intrinsics', INTR),
    'a2.r.c.Intrinsics': ('kotlin.jvm.internal.Intrinsics', INTR),
    'i1.q.c.f': ('kotlin.jvm.internal.DefaultConstructorMarker', {}),
    'a2.r.c.f': ('kotlin.jvm.internal.DefaultConstructorMarker', {}),
    'i1.q.c.DefaultConstructorMarker': ('kotlin.jvm.internal.DefaultConstructorMarker', {}),
    'i1.q.c.u': ('kotlin.jvm.internal.Ref$ObjectRef', {}, {'o': 'element'}),
    'i1.q.c.Lambda': ('kotlin.jvm.internal.Lambda', {}),
    'i1.q.c.x': ('kotlin.jvm.internal.StringCompanionObject', {'a': 'INSTANCE'}),
    'i1.q.c.v': ('kotlin.jvm.internal.Reflection', {'a': 'getOrCreateKotlinClass'}),
    'i1.k': ('kotlin.Unit', {'a': 'INSTANCE'}),
    'i1.Unit': ('kotlin.Unit', {'a': 'INSTANCE'}),
    'a2.k': ('kotlin.Unit', {'a': 'INSTANCE'}),
    'i1.q.b.Function1': ('kotlin.jvm.functions.Function1', {}),
    'i1.q.b.Function0': ('kotlin.jvm.functions.Function0', {}),
    'i1.q.b.Function2': ('kotlin.jvm.functions.Function2', {}),
    # kotlin.collections facade parts -> CollectionsKt (alphabetical: first < joinToString < last < toMutableList)
    'i1.m.s': ('kotlin.collections.CollectionsKt', {'l': 'first', 'p': 'last', 'x': 'toMutableList'}),
    'a2.m.r': ('kotlin.collections.CollectionsKt', {'k': 'first', 'o': 'last', 'w': 'toMutableList'}),
    'i1.m.j_2': ('kotlin.collections.CollectionsKt', {'b': 'arrayListOf', 'c': 'getLastIndex', 'h': 'throwIndexOverflow'}),
    'i1.m.k': ('kotlin.collections.CollectionsKt', {'i': 'collectionSizeOrDefault'}),
    # kotlin.text facade parts -> StringsKt (StringsJVM: equals < isBlank < replace < replaceFirst)
    'i1.v.o': ('kotlin.text.StringsKt', {'f': 'equals/-1', 'h': 'isBlank', 'k': 'replace/-1', 'l': 'replaceFirst/-1'}),
    'i1.v.s': ('kotlin.text.StringsKt', {'r': 'contains/-1', 'O': 'trim'}),
    'i1.v.u': ('kotlin.text.StringsKt', {'P': 'firstOrNull', 'Q': 'take'}),
    'i1.v.StringsKt': ('kotlin.text.StringsKt', {}),
    'a2.w.o': ('kotlin.text.StringsKt', {'e': 'equals'}),
    # ---- RxJava 2 / RxAndroid
    'h1.d.e0.f': ('io.reactivex.functions.Consumer', {}),
    'h1.d.e0.Consumer': ('io.reactivex.functions.Consumer', {}),
    'z1.d.e0.f': ('io.reactivex.functions.Consumer', {}),
    'h1.d.e0.a': ('io.reactivex.functions.Action', {}),
    'h1.d.e0.Action': ('io.reactivex.functions.Action', {}),
    'z1.d.e0.a': ('io.reactivex.functions.Action', {}),
    'h1.d.b0.b': ('io.reactivex.disposables.Disposable', {}),
    'h1.d.b0.Disposable': ('io.reactivex.disposables.Disposable', {}),
    'z1.d.b0.b': ('io.reactivex.disposables.Disposable', {}),
    'h1.d.b0.a': ('io.reactivex.disposables.CompositeDisposable', {}),
    'z1.d.b0.a': ('io.reactivex.disposables.CompositeDisposable', {}),
    'h1.d.o': ('io.reactivex.Observable', {}),
    'z1.d.o': ('io.reactivex.Observable', {}),
    'h1.d.Scheduler': ('io.reactivex.Scheduler', {}),
    'h1.d.j0.a': ('io.reactivex.schedulers.Schedulers', {'b_3': 'io()'}),
    'h1.d.a0.a.a': ('io.reactivex.android.schedulers.AndroidSchedulers', {'a_4': 'mainThread()'}),
    # ---- Gson, Hawk
    'd1.e.e.i': ('com.google.gson.Gson', {}),
    'd1.l.a.g': ('com.orhanobut.hawk.Hawk', {'a': 'contains', 'b': 'deleteAll', 'c': 'get', 'd': 'put'}),
    # ---- androidx
    'c1.q.f': ('androidx.lifecycle.Lifecycle', {'a': 'Event'}),
    'c1.q.j_2': ('androidx.lifecycle.LifecycleObserver', {}),
    'c1.q.k': ('androidx.lifecycle.LifecycleOwner', {}),
    'c1.q.s': ('androidx.lifecycle.OnLifecycleEvent', {}),
    'c1.n.b.a0': ('androidx.fragment.app.FragmentManager', {}),
    'c1.n.b.FragmentManager': ('androidx.fragment.app.FragmentManager', {}),
    'c1.n.b.o': ('androidx.fragment.app.FragmentActivity', {}),
    'c1.b.b.g': ('androidx.appcompat.app.AlertDialog', {'a': 'Builder'}),
    'c1.b.b.r': ('androidx.appcompat.app.AppCompatDialog', {}),
    'c1.b.b.l': ('androidx.appcompat.app.AppCompatDelegate', {}),
    'c1.b.c.a.a': ('androidx.appcompat.content.res.AppCompatResources', {'b': 'getDrawable'}),
    'u1.b.c.a.a': ('androidx.appcompat.content.res.AppCompatResources', {'b': 'getDrawable'}),
    'c1.j.c.a': ('androidx.core.content.ContextCompat', {'a': 'checkSelfPermission', 'b': 'getColor'}),
    'c1.j.b.a': ('androidx.core.app.ActivityCompat', {}),
    'c1.j.b.l': ('androidx.core.app.NotificationCompat$Builder', {}),
    'c1.j.b.p': ('androidx.core.app.NotificationManagerCompat', {}),
    'c1.j.f.a': ('androidx.core.location.LocationManagerCompat', {'a': 'isLocationEnabled'}),
    'c1.j.l.w': ('androidx.core.view.ViewPropertyAnimatorCompat', {}),
    'c1.j.l.y': ('androidx.core.view.ViewPropertyAnimatorListenerAdapter', {}),
    'c1.w.b': ('androidx.room.EntityInsertionAdapter', {}),
    'c1.w.h': ('androidx.room.RoomDatabase', {}),
    'c1.w.l': ('androidx.room.SharedSQLiteStatement', {}),
    'c1.t.a': ('androidx.multidex.MultiDex', {}),
    'c1.g.a': ('androidx.collection.ArrayMap', {}),
    'c1.g.c': ('androidx.collection.ArraySet', {}),
    'c1.g.h': ('androidx.collection.SimpleArrayMap', {}),
    'c1.a.e.b': ('androidx.activity.result.ActivityResultCallback', {}),
    'c1.o.a.a.b': ('androidx.interpolator.view.animation.FastOutSlowInInterpolator', {}),
    # ---- material, gms, firebase
    'd1.e.a.c.h.d': ('com.google.android.material.bottomsheet.BottomSheetDialog', {}),
    'v1.f.a.c.h.d': ('com.google.android.material.bottomsheet.BottomSheetDialog', {}),
    'd1.e.a.c.h.e': ('com.google.android.material.bottomsheet.BottomSheetDialogFragment', {}),
    'd1.e.a.b.i.a': ('com.google.android.gms.location.FusedLocationProviderClient', {},
                     {'e': 'getLastLocation', 'f': 'removeLocationUpdates', 'g': 'requestLocationUpdates'}),
    'd1.e.a.b.i.b': ('com.google.android.gms.location.LocationCallback', {}),
    'd1.e.a.b.i.c': ('com.google.android.gms.location.LocationServices', {}),
    'd1.e.a.b.p.i': ('com.google.android.gms.tasks.Task', {}),
    'd1.e.a.b.p.Task': ('com.google.android.gms.tasks.Task', {}),
    'd1.e.a.b.p.g': ('com.google.android.gms.tasks.OnSuccessListener', {}),
    'd1.e.a.b.p.f': ('com.google.android.gms.tasks.OnFailureListener', {}),
    'd1.e.a.b.p.e': ('com.google.android.gms.tasks.OnCompleteListener', {}),
    'd1.e.a.b.p.OnCompleteListener': ('com.google.android.gms.tasks.OnCompleteListener', {}),
    'd1.e.a.b.p.k': ('com.google.android.gms.tasks.TaskExecutors', {'a': 'MAIN_THREAD'}),
    'd1.e.a.b.p.j_2': ('com.google.android.gms.tasks.TaskCompletionSource', {}),
    'd1.e.d.t.a': ('com.google.firebase.iid.InstanceIdResult', {}),
    'd1.e.d.z.b': ('com.google.firebase.messaging.RemoteMessage', {}),
    # ---- dagger-android, ViewPump, Glide, Picasso
    'e1.a.a': ('dagger.android.AndroidInjection', {'a': 'inject'}),
    'e1.a.b': ('dagger.android.AndroidInjector', {}),
    'e1.a.c': ('dagger.android.HasAndroidInjector', {}),
    'h1.a.a.a.e': ('io.github.inflationx.viewpump.ViewPump', {}),
    'd1.b.a.b': ('com.bumptech.glide.Glide', {'d': 'with', 'e': 'with'}),
    # real-named classes called through shortened members
    'com.google.firebase.iid.FirebaseInstanceId': ('com.google.firebase.iid.FirebaseInstanceId', {'b': 'getInstance'}),
    'd1.b.a.f': ('com.bumptech.glide.RequestBuilder', {}),
    'd1.p.b.u': ('com.squareup.picasso.Picasso', {'d': 'get'}),
    'd1.p.b.Picasso': ('com.squareup.picasso.Picasso', {'d': 'get'}),
    'd1.p.b.y': ('com.squareup.picasso.RequestCreator', {}),
    'd1.p.b.e': ('com.squareup.picasso.Callback', {}),
    'd1.p.b.Callback': ('com.squareup.picasso.Callback', {}),
    'd1.p.b.r': ('com.squareup.picasso.NetworkPolicy', {}),
}
# interface methods that project classes implement (@Override ... name(one param)) per obfuscated interface
OVERRIDES = {
    'h1.d.e0.f': {'e': 'accept'}, 'h1.d.e0.Consumer': {'e': 'accept'}, 'z1.d.e0.f': {'d': 'accept'},
    'e1.a.c': {'a': 'androidInjector'},
}

MERGED = {}
for _k, _v in C.items():
    _m = MERGED.setdefault(_v[0], {})
    for _a, _b in _v[1].items():
        assert _m.get(_a, _b) == _b, ('conflicting member maps', _k, _a)
        _m[_a] = _b

def norm(c):
    real, st = C[c][0], C[c][1]
    inst = C[c][2] if len(C[c]) > 2 else {}
    return real, st, inst

ID = r'[A-Za-z_$][\w$]*'
KEYWORDS_BEFORE_TYPE = {'new', 'instanceof', 'extends', 'implements', 'final', 'static', 'public',
                        'private', 'protected', 'abstract', 'volatile', 'transient', 'throws', 'super',
                        'val', 'var', 'is', 'as', 'return', 'case', 'throw', 'else'}

def src_name(real):        # name used in source: Ref$ObjectRef -> Ref.ObjectRef
    return real.replace('$', '.')

def simple(real):
    return real.split('$')[-1].split('.')[-1]

def drop_last_arg(line, start):
    """line[start] is just after '(' of a call: remove its last argument (the $default mask)."""
    depth, i, last_comma = 0, start, None
    while i < len(line):
        ch = line[i]
        if ch in '([{': depth += 1
        elif ch in ')]}':
            if depth == 0: break
            depth -= 1
        elif ch == '"':
            i += 1
            while i < len(line) and line[i] != '"':
                i += 2 if line[i] == '\\' else 1
        elif ch == ',' and depth == 0: last_comma = i
        i += 1
    if i >= len(line) or last_comma is None: return line
    return line[:last_comma] + line[i:]

FIELDS = {'element', 'INSTANCE', 'MAIN_THREAD'}
def rename_members(line, qual, st):
    """qual.member -> qual.realmember (regex-escaped qualifier, not preceded by '.'/word)."""
    def rep(m):
        mem = m.group(2)
        tgt = st.get(mem)
        if tgt is None: return m.group(0)
        return m.group(1) + '.' + tgt.split('/')[0]
    pat = re.compile(r'((?<![\w$.])' + qual + r')\.(' + ID + r')\b(?!\s*\.\s*' + ID + r'\s*\()?')
    out, pos = [], 0
    new = line
    for m in list(pat.finditer(line))[::-1]:
        mem = m.group(2); tgt = st.get(mem)
        if tgt is None: continue
        is_field = tgt[:1].isupper() or tgt in FIELDS or tgt.endswith('()')
        if not is_field and not re.match(r'\s*\(', new[m.end():]): continue
        real = tgt.split('/')[0]
        if real.endswith('()'):
            # field-like access becomes a call: drop following '()' if present
            seg = new[m.end():]
            if seg.startswith('()'): real = real[:-2]
        repl = m.group(1) + '.' + real
        new = new[:m.start()] + repl + new[m.end():]
        if tgt.endswith('/-1'):
            p = m.start() + len(repl)
            rest = new[p:]
            mm = re.match(r'\s*\(', rest)
            if mm: new = drop_last_arg(new, p + mm.end())
    return new

def process(path, text):
    kt = path.endswith('.kt')
    lines = text.split('\n')
    bind = {}      # old simple name -> obf fqn
    real_bound = {}  # real simple name -> obf fqn (for member renames on already-real imports)
    imported_simple = {}
    for ln in lines:
        m = re.match(r'\s*import\s+([\w.$]+)\s*;?\s*$', ln)
        if m: imported_simple.setdefault(m.group(1).split('.')[-1], set()).add(m.group(1))
    changed = False
    for idx, ln in enumerate(lines):
        m = re.match(r'(\s*import\s+)([\w.]+)(\s*;?\s*)$', ln)
        if not m: continue
        fq = m.group(2)
        if fq in C and kt and C[fq][0] in KT_FACADES:
            continue   # Kotlin reaches these through extension functions, not the facade class
        if fq in C:
            real, st, inst = norm(fq)
            rs = simple(real)
            other = [x for x in imported_simple.get(rs, ()) if x != src_name(real) and x not in C]
            if other:  # simple-name clash with another import: leave the import, write FQN inline
                continue
            lines[idx] = m.group(1) + src_name(real) + m.group(3)
            bind[fq.split('.')[-1]] = fq
            real_bound[rs] = fq
            changed = True
        else:
            for ofq, v in C.items():
                if src_name(v[0]) == fq:
                    real_bound[simple(v[0])] = ofq
    # the obfuscated-FQN patterns, longest first
    fq_pats = [(re.compile(r'(?<![\w$.])' + re.escape(k) + r'(?![\w$])'), k) for k in sorted(C, key=len, reverse=True)]
    in_block_comment = False
    for idx, ln in enumerate(lines):
        s = ln.lstrip()
        if s.startswith('import ') or s.startswith('package '): continue
        if s.startswith('*') or s.startswith('/*') or s.startswith('//'): continue
        new = ln
        # 1. inline obfuscated FQNs
        for pat, k in fq_pats:
            if kt and C[k][0] in KT_FACADES: continue
            if k in new:
                new = pat.sub(src_name(C[k][0]), new)
        # 2. simple names bound by a rewritten import
        for old, k in bind.items():
            real, st, inst = norm(k)
            rs_src = src_name(real).split('.', 0)[0]
            rname = src_name(real)
            rsimple = simple(real) if '$' not in real else src_name(real).split('.')[-2] + '.' + simple(real)
            # but the import brings the nested class by its own simple name
            rsimple = simple(real)
            if old == rsimple: continue
            STATICS[k] = st
            new = retype(new, old, rsimple, kt, k)
        # 3. member renames on real qualifiers (simple bound names and FQNs), maps merged per real class
        for rs, k in real_bound.items():
            st = MERGED.get(C[k][0])
            if st: new = rename_members(new, re.escape(rs), st)
        for real, st in MERGED.items():
            if st and src_name(real) in new:
                new = rename_members(new, re.escape(src_name(real)), st)
        if new != ln:
            lines[idx] = new; changed = True
    text2 = '\n'.join(lines)
    # 4. instance members on variables declared with a mapped type; overridden interface methods
    text2 = instance_and_overrides(text2, real_bound, text)
    return text2

STATICS = {}
STATIC_ONLY_RE = re.compile(r'(kotlin\.jvm\.internal\.(Intrinsics|Reflection)|kotlin\.(collections|text)\.\w+Kt|.*\.(Hawk|Schedulers|AndroidSchedulers|ContextCompat|ActivityCompat|AppCompatResources|LocationManagerCompat|MultiDex|AndroidInjection|TaskExecutors|LocationServices))$')
KT_FACADES = {'kotlin.collections.CollectionsKt', 'kotlin.text.StringsKt', 'kotlin.jvm.internal.Intrinsics'}
def retype(line, old, new, kt, old_fq=None):
    """replace the class simple name `old` with `new` where it is used as a class (not a variable)."""
    out = []
    pat = re.compile(r'(?<![\w$.])' + re.escape(old) + r'(?![\w$])')
    res, last = [], 0
    for m in pat.finditer(line):
        a, b = m.start(), m.end()
        before = line[:a]; after = line[b:]
        # inside a string literal?
        if before.count('"') % 2 == 1: continue
        if before.lstrip().startswith('//') or '//' in before and before.split('//')[0].count('"') % 2 == 0 and '//' in before: continue
        prevword = re.search(r'(' + ID + r')\s*$', before)
        ok = True
        if '//' in before and before.split('//')[0].count('"') % 2 == 0: continue   # in a comment
        if re.match(r'\s*=[^=]', after): ok = False                     # assignment to a variable
        mm = re.match(r'\s*\.\s*(' + ID + r')', after)
        if mm and not (mm.group(1) in STATICS.get(old_fq, {}) or mm.group(1)[:1].isupper() or mm.group(1) == 'class'):
            ok = False                                                   # var.member: a variable, not the class
        if a > 0 and line[a - 1] == "'": ok = False
        if STATIC_ONLY_RE.match(C[old_fq][0]) and not mm: ok = False     # static-only class: only Class.member
        if re.search(r'[(,]\s*$', before) and re.match(r'\s*[,)]', after) and not re.match(r'\s*\)\s*[\w(]', after):
            ok = False                                                   # an argument: a variable
        if re.match(r'\s*(;|\]|[+\-*/%]\s*[\w(])', after): ok = False         # an expression: a variable
        if kt and (re.match(r'\s*(:|\?\.|!!|\?:)', after) or re.search(r'\b(val|var|fun)\s+$', before)):
            ok = False                                                   # Kotlin declaration / nullable variable
        if re.match(r'\s*\(', after) and not (prevword and prevword.group(1) == 'new') and not kt:
            ok = False                                                   # method call a(...)
        if re.search(r'[\w$>\]]\s+$', before) and not (prevword and prevword.group(1) in KEYWORDS_BEFORE_TYPE):
            ok = False                                                   # `Type old`: a declared name
        if re.match(r'\s*(\+\+|--|[+\-*/%]=|[<>]=?\s*\d|==|!=|&&|\|\||\?\s)', after): ok = False
        if before.rstrip().endswith('return') and re.match(r'\s*;', after): ok = False
        if ok:
            res.append(line[last:a]); res.append(new); last = b
    res.append(line[last:])
    return ''.join(res)

def instance_and_overrides(text, real_bound, orig):
    lines = text.split('\n')
    # overrides
    ov = {}
    for k, mp in OVERRIDES.items():
        rq = re.escape(src_name(C[k][0]))
        if re.search(r'(?<![\w.])' + re.escape(k) + r'(?![\w$])', orig) or re.search(r'^import\s+' + re.escape(k) + r'\s*;', orig, re.M) \
                or re.search(r'(?<![\w.])' + rq + r'(?![\w$])', orig):
            ov.update(mp)
    if ov:
        for i, ln in enumerate(lines):
            m = re.match(r'(\s*public (?:final )?void )(\w+)(\((?:(?:final )?[\w.$<>?, \[\]]+ \w+)?\)\s*(?:throws [\w.]+\s*)?\{?\s*)$', ln)
            if m and m.group(2) in ov and i > 0 and '@Override' in lines[i - 1]:
                lines[i] = m.group(1) + ov[m.group(2)] + m.group(3)
    # instance members
    txt = '\n'.join(lines)
    for rs, k in real_bound.items():
        real, st, inst = norm(k)
        if not inst: continue
        names = set()
        for q in (rs, src_name(real)):
            names |= set(re.findall(r'(?<![\w$.])' + re.escape(q) + r'(?:<[^;()=]*?>)?\s+(' + ID + r')\s*[;=,)]', txt))
        for v in names:
            for om, rm in inst.items():
                txt = re.sub(r'(?<![\w$])(' + re.escape(v) + r')\.' + om + r'(?![\w$])', r'\1.' + rm, txt)
    return txt

def files(root, args):
    if args: return args
    out = []
    for d, _, fs in os.walk(os.path.join(root, 'src/main/java')):
        for f in fs:
            if f.endswith('.java') or f.endswith('.kt'): out.append(os.path.join(d, f))
    return sorted(out)

SKIP = ('/j1/a/', '/measurement/internal/', '/app/data/immutable/', '/app/splitinstall/',
        '/app/client/connection/', '/d1/b/a/')

def verify():
    cp = os.environ['CP']
    seen = {}
    for k in C:
        real, st, inst = norm(k)
        if real not in seen:
            r = subprocess.run(['javap', '-public', '-cp', cp, real], capture_output=True, text=True)
            seen[real] = r.stdout if r.returncode == 0 else None
        out = seen[real]
        if out is None: print('MISSING CLASS', k, real); continue
        for om, rm in list(st.items()) + list(inst.items()):
            rm = rm.split('/')[0].rstrip('()')
            if rm[:1].isupper() and ('$' + rm) :
                r2 = subprocess.run(['javap', '-cp', cp, real + '$' + rm], capture_output=True)
                if r2.returncode == 0: continue
            if not re.search(r'[ .]' + re.escape(rm) + r'[(;]', out): print('MISSING MEMBER', k, real, rm)
            if re.search(r'[ .]' + re.escape(om) + r'[(;]', out): print('SHORT NAME EXISTS', k, real, om)

def main():
    a = sys.argv[1:]
    if a and a[0] == '--verify': verify(); return
    dry = '--list' in a; a = [x for x in a if x != '--list']
    root = a[0]; fl = files(root, a[1:])
    n = 0
    for p in fl:
        if any(s in p for s in SKIP): continue
        t = open(p, encoding='utf-8').read()
        t2 = process(p, t)
        if t2 != t:
            n += 1
            print(os.path.relpath(p, os.path.join(root, 'src/main/java')))
            if not dry: open(p, 'w', encoding='utf-8').write(t2)
    print('changed', n, file=sys.stderr)

if __name__ == '__main__':
    main()
