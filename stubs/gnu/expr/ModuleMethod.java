// Stand-in for the Scheme runtime's ModuleMethod (stubs/): a procedure of a module, named by its
// selector. numArgs holds the arity: the low 12 bits the least count, the bits above the most (a
// negative most: any count). A call checks the count, asks the module's matchK to accept the
// arguments (a negative code refuses, its low 16 bits naming the argument), then runs applyK.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
  private final ModuleBody module;
  public final int selector;
  private final Object name;
  private final int numArgs;
  private final HashMap<Object, Object> properties = new HashMap<>();

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    int count = args.length;
    int most = numArgs >> 12;
    if (count < (numArgs & 0xfff) || (most >= 0 && count > most)) {
      throw new IllegalArgumentException(name + ": wrong number of arguments (" + count + ")");
    }
    if (most < 0) {
      return module.applyN(this, args);
    }
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (count) {
      case 0: code = module.match0(this, ctx); break;
      case 1: code = module.match1(this, args[0], ctx); break;
      case 2: code = module.match2(this, args[0], args[1], ctx); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
      default: code = -1;
    }
    if (code < 0) {
      throw new IllegalArgumentException(name + ": argument " + (code & 0xffff) + " has the wrong type");
    }
    switch (count) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, args[0]);
      case 2: return module.apply2(this, args[0], args[1]);
      default: return module.apply4(this, args[0], args[1], args[2], args[3]);
    }
  }
}
