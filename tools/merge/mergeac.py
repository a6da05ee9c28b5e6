#!/usr/bin/env python3
"""Structured 3-way merge of app/di/component/ActivityComponent.java during a conflicted merge:
imports united; class members (inner classes, fields, constructor, methods) matched by name;
members added on either side kept; a member changed on one side taken from it; a member changed on
both sides merged line by line (conflict hunks: ours then theirs)."""
import subprocess,re,os,tempfile,sys
F='src/main/java/app/di/component/ActivityComponent.java'
def rev(c):
    return subprocess.run(['git','rev-parse',c],capture_output=True,text=True).stdout.strip()
BASE=subprocess.run(['git','merge-base','HEAD','MERGE_HEAD'],capture_output=True,text=True).stdout.strip()
REVS={1:BASE,2:rev('HEAD'),3:rev('MERGE_HEAD')}
def stage(n):
    r=subprocess.run(['git','show','%s:%s'%(REVS[n],F)],capture_output=True,text=True)
    return r.stdout if r.returncode==0 else None
def parse(s):
    m=re.search(r'\npublic final class ActivityComponent \{\n',s)
    head=s[:m.end()]; body=s[m.end():]
    # members at depth 0 of body
    members=[];depth=0;start=0;i=0;n=len(body)
    in_str=False
    while i<n:
        c=body[i]
        if body.startswith('//',i):
            j=body.find('\n',i); i=j if j>=0 else n; continue
        if body.startswith('/*',i):
            j=body.find('*/',i); i=j+2; continue
        if c=='"':
            j=i+1
            while body[j]!='"':
                j+= 2 if body[j]=='\\' else 1
            i=j+1; continue
        if c=="'":
            j=i+1
            while body[j]!="'":
                j+= 2 if body[j]=='\\' else 1
            i=j+1; continue
        if c=='{': depth+=1
        elif c=='}':
            depth-=1
            if depth==-1: break
            if depth==0:
                e=body.find('\n',i)+1; members.append(body[start:e]); start=e
        elif c==';' and depth==0:
            e=body.find('\n',i)+1; members.append(body[start:e]); start=e
        i+=1
    tail=body[start:]
    return head,members,tail
def key(m):
    code='\n'.join(l for l in m.split('\n') if not l.strip().startswith(('*','/*','//','@')))
    k=re.search(r'\b(class|interface|enum)\s+(\w+)',code)
    pre=code.split('{')[0].split('=')[0]
    if k and (not '(' in pre or pre.index(k.group(0))<pre.index('(')): return 'C:'+k.group(2)
    k=re.search(r'(\w+)\s*\(',pre)
    if k: return 'M:'+k.group(1)
    k=re.search(r'(\w+)\s*;?\s*$',pre.strip())
    return 'F:'+(k.group(1) if k else pre.strip())
def imports(head): return [l for l in head.split('\n') if l.startswith('import ')]
def merge3(o,b,t):
    d=tempfile.mkdtemp()
    for n,x in (('o',o),('b',b),('t',t)): open(os.path.join(d,n),'w').write(x)
    r=subprocess.run(['git','merge-file','-p','--union',os.path.join(d,'o'),os.path.join(d,'b'),os.path.join(d,'t')],capture_output=True,text=True)
    if r.returncode<0 or r.returncode>127: raise SystemExit('git merge-file failed: '+r.stderr)
    out=[];st=0
    for l in r.stdout.split('\n'):
        if l.startswith('<<<<<<< '): st=1; continue
        if st and l=='=======': st=2; continue
        if st and l.startswith('>>>>>>> '): st=0; continue
        out.append(l)
    return '\n'.join(out)
B,O,T=stage(1) or '',stage(2),stage(3)
bh,bm,bt=parse(B) if B else ('',[],'')
oh,om,ot=parse(O); th,tm,tt=parse(T)
bk={key(m):m for m in bm}; ok={key(m):m for m in om}; tk={key(m):m for m in tm}
res=[]
for m in om:
    k=key(m)
    if k in tk:
        t=tk[k]; b=bk.get(k)
        if t==m or t==b: res.append(m)
        elif m==b: res.append(t)
        else: res.append(merge3(m,b or '',t))
    elif False: continue   # members are never dropped: the pieces only move members in
    else: res.append(m)
rk=[key(m) for m in res]
for idx,m in enumerate(tm):
    k=key(m)
    if k in ok or k in bk: continue
    # insert after the previous theirs member that is in res
    pos=len(res)
    for p in range(idx-1,-1,-1):
        pk=key(tm[p])
        if pk in rk: pos=rk.index(pk)+1; break
    res.insert(pos,m); rk.insert(pos,k)
head=oh
oi=set(imports(oh)); bi=set(imports(bh))
new=[l for l in imports(th) if l not in oi and l not in bi]
if new:
    j=head.index('\nimport ')+1
    head=head[:j]+'\n'.join(new)+'\n'+head[j:]
open(F,'w').write(head+''.join(res)+ot)
subprocess.run(['git','add',F])
print('ActivityComponent.java merged: members',len(om),len(tm),'->',len(res))
