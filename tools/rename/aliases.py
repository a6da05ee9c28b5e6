#!/usr/bin/env python3
"""aliases.py [SRC_ROOT]  (default: ./src/main/java)

Issue 6: project classes imported under invented names. Points every such import (and any fully
qualified use) at the one existing class, per /work/shared/notes/aliases.md sections A1/A2, and adds
the missing imports of existing project classes that files use unimported (section E.1).

Idempotent and re-runnable: it only touches import lines naming a key of ALIASES (or a member of
one, e.g. a static/enum-entry import), fully qualified uses of those keys, the simple name where the
target's simple name differs (code only, not comments/strings), and adds imports listed in ADD
when the file lacks them. Names that exist nowhere (aliases.md section B) are left alone.
Where the target's simple name is already taken in the file by another class, the import is dropped
and the uses are written fully qualified instead.

Prints one line per changed file and a summary; --dry only reports.
"""
import os, re, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from srcindex import strip  # noqa: E402

IFA = 'id.co.fenbetec.absenku'

# ---------------------------------------------------------------------------------------------
# invented FQN -> real FQN
# ---------------------------------------------------------------------------------------------
ALIASES = {}


def alias(target, *names):
    for n in names:
        ALIASES[n] = target


# A1: SchedulerProvider under 43 packages
SP = 'app.rx.scheduler.SchedulerProvider'
for p in '''app.util.rx app.util.scheduler app.main.core.client.util.scheduler
app.client.mobile.core.util.scheduler app.utils.scheduler app.mobile.client.core.util.scheduler app.util
app.client.core.main.util.rx app.util.helper app.attendance.mobile.client.util.scheduler
app.client.mobile.main.util.rx app.attendance.mobile.core.util.scheduler app.absen.mobile.core.util.rx
app.attendance.mobile.core.util.rx app.core.main.shared.util.scheduler app.main.core.module.util.rx
app.client.android.core.util.scheduler app.core.lib.main.util.scheduler app.mobile.attendance.core.util.rx
absen.app.shared.core.util.rx app.shared.main.core.util.rx app.core.main.shared.util.rx
lib.absenku.app.core.util.rx app.attendance.mobile.core.utils.rx app.main.shared.lib.util.rx
app.absensi.client.core.util.rx app.module.common.main.util.scheduler app.core.mobile.main.util.rx
app.main.module.core.util.scheduler shared.app.module.core.util.rx app.main.shared.core.util.rx
app.core.main.common.util.rx app.absenku.mobile.core.util.rx id.co.fenbetec.absenku.util.rx
app.core.main.base.util.rx app.main.core.common.util.scheduler app.main.common.module.util.rx
app.attendance.lib.core.util.rx app.mobile.client.core.util.rx app.project.client.core.util.rx
app.core.main.common.util.scheduler id.co.fenbetec.absenku.utils.rx
app.core.base.main.util.scheduler'''.split():
    alias(SP, p + '.SchedulerProvider')
alias('app.rx.scheduler.NetworkHelperImpl', 'app.util.helper.NetworkHelperImpl')

for p in '''app.data.source.remote app.data.source.api app.data.remote.api app.core.lib.main.data.remote.source
app.data.remote app.module.common.main.data.remote.api app.main.module.core.data.remote.api
app.main.shared.core.data.remote.api'''.split():
    alias('app.remote.ApiService', p + '.ApiService')
# A2 (guess in the notes): the type of userRepository.remoteDataSource / apiClient / apiDataSource
alias('app.remote.ApiService', 'app.data.source.remote.RemoteDataSource',
      'absen.app.shared.core.data.remote.api.ApiClient',
      'app.main.common.module.data.remote.api.ApiDataSource')

for p in '''app.mobile.attendance.core.data.repository lib.absenku.app.core.data.repository
absen.app.shared.core.data.repository app.shared.main.core.data.repository
shared.app.module.core.data.repository app.core.main.base.data.repository'''.split():
    alias('app.data.repository.UserRepository', p + '.UserRepository')

