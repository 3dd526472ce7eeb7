// Stand-in for the Scheme runtime's ModuleInfo (stubs/): the module instances by class name.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> modules = new ConcurrentHashMap<>();

  public static void register(Object module) {
    modules.put(module.getClass().getName(), module);
  }

  /** The registered instance of that module, else a new one (whose constructor may register). */
  public static Object find(String className) throws ReflectiveOperationException {
    Object module = modules.get(className);
    return module != null ? module : Class.forName(className).getConstructor().newInstance();
  }
}
