/*
 * Routes calls made through the finish form's ModuleMethod objects back to Java methods on the
 * form held in the form field. Each ModuleMethod carries a selector number assigned in the finish
 * constructor. The matchN methods check a call's arguments for that selector and store them in the
 * CallContext, and the applyN methods switch on the same selector to run the matching form method.
 * Any selector a method does not handle is passed to the ModuleBody superclass. The form field
 * must be set before any method is called, as the finish constructor does right after creating the
 * frame.
 */
package valvadex.ai_rossini_giulia.Storia;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class FinishFrame extends ModuleBody {
  /**
   * Target of every instance dispatch below. This class never assigns it; the finish constructor
   * sets it right after creating the frame.
   */
  finish form;

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    // Selector 3 appears here and in apply2. The one-argument lookup falls back to Boolean.FALSE,
    // while the two-argument one returns the caller's default. Void form methods return
    // Values.empty so the caller still receives a result object.
    switch (moduleMethod.selector) {
      case 1:
        this.form.androidLogForm(obj);
        return Values.empty;
      case 3:
        return this.form.lookupInFormEnvironment((Symbol) obj);
      case 5:
        // The primitive boolean is boxed into the shared Boolean.TRUE or Boolean.FALSE instances,
        // which Scheme code compares by identity.
        return this.form.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
      case 10:
        this.form.addToFormDoAfterCreation(obj);
        return Values.empty;
      case 11:
        this.form.sendError(obj);
        return Values.empty;
      case 12:
        this.form.processException(obj);
        return Values.empty;
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    // Each accepted case copies the argument into value1, records the method in proc and sets pc
    // to the number of stored values, then returns 0. Cases 3 and 5 require a Symbol because
    // apply1 casts to Symbol, and case 12 requires a Throwable. A wrong type is refused here with
    // a negative code, so the cast in apply1 is never reached with a bad value.
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 3:
        if (obj instanceof Symbol) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        return -786431;
      case 5:
        if (obj instanceof Symbol) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        return -786431;
      case 10:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 11:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 12:
        if (obj instanceof Throwable) {
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        return -786431;
    }
    // Selectors with another argument count, or none of the listed ones, are left to ModuleBody.
    return super.match1(moduleMethod, obj, callContext);
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
    // Cases 2, 3 and 6 cast the first argument to Symbol, which relies on match2 having checked
    // it. The second argument is passed on unchanged.
    switch (moduleMethod.selector) {
      case 2:
        this.form.addToFormEnvironment((Symbol) obj, obj2);
        return Values.empty;
      case 3:
        return this.form.lookupInFormEnvironment((Symbol) obj, obj2);
      case 6:
        this.form.addToGlobalVarEnvironment((Symbol) obj, obj2);
        return Values.empty;
      case 7:
        this.form.addToEvents(obj, obj2);
        return Values.empty;
      case 9:
        this.form.addToGlobalVars(obj, obj2);
        return Values.empty;
      case 14:
        return this.form.lookupHandler(obj, obj2);
      default:
        return super.apply2(moduleMethod, obj, obj2);
    }
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
    // Only selectors 2, 3 and 6 type-check, and only their first argument. The second value is
    // stored unchecked, and pc of 2 records that two values are held.
    switch (moduleMethod.selector) {
      case 2:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 3:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 6:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 7:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 9:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 14:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }
    return super.match2(moduleMethod, obj, obj2, callContext);
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
    // Case 13 casts all four arguments and boxes the boolean from dispatchEvent, relying on the
    // checks made in match4.
    switch (moduleMethod.selector) {
      case 8:
        this.form.addToComponents(obj, obj2, obj3, obj4);
        return Values.empty;
      case 13:
        return this.form.dispatchEvent((Component) obj, (String) obj2, (String) obj3, (Object[]) obj4) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
    }
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 8:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.value3 = obj3;
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      // Each argument is tested in order and stored only after it passes, with a distinct code for
      // each position. For example, a Component and a String followed by a non-String third
      // argument return -786430 minus one, that is -786429, with value1 and value2 already filled.
      case 13:
        if (!(obj instanceof Component)) {
          return -786431;
        }
        callContext.value1 = obj;
        if (!(obj2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = obj2;
        if (!(obj3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = obj3;
        if (!(obj4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
    }
    return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 15:
        return finish.nullValue();
      case 16:
        this.form.$define();
        return Values.empty;
      case 17:
        return finish.initTitle();
      case 18:
        return finish.initLabelRepl();
      case 19:
        return finish.initLabel();
      case 20:
        return finish.initImageRepl();
      case 21:
        return finish.initImage();
      case 22:
        return finish.initButtonRepl();
      case 23:
        return finish.initButton();
      case 24:
        return this.form.Restart$Click();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 15:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 16:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 17:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 20:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 21:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 22:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 23:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 24:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
    return super.match0(moduleMethod, callContext);
  }
}