for p in 'app.data.source.pref app.data.source.local app.data.local app.data.pref'.split():
    alias('app.data.sources.PrefHelper', p + '.PrefHelper')

for p in 'common.interceptor lib.network'.split():
    alias('app.network.auth.RequestInterceptor', p + '.RequestInterceptor')
    alias('app.network.auth.ResponseInterceptor', p + '.ResponseInterceptor')

for p in '''app.listener id.co.fenbetec.absenku.listener app.absenku.mobile.core.widget app.absen.mobile.core.listener
app.client.mobile.core.listener app.widget app.core.lib.main.widget app.common.listener
absen.app.shared.core.listener app.core.main.shared.listener app.core.mobile.main.listener
app.mobile.attendance.core.listener app.common.scroll app.attendance.lib.core.widget app.scroll'''.split():
    alias('app.ui.widget.EndlessScrollListener', p + '.EndlessScrollListener')

for p in '''id.co.fenbetec.absenku.ui.base absen.app.shared.core.ui.base id.co.fenbetec.absenku.presentation.base
absen.app.core.main.ui.base app.source.main.core.module.base app.client.core.common.presentation.base
lib.app.main.core.ui.base lib.app.core.main.ui.base lib.absenku.app.core.ui.base'''.split():
    alias('app.ui.base.BaseActivity', p + '.BaseActivity')

# ReferenceRepository = PresensiRepository (notes B1, guess; the class is written by another step)
for p in '''app.mobile.client.core.data.repository app.shared.main.core.data.repository
lib.absenku.app.core.data.repository app.absensi.client.core.data.repository
shared.app.module.core.data.repository app.client.mobile.core.data.repository
app.main.common.module.data.repository app.absen.mobile.core.data.repository'''.split():
    alias('app.data.repository.PresensiRepository', p + '.ReferenceRepository')

alias(IFA + '.ui.edituniform.TorbeRiaActivity', IFA + '.ui.torberia.TorbeRiaActivity')
alias(IFA + '.ui.editpersonaldata.GarbeNixActivity', IFA + '.ui.garbenix.GarbeNixActivity')
alias(IFA + '.ui.editpersonaldata.GarbeNixPresenterImp', IFA + '.ui.garbenix.GarbeNixPresenterImp')
alias(IFA + '.ui.master.login.LoginPresenterImp', IFA + '.ui.login.LoginPresenterImp')
alias('app.login.otp.OtpPresenter', 'app.project.client.core.ui.login.otp.OtpPresenter')
alias('app.ui.adapter.InboxAdapter.InboxViewHolder', 'app.ui.adapter.InboxViewHolder')
alias('app.reimburse.ui.adapter.ReimburseCreateAdapter.CreateViewHolder', 'app.reimburse.ui.adapter.CreateViewHolder')
alias('app.work.ChildWorkerFactory', 'app.di.worker.ChildWorkerFactory')
alias('dashboard.DashboardModule', 'app.ui.dashboard.DashboardModule')
alias('dashboard.DashboardPresenter', 'app.ui.dashboard.DashboardPresenter')
alias('app.login2.LoginModule', 'app.ui.login.LoginModule')
alias('app.login2.LoginPresenter', 'app.ui.login.LoginPresenter')
alias('app.correction.CorrectionPresenter', 'app.ui.correction.CorrectionPresenter')
alias('app.reimburse.ui.ReimburseModule', 'app.ui.reimburse.ReimburseModule')
alias('app.submission.adapter.UploadFileAdapter', 'app.ui.submission.adapter.UploadFileAdapter')
alias('app.ui.menu.GridMenuAdapter', 'app.core.common.feature.ui.master.application.adapter.GridMenuAdapter')
alias('app.submission.adapter.SubmissionAdapter2',
      'app.main.project.attendance.ui.submission.adapter.SubmissionAdapter')

