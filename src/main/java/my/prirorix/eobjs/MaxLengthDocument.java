package my.prirorix.eobjs;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

 /**
  * A text field model that accepts at most max characters; for max 1 or 2 the final character must
  * be a digit (longer maximums take any characters), and with the flag set the text must start
  * with '0'.
  */
 public class MaxLengthDocument extends PlainDocument {
	   private int max;
	   private boolean zero_only;
	   public MaxLengthDocument(int maxLength, boolean flag) {
	     super();
	     max = maxLength;
	     zero_only = flag;
	   }
	   public void insertString(int offset, String text,
	                            AttributeSet attributes)
	      throws BadLocationException {
	     boolean checkDigit=(max > 2), minusSign=true;
	     int countString = getLength() + text.length();
	     if(max == 1){
	    	 // An empty insert text throws here.
	    	 checkDigit = (Character.isDigit(text.charAt(0)));
	     }else if(max == 2 && text.length() == max){
	    	 checkDigit = (Character.isDigit(text.charAt(1)));
	    	 if(text.charAt(0) == '-')
	    		 minusSign = true;
	     }else if((max == 2 && text.length() == 1)){
	    	 checkDigit = (Character.isDigit(text.charAt(0)));
	     }
	          
	     // Inserting text equal to the current content is ignored.
	     if(text.equals(this.getText(0, this.getLength())))
	    	 return;
	     
	     // Only an insert at offset 0 is taken, so the field can be filled only by replacing its
	     // whole content.
	     if(offset > 0 && max > 0)
	    	 return;
	     if(text.equals("-"))
	    	 return;
	    	     
	     // test if it would be too long as well
	     if (countString <=max && checkDigit && ((max != 2) || minusSign) && 
	    		 (!zero_only || (text.charAt(0)=='0'))
	    		 ) 
	            super.insertString(offset, text, attributes);
	     else {
	       // Every rejected insert beeps and leaves the content unchanged.
	       Toolkit.getDefaultToolkit().beep();
	     }
	   }
	 }
