/*
 * Mutable pair of an int code and a String label.
 */
package app.ui.snap;

public class LabelledValue
{
  public String label;
  public int code;

  public LabelledValue(int code, int index, String label)
  {
    this.code = code;
    this.label = label;
  }

}
