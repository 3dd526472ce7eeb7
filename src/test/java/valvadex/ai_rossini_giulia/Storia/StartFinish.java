package valvadex.ai_rossini_giulia.Storia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the finish screen through the activity lifecycle under
 * Robolectric and prints what it shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFinish {
  @Test
  public void start() {
    finish form = Robolectric.buildActivity(finish.class).setup().get();
    System.out.println("title: " + form.getTitle());
    ViewGroup screen = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < screen.getChildCount(); i++) {
      View view = screen.getChildAt(i);
      String line = view.getClass().getSimpleName() + " " + size(view.getLayoutParams().width) + " x " + size(view.getLayoutParams().height);
      if (view instanceof TextView) {
        line += " text \"" + ((TextView) view).getText() + "\"";
      }
      if (view instanceof ImageView) {
        line += ((ImageView) view).getDrawable() != null ? " picture loaded" : " no picture";
      }
      System.out.println(line);
    }
  }

  private static String size(int pixels) {
    return pixels < 0 ? "auto" : Integer.toString(pixels);
  }
}