# A2: same thing under another name
alias('app.util.MenuType', 'app.util.MenuItem2', 'app.util.MenuItem')
alias('app.util.CrudAction', 'app.mobile.attendance.core.util.ActivityAction',
      'app.shared.main.core.util.ActivityAction')
alias('app.common.adapter.OnItemActionListener', 'app.client.mobile.main.ui.base.listener.ItemClickListener')
alias('app.login.verification.OtpPresenter', 'app.project.client.core.ui.login.verification.VerificationPresenter')
alias('app.login.verification.OtpVerificationView', 'app.project.client.core.ui.login.verification.VerificationView',
      'app.login.verification.OtpView')
alias('app.login.otp.OtpView2', 'app.project.client.core.ui.login.otp.LoginOTPView')
# presenter/view interfaces named the other way round: the caller wants the presenter role
alias('app.ui.welcome.WelcomeView', 'app.ui.welcome.WelcomePresenter')
alias('app.ui.memberdetail.MemberDetailView', 'app.ui.memberdetail.MemberDetailPresenter')
alias('team.ui.TeamView', 'app.ui.team.TeamPresenter')
alias('app.notification.NotificationView', 'app.ui.notification.NotificationPresenter')
alias('app.di.master.MasterContract', 'app.ui.master.MasterPresenter')
alias('app.dashboard.DashboardModule', 'app.ui.master.dashboard.MasterDashboardModule')
alias('app.dashboard.DashboardPresenter', 'app.ui.master.dashboard.MasterDashboardPresenter')
alias('app.correction.detail.CorrectionPresenter', 'app.ui.correction.detail.DetailCorrectionPresenter')
alias('reimburse.detail.ReimburseModule', 'app.ui.reimburse.detail.DetailReimburseModule')
alias('j.a.a.a.a.vdp.create.VdpCreateModule', 'app.ui.vdp.create.CreateVdpModule')
alias('app.district.adapter.DistrictAdapter', 'app.ui.torberia.adapter.UniformAdapter')
alias('app.jadwal.adapter.JadwalRtaExpiredAdapter', 'com.example.attendance.app.ui.testingtracing.adapter.TracingAdapter')
alias('app.jadwal.adapter.JadwalRtaAdapter', 'com.example.attendance.app.ui.testingtracing.adapter.DaftarAdapter')
alias('app.jadwal.adapter.JadwalRtaAltAdapter', 'com.example.attendance.app.ui.testingtracing.adapter.TestingAdapter')
alias('app.family.gender.GenderAdapter', 'app.ui.editfamilydata.adapter.MaritalStatusAdapter')
alias('list.adapter.ProfileAdapter', 'app.ui.dradabex.adapter.DradabexAdapter')
alias('j.a.a.a.a.upload.UploadFileAdapter', 'app.ui.dailydetail.adapter.DailyDetailAdapter')
alias('app.office.adapter.OfficeAdapter', 'app.ui.addmorelocation.adapter.LocationAdapter')
alias('app.ui.slider.SliderPagerAdapter', 'app.main.client.mobile.ui.home.slider.adapter.SliderAdapter')

