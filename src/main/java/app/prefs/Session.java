/*
 * Runs one configured process at a time against a page, step by step, and routes its errors to a
 * follow-up target. bind() stores the page and process, start() takes the single permit of the
 * shared semaphore and dispatches the first step, and dispatchFunction() hands the step's function
 * to a processor chosen by its function class. advance() then dispatches the next step, reports a
 * missing step, or finishes by freeing the permit, clearing state and attaching the process's next
 * target. handleError() and fallBack() also free the permit and choose a target from step on-error
 * rules, process defaults or page error branches, which propagate() resolves up the parent pages.
 * Progress is announced through the static observable and through events on the EventBus.
 */
package app.prefs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.Semaphore;

import app.archive.Rules;
import app.config.api.ConfigurationReader;
import app.config3.BranchProcessor;
import app.config3.CacheProcessor;
import app.config3.CallApiProcessor;
import app.config3.DumpStorageProcessor;
import app.config3.FunctionArrayProcessor;
import app.config3.FunctionCallLoader;
import app.config3.FunctionProcess;
import app.config3.MathFunctionProcess;
import app.config3.ProcessInfo;
import app.config3.TrackingProcessor;
import app.configuration.ConfigurationPage;
import app.errors3.AppException;
import app.events2.Event2;
import app.events2.EventBus;
import app.remote2.RemoteBinder;
import app.ui.expr.MessageFormatter;
import encoded.PaddingText;
import encoded.StartText;
import encoded.TypeText;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationError;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationErrorBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunction;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStep;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStepError;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessStepOnError;
import obscured.StateText;
import scramble.AdvanceText;
import strings.BackupText;
import strings.EventKeyText;
import strings.ProcessText;
import strings.ReserveText;
import strings.StepText;

/**
 * The singleton from getInstance() is one shared instance, but the lock and observable are static,
 * so any Session instances share the single permit and the same observers.
 */
public class Session
{
    /**
     * Shared by every session. propagate() passes it a NextTarget and advance() passes it a plain
     * String, so observers must handle both argument types.
     */
    public static final StepObservable observable;
    /**
     * Created lazily by getInstance() on first use.
     */
    public static Session instance;
    /**
     * Holds one permit, created in the static block. start() acquires it for the whole run of a
     * process; advance() releases it on completion, handleError() and fallBack() release it on
     * error, and setReady(true) releases it when the session was busy.
     */
    public static Semaphore lock;
    public ConfigurationPage context;
    public ConfigurationProcess process;
    public ConfigurationProcessStep step;
    /**
     * Only the service branch of dispatchFunction() assigns this; other function classes leave the
     * previous value in place.
     */
    public FunctionProcess executor;
    /**
     * -2 marks an idle session: the constructor sets it, and so does every path that clears the
     * process. -1 comes from findNextStepId() and means there is no further step.
     */
    public int currentStepId;
    /**
     * True while idle. claimReady() flips it to false; completion, error handling and setReady()
     * set it back.
     */
    public boolean ready;

    /**
     * A new session starts idle, with no process or step bound.
     */
    public Session() {
        currentStepId = -2;
        ready = true;
    }

    /**
     * Static accessor so the anonymous Event2 classes can read the outer session's process at the
     * moment their attributes are built.
     */
    public static ConfigurationProcess getProcess(final Session instance) {
        return instance.process;
    }

    public static ConfigurationPage getContext(final Session instance) {
        return instance.context;
    }

    public static Observable getObservable() {
        return Session.observable;
    }

    /**
     * Lazily creates the shared instance. If construction throws SessionException the caller gets
     * null and the field stays unset.
     */
    public static Session getInstance() {
        try {
            if (Session.instance == null) {
                Session.instance = new Session();
            }
            return Session.instance;
        }
        catch (SessionException ex) {
            return null;
        }
    }

    /**
     * Acquiring and then immediately releasing means the caller blocks until any running process
     * has given up the permit, and the permit is left free afterwards. After an interrupt the
     * method still reaches the release.
     */
    public static void awaitLock() {
        try {
            Session.lock.acquire();
        }
        catch (InterruptedException ex) {
            // diagnostic text is decoded and discarded
            int seed = ProcessText.seed();
            ProcessText.decode(5, 125, seed * 5 % seed == 0 ? "" : ReserveText.decode(103, 35, ""));
            int seed2 = ProcessText.seed();
            ProcessText.decode(5, 39, seed2 * 3 % seed2 != 0 ? PaddingText.decode("", 46, 49) : "");
        }
        Session.lock.release();
    }

