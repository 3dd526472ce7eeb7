// Stand-in for the component runtime's Component (stubs/): what fires and receives events.
package com.google.appinventor.components.runtime;

public interface Component {
}