# ---------------------------------------------------------------------------------------------
# E.1: simple names used without an import, not declared in the file's package; the existing class
# each file means (checked by constructor/host type). path (relative to src/main/java) -> FQNs
# ---------------------------------------------------------------------------------------------
ADD = {
    'id/co/fenbetec/absenku/ui/dradabex/DradabexActivity.kt': [
        'app.dradabex.DradabexEditorActionListener', 'app.dradabex.DradabexItemListener',
        'app.dradabex.DradabexPresenter', 'app.dradabex.DradabexSearchWatcher', 'app.dradabex.DradabexView'],
    'id/co/fenbetec/absenku/ui/viewmap/ViewMapActivity.kt': [
        'app.map.LocationSuccessListener', 'app.map.MapPresenter', 'app.map.MarkerImageTarget'],
    'id/co/fenbetec/absenku/ui/memberdetail/MemberDetailActivity.kt': ['app.ui.memberdetail.ProfileImageCallback'],
    'id/co/fenbetec/absenku/ui/requestapproval/request/RequestActivity.java': [
        'j.a.a.a.a.h0.request.RequestItemClickListener', 'j.a.a.a.a.h0.request.RequestPresenter',
        'j.a.a.a.a.h0.request.RequestRefreshListener', 'j.a.a.a.a.h0.request.RequestStatusFilter',
        'j.a.a.a.a.h0.request.RequestView'],
    'id/co/fenbetec/absenku/ui/requestapproval/request/RequestPresenterImp.java': [
        'j.a.a.a.a.h0.request.RequestPresenter'],
    'id/co/fenbetec/absenku/ui/schedule/Detail/ScheduleDetailActivity.java': [
        'app.schedule.detail.ScheduleDetailPresenter', 'app.schedule.detail.ScheduleDetailView'],
    'id/co/fenbetec/absenku/ui/schedule/Detail/ScheduleDetailPresenterImp.java': [
        'app.schedule.detail.ScheduleDetailPresenter'],
    'id/co/fenbetec/absenku/ui/schedule/ScheduleActivity.kt': [
        'app.schedule.SchedulePresenter', 'app.schedule.ScheduleView'],
    'id/co/fenbetec/absenku/ui/superior/search/SuperiorSearchActivity.kt': [
        'superior.search.SearchEditorActionListener', 'superior.search.SearchTextWatcher',
        'superior.search.SuperiorItemClickListener', 'superior.search.SuperiorSearchPresenter',
        'superior.search.SuperiorSearchView'],
    'app/picker/click/PickerItemClickListener.java': ['app.picker.sheet.SinglePickerAdapter'],
    'id/co/fenbetec/absenku/ui/sppd/widget/singlepicker/SinglePickerActivity.kt': ['app.picker.sheet.SinglePickerAdapter'],
    'app/ui/adapter/SubmissionListAdapter.java': ['unnamed.SubmissionActionClickListener'],
    'measurement/internal/ScreenClassRequest.java': ['app.client.connection.ClientTask'],
    'measurement/internal/ScreenNameRequest.java': ['app.client.connection.ClientTask'],
}

# ---------------------------------------------------------------------------------------------
IMPORT_RE = re.compile(r'^(\s*import\s+)(static\s+)?([\w.]+)(\.\*)?(\s+as\s+\w+)?(\s*;?)(.*)$')


def simple(fqn):
    return fqn.rsplit('.', 1)[-1]


def lookup(name):
    """(key, target) for an import name that is a key of ALIASES or a member of one."""
    if name in ALIASES:
        return name, ALIASES[name]
    parts = name.split('.')
    for i in range(len(parts) - 1, 0, -1):
        k = '.'.join(parts[:i])
        if k in ALIASES:
            return k, ALIASES[k]
    return None, None


def rename_code(text, kotlin, old, new):
    """Replace the simple name `old` by `new` in code (not comments/strings, not after a dot,
    not on import/package lines)."""
    s = strip(text, kotlin)
    out, last = [], 0
    for m in re.finditer(r'(?<![\w.$])' + re.escape(old) + r'(?![\w$])', s):
        ls = s.rfind('\n', 0, m.start()) + 1
        if re.match(r'\s*(import|package)\s', s[ls:m.start() + 1]):
            continue
        out.append(text[last:m.start()]); out.append(new); last = m.end()
    out.append(text[last:])
    return ''.join(out)


