#!/usr/bin/env python3
"""Compile loop for bringing files in from src/pending (run from the checkout's root).
  python3 tools/compile-loop.py                 : moves files of src/main/java that don't compile to src/pending/java, until the rest compiles
  python3 tools/compile-loop.py --promote P ... : first moves src/pending/java/P (a file or folder path under src/pending/java,
                                             e.g. app/codec or app/codec/LogLevel.java) into src/main/java, then loops as above
  python3 tools/compile-loop.py --dry           : compiles once, moves nothing; logs in target/loop/{kotlin,javac}.log
  python3 tools/compile-loop.py --all --dry     : as --dry, but compiles src/pending/java too (to list what each pending file misses)
                                             (dry runs leave failing Kotlin files out and compile the rest again, so javac sees it)
  python3 tools/compile-loop.py --promote .     : brings every pending file in, then loops
Compiles Kotlin (kotlinc 2.2.10 with the serialization plugin) then Java (javac 17, lombok) directly, against the pom's
dependencies and the AARs' classes (refreshed when pom.xml changes). Moves are plain mv: git sees them as renames."""
import subprocess, re, os, sys, shutil, glob
ROOT=os.getcwd()
T=os.path.join(ROOT,'target','loop'); os.makedirs(T,exist_ok=True)
args=sys.argv[1:]
dry='--dry' in args; allsrc='--all' in args
promote=[]
if '--promote' in args:
    promote=[a for a in args[args.index('--promote')+1:] if not a.startswith('--')]
def sh(cmd):
    r=subprocess.run(cmd,shell=True,capture_output=True,text=True)
    if r.returncode: print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit('failed: '+cmd)
cpf=os.path.join(T,'cp.txt')
if not os.path.exists(cpf) or os.path.getmtime('pom.xml')>os.path.getmtime(cpf) or os.path.getmtime('tools/r-packages.txt')>os.path.getmtime(cpf) or not os.path.isdir('target/generated-sources/r'):
    sh('mvn -B -q generate-sources')
    sh(f'mvn -B -q dependency:build-classpath -Dmdep.outputFile={cpf} -Dmdep.includeScope=compile')
    shutil.rmtree(os.path.join(T,'aarclasses'),ignore_errors=True); os.makedirs(os.path.join(T,'aarclasses'))
    for aar in glob.glob('target/aars/*.aar'):
        d=os.path.join(T,'aarx',os.path.basename(aar)[:-4]); os.makedirs(d,exist_ok=True)
        subprocess.run(['unzip','-q','-o',aar,'-d',d])
        for j in [os.path.join(d,'classes.jar')]+glob.glob(d+'/libs/*.jar'):
            if os.path.exists(j):
                subprocess.run(['unzip','-q','-o',j,'-x','META-INF/*','-d',os.path.join(T,'aarclasses')],capture_output=True)
                subprocess.run(['unzip','-q','-o',j,'META-INF/*.kotlin_module','-d',os.path.join(T,'aarclasses')],capture_output=True)
cp=[l for l in open(cpf).read().strip().split(':') if l and not l.endswith('.aar')]+[os.path.join(T,'aarclasses')]
kcpf=os.path.join(T,'kotlinc-cp.txt')
if not os.path.exists(kcpf):
    # the Kotlin compiler and its serialization plugin, at the pom's Kotlin version
    kv=re.search(r'<kotlin.version>([^<]+)<',open('pom.xml').read()).group(1)
    os.makedirs(os.path.join(T,'kotlinc'),exist_ok=True)
    open(os.path.join(T,'kotlinc','pom.xml'),'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>{kv}</version></dependency>
<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-serialization-compiler-plugin-embeddable</artifactId><version>{kv}</version></dependency>
</dependencies></project>''')
    sh(f'mvn -B -q -f {os.path.join(T,"kotlinc","pom.xml")} dependency:build-classpath -Dmdep.outputFile={kcpf}')
kcp=open(kcpf).read().strip()
ser=[p for p in kcp.split(':') if 'serialization-compiler' in p][0]
lombok=[p for p in cp if '/lombok-' in p][0]
srcroots=[s for s in ['src/main/java','stubs','target/generated-sources/r'] if os.path.isdir(s)]
if allsrc: srcroots.append('src/pending/java')
def files(ext):
    out=[]
    for r in srcroots:
        for dp,_,fn in os.walk(r):
            out+=[os.path.join(dp,f) for f in fn if f.endswith(ext)]
    return out
def move(paths, src='src/main/java/', dst='src/pending/java/'):
    for p in sorted(paths):
        if not p.startswith(src): print('NOT MOVABLE, mend by hand:',p); continue
        d=dst+p[len(src):]
        os.makedirs(os.path.dirname(d),exist_ok=True)
        print('  ->', d)
        shutil.move(p,d)
for p in promote:
    base='src/pending/java/'+p.strip('/')
    if os.path.isfile(base): move([base],'src/pending/java/','src/main/java/')
    elif os.path.isdir(base):
        fs=[os.path.join(dp,f) for dp,_,fn in os.walk(base) for f in fn]
        move(fs,'src/pending/java/','src/main/java/')
    else: print('no such pending path:',base)
def rel(p): return os.path.relpath(p,ROOT) if p.startswith('/') else p
skipped=set()  # dry runs: Kotlin files left out after they failed, so that the rest of the Kotlin still reaches javac
def kotlin():
    kts=[f for f in files('.kt') if rel(f) not in skipped]
    if not kts: return set(), True
    out=os.path.join(T,'kout'); shutil.rmtree(out,ignore_errors=True)
    cmd=['java','-Xmx4g','-Xss8m','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-d',out,'-cp',':'.join(cp),'-jvm-target','17','-nowarn','-no-reflect','-Xplugin='+ser]+['-Xjava-source-roots='+','.join(srcroots)]+kts
    r=subprocess.run(cmd,capture_output=True,text=True); log=r.stdout+r.stderr
    open(os.path.join(T,'kotlin.log'),'a' if skipped else 'w').write(log)
    bad={rel(m.group(1)) for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error',log,re.M)}
    if r.returncode and not bad: print(log[-3000:])
    return bad, r.returncode==0
def java():
    out=os.path.join(T,'jout'); shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    lst=os.path.join(T,'jfiles.txt'); open(lst,'w').write('\n'.join(files('.java')))
    cmd=['javac','-J-Xmx4g','-J-Xss8m','-d',out,'-cp',':'.join(cp+[os.path.join(T,'kout')]+([os.path.join(ROOT,'target','classes')] if allsrc else [])),'-processorpath',lombok,'-encoding','UTF-8','-nowarn','-Xmaxerrs','1000000','-XDshould-stop.ifError=FLOW','--release','17','@'+lst]
    r=subprocess.run(cmd,capture_output=True,text=True); log=r.stdout+r.stderr
    open(os.path.join(T,'javac.log'),'w').write(log)
    bad={rel(m.group(1)) for m in re.finditer(r'^(\S+\.java):\d+: error:',log,re.M)}
    if r.returncode and not bad: print(log[-3000:])
    return bad, r.returncode==0
rnd=0
while True:
    rnd+=1
    while True:
        bad,ok=kotlin(); print('round',rnd,'kotlin: files with errors',len(bad),flush=True)
        if ok or not bad: break
        if dry: skipped.update(bad); continue
        move(bad)
    if not ok and not bad: sys.exit(1)
    bad,ok=java(); print('round',rnd,'java: files with errors',len(bad),flush=True)
    if ok or dry: break
    if not bad: sys.exit(1)
    move(bad)
print('dry run: logs in target/loop' if dry else 'done: src/main/java compiles')
