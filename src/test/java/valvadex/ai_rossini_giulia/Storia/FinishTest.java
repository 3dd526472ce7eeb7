package valvadex.ai_rossini_giulia.Storia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
  private static final String SCREEN1 = "valvadex.ai_rossini_giulia.Storia.Screen1";

  private static finish start() {
    return Robolectric.buildActivity(finish.class).setup().get();
  }

  private static View view(finish form, int index) {
    return ((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  private static void assertView(View view, String text, int size) {
    if (text != null) {
      assertEquals(text, ((TextView) view).getText().toString());
    }
    assertEquals(size, view.getLayoutParams().width);
    assertEquals(size, view.getLayoutParams().height);
  }

  private static void assertScreen1Started(finish form) {
    Intent started = shadowOf(form).getNextStartedActivity();
    assertEquals(SCREEN1, started.getComponent().getClassName());
  }

  @Test
  public void startShowsTheScreenAndBindsItsParts() {
    finish form = start();
    assertEquals("finish", form.getTitle().toString());
    assertEquals("Quiz2", form.AppName());
    assertView(view(form, 0), "Hai vinto", 90);
    assertView(view(form, 1), null, 250);
    assertNotNull(((ImageView) view(form, 1)).getDrawable());
    assertEquals("restart", ((TextView) view(form, 2)).getText().toString());
    assertNull(view(form, 3));
    assertSame(form, form.form$Mnenvironment.get(finish.SYM_FINISH));
    assertSame(form.Etichetta1, form.form$Mnenvironment.get(finish.SYM_ETICHETTA1));
    assertSame(form.Immagine1, form.form$Mnenvironment.get(finish.SYM_IMMAGINE1));
    assertSame(form.Restart, form.form$Mnenvironment.get(finish.SYM_RESTART));
    assertNotNull(form.Etichetta1);
    assertNotNull(form.Immagine1);
    assertSame(form.Restart$Click, form.form$Mnenvironment.get(finish.SYM_RESTART_CLICK));
    assertTrue(form.global$Mnvar$Mnenvironment.isBound(finish.SYM_THE_NULL_VALUE));
    assertTrue(EventDispatcher.dispatchEvent(form.Restart, "Click"));
  }

  @Test
  public void tappingRestartOpensScreen1() {
    finish form = start();
    assertTrue(view(form, 2).performClick());
    assertScreen1Started(form);
    assertTrue(form.dispatchEvent(form.Restart, "Restart", "Click", new Object[] {}));
  }

  @Test
  public void eventsReachOnlyTheirOwnComponent() {
    finish form = start();
    Label ghost = new Label(form);
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
    assertFalse(EventDispatcher.dispatchEvent(ghost, "Click"));
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), ghost);
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), form.Restart$Click);
    assertFalse(EventDispatcher.dispatchEvent(ghost, "Click"));
    assertNull(shadowOf(form).getNextStartedActivity());

    form.addToFormEnvironment(finish.SYM_RESTART, ghost);
    assertFalse(form.dispatchEvent(form.Restart, "Restart", "Click", new Object[] {}));
    assertNull(shadowOf(form).getNextStartedActivity());
  }
}