    /**
     * Returns a target only when the rule's type matches the exception's category and the rule's
     * code matches the error. There are three accepted type strings, paired with categories 0, 1
     * and 2. The code matches either the error code written as text or a second fixed code string.
     * For example, with category 1, error code 404 and a rule of the second type and code "404",
     * the result is the rule's next value resolved through MessageFormatter.formatPlain(). A type
     * or category mismatch, or a non-matching code, gives null.
     */
    public final NextTarget matchError(final ConfigurationPage page, final String type, final String code, final String next, final boolean parentFirst, final int category, final int errorCode) {
        try {
            int seed = ProcessText.seed();
            // The three nested tests fall through to the code checks when any one type/category
            // pair matches; if none matches, the method returns null.
            if (!type.equalsIgnoreCase(ProcessText.decode(4, 68, seed * 3 % seed == 0 ? "" : TypeText.decode("", 85))) || category != 0) {
                int seed2 = ProcessText.seed();
                if (!type.equalsIgnoreCase(ProcessText.decode(3, 30, seed2 * 2 % seed2 == 0 ? "" : BackupText.decode(28, 52, ""))) || category != 1) {
                    int seed3 = ProcessText.seed();
                    if (!type.equalsIgnoreCase(ProcessText.decode(3, 67, seed3 * 2 % seed3 != 0 ? StartText.decode(77, "") : "")) || category != 2) {
                        return null;
                    }
                }
            }
            // The numeric code is turned into text so it can be compared case-insensitively with
            // the configured string.
            if (code.equalsIgnoreCase(String.valueOf(errorCode))) {
                // The next value may hold expressions, so it is resolved against the page before
                // it becomes the target; the rule's parent-first flag is carried over.
                return new NextTarget(page, MessageFormatter.formatPlain(page, next, null), parentFirst);
            }
            int seed4 = ProcessText.seed();
            if (code.equalsIgnoreCase(ProcessText.decode(2, 66, seed4 * 3 % seed4 != 0 ? ReserveText.decode(18, 91, "") : ""))) {
                return new NextTarget(page, MessageFormatter.formatPlain(page, next, null), parentFirst);
            }
        }
        catch (SessionException ex) {}
        return null;
    }

    /**
     * Checks the branch's error rules in order, and the first rule that matchError() accepts wins.
     * If none matches, the branch's own next value is used when it is non-blank, always with
     * parentFirst false and without formatPlain resolution. A null branch or no usable value gives
     * null.
     */
    public final NextTarget findBranchTarget(final ConfigurationPage page, final ConfigurationErrorBranch configurationErrorBranch, final AppException ex) {
        if (configurationErrorBranch != null) {
            try {
                for (final ConfigurationError configurationError : configurationErrorBranch.getErrors()) {
                    final NextTarget match = this.matchError(page, configurationError.getType(), configurationError.getCode(), configurationError.getNext(), configurationError.shouldProcessParentFirst(), ex.getCategory(), ex.getCode());
                    if (match != null) {
                        return match;
                    }
                }
                final String next = configurationErrorBranch.getNext();
                // A next value made only of whitespace counts as absent here.
                if (next != null && !next.trim().isEmpty()) {
                    return new NextTarget(page, next, false);
                }
            }
            catch (SessionException ignored) {}
        }
        return null;
    }

