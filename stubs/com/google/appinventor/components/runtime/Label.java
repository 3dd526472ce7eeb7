// Stand-in for the component runtime's Label (stubs/): a text view.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends ViewComponent {
  public Label(Form form) {
    super(new TextView(form));
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }
}
