// Stand-in for the component runtime's Image (stubs/): shows a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends ViewComponent {
  public Image(Form form) {
    super(new ImageView(form));
  }

  public void Picture(String name) {
    try (InputStream in = view.getContext().getAssets().open(name)) {
      ((ImageView) view).setImageDrawable(Drawable.createFromStream(in, name));
    } catch (IOException e) {
      Log.e("Image", "cannot load picture " + name, e);
    }
  }
}
