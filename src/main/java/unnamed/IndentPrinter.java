/*
 * Prints text with indentation. indent and outdent adjust a level, and each newline writes a line
 * break followed by the indent text once per level.
 */
package unnamed;

public final class IndentPrinter extends TextComposer {
  public int indentLevel;
  public final FormatConfig format;

  public IndentPrinter(TextWriter print, FormatConfig format) {
    super(print, (byte) 1);
    this.format = format;
  }

  @Override
  public final void indent() {
    atBlockStart = true;
    indentLevel++;
  }

  @Override
  public final void newline() {
    atBlockStart = false;
    TextWriter writer = (TextWriter) this.writer;
    writer.write("\n");
    for (int i = 0; i < indentLevel; i++) writer.write(format.settings.indentText);
  }

  @Override
  public final void lineBreak() {
    // The first lineBreak after indent only clears the flag instead of writing a line.
    if (atBlockStart) atBlockStart = false;
    else newline();
  }

  @Override
  public final void space() {
    print(' ');
  }

  @Override
  public final void outdent() {
    indentLevel--;
  }
}
