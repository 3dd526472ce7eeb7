/*
 * Defines an App Inventor screen named finish with a label, an image and a Restart button whose
 * click opens Screen1, and builds that screen at runtime. run tests
 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St: when it is not FALSE, properties and components go
 * straight to the runtime; otherwise, title promises, component descriptors and event pairs are
 * queued in list fields. $define calls run and then works through those queues: it registers
 * events, binds global variables, forces promises, and creates, configures and initializes each
 * component. FinishFrame dispatches the ModuleMethod fields back to these methods by selector.
 * dispatchEvent sends component events to handlers stored in the form environment.
 */
package valvadex.ai_rossini_giulia.Storia;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class finish extends Form implements Runnable {
  /**
   * Symbol and value constants shared by run, the init methods, Restart$Click and $define. Each
   * symbol's text is the string given to it in the static block below.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_CLICK;
  static final SimpleSymbol SYM_RESTART_CLICK;
  static final SimpleSymbol SYM_TEXT_TYPE;
  /**
   * One-element type list paired with the single Screen1 argument that Restart$Click passes to
   * open-another-screen.
   */
  static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
  static final FString BUTTON_TYPE;
  static final SimpleSymbol SYM_RESTART;
  /**
   * The REPL and queued variants hold the same class name. The REPL strings go to
   * runtime.addComponentWithinRepl, while the others are queued and later instantiated by
   * Invoke.make in $define.
   */
  static final FString BUTTON_TYPE_REPL;
  static final FString IMAGE_TYPE;
  static final SimpleSymbol SYM_PICTURE;
  /**
   * Used for both Height and Width of Immagine1, so the image is set to 250 by 250. LABEL_SIZE
   * does the same for Etichetta1 with 90.
   */
  static final IntNum IMAGE_SIZE;
  static final SimpleSymbol SYM_IMMAGINE1;
  static final FString IMAGE_TYPE_REPL;
  static final FString LABEL_TYPE;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_WIDTH;
  static final SimpleSymbol SYM_NUMBER_TYPE;
  static final IntNum LABEL_SIZE;
  static final SimpleSymbol SYM_HEIGHT;
  static final SimpleSymbol SYM_ETICHETTA1;
  static final FString LABEL_TYPE_REPL;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_FINISH;
  static {
    // A static initializer cannot declare checked exceptions, so any Throwable is rethrown
    // unchecked through sneakyThrow.
    try {
      SYM_LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler").readResolve());
      SYM_DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent").readResolve());
      SYM_SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error").readResolve());
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation").readResolve());
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars").readResolve());
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components").readResolve());
      SYM_ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events").readResolve());
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment").readResolve());
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment").readResolve());
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment").readResolve());
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment").readResolve());
      SYM_ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form").readResolve());
      SYM_CLICK = (SimpleSymbol)(new SimpleSymbol("Click").readResolve());
      SYM_RESTART_CLICK = (SimpleSymbol)(new SimpleSymbol("Restart$Click").readResolve());
      SYM_TEXT_TYPE = (SimpleSymbol)(new SimpleSymbol("text").readResolve());
      // The file name and line only attach a source position to OPEN_SCREEN_ARG_TYPES. Neither is
      // read anywhere else.
      final String filename =
          "/tmp/1458662488368_0.22351109115458645-0/youngandroidproject/../src/valvadex/ai_sample_user/Storia/finish.yail";
      final int line = 180302;
      OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(SYM_TEXT_TYPE, LList.Empty, filename, line);
      BUTTON_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      SYM_RESTART = (SimpleSymbol)(new SimpleSymbol("Restart").readResolve());
      BUTTON_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      SYM_PICTURE = (SimpleSymbol)(new SimpleSymbol("Picture").readResolve());
      IMAGE_SIZE = IntNum.make(250);
      SYM_IMMAGINE1 = (SimpleSymbol)(new SimpleSymbol("Immagine1").readResolve());
      IMAGE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      SYM_TEXT = (SimpleSymbol)(new SimpleSymbol("Text").readResolve());
      SYM_WIDTH = (SimpleSymbol)(new SimpleSymbol("Width").readResolve());
      SYM_NUMBER_TYPE = (SimpleSymbol)(new SimpleSymbol("number").readResolve());
      LABEL_SIZE = IntNum.make(90);
      SYM_HEIGHT = (SimpleSymbol)(new SimpleSymbol("Height").readResolve());
      SYM_ETICHETTA1 = (SimpleSymbol)(new SimpleSymbol("Etichetta1").readResolve());
      LABEL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Label");
      SYM_TITLE = (SimpleSymbol)(new SimpleSymbol("Title").readResolve());
      SYM_APP_NAME = (SimpleSymbol)(new SimpleSymbol("AppName").readResolve());
      SYM_THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*").readResolve());
      SYM_GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage").readResolve());
      SYM_FINISH = (SimpleSymbol)(new SimpleSymbol("finish").readResolve());
    } catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }
  /**
   * Creates one FinishFrame shared by every ModuleMethod. Each selector passed here must equal the
   * case in FinishFrame that calls the intended method; changing one without the other routes
   * calls to the wrong code.
   */
  public finish() {
    ModuleInfo.register(this);
    FinishFrame frame0 = new FinishFrame();
    // The frame dispatches through this field, so it must be set before any ModuleMethod is
    // invoked.
    frame0.form = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame0, 1, SYM_ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame0, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame0, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame0, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame0, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame0, 7, SYM_ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame0, 8, SYM_ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame0, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame0, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame0, 11, SYM_SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame0, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame0, 13, SYM_DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame0, 14, SYM_LOOKUP_HANDLER, 8194);
    // These thunk fields are static but are reassigned by every constructor call. This is harmless
    // because their selectors, 15 and 17 to 23, call only static methods.
    nullValueThunk = new ModuleMethod(frame0, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3689090149683970888.scm:542");
    this.$define = new ModuleMethod(frame0, 16, "$define", 0);
    titleThunk = new ModuleMethod(frame0, 17, null, 0);
    labelReplInitThunk = new ModuleMethod(frame0, 18, null, 0);
    labelInitThunk = new ModuleMethod(frame0, 19, null, 0);
    imageReplInitThunk = new ModuleMethod(frame0, 20, null, 0);
    imageInitThunk = new ModuleMethod(frame0, 21, null, 0);
    buttonReplInitThunk = new ModuleMethod(frame0, 22, null, 0);
    buttonInitThunk = new ModuleMethod(frame0, 23, null, 0);
    this.Restart$Click = new ModuleMethod(frame0, 24, SYM_RESTART_CLICK, 0);
  }

  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      this.run($ctx);
      $ex = null;
    } catch (Throwable $caught) {
      $ex = $caught;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  public final void run(CallContext $ctx) throws Throwable {
    // When entered through run(), this is the VoidConsumer installed there.
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The environment names come from the form symbol, giving finish and finish-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FINISH));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_FINISH), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // The static reference stays null while run works. $define sets it to this only after run
    // returns.
    finish = null;
    this.form$Mnname$Mnsymbol = SYM_FINISH;
    // Each add-to method conses onto the front of these lists, so they hold entries newest first.
    // $define reverses them to restore the order in which they were added.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Any value other than Boolean.FALSE selects the immediate path; FALSE defers the work to
    // $define. The same test is repeated for each component and for the event below.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_FINISH, SYM_APP_NAME, "Quiz2", SYM_TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_FINISH, SYM_TITLE, "finish", SYM_TEXT_TYPE), $result);
    } else {
      // The Promise is forced in $define after global variables are bound and before any component
      // is created, so titleThunk's properties are set exactly once.
      this.addToFormDoAfterCreation(new Promise(titleThunk));
    }
    // In the queued path, $define fills this field by name through SlotSet.set$Mnfield$Ex. The
    // component symbol must therefore spell the field name exactly, as Etichetta1 does here.
    this.Etichetta1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FINISH, LABEL_TYPE_REPL, SYM_ETICHETTA1, labelReplInitThunk), $result);
    } else {
      this.addToComponents(SYM_FINISH, LABEL_TYPE, SYM_ETICHETTA1, labelInitThunk);
    }
    this.Immagine1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FINISH, IMAGE_TYPE_REPL, SYM_IMMAGINE1, imageReplInitThunk), $result);
    } else {
      this.addToComponents(SYM_FINISH, IMAGE_TYPE, SYM_IMMAGINE1, imageInitThunk);
    }
    this.Restart = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FINISH, BUTTON_TYPE_REPL, SYM_RESTART, buttonReplInitThunk), $result);
    } else {
      this.addToComponents(SYM_FINISH, BUTTON_TYPE, SYM_RESTART, buttonInitThunk);
    }
    // The handler is bound under the symbol Restart$Click. lookupHandler finds it only if
    // EventDispatcher.makeFullEventName for Restart and Click yields that same name.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_RESTART_CLICK, this.Restart$Click);
    } else {
      this.addToFormEnvironment(SYM_RESTART_CLICK, this.Restart$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation
        ((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Restart", "Click");
    } else {
      // Queues the pair (Restart . Click), which $define later passes to
      // EventDispatcher.registerEventForDelegation.
      this.addToEvents(SYM_RESTART, SYM_CLICK);
    }
    runtime.initRuntime();
  }

  /**
   * Body of nullValueThunk, which $define binds to *the-null-value*, so that global evaluates to
   * Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Sets the same two properties as the immediate branch of run. The queued path reaches it only
   * by forcing the Promise made in run.
   */
  static Object initTitle() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_FINISH, SYM_APP_NAME, "Quiz2", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_FINISH, SYM_TITLE, "finish", SYM_TEXT_TYPE);
  }

  /**
   * The REPL and queued initializers for the label are identical and must stay in step. Both set
   * Height and Width to 90, coerced as number, and then set the Text.
   */
  static Object initLabelRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_HEIGHT, LABEL_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_WIDTH, LABEL_SIZE, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_TEXT, "Hai vinto", SYM_TEXT_TYPE);
  }

  static Object initLabel() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_HEIGHT, LABEL_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_WIDTH, LABEL_SIZE, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ETICHETTA1, SYM_TEXT, "Hai vinto", SYM_TEXT_TYPE);
  }

  /**
   * The REPL and queued image initializers are identical and must stay in step. Both set the size
   * to 250 by 250 and then set Picture to the named asset.
   */
  static Object initImageRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, IMAGE_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, IMAGE_SIZE, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE, "haivinto.jpg", SYM_TEXT_TYPE);
  }

  static Object initImage() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_HEIGHT, IMAGE_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_WIDTH, IMAGE_SIZE, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_IMMAGINE1, SYM_PICTURE, "haivinto.jpg", SYM_TEXT_TYPE);
  }

  /**
   * The REPL and queued button initializers each set only the button's Text and must stay in step.
   */
  static Object initButtonRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_RESTART, SYM_TEXT, "restart", SYM_TEXT_TYPE);
  }

  static Object initButton() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_RESTART, SYM_TEXT, "restart", SYM_TEXT_TYPE);
  }

  /**
   * setThisForm runs first so the runtime treats this screen as current before it opens Screen1.
   * The one-value argument list lines up with the one-type OPEN_SCREEN_ARG_TYPES.
   */
  public Object Restart$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), OPEN_SCREEN_ARG_TYPES, "open another screen");
  }

  /**
   * Accepts a message and does nothing with it, although callers still build the message string
   * first.
   */
  public void androidLogForm(Object value) {
  }

  /**
   * Builds a log line with Format and then binds the name in the form environment. $define relies
   * on this binding to find containers and component objects.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    form$Mnenvironment.put(name, value);
  }

  /**
   * Returns the default both before run has created the environment and when the name is unbound.
   * In the one-argument form, a binding whose value is Boolean.FALSE cannot be told apart from no
   * binding.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    if (form$Mnenvironment == null || !form$Mnenvironment.isBound(name))
      return default$Mnvalue;
    else
      return form$Mnenvironment.get(name);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this does not check for a null environment, so it must be
   * called only after run has made it.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Each entry is a pair of component name and event name, read by $define with car and cdr.
   */
  public void addToEvents(Object componentName, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Each entry is a list of container, type, name and init thunk. $define reads them with car,
   * cadr, caddr and cadddr, so this order must not change.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Each entry is a list of the variable symbol and a thunk. $define reads them with car and cadr
   * and calls the thunk to get the value.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as a null string rather than converted.
   */
  public void sendError(Object error) {
    RetValManager.sendError((error == null ? null : error.toString()));
  }

  /**
   * Gets getMessage as a named part and calls it, so it works on any object that has that method.
   * The alert title is the YailRuntimeError's error type, or Runtime Error for any other object,
   * and the button reads End Application. Any Throwable raised while doing this is rethrown
   * unchecked.
   */
  public void processException(Object ex) {
    try {
      Object getMessage = GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE);
      Object ex$Mnas$Mnstring = Scheme.applyToArgs.apply1(getMessage);
      RuntimeErrorAlert.alert(this, (ex$Mnas$Mnstring == null ? null : ex$Mnas$Mnstring.toString()), ((ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
    boolean result=false;
    final Symbol componentSymbol = misc.string$To$Symbol(registeredComponentName);

    if (this.isBoundInFormEnvironment(componentSymbol)) {
      final Object comp = this.lookupInFormEnvironment(componentSymbol);
      if (comp == component) {
        final Object handler = this.lookupHandler(registeredComponentName, eventName);
        try {
          // LList.makeList(args, 0) turns the whole array into the handler's argument list, so a
          // handler takes as many parameters as the event supplies.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          result = true;
        } catch (Throwable e) {
          this.androidLogForm(e.getMessage());
          e.printStackTrace();
          this.processException(e);
        }
      }
    } else {
        EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return result;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Converts both names to strings, with null kept as null, and looks up the full event name.
    // When no handler is bound, the result is Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null ? null : componentName.toString()), (eventName == null ? null : eventName.toString()))));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception $ex) {
        androidLogForm($ex.getMessage());
        processException($ex);
      }
      finish = this;
      // This binding must exist before components are created, because each one finds its
      // container by name. For Etichetta1 the container symbol is finish, which resolves to this
      // form.
      this.addToFormEnvironment(SYM_FINISH, this);
      // Registers each queued pair with EventDispatcher. In the REPL path the list is empty
      // because run registered the event directly.
      for (Object events$Mnto$Mnregister$Mnloop = this.events$Mnto$Mnregister; events$Mnto$Mnregister$Mnloop != LList.Empty; events$Mnto$Mnregister$Mnloop = ((Pair) events$Mnto$Mnregister$Mnloop).getCdr()) {
        final Pair events$Mnto$Mnregister$Mnloop$Mnpair = (Pair) events$Mnto$Mnregister$Mnloop;
        final Object events$Mnto$Mnregister$Mnloop$Mnitem = events$Mnto$Mnregister$Mnloop$Mnpair.getCar();
        final Object compname = lists.car.apply1(events$Mnto$Mnregister$Mnloop$Mnitem);
        final String compname$Mnstring = (compname == null ? null : compname.toString());
        final Object evtname = lists.cdr.apply1(events$Mnto$Mnregister$Mnloop$Mnitem);
        final String evtname$Mnstring = (evtname == null ? null : evtname.toString());
        EventDispatcher.registerEventForDelegation(this, compname$Mnstring, evtname$Mnstring);
      }
      try {
        // The pair is consed onto the front, so after reversal the *the-null-value* global is
        // bound after any variables queued earlier.
        this.addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
        {
          LList global$Mnvars$Mnto$Mncreate$Mnreversed = this.global$Mnvars$Mnto$Mncreate;
          LList global$Mnvars$Mnto$Mncreate = lists.reverse(global$Mnvars$Mnto$Mncreate$Mnreversed);
          for (Object global$Mnvars$Mnto$Mncreate$Mnloop = global$Mnvars$Mnto$Mncreate; global$Mnvars$Mnto$Mncreate$Mnloop != LList.Empty; global$Mnvars$Mnto$Mncreate$Mnloop = ((Pair) global$Mnvars$Mnto$Mncreate$Mnloop).getCdr()) {
            final Pair global$Mnvars$Mnto$Mncreate$Mnloop$Mnpair = (Pair) global$Mnvars$Mnto$Mncreate$Mnloop;
            final Object global$Mnvars$Mnto$Mncreate$Mnloop$Mnitem = global$Mnvars$Mnto$Mncreate$Mnloop$Mnpair.getCar();
            final Object var = lists.car.apply1(global$Mnvars$Mnto$Mncreate$Mnloop$Mnitem);
            final Object val$Mnthunk = lists.cadr.apply1(global$Mnvars$Mnto$Mncreate$Mnloop$Mnitem);
            // The thunk is called with no arguments, and its result becomes the variable's value
            // in the global variable environment.
            Object v = Scheme.applyToArgs.apply1(val$Mnthunk);
            addToGlobalVarEnvironment((Symbol) var, v);
          }
        }
        {
          LList formDoAfterCreation$Mnreversed = this.form$Mndo$Mnafter$Mncreation;
          LList formDoAfterCreation = lists.reverse(formDoAfterCreation$Mnreversed);
          for (Object fdac$Mnloop = formDoAfterCreation; fdac$Mnloop != LList.Empty; fdac$Mnloop = ((Pair) fdac$Mnloop).getCdr()) {
            final Pair fdac$Mnloop$Mnpair = (Pair) fdac$Mnloop;
            final Object fdac$Mnloop$Mnitem = fdac$Mnloop$Mnpair.getCar();
            // Forcing evaluates each Promise; here that is the one wrapping titleThunk, queued by
            // run.
            misc.force(fdac$Mnloop$Mnitem);
          }
        }
        LList components$Mnto$Mncreate$Mnreversed = this.components$Mnto$Mncreate;
        LList components$Mnto$Mncreate = lists.reverse(components$Mnto$Mncreate$Mnreversed);
        // create every component and bind it to its field and name
        for (Object components$Mnto$Mncreate$Mnloop = components$Mnto$Mncreate; components$Mnto$Mncreate$Mnloop != LList.Empty; components$Mnto$Mncreate$Mnloop = ((Pair) components$Mnto$Mncreate$Mnloop).getCdr()) {
          final Pair components$Mnto$Mncreate$Mnloop$Mnpair = (Pair) components$Mnto$Mncreate$Mnloop;
          final Object components$Mnto$Mncreate$Mnloop$Mnitem = components$Mnto$Mncreate$Mnloop$Mnpair.getCar();
          final Object component$Mnname = lists.caddr.apply1(components$Mnto$Mncreate$Mnloop$Mnitem);
          final Object component$Mntype = lists.cadr.apply1(components$Mnto$Mncreate$Mnloop$Mnitem);
          final Object container$Mnname = lists.car.apply1(components$Mnto$Mncreate$Mnloop$Mnitem);
          // The container must already be bound when its child is reached, either as the form
          // itself or as a component earlier in the list, so parents must be queued before
          // children.
          final Object container = lookupInFormEnvironment((Symbol) container$Mnname);
          // Constructs the class named by the type string, passing the container as the
          // constructor argument.
          final Object component = Invoke.make.apply2(component$Mntype, container);
          // Stores the new object in the public field named by the component symbol, for example
          // Restart.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component);
          addToFormEnvironment((Symbol) component$Mnname, component);
        }
        // run the property initializers of every component
        for (Object components$Mnto$Mncreate$Mnloop = components$Mnto$Mncreate; components$Mnto$Mncreate$Mnloop != LList.Empty; components$Mnto$Mncreate$Mnloop = ((Pair) components$Mnto$Mncreate$Mnloop).getCdr()) {
          final Pair components$Mnto$Mncreate$Mnloop$Mnpair = (Pair) components$Mnto$Mncreate$Mnloop;
          final Object components$Mnto$Mncreate$Mnloop$Mnitem = components$Mnto$Mncreate$Mnloop$Mnpair.getCar();
          // Initializers run only after every component exists, so one component's initializer can
          // refer to another. An entry whose thunk is Boolean.FALSE is skipped.
          final Object init$Mnthunk = lists.cadddr.apply1(components$Mnto$Mncreate$Mnloop$Mnitem);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        // Third pass: each component's field is read back and passed to callInitialize, after all
        // of their properties have been set.
        for (Object components$Mnto$Mncreate$Mnloop = components$Mnto$Mncreate; components$Mnto$Mncreate$Mnloop != LList.Empty; components$Mnto$Mncreate$Mnloop = ((Pair) components$Mnto$Mncreate$Mnloop).getCdr()) {
          final Pair components$Mnto$Mncreate$Mnloop$Mnpair = (Pair) components$Mnto$Mncreate$Mnloop;
          final Object components$Mnto$Mncreate$Mnloop$Mnitem = components$Mnto$Mncreate$Mnloop$Mnpair.getCar();
          final Object component$Mnname = lists.caddr.apply1(components$Mnto$Mncreate$Mnloop$Mnitem);
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      } catch (YailRuntimeError $ex) {
        processException($ex);
      }
    } catch (Throwable undeclared$) {
      throw sneakyThrow(undeclared$);
    }
  }

  /**
   * Converts each symbol to its string, collecting them newest first, and reverses them in place.
   * It then joins them with string-append and turns the result back into a symbol. For example,
   * Restart and Click produce RestartClick. A non-Symbol element causes a ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols$Mnobj) throws Throwable {
    final LList symbols = LList.makeList(symbols$Mnobj, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  // rethrows a checked Throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  /**
   * Scheme-callable handles for the form's own methods, dispatched through FinishFrame by the
   * selector given in the constructor.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  static ModuleMethod nullValueThunk;
  public final ModuleMethod $define;
  static ModuleMethod titleThunk;
  static ModuleMethod labelReplInitThunk;
  static ModuleMethod labelInitThunk;
  static ModuleMethod imageReplInitThunk;
  static ModuleMethod imageInitThunk;
  static ModuleMethod buttonReplInitThunk;
  static ModuleMethod buttonInitThunk;
  public final ModuleMethod Restart$Click;
  /**
   * Null during run; $define sets it to the form once run has finished.
   */
  public static finish finish;
  public Boolean $Stdebug$Mnform$St;
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * These queues, filled by run in the non-REPL path and emptied into components by $define, hold
   * entries newest first.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public Label Etichetta1;
  public Image Immagine1;
  public Button Restart;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
}
