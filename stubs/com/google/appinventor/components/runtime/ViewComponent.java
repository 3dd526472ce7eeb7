// Stand-in (stubs/): what Label, Image and Button share, one Android view sized in pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

public abstract class ViewComponent implements Component {
  final View view;

  ViewComponent(View view) {
    this.view = view;
    view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void Height(int pixels) {
    view.getLayoutParams().height = pixels;
  }

  public void Width(int pixels) {
    view.getLayoutParams().width = pixels;
  }
}
