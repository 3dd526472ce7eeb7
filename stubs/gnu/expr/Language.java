// Stand-in for the Scheme runtime's Language (stubs/): the language the runtime now speaks.
package gnu.expr;

public class Language {
  private static Language current;

  public static void setDefaults(Language language) {
    current = language;
  }
}
