package my.prirorix.eobjs;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Accepts at most one character, and only '+' or '-'.
 */
public class SingleDigitDocument extends PlainDocument {
    private int max;           // number of characters allowed
    private char allowedChar; // what kind of characters allowed

    public SingleDigitDocument(char c) {
        super();
        allowedChar = c;        // which type of char is allowed.
        max = 1;               // what is the max length allowed?
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) 
                                            throws BadLocationException {
        int len = str.length();  // num of chars to be inserted.
        int countstring;         // final length of the string.
        countstring = this.getLength() + len;

        // Check if this string is already present in the text field
        String text = this.getText(0, this.getLength());
        // Inserting the exact current text again is ignored silently, without a beep.
        if(str.equals(text))
          return;
        
        // Because max is 1, any insert past the start is dropped without a beep.
        if ( offset > 0 ) {
        	if ( max > 0) {
        		return;
        	}
        } 
               
        // if inserted string exceeds final max length or
        // inserted string's char is not allowed then beep and exit.
        if ( countstring > max || (str.charAt(0) != '+' && str.charAt(0) != '-') ) {
            Toolkit.getDefaultToolkit().beep();
        } else {
            // else everything is fine. Exec the superclass method.
            super.insertString(offset, str, attr);
        }
    }
}
