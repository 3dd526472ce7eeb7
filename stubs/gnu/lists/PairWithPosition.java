// Stand-in for the Scheme runtime's PairWithPosition (stubs/): a Pair made with its source
// position; nothing here reads the position, so it is not kept.
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String filename, int line) {
    return new PairWithPosition(car, cdr);
  }
}
