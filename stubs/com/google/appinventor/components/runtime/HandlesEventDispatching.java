// Stand-in for the component runtime's HandlesEventDispatching (stubs/): a form offered events.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
