// Stand-in for the Scheme runtime's Symbol (stubs/): a name; see SimpleSymbol.
package gnu.mapping;

public abstract class Symbol {
  protected final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