    /**
     * Chooses how to run the current step's function by comparing its function class
     * case-insensitively against a series of fixed strings. On a match, the function is cast to
     * the matching configuration subtype. Most matches first register the function with
     * RemoteBinder under the process id and then run their processor. A function class that
     * matches none of the strings does nothing, so the process waits there until something else
     * advances or resets it. step and process must already be set.
     */
    public final void dispatchFunction() {
        try {
            final ConfigurationProcessFunction function = this.step.getFunction();
            final String functionClass = function.getFunctionClass();
            final String processId = this.process.getProcessId();
            int seed = ProcessText.seed();
            if (functionClass.equalsIgnoreCase(ProcessText.decode(4, 125, seed * 2 % seed == 0 ? "" : StartText.decode(26, "")))) {
                // Service functions are the only ones wrapped in a ProcessInfo. They go to
                // FunctionProcess.register() rather than run(), and the resulting FunctionProcess
                // is kept in executor.
                final ConfigurationProcessFunctionVTService configurationProcessFunctionVTService = (ConfigurationProcessFunctionVTService)function;
                final ProcessInfo processInfo = new ProcessInfo(configurationProcessFunctionVTService.getServiceCode(), configurationProcessFunctionVTService.getIsAsync(), configurationProcessFunctionVTService.getMessage(), configurationProcessFunctionVTService.getAsyncNext(), configurationProcessFunctionVTService.getInputRegistersAsMap(), configurationProcessFunctionVTService.getInputArraysAsStringList());
                // The service's async flag and async next are passed into ProcessInfo, so
                // continuing the process after the call is left to FunctionProcess.
                this.executor = new FunctionProcess(this.context, processInfo);
                RemoteBinder.instance().bindService(processId, configurationProcessFunctionVTService, this.context);
                this.executor.register();
            }
            else {
                int seed2 = ProcessText.seed();
                if (functionClass.equalsIgnoreCase(ProcessText.decode(5, 110, seed2 * 5 % seed2 == 0 ? "" : BackupText.decode(16, 89, "")))) {
                    final ConfigurationProcessFunctionVTBranch branch = (ConfigurationProcessFunctionVTBranch)function;
                    final BranchProcessor branchProcessor = new BranchProcessor(this.context, branch);
                    RemoteBinder.instance().bindBranch(processId, branch, this.context);
                    branchProcessor.run();
                }
                else {
                    int seed3 = ProcessText.seed();
                    if (functionClass.equalsIgnoreCase(ProcessText.decode(3, 52, seed3 * 4 % seed3 == 0 ? "" : StepText.decode("", 59, 63)))) {
                        final ConfigurationProcessFunctionVTDumpStorage configurationProcessFunctionVTDumpStorage = (ConfigurationProcessFunctionVTDumpStorage)function;
                        final DumpStorageProcessor dumpStorageProcessor = new DumpStorageProcessor(this.context, configurationProcessFunctionVTDumpStorage);
                        RemoteBinder.instance().bindDumpStorage(processId, configurationProcessFunctionVTDumpStorage, this.context);
                        dumpStorageProcessor.run();
                    }
                    else {
                        int seed4 = ProcessText.seed();
                        if (functionClass.equalsIgnoreCase(ProcessText.decode(5, 30, seed4 * 4 % seed4 != 0 ? TypeText.decode("", 65) : ""))) {
                            final ConfigurationProcessFunctionVTStringUtils configurationProcessFunctionVTStringUtils = (ConfigurationProcessFunctionVTStringUtils)function;
                            final FunctionCallLoader functionCallLoader = new FunctionCallLoader(this.context, configurationProcessFunctionVTStringUtils);
                            RemoteBinder.instance().bindStringUtils(processId, configurationProcessFunctionVTStringUtils, this.context);
                            functionCallLoader.run();
                        }
                        else {
                            int seed5 = ProcessText.seed();
                            if (functionClass.equalsIgnoreCase(ProcessText.decode(4, 96, seed5 * 4 % seed5 == 0 ? "" : TypeText.decode("", 93)))) {
                                final ConfigurationProcessFunctionVTMath configurationProcessFunctionVTMath = (ConfigurationProcessFunctionVTMath)function;
                                final MathFunctionProcess mathFunctionProcess = new MathFunctionProcess(this.context, configurationProcessFunctionVTMath);
                                RemoteBinder.instance().bindMath(processId, configurationProcessFunctionVTMath, this.context);
                                // For math functions this calls stop() on the processor where the
                                // other branches call run().
                                mathFunctionProcess.stop();
                            }
                            else {
                                int seed6 = ProcessText.seed();
                                if (functionClass.equalsIgnoreCase(ProcessText.decode(5, 41, seed6 * 5 % seed6 == 0 ? "" : StartText.decode(63, "")))) {
                                    final ConfigurationProcessFunctionVTCallAPI configurationProcessFunctionVTCallAPI = (ConfigurationProcessFunctionVTCallAPI)function;
                                    final CallApiProcessor callApiProcessor = new CallApiProcessor(this.context, configurationProcessFunctionVTCallAPI);
                                    RemoteBinder.instance().bindCallApi(processId, configurationProcessFunctionVTCallAPI, this.context);
                                    callApiProcessor.run();
                                }
                                else {
                                    int seed7 = ProcessText.seed();
                                    if (functionClass.equalsIgnoreCase(ProcessText.decode(1, 2, seed7 * 3 % seed7 != 0 ? StepText.decode("", 36, 104) : ""))) {
                                        final ConfigurationProcessFunctionVTArray configurationProcessFunctionVTArray = (ConfigurationProcessFunctionVTArray)function;
                                        final FunctionArrayProcessor functionArrayProcessor = new FunctionArrayProcessor(this.context, configurationProcessFunctionVTArray);
                                        RemoteBinder.instance().bindArray(processId, configurationProcessFunctionVTArray, this.context);
                                        functionArrayProcessor.run();
                                    }
                                    else {
                                        int seed8 = ProcessText.seed();
                                        if (functionClass.equalsIgnoreCase(ProcessText.decode(2, 114, seed8 * 4 % seed8 != 0 ? ProcessText.decode(76, 85, "") : ""))) {
                                            // Tracking functions run without being bound through
                                            // RemoteBinder.
                                            new TrackingProcessor(this.context, (ConfigurationProcessFunctionVTTrackingUtils)function).run();
                                        }
                                        else {
                                            int seed9 = ProcessText.seed();
                                            if (functionClass.equalsIgnoreCase(ProcessText.decode(2, 99, seed9 * 5 % seed9 == 0 ? "" : AdvanceText.decode("", 83)))) {
                                                final ConfigurationProcessFunctionVTCache configurationProcessFunctionVTCache = (ConfigurationProcessFunctionVTCache)function;
                                                final CacheProcessor cacheProcessor = new CacheProcessor(this.context, configurationProcessFunctionVTCache);
                                                RemoteBinder.instance().bindCache(processId, configurationProcessFunctionVTCache, this.context);
                                                cacheProcessor.run();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (AppException ex) {
            // An AppException from any processor or binding call goes to handleError() with the
            // session's own page, which frees the permit and picks an error target.
            this.handleError(this.context, ex);
        }
    }

    /**
     * Does nothing when no process is bound. The event's attributes are built lazily in
     * getAttributes(): the status is captured when this method is called, but the process id is
     * read from the session only when the attributes are requested. If the process has been
     * cleared by then, the id attribute is an empty string.
     */
    public final void reportEvent(final String status) {
        try {
            if (this.process == null) {
                return;
            }
            EventBus.getInstance().dispatch(new Event2() {
                @Override
                public String getType() {
                    int seed = TypeText.seed();
                    return TypeText.decode(seed * 3 % seed != 0 ? StartText.decode(97, "") : "", 3);
                }

                @Override
                public Map<String, String> getAttributes() {
                    try {
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        int seed = EventKeyText.seed();
                        hashMap.put(EventKeyText.decode(seed * 2 % seed == 0 ? "" : AdvanceText.decode("", 26), 97, 5), status);
                        int seed2 = EventKeyText.seed();
                        // Reads the process through Session.this, not a captured local, so the
                        // value reflects the session at read time.
                        hashMap.put(EventKeyText.decode(seed2 * 4 % seed2 != 0 ? ProcessText.decode(37, 27, "") : "", 111, 5), String.valueOf(getProcess(Session.this) != null ? getProcess(Session.this).getProcessId() : ""));
                        return hashMap;
                    }
                    catch (SessionException ex) {
                        return null;
                    }
                }
            });
        }
        catch (SessionException ignored) {}
    }

    /**
     * Resolves an error target, climbing parent pages while the current target is missing or
     * marked parent-first. At each level it takes the error branch of the parent page's context,
     * or of the global reader once the root is passed, and findBranchTarget() may replace the
     * target. For example, page P with parent Q and a parent-first target: the first pass moves to
     * Q and applies Q's branch. If that gives a non-parent-first target, the next pass stops and
     * calls copyFile(Q, P, newTarget, originalTarget).
     */
    public final void propagate(final ConfigurationPage configurationPage, final AppException ex, final NextTarget nextTarget) {
        try {
            ConfigurationPage currentPage = configurationPage;
            NextTarget currentTarget = nextTarget;
            // walk up the parent pages until a target is found
            while (true) {
                // The && binds tighter than ||, so the loop stops on a usable non-parent-first
                // target, on a null starting page, or once the climb has passed the root.
                if (currentTarget.hasTarget() && !currentTarget.isParentFirst() || configurationPage == null || currentPage == null) {
                    final String targetPrefix = currentTarget.getTargetPrefix();
                    if (!targetPrefix.equals("") && !targetPrefix.equals("") || targetPrefix.isEmpty()) {
                        Session.observable.setChanged();
                        Session.observable.notifyObservers(currentTarget);
                    }
                    // Always reports a non-completed state with an empty prefix before handing the
                    // target over.
                    this.reportState("", false);
                    if (currentPage != configurationPage && currentTarget.hasTarget()) {
                        // The original target is passed as the last argument only when the
                        // original was parent-first, so the receiver can use both the ancestor's
                        // target and the one that deferred to it.
                        ServiceRegistry.getSessionControl().copyFile(currentPage, configurationPage, currentTarget.getTarget(), nextTarget.isParentFirst() ? nextTarget.getTarget() : null);
                        return;
                    }
                    // Reached when no ancestor was visited or none produced a target, so the
                    // target given to attach() may be null.
                    ServiceRegistry.getSessionControl().attach(currentPage, currentTarget.getTarget());
                    return;
                }
                // Re-read on every pass. Without a global reader the climb stops with only a state
                // report, no observer notification and no attach.
                ConfigurationReader reader = Preferences.getInstance().getReader();
                if (reader == null) {
                    this.reportState("", false);
                    return;
                }
                if (currentPage.getParentPage() != null) {
                    currentPage = currentPage.getParentPage();
                    if (currentPage != null) {
                        // When currentPage has a parent, the reader becomes the parent's context.
                        reader = currentPage.getContext();
                    }
                }
                else {
                    // At the root the page becomes null and the reader stays global. The next loop
                    // test then stops the climb after this last branch lookup.
                    currentPage = null;
                }
                final ConfigurationErrorBranch errorBranch = reader.getErrorBranch();
                if (errorBranch != null) {
                    final NextTarget branchTarget = this.findBranchTarget(currentPage, errorBranch, ex);
                    // A branch that yields nothing leaves the previous target in place, so a
                    // parent-first target survives to the root if no ancestor overrides it.
                    if (branchTarget != null && branchTarget.hasTarget()) {
                        currentTarget = branchTarget;
                    }
                }
            }
        }
        catch (SessionException ignored) {}
    }

    /**
     * Removes the bound process's next target, which advance() would otherwise attach on
     * completion.
     */
    public void clearNext() {
        try {
            this.process.setNext(null);
        }
        catch (SessionException ignored) {}
    }

    /**
     * Looks up only the given page's own error branch, or the global reader's branch when the page
     * is null; it does not climb parents. It returns null whenever the global reader is missing,
     * even if a page is given, so fallBack() then uses the exception hint.
     */
    public NextTarget findErrorTarget(final ConfigurationPage configurationPage, final AppException ex) {
        NextTarget result = null;
        try {
            final ConfigurationReader reader = Preferences.getInstance().getReader();
            if (reader == null) {
                return null;
            }
            final ConfigurationErrorBranch errorBranch = (configurationPage != null ? configurationPage.getContext() : reader).getErrorBranch();
            if (errorBranch != null) {
                final NextTarget branchTarget = this.findBranchTarget(configurationPage, errorBranch, ex);
                if (branchTarget != null && branchTarget.hasTarget()) {
                    result = branchTarget;
                }
            }
        }
        catch (SessionException ignored) {}
        return result;
    }

    /**
     * The step's own next step wins: it is resolved through formatPlain() and parsed as an int.
     * Otherwise the result is the id of the step that follows it in the process's list order. For
     * example, with steps [10, 20, 30], step 20 without a next step gives 30 and step 30 gives -1.
     * A null step, or a step id not in the list, also gives -1; a SessionException gives 0.
     */
    public int findNextStepId(final ConfigurationProcess configurationProcess, final ConfigurationProcessStep configurationProcessStep) {
        if (configurationProcessStep == null) {
            return -1;
        }
        try {
            // diagnostic text is decoded and discarded
            int seed = StepText.seed();
            StepText.decode(seed * 3 % seed == 0 ? "" : StateText.decode(75, ""), 6, 25);
            int seed2;
            new StringBuilder(StepText.decode((seed2 = StepText.seed()) * 5 % seed2 != 0 ? TypeText.decode("", 42) : "", 6, 59)).append(configurationProcessStep).append("").toString();
            final int stepId = configurationProcessStep.getStepId();
            int seed3 = StepText.seed();
            StepText.decode(seed3 * 2 % seed3 != 0 ? PaddingText.decode("", 58, 54) : "", 4, 45);
            int seed4;
            new StringBuilder(StepText.decode((seed4 = StepText.seed()) * 5 % seed4 == 0 ? "" : AdvanceText.decode("", 94), 2, 41)).append(stepId).append("").toString();
            final String nextStep = configurationProcessStep.getNextStep();
            // Resolution uses the session's page, not the process, so expressions in the next step
            // see the page state.
            final String resolvedStep = MessageFormatter.formatPlain(this.context, nextStep, null);
            if (resolvedStep != null && !resolvedStep.equals("")) {
                // A resolved value that is not a whole number makes parseInt() throw
                // NumberFormatException, which this method does not catch.
                return Integer.parseInt(resolvedStep);
            }
            final List<ConfigurationProcessStep> steps = configurationProcess.getSteps();
            for (int i = 0; i < steps.size(); i++) {
                if (stepId == steps.get(i).getStepId()) {
                    // Moves the index to the entry after the match; list order, not numeric order,
                    // decides the successor.
                    i++;
                    if (i < steps.size()) {
                        return steps.get(i).getStepId();
                    }
                    return -1;
                }
            }
            return -1;
        }
        catch (SessionException ex) {
            return 0;
        }
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Stores the successor id in currentStepId before deciding anything else. A real id leads
     * either to dispatching that step or to reporting that the step is missing. -1 finishes the
     * process: the permit is freed, a status event is sent, the process's next value is resolved,
     * state is cleared, and observers, the state event and attach() all receive the target.
     */
    public void advance() {
        try {
            final int nextStepId = this.currentStepId = this.findNextStepId(this.process, this.step);
            String prefix = "";
            if (nextStepId != -1) {
                if (this.process == null) {
                    return;
                }
                // The previous step's id and function class are captured before step is
                // overwritten on the next line, because the missing-step message names them.
                final int stepId = this.step.getStepId();
                final String functionClass = this.step.getFunction().getFunctionClass();
                // The assignment replaces step even when the lookup fails, leaving step null on
                // the missing-step path.
                if ((this.step = this.process.getStepById(this.currentStepId)) == null) {
                    final int missingStepId = this.currentStepId;
                    final String processId = this.process.getProcessId();
                    final String previousStepText = String.valueOf(stepId);
                    final String missingStepText = String.valueOf(missingStepId);
                    final Rules rules = ServiceRegistry.getRules();
                    int seed = AdvanceText.seed();
                    // The rule set can supply a message template. A null template, or one equal to
                    // a fixed string, selects the built-in message; any other template has its
                    // placeholders replaced.
                    final String template = rules.substitute("", AdvanceText.decode(seed * 3 % seed != 0 ? StartText.decode(72, "") : "", 5));
                    boolean useDefaultMessage = false;
                    if (template != null) {
                        int seed2 = AdvanceText.seed();
                        if (template.equalsIgnoreCase(AdvanceText.decode(seed2 * 4 % seed2 == 0 ? "" : ProcessText.decode(63, 38, ""), 3))) {
                            useDefaultMessage = true;
                        }
                    }
                    else {
                        useDefaultMessage = true;
                    }
                    final String message;
                    if (useDefaultMessage) {
                        int seed2;
                        // The built-in message joins fixed text with the missing step id, the
                        // previous function class, the previous step id and the process id, in
                        // that order.
                        final StringBuilder builder = new StringBuilder(AdvanceText.decode((seed2 = AdvanceText.seed()) * 3 % seed2 != 0 ? ReserveText.decode(78, 85, "") : "", 5)).append(missingStepText);
                        int seed3 = AdvanceText.seed();
                        final StringBuilder builder2 = builder.append(AdvanceText.decode(seed3 * 2 % seed3 == 0 ? "" : StepText.decode("", 125, 88), 2)).append(functionClass);
                        int seed4 = AdvanceText.seed();
                        final StringBuilder builder3 = builder2.append(AdvanceText.decode(seed4 * 2 % seed4 != 0 ? ProcessText.decode(91, 40, "") : "", 3)).append(previousStepText);
                        int seed5 = AdvanceText.seed();
                        message = builder3.append(AdvanceText.decode(seed5 * 3 % seed5 != 0 ? StateText.decode(1, "") : "", 4)).append(processId).append("").toString();
                    }
                    else {
                        int seed2 = AdvanceText.seed();
                        // replaceAll() treats each pattern as a regular expression and treats $
                        // and \ in the replacement values as group references and escapes.
                        final String withMissingStep = template.replaceAll(AdvanceText.decode(seed2 * 5 % seed2 != 0 ? StateText.decode(22, "") : "", 4), missingStepText);
                        int seed3 = AdvanceText.seed();
                        final String withFunctionClass = withMissingStep.replaceAll(AdvanceText.decode(seed3 * 2 % seed3 == 0 ? "" : StateText.decode(104, ""), 3), functionClass);
                        int seed4 = AdvanceText.seed();
                        final String withPreviousStep = withFunctionClass.replaceAll(AdvanceText.decode(seed4 * 4 % seed4 != 0 ? ProcessText.decode(41, 46, "") : "", 4), previousStepText);
                        int seed5 = AdvanceText.seed();
                        message = withPreviousStep.replaceAll(AdvanceText.decode(seed5 * 3 % seed5 == 0 ? "" : BackupText.decode(2, 11, ""), 3), processId);
                    }
                    // This path returns without releasing the permit or resetting process state,
                    // so the session stays busy until handleError(), fallBack() or setReady(true)
                    // frees it.
                    ServiceRegistry.getSessionControl().putAt(617, message);
                    return;
                }
                this.dispatchFunction();
                return;
            }
            // Completion path: the session goes back to ready and the permit from start() is
            // returned before any notification.
            this.ready = true;
            Session.lock.release();
            if (this.process == null) {
                return;
            }
            int seed = AdvanceText.seed();
            this.reportEvent(AdvanceText.decode(seed * 2 % seed != 0 ? BackupText.decode(16, 55, "") : "", 6));
            // Read before the process is cleared below, since it is needed after the reset.
            final String next = this.process.getNext();
            // diagnostic text is decoded and discarded
            int seed2 = AdvanceText.seed();
            AdvanceText.decode(seed2 * 3 % seed2 != 0 ? StepText.decode("", 81, 59) : "", 4);
            int seed3;
            new StringBuilder(AdvanceText.decode((seed3 = AdvanceText.seed()) * 2 % seed3 != 0 ? TypeText.decode("", 64) : "", 2)).append(next).toString();
            final String target = MessageFormatter.formatPlain(this.context, next, null);
            int seed4 = AdvanceText.seed();
            AdvanceText.decode(seed4 * 5 % seed4 != 0 ? StepText.decode("", 123, 92) : "", 5);
            int seed5;
            new StringBuilder(AdvanceText.decode((seed5 = AdvanceText.seed()) * 4 % seed5 == 0 ? "" : BackupText.decode(17, 26, ""), 2)).append(target).toString();
            // Resets to the idle markers before observers and attach() run, so a new process can
            // be bound and started from their callbacks.
            this.process = null;
            this.step = null;
            this.currentStepId = -2;
            if (target != null && !target.isEmpty()) {
                // The prefix is the first character of the resolved target, or empty when the
                // target is null or empty.
                prefix = target.substring(0, 1);
            }
            if (prefix.isEmpty() || !prefix.equals("") && !prefix.equals("")) {
                Session.observable.setChanged();
                Session.observable.notifyObservers(target);
            }
            // Unlike propagate(), completion reports the real prefix and marks the state as
            // completed.
            this.reportState(prefix, true);
            ServiceRegistry.getSessionControl().attach(this.context, target);
        }
        catch (SessionException ignored) {}
    }

    /**
     * Frees the permit, sets ready and sends an error status event before choosing a target. The
     * exception's hint is used first. If the hint is empty and a process is running, the current
     * step's on-error rules are tried in order through matchError(), resolved against the
     * session's page. If none matches, or the step has no on-error section, the section's
     * non-blank next value is used, or else the process's on-error next. The session is then reset
     * and propagate() runs from the page passed in.
     */
    public void handleError(final ConfigurationPage page, final AppException ex) {
        try {
            Session.lock.release();
            this.ready = true;
            int seed = StepText.seed();
            this.reportEvent(StepText.decode(seed * 3 % seed != 0 ? PaddingText.decode("", 35, 81) : "", 2, 94));
            NextTarget nextTarget = new NextTarget(page, ex.getHint(), false);
            // Leaving the labelled block early skips the fallback assignments below; it happens
            // only when an on-error rule matched.
            resolved: {
                if (this.process != null && !nextTarget.hasTarget()) {
                    // Uses currentStepId, which advance() has already moved on when the failure
                    // came from a step it dispatched.
                    final ConfigurationProcessStep step = this.process.getStepById(this.currentStepId);
                    // diagnostic text is decoded and discarded
                    int seed2 = StepText.seed();
                    StepText.decode(seed2 * 5 % seed2 != 0 ? AdvanceText.decode("", 59) : "", 4, 106);
                    int seed3;
                    new StringBuilder(StepText.decode((seed3 = StepText.seed()) * 2 % seed3 == 0 ? "" : AdvanceText.decode("", 50), 3, 6)).append(step.getStepId()).append("").toString();
                    int seed4 = StepText.seed();
                    StepText.decode(seed4 * 5 % seed4 != 0 ? PaddingText.decode("", 92, 45) : "", 3, 38);
                    int seed5;
                    final StringBuilder builder = new StringBuilder(StepText.decode((seed5 = StepText.seed()) * 5 % seed5 == 0 ? "" : StepText.decode("", 64, 89), 1, 46)).append(step.getStepId());
                    int seed6 = StepText.seed();
                    builder.append(StepText.decode(seed6 * 2 % seed6 != 0 ? StepText.decode("", 21, 42) : "", 5, 125)).toString();
                    int seed7 = StepText.seed();
                    StepText.decode(seed7 * 5 % seed7 != 0 ? AdvanceText.decode("", 87) : "", 3, 28);
                    int seed8;
                    final StringBuilder builder2 = new StringBuilder(StepText.decode((seed8 = StepText.seed()) * 5 % seed8 == 0 ? "" : StepText.decode("", 34, 47), 2, 64)).append(step.getStepId());
                    int seed9 = StepText.seed();
                    builder2.append(StepText.decode(seed9 * 2 % seed9 == 0 ? "" : EventKeyText.decode("", 116, 114), 4, 74)).append(ex.getCategory()).toString();
                    int seed10 = StepText.seed();
                    StepText.decode(seed10 * 3 % seed10 == 0 ? "" : ProcessText.decode(36, 15, ""), 3, 54);
                    int seed11;
                    final StringBuilder builder3 = new StringBuilder(StepText.decode((seed11 = StepText.seed()) * 4 % seed11 == 0 ? "" : TypeText.decode("", 1), 1, 28)).append(step.getStepId());
                    int seed12 = StepText.seed();
                    builder3.append(StepText.decode(seed12 * 5 % seed12 == 0 ? "" : TypeText.decode("", 82), 5, 108)).append(ex.getDetail()).toString();
                    int seed13 = StepText.seed();
                    StepText.decode(seed13 * 3 % seed13 != 0 ? ReserveText.decode(51, 3, "") : "", 3, 61);
                    int seed14;
                    final StringBuilder builder4 = new StringBuilder(StepText.decode((seed14 = StepText.seed()) * 2 % seed14 != 0 ? ProcessText.decode(58, 91, "") : "", 4, 64)).append(step.getStepId());
                    int seed15 = StepText.seed();
                    builder4.append(StepText.decode(seed15 * 5 % seed15 == 0 ? "" : AdvanceText.decode("", 76), 5, 98)).append(ex.getCode()).toString();
                    final ConfigurationProcessStepOnError onError = step.getOnError();
                    scanErrors: {
                        if (onError != null) {
                            final Iterator<ConfigurationProcessStepError> iterator = onError.getErrors().iterator();
                            // The loop ends in one of two ways: a matching rule leaves nextTarget
                            // non-null and exits the whole resolution block, or the iterator runs
                            // out and control goes to the fallback below.
                            do {
                                if (!iterator.hasNext()) {
                                    break scanErrors;
                                }
                                final ConfigurationProcessStepError configurationProcessStepError = iterator.next();
                                int seed16 = StepText.seed();
                                StepText.decode(seed16 * 3 % seed16 == 0 ? "" : StepText.decode("", 35, 11), 3, 123);
                                int seed17;
                                final StringBuilder builder5 = new StringBuilder(StepText.decode((seed17 = StepText.seed()) * 5 % seed17 != 0 ? StateText.decode(120, "") : "", 3, 75)).append(step.getStepId());
                                int seed18 = StepText.seed();
                                builder5.append(StepText.decode(seed18 * 4 % seed18 == 0 ? "" : ProcessText.decode(79, 120, ""), 4, 43)).append(configurationProcessStepError.getType()).toString();
                                int seed19 = StepText.seed();
                                StepText.decode(seed19 * 5 % seed19 == 0 ? "" : AdvanceText.decode("", 98), 4, 76);
                                int seed20;
                                final StringBuilder builder6 = new StringBuilder(StepText.decode((seed20 = StepText.seed()) * 4 % seed20 == 0 ? "" : TypeText.decode("", 53), 2, 67)).append(step.getStepId());
                                int seed21 = StepText.seed();
                                builder6.append(StepText.decode(seed21 * 5 % seed21 != 0 ? BackupText.decode(125, 110, "") : "", 3, 11)).append(configurationProcessStepError.getCode()).toString();
                                int seed22 = StepText.seed();
                                StepText.decode(seed22 * 3 % seed22 == 0 ? "" : StateText.decode(26, ""), 2, 109);
                                int seed23;
                                final StringBuilder builder7 = new StringBuilder(StepText.decode((seed23 = StepText.seed()) * 5 % seed23 != 0 ? ProcessText.decode(81, 74, "") : "", 5, 16)).append(step.getStepId());
                                int seed24 = StepText.seed();
                                builder7.append(StepText.decode(seed24 * 5 % seed24 == 0 ? "" : BackupText.decode(16, 60, ""), 1, 29)).append(configurationProcessStepError.getNext()).toString();
                                // Each pass overwrites nextTarget, so a rule that does not match
                                // sets it back to null and the loop continues.
                                nextTarget = this.matchError(this.context, configurationProcessStepError.getType(), configurationProcessStepError.getCode(), configurationProcessStepError.getNext(), configurationProcessStepError.shouldProcessParentFirst(), ex.getCategory(), ex.getCode());
                            } while (nextTarget == null);
                            break resolved;
                        }
                    }
                    final String next = onError != null ? onError.getNext() : null;
                    if (next != null && !next.trim().equals("")) {
                        nextTarget = new NextTarget(this.context, next, false);
                    }
                    else {
                        // The process-level on-error next is used as written, not resolved through
                        // formatPlain(), and may be null or empty.
                        nextTarget = new NextTarget(this.context, this.process.getOnerrornext(), false);
                    }
                }
            }
            // State is cleared before propagate(), so the observers and attach() calls it triggers
            // see an idle session.
            this.process = null;
            this.step = null;
            this.currentStepId = -2;
            this.propagate(page, ex, nextTarget);
        }
        catch (SessionException ignored) {}
    }

    /**
     * Handles an error with no step involved: it frees the permit and marks the session ready. The
     * target is looked up in the page's error branch through findErrorTarget() and falls back to
     * the exception hint. Unlike handleError(), it sends no status event and leaves process, step
     * and currentStepId untouched.
     */
    public void fallBack(final ConfigurationPage configurationPage, final AppException ex) {
        try {
            Session.lock.release();
            this.ready = true;
            final NextTarget nextTarget = this.findErrorTarget(configurationPage, ex);
            this.propagate(configurationPage, ex, nextTarget == null ? new NextTarget(configurationPage, ex.getHint(), false) : nextTarget);
        }
        catch (SessionException ignored) {}
    }

    /**
     * Dispatches a state event carrying the target prefix and the completion flag as a string.
     * When a page is bound, the page key is added too. As in reportEvent(), the map is built only
     * when getAttributes() is called, so the page key reflects the session at that moment.
     */
    public void reportState(final String prefix, final boolean completed) {
        try {
            EventBus.getInstance().dispatch(new Event2() {
                @Override
                public String getType() {
                    int seed = StateText.seed();
                    return StateText.decode(1, seed * 3 % seed == 0 ? "" : AdvanceText.decode("", 55));
                }

                @Override
                public Map<String, String> getAttributes() {
                    try {
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        int seed = AdvanceText.seed();
                        hashMap.put(AdvanceText.decode(seed * 5 % seed == 0 ? "" : BackupText.decode(39, 105, ""), 4), prefix);
                        int seed2 = AdvanceText.seed();
                        hashMap.put(AdvanceText.decode(seed2 * 4 % seed2 == 0 ? "" : EventKeyText.decode("", 47, 84), 1), String.valueOf(completed));
                        if (getContext(Session.this) != null) {
                            int seed3 = AdvanceText.seed();
                            hashMap.put(AdvanceText.decode(seed3 * 4 % seed3 == 0 ? "" : TypeText.decode("", 80), 3), getContext(Session.this).getKey());
                        }
                        return hashMap;
                    }
                    catch (SessionException ex) {
                        return null;
                    }
                }
            });
        }
        catch (SessionException ignored) {}
    }

    /**
     * Blocks until the single permit is free, so only one process runs at a time; bind() must have
     * set the process first. A process with no steps goes straight to advance(). After a previous
     * completion or reset step is null, so advance() takes its finishing path at once. Otherwise
     * the first step in list order becomes current and is dispatched. When the run ends, the
     * permit is released by advance(), handleError(), fallBack() or setReady().
     */
    public void start() {
        try {
            Session.lock.acquire();
            if (this.process == null) {
                int seed;
                throw new RuntimeException(new StringBuilder(StartText.decode(2, (seed = StartText.seed()) * 2 % seed == 0 ? "" : StepText.decode("", 72, 34))).append(this.process.getProcessId()).toString());
            }
            int seed = StartText.seed();
            this.reportEvent(StartText.decode(4, seed * 4 % seed != 0 ? PaddingText.decode("", 121, 72) : ""));
            if (this.process.getSteps().size() <= 0) {
                this.advance();
                return;
            }
            // The first list entry is chosen, whatever its numeric id, and its id is then looked
            // up again through getStepById().
            final int firstStepId = this.currentStepId = this.process.getSteps().get(0).getStepId();
            this.step = this.process.getStepById(firstStepId);
            this.dispatchFunction();
        }
        catch (InterruptedException ex) {
            // diagnostic text is decoded and discarded
            int seed = StartText.seed();
            StartText.decode(5, seed * 3 % seed == 0 ? "" : ReserveText.decode(124, 69, ""));
            int seed2 = StartText.seed();
            StartText.decode(2, seed2 * 5 % seed2 == 0 ? "" : EventKeyText.decode("", 9, 72));
        }
    }

    /**
     * Only stores the page and process; it takes no lock and does not check whether a process is
     * already running.
     */
    public void bind(final ConfigurationPage configurationPage, final ConfigurationProcess configurationProcess) {
        try {
            this.context = configurationPage;
            this.process = configurationProcess;
        }
        catch (SessionException ignored) {}
    }

    /**
     * The permit is released only on a false-to-true change, so repeated setReady(true) calls do
     * not add extra permits.
     */
    public void setReady(final boolean b) {
        try {
            if (b && !this.ready) {
                Session.lock.release();
            }
            this.ready = b;
        }
        catch (SessionException ignored) {}
    }

    /**
     * Test-and-set on ready: returns true only to the caller that changes it from true to false,
     * and false when the session is already claimed.
     */
    public boolean claimReady() {
        boolean claimed = false;
        try {
            if (!this.ready) {
                return false;
            }
            this.ready = false;
            claimed = true;
        }
        catch (SessionException ignored) {}
        return claimed;
    }

    static {
        // One permit allows a single process to run at a time across every Session.
        try {
            Session.lock = new Semaphore(1);
        }
        catch (SessionException ignored) {}
        // Created after the lock so both exist before any instance method runs.
        observable = new StepObservable((byte) 0);
    }

    /**
     * Pairs a target string with a flag that tells propagate() to let ancestor pages decide first.
     * The page argument of the constructor is not stored.
     */
    public final class NextTarget
    {
        public String target;
        public boolean parentFirst;

        public NextTarget(final ConfigurationPage configurationPage, final String target, final boolean parentFirst) {
            this.target = target;
            this.parentFirst = parentFirst;
        }

        /**
         * Any non-empty string counts, including whitespace only.
         */
        public final boolean hasTarget() {
            boolean hasTarget = false;
            try {
                if (this.target != null && !this.target.isEmpty()) {
                    hasTarget = true;
                }
            }
            catch (SessionException ignored) {}
            return hasTarget;
        }

        public final String getTarget() {
            return this.target;
        }

        /**
         * Gives the first character of a present target, otherwise an empty string; it gives null
         * only if SessionException is thrown.
         */
        public final String getTargetPrefix() {
            try {
                if (this.hasTarget()) {
                    return this.target.substring(0, 1);
                }
                return "";
            }
            catch (SessionException ex) {
                return null;
            }
        }

        public final boolean isParentFirst() {
            return this.parentFirst;
        }
    }

    /**
     * Observable.setChanged() is protected, so this override makes it public, letting Session mark
     * the observable changed before calling notifyObservers().
     */
    public static final class StepObservable extends Observable
    {
        public StepObservable() {}

        /**
         * The byte argument is ignored; this constructor behaves exactly like the no-argument one.
         */
        public StepObservable(final byte marker) {
            this();
        }

        @Override
        public synchronized void setChanged() {
            super.setChanged();
        }
    }
}
