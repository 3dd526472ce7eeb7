// Stand-in for the component runtime's Scheme module (stubs/): the current form, the REPL flag
// that the live-development companion sets, property setting with coercion, and primitives.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class runtime extends ModuleBody implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static ModuleMethod open$Mnanother$Mnscreen;

  public runtime() {
    ModuleInfo.register(this);
  }

  @Override
  public void run() {
    if (open$Mnanother$Mnscreen == null) {
      open$Mnanother$Mnscreen = new ModuleMethod(this, 1, "open-another-screen", 4097);
    }
  }

  @Override
  public int match1(ModuleMethod method, Object screenName, CallContext ctx) {
    if (!(screenName instanceof CharSequence)) {
      return -786431;
    }
    ctx.value1 = screenName;
    ctx.proc = method;
    ctx.pc = 1;
    return 0;
  }

  /** open-another-screen: the current form starts the activity of that screen in its package. */
  @Override
  public Object apply1(ModuleMethod method, Object screenName) {
    Form form = (Form) $Stthis$Mnform$St;
    form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + screenName));
    return Values.empty;
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  /** The current form's procedure of that (mangled) name, such as its lookup-in-form-environment. */
  static Procedure formProcedure(String name) throws Throwable {
    return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, name);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object target = component instanceof Symbol ? formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(component) : component;
    Procedure setter = (Procedure) GetNamedPart.getNamedPart.apply2(target, property);
    return setter.apply1(coerce(value, type, property.toString()));
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    return formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
  }

  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
    Object container = formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(containerName);
    Object component = Invoke.make.apply2(componentType, container);
    addToCurrentFormEnvironment(componentName, component);
    ((Procedure) initThunk).apply0();
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  public static Object callYailPrimitive(Object proc, Object args, Object types, Object blockName) throws Throwable {
    Object[] values = ((LList) args).toArray();
    Object[] kinds = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], kinds[i], blockName.toString());
    }
    return ((Procedure) proc).applyN(values);
  }

  /**
   * Only the "text" and "number" types coerce in this stub, and a number must already be a Number.
   * App Inventor's runtime also accepts types such as "any" and turns numeric text into numbers.
   */
  static Object coerce(Object value, Object type, String where) {
    if (type.toString().equals("text") && value != null) {
      return value.toString();
    }
    if (type.toString().equals("number") && value instanceof Number) {
      return value;
    }
    throw new YailRuntimeError(where + ": cannot coerce " + value + " to " + type, "Bad arguments to " + where);
  }
}
