/*
 * Checks the Swing documents behind the digit boxes. It inserts text with insertString and reads
 * back the whole content. Each document is reused across inserts, so each assertion sees the
 * content the previous insert left.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;

import javax.swing.text.Document;

import org.junit.Test;

/** The digit boxes' documents: what a box accepts when a key is typed or its text is set. */
public class DocumentsTest {

	/**
	 * Inserts with no attributes and returns the full text, so a refused insert shows as unchanged
	 * content.
	 */
	static String insert(Document doc, int offset, String text) throws Exception {
		doc.insertString(offset, text, null);
		return doc.getText(0, doc.getLength());
	}

	@Test
	public void oneDigitBoxTakesOneDigitOnlyAsItsWholeContent() throws Exception {
		MaxLengthDocument doc = new MaxLengthDocument(1, false);
		assertEquals("", insert(doc, 0, "x"));
		assertEquals("5", insert(doc, 0, "5"));
		assertEquals("the typed copy of a digit set by the key handler", "5", insert(doc, 1, "5"));
		assertEquals("5", insert(doc, 0, "5"));
		MaxLengthDocument two = new MaxLengthDocument(2, false);
		assertEquals("-5", insert(two, 0, "-5"));
		assertEquals("0", insert(new MaxLengthDocument(1, true), 0, "0"));
		assertEquals("", insert(new MaxLengthDocument(1, true), 0, "3"));
		assertEquals("longer boxes take any text", "ab3", insert(new MaxLengthDocument(3, false), 0, "ab3"));
	}

	@Test
	public void signBoxTakesPlusOrMinus() throws Exception {
		// Starting from '+', a digit is refused and a sign replaces the content rather than adding
		// to it: inserting '+' at offset 1 still leaves '-'.
		SingleDigitDocument doc = new SingleDigitDocument('+');
		assertEquals("", insert(doc, 0, "5"));
		assertEquals("-", insert(doc, 0, "-"));
		assertEquals("-", insert(doc, 1, "+"));
	}
}
