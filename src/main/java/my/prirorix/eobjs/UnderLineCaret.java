/*
 * Swing caret that paints a two-pixel bar along the bottom of the character cell at the dot, one
 * 'w' wide in the component's font. damage() gives the repaint area the same width, so the area
 * repainted when the caret moves covers the whole bar.
 */
package my.prirorix.eobjs;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

/**
 * A caret drawn as an underline below the current character instead of a vertical bar.
 */
public class UnderLineCaret extends DefaultCaret {

	@Override
	protected synchronized void damage(Rectangle r) {
		if (r == null)
			return;
		x = r.x;
		y = r.y;
		// The width matches the bar that paint() draws, so repaint() covers all of it.
		width = getComponent().getFontMetrics(getComponent().getFont()).charWidth('w');
		height = r.height;
		repaint();
	}

	@Override
	public void paint(Graphics g) {
		JTextComponent comp = getComponent();
		if (comp == null || !isVisible())
			return;
		try {
			java.awt.geom.Rectangle2D r2 = comp.modelToView2D(getDot());
			if (r2 == null)
				return;
			Rectangle r = r2.getBounds();
			int w = comp.getFontMetrics(comp.getFont()).charWidth('w');
			g.setColor(comp.getCaretColor());
			// r.y + r.height - 2 places the bar on the last two pixel rows of the line box.
			g.fillRect(r.x, r.y + r.height - 2, w, 2);
		} catch (BadLocationException e) {
		}
	}
}
