package valvadex.ai_rossini_giulia.Storia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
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
}
