/*
 * Drives the generated finish screen under Robolectric, with the stub component runtime standing
 * in for App Inventor's. start() builds the activity, and view() finds each component's Android
 * view by its position in the screen's vertical layout. The tests check four things: what the
 * screen shows and what it binds in its environments, that Restart clicks travel through
 * EventDispatcher to open Screen1, how handler errors become alert dialogs, and how the form's
 * Scheme procedures behave. The REPL flag and the current form are static fields of the runtime
 * stub that some tests set, so leaveRepl clears the flag after every test.
 */
package valvadex.ai_rossini_giulia.Storia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
  private static final String SCREEN1 = "valvadex.ai_rossini_giulia.Storia.Screen1";

  @After
  public void leaveRepl() {
    // Without this reset, any later test would start in REPL mode and apply its screen to whatever
    // form runtime last held.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  private static finish start() {
    // setup() runs onCreate, so the stub Form has already laid out its screen, made itself the
    // active form and run $define when get() returns.
    return Robolectric.buildActivity(finish.class).setup().get();
  }

  private static View view(finish form, int index) {
    // Child 0 of the content frame is the LinearLayout that the stub Form sets as its content
    // view, and index follows callInitialize order. An index past the last view gives null, which
    // assertShows relies on.
    return ((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  /**
   * A null text skips the text check, as for the image, which is not a TextView. Width and height
   * are both compared against size, so only square views pass.
   */
  private static void assertView(View view, String text, int size) {
    if (text != null) {
      assertEquals(text, ((TextView) view).getText().toString());
    }
    assertEquals(size, view.getLayoutParams().width);
    assertEquals(size, view.getLayoutParams().height);
  }

  /** The title and app name, and from view index first on the label, image and button, last. */
  private static void assertShows(finish form, int first) {
    assertEquals("finish", form.getTitle().toString());
    assertEquals("Quiz2", form.AppName());
    assertView(view(form, first), "Hai vinto", 90);
    assertView(view(form, first + 1), null, 250);
    assertNotNull(((ImageView) view(form, first + 1)).getDrawable());
    assertEquals("restart", ((TextView) view(form, first + 2)).getText().toString());
    // A fourth view here would mean a component was added twice.
    assertNull(view(form, first + 3));
  }

  private static void assertScreen1Started(finish form) {
    // Taking the next started intent also removes it, so a later call returns null unless another
    // activity was started.
    Intent started = shadowOf(form).getNextStartedActivity();
    assertEquals(SCREEN1, started.getComponent().getClassName());
  }

  /**
   * Put in place of a bound handler, this makes a click reach the form's exception handling
   * instead of opening a screen.
   */
  private static Procedure throwing(Throwable error) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
        throw error;
      }
    };
  }

  private static AlertDialog assertAlert(String title, String message) {
    // The latest dialog is checked, so each call sees the alert raised by the step just before it.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(alert).getTitle().toString());
    assertEquals(message, shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    return alert;
  }

  @Test
  public void startShowsTheScreenAndBindsItsParts() {
    finish form = start();
    assertShows(form, 0);
    assertSame(form, form.form$Mnenvironment.get(finish.SYM_FINISH));
    assertSame(form.Etichetta1, form.form$Mnenvironment.get(finish.SYM_ETICHETTA1));
    assertSame(form.Immagine1, form.form$Mnenvironment.get(finish.SYM_IMMAGINE1));
    assertSame(form.Restart, form.form$Mnenvironment.get(finish.SYM_RESTART));
    assertNotNull(form.Etichetta1);
    assertNotNull(form.Immagine1);
    assertSame(form.Restart$Click, form.form$Mnenvironment.get(finish.SYM_RESTART_CLICK));
    assertTrue(form.global$Mnvar$Mnenvironment.isBound(finish.SYM_THE_NULL_VALUE));
    // This is true only because starting the form registered Restart's Click for delegation.
    assertTrue(EventDispatcher.dispatchEvent(form.Restart, "Click"));
  }

  @Test
  public void tappingRestartOpensScreen1() {
    finish form = start();
    // Index 2 is the Restart button, after label 0 and image 1. The stub button's click listener
    // dispatches "Click".
    assertTrue(view(form, 2).performClick());
    assertScreen1Started(form);
    assertTrue(form.dispatchEvent(form.Restart, "Restart", "Click", new Object[] {}));
  }

  @Test
  public void eventsReachOnlyTheirOwnComponent() {
    finish form = start();
    Label ghost = new Label(form);
    // The test expects Ghost to stay unhandled, first with only a delegation registration and then
    // even with its name and a Ghost$Click handler bound after start.
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
    assertFalse(EventDispatcher.dispatchEvent(ghost, "Click"));
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), ghost);
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), form.Restart$Click);
    assertFalse(EventDispatcher.dispatchEvent(ghost, "Click"));
    assertNull(shadowOf(form).getNextStartedActivity());

    // Once Restart is rebound to another component, the test expects the real button's event to be
    // refused, so the fired component must match the one bound under its name.
    form.addToFormEnvironment(finish.SYM_RESTART, ghost);
    assertFalse(form.dispatchEvent(form.Restart, "Restart", "Click", new Object[] {}));
    assertNull(shadowOf(form).getNextStartedActivity());
  }

  @Test
  public void runtimeErrorsShowTheAlert() throws Throwable {
    finish form = start();
    // The next click finds this binding in place of the generated handler.
    form.addToFormEnvironment(finish.SYM_RESTART_CLICK, throwing(new YailRuntimeError("bad block", "Oops")));
    view(form, 2).performClick();
    assertNull(shadowOf(form).getNextStartedActivity());
    // YailRuntimeError("bad block", "Oops"): the error type "Oops" becomes the title and the
    // message "bad block" becomes the text.
    assertAlert("Oops", "bad block");
    form.addToFormEnvironment(finish.SYM_RESTART_CLICK, throwing(new IllegalStateException("broken")));
    view(form, 2).performClick();
    // Any other Throwable gets the title "Runtime Error" and its own message. In the stub, the End
    // Application button calls finish() on the activity.
    assertAlert("Runtime Error", "broken").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The button's handler runs through the main looper, so it must be idled before isFinishing is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());

    // REPL mode against a form that never ran: run() fails setting AppName on its unbound "finish".
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = new finish();
    start();
    assertAlert("Runtime Error", "java.lang.Boolean.AppName");

    form.send$Mnerror.apply1("lost companion");
    // The stub sendError only logs under this tag, so the first entry is the text that was sent.
    assertEquals("lost companion", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }

  @Test
  public void proceduresRouteThroughTheFrame() throws Throwable {
    finish form = start();
    Symbol name = misc.string$To$Symbol("score");
    Symbol unbound = misc.string$To$Symbol("unbound");
    form.add$Mnto$Mnform$Mnenvironment.apply2(name, 7);
    assertEquals(7, form.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply1(unbound));
    // A second argument is the default used when the name is unbound. Without it the result is
    // FALSE.
    assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.apply2(unbound, "none"));
    assertEquals(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
    form.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, 8);
    assertEquals(8, form.global$Mnvar$Mnenvironment.get(name));
    form.add$Mnto$Mnevents.apply2(name, "Changed");
    // The head of events-to-register is expected to hold the newest entry, a pair of the component
    // name and the event name.
    Pair event = (Pair) ((Pair) form.events$Mnto$Mnregister).getCar();
    assertSame(name, event.getCar());
    assertEquals("Changed", event.getCdr());
    assertSame(form.Restart$Click, form.lookup$Mnhandler.apply2("Restart", "Click"));
    form.process$Mnexception.apply1(new IllegalStateException("shown"));
    assertAlert("Runtime Error", "shown");
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.Restart, "Restart", "Click", new Object[] {}));
    assertScreen1Started(form);

    // When add-to-form-environment's match refuses a String in place of a Symbol, ModuleMethod
    // reports the refused argument's number in this message.
    IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> form.add$Mnto$Mnform$Mnenvironment.apply2("score", 1));
    assertEquals("add-to-form-environment: argument 1 has the wrong type", refused.getMessage());
    assertThrows(IllegalArgumentException.class, () -> form.dispatchEvent.apply4(form.Restart, "Restart", "Click", "no array"));
    assertThrows(IllegalArgumentException.class, () -> form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply2(name, name));
  }

  @Test
  public void symbolAppendGivesTheSharedSymbol() throws Throwable {
    // readResolve gives the shared symbol for "$Click", so the symbol appended from it is the
    // identical SYM_RESTART_CLICK instance.
    assertSame(finish.SYM_RESTART_CLICK, finish.symbolAppend(new Object[] {finish.SYM_RESTART, new SimpleSymbol("$Click").readResolve()}));
    assertThrows(ClassCastException.class, () -> finish.symbolAppend(new Object[] {finish.SYM_RESTART, "$Click"}));
  }

  @Test
  public void replAppliesTheScreenToTheCurrentForm() throws Throwable {
    finish current = start();
    // Stale values, so that assertShows can prove the REPL run set them again.
    current.Title("old");
    current.AppName("old");
    // Dropped so that only the REPL run's own registration can deliver the click below.
    EventDispatcher.unregisterEventForDelegation(current, "Restart", "Click");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = current;
    finish evaluated = new finish();
    // With REPL mode on and current as the form, run() adds its three components after current's
    // own three, which puts them at indices 3 to 5.
    evaluated.run();

    assertShows(current, 3);
    assertSame(evaluated.Restart$Click, current.form$Mnenvironment.get(finish.SYM_RESTART_CLICK));
    // Index 5 is the Restart button added by the REPL run.
    view(current, 5).performClick();
    assertScreen1Started(current);
    // With the original registration dropped and Restart now bound to the new button, the test
    // expects the old button to start nothing.
    view(current, 2).performClick();
    assertNull(shadowOf(current).getNextStartedActivity());
  }
}