def process(path, rel, dry=False):
    kotlin = path.endswith('.kt')
    with open(path, encoding='utf-8', errors='surrogateescape') as fh:
        text = fh.read()
    orig = text
    lines = text.split('\n')
    s_lines = strip(text, kotlin).split('\n')
    imported = {}          # simple name (or alias) -> fqn, for imports not being rewritten
    for ln in s_lines:
        m = IMPORT_RE.match(ln)
        if m and not m.group(4):
            nm = m.group(3)
            k, _ = lookup(nm)
            if k is None:
                a = m.group(5)
                imported[a.split()[-1] if a else simple(nm)] = nm
    decl_names = set(re.findall(r'\b(?:class|interface|enum|object)\s+(\w+)', strip(text, kotlin)))
    renames = {}           # old simple -> new simple
    qualify = {}           # old simple -> target fqn (name clash)
    notes = []
    seen_targets = set()
    new_lines = []
    for i, ln in enumerate(lines):
        m = IMPORT_RE.match(s_lines[i])
        if m and not m.group(4):
            nm = m.group(3)
            key, target = lookup(nm)
            if key is not None and not m.group(2) and nm == key:
                osn, tsn = simple(key), simple(target)
                alias_part = m.group(5)
                if osn != tsn and not alias_part:
                    clash = (imported.get(tsn) not in (None, target)) or tsn in decl_names
                    if clash:
                        qualify[osn] = target
                        notes.append('%s: %s clashes, uses written qualified' % (rel, tsn))
                        continue  # drop the import line
                    renames[osn] = tsn
                if (target in seen_targets or imported.get(tsn) == target) and not alias_part:
                    continue  # a second invented name of the same class: drop the duplicate
                seen_targets.add(target)
                imported[tsn] = target
                ln = ln.replace(key, target, 1)
            elif key is not None:
                # member import (static import / enum entry / nested class of an invented name)
                ln = ln.replace(key, target, 1)
        new_lines.append(ln)
    text = '\n'.join(new_lines)
    for old, new in renames.items():
        text = rename_code(text, kotlin, old, new)
    for old, fq in qualify.items():
        text = rename_code(text, kotlin, old, fq)
    # fully qualified uses (any line, comments included)
    for key in sorted(ALIASES, key=len, reverse=True):
        if key in text:
            text = re.sub(r'(?<![\w.])' + re.escape(key) + r'(?![\w$])', ALIASES[key], text)
    # E.1: add missing imports
    want = ADD.get(rel, [])
    if want:
        cur = set(re.findall(r'^\s*import\s+([\w.]+)', text, re.M))
        add = [f for f in want if f not in cur]
        if add:
            tl = text.split('\n')
            last_imp = max((j for j, l in enumerate(tl) if re.match(r'\s*import\s', l)), default=None)
            if last_imp is None:
                pk = next(j for j, l in enumerate(tl) if re.match(r'\s*package\s', l))
                ins = [''] + [('import %s' if kotlin else 'import %s;') % f for f in add]
                tl[pk + 1:pk + 1] = ins
            else:
                tl[last_imp + 1:last_imp + 1] = [('import %s' if kotlin else 'import %s;') % f for f in add]
            text = '\n'.join(tl)
    if text != orig and not dry:
        with open(path, 'w', encoding='utf-8', errors='surrogateescape') as fh:
            fh.write(text)
    return text != orig, notes


def main():
    args = [a for a in sys.argv[1:] if not a.startswith('--')]
    dry = '--dry' in sys.argv
    root = args[0] if args else 'src/main/java'
    changed = 0
    allnotes = []
    for dp, dn, fn in os.walk(root):
        for f in sorted(fn):
            if f.endswith('.java') or f.endswith('.kt'):
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, root)
                ch, notes = process(p, rel, dry)
                allnotes += notes
                if ch:
                    changed += 1
                    print(('would change ' if dry else 'changed ') + rel)
    for n in allnotes:
        print('note:', n)
    print('%d files %s' % (changed, 'to change' if dry else 'changed'))


if __name__ == '__main__':
    main()
