#!/usr/bin/env python3
"""Resolve conflicts in the Dagger pieces (ActivityComponent.N.java, DaggerAppComponent.java), where
both sides only moved lines out: keep, in each conflict hunk, the lines that both sides kept."""
import subprocess,sys,re
files=subprocess.run(['git','diff','--name-only','--diff-filter=U'],capture_output=True,text=True).stdout.split()
for f in files:
    concat=False
    if f.endswith('/ActivityComponent.java'): continue
    if not concat and not re.search(r'ActivityComponent\.\d\.java$|DaggerAppComponent\.java$',f): continue
    out=[];state=0;ours=[];theirs=[]
    for line in open(f).read().split('\n'):
        if line.startswith('<<<<<<< '): state=1;ours=[];theirs=[];continue
        if state and line.startswith('|||||||'): state=3;continue
        if state and line=='=======': state=2;continue
        if state and line.startswith('>>>>>>> '):
            t=list(theirs)
            if concat:
                out.extend(ours); out.extend(theirs); state=0; continue
            for l in ours:
                if l in t: out.append(l); t.remove(l)
            state=0;continue
        if state==1: ours.append(line)
        elif state==2: theirs.append(line)
        elif state==3: pass
        else: out.append(line)
    open(f,'w').write('\n'.join(out)); subprocess.run(['git','add',f]); print('resolved',f)
