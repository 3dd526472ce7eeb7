// Stand-in for the component runtime's Button (stubs/): a tap fires "Click" through
// EventDispatcher.
package com.google.appinventor.components.runtime;

public class Button extends ViewComponent {
  public Button(Form form) {
    super(new android.widget.Button(form));
    view.setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) {
    ((android.widget.Button) view).setText(text);
  }
}
