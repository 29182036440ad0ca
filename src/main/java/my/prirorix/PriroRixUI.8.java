package my.prirorix;

import java.awt.Color;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.ModulationEnable;
import my.prirorix.eobjs.Options;

/**
 * Main window for the device's modulation settings. The handlers use me, dt, cv and opt, which
 * start as null, so these must be assigned before any event can fire.
 */
public class PriroRixUI extends javax.swing.JFrame {
    private javax.swing.JTabbedPane jTabbedMod;
	private javax.swing.JPanel modEnablePanel;
	private javax.swing.JPanel fmPanel;
	private javax.swing.JPanel amPanel;
	private javax.swing.JPanel pmPanel;
	private javax.swing.JPanel pulsePanel;
	private javax.swing.JLabel listModeDwellLabel;
    private javax.swing.JRadioButton internalPulseRadio;
    private javax.swing.JRadioButton internalPulseTriggerRadio;
    private javax.swing.JButton pulseButton;
    
    private JButton narrowBandQuestionButton;
    private JButton wideBandQuestionButton;

    private JTextField rept1;
    private JTextField rept2;
    private JTextField rept3;
    private JTextField rept4;
    private JTextField rept5;
    private JTextField rept6;
    private JTextField rept7;
    private JTextField rept8;
    private JTextField wid1;
    private JTextField wid2;
    private JTextField wid3;
    private JTextField wid4;
    private JTextField wid5;
    private JTextField wid6;
    private JTextField wid7;
    
    /**
     * Null until set from outside. Every pulse and modulation handler below dereferences one or
     * more of these.
     */
    ModulationEnable me      = null;
    DeviceTracker    dt      = null;
    ChangeVariables  cv      = null;
    Options          opt     = null;

    
    /**
     * Press and release swap the question-mark icon between its DOWN and UP images.
     */
    private void wideBandQuestionButtonMousePressed(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_DOWN_Q-mark_15x15.png", "XX");
		wideBandQuestionButton.setIcon(qI);
	}
    
    private void wideBandQuestionButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_UP_Q-mark_15x15.png", "XX");
		wideBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonMousePressed(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_DOWN_Q-mark_15x15.png", "XX");
		narrowBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_UP_Q-mark_15x15.png", "XX");
		narrowBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonActionPerformed(java.awt.event.ActionEvent evt) {

    	// The dwell label is refreshed from the current options before the popup opens.
    	listModeDwellLabel.setText(opt.getDwelltimeText());
    	
        invokeNarrowDwellInfoPopup();
    } 

    private void pulseButtonMousePressed(java.awt.event.MouseEvent evt) {

    	// Press and release swap the DOWN and UP images to give click feedback. The font shrinks
    	// from 18 to 17 while the button is held.
    	ImageIcon mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif", "XX");
		pulseButton.setIcon(mI);
		
		pulseButton.setFont(setMyFont(17.0f));
	}
    
    private void pulseButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif", "XX");
    	pulseButton.setIcon(mI);
    	
    	pulseButton.setFont(setMyFont(18.0f));
    }
    
    private void pulseButtonActionPerformed(java.awt.event.ActionEvent evt) {

    		// Internal pulse boxes are only toggled for module units reporting firmware version
    		// 331 or later, and never for the isModuleHigh variant.
    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) &&  opt.getVersionRead() >= 331 ) {
    			
    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {
        			// internal pulse boxes follow the selected pulse source
        			if( internalPulseRadio.isSelected() || internalPulseTriggerRadio.isSelected() ) enableInternalPulseBoxes(true);
        			else enableInternalPulseBoxes(false);
    			}
    		}

        // Every modulation tab is removed first, so pulsePanel ends up as the only tab. Because of
        // that, index 0 in the setEnabledAt call below refers to pulsePanel.
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        
        // pulsePanel is re-added after all the removals, so it sits alone at index 0 and is never
        // listed twice.
        jTabbedMod.add(pulsePanel);
        
        jTabbedMod.setSelectedComponent(pulsePanel);
        
        jTabbedMod.setEnabledAt(0, false);
    }
    
    /**
     * Uses the same version and device gate as pulseButtonActionPerformed. On other units,
     * selecting this radio has no effect.
     */
    private void internalPulseRadioActionPerformed(java.awt.event.ActionEvent evt) {

    	if( opt.getVersionRead() >= 331 ) {

    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) ) {

    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {

    				enableInternalPulseBoxes(true);

    				// The mode is switched and flagged as changed only when another pulse source
    				// is currently active. Re-selecting internal pulse leaves the change flag
    				// untouched.
    				if( me.isModEnablePulseExt() || me.isModEnablePulseIntTrigger() ) {
    					me.setModEnablePulseInt();
    					cv.setChangeMod(true);
    				}
    			}
    		}
    	}
    }
    
    /**
     * Mirrors internalPulseRadioActionPerformed for the external source. The internal boxes are
     * disabled before the mode check.
     */
    private void externalPulseRadioActionPerformed(java.awt.event.ActionEvent evt) {

    	if( opt.getVersionRead() >= 331 ) {

    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) ) {
    			
    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {
    				
    				enableInternalPulseBoxes(false);
    				
    				// The external mode is only set, and the change only flagged, when internal or
    				// internal-trigger pulse was active.
    				if( me.isModEnablePulseInt() || me.isModEnablePulseIntTrigger() ) {
    					me.setModEnablePulseExt();
    					cv.setChangeMod(true);
    				}
    			}
    		}
    	}
    }
    
    /**
     * The grey background marks the digit box being edited. FocusLost restores white. Every rept
     * and wid box follows this same pattern.
     */
    private void rept2FocusGained(java.awt.event.FocusEvent evt) {

    	rept2.setBackground( new Color(204,204,204) );
	}

	private void rept2FocusLost(java.awt.event.FocusEvent evt) {

		rept2.setBackground( Color.white );
	}

	/**
	 * Each rept box holds one digit of the pulse repetition rate. A typed digit replaces that
	 * box's text. Up and down arrows step the value by this box's place weight, which is 100 here.
	 */
	private void rept2KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				// The box is overwritten with the single digit before the boxes are read back, so
				// the new digit is part of the value that getPulseRepRateTextBoxes reads.
				rept2.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			// This read uses argument 0, while the digit path uses 1. It runs outside the try
			// block, so an exception here is not caught by this handler.
			getPulseRepRateTextBoxes(0);
			try {
				// The step is signed and scales by ten per box: rept1 10, rept2 100, rept3 1000,
				// up to rept8 100000000. For example, Up in rept3 passes 1000 and Down passes
				// -1000.
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100);
				else setPulseRepRateSigDigits(-100);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
	}
	
	private void rept1FocusGained(java.awt.event.FocusEvent evt) {

    	rept1.setBackground( new Color(204,204,204) );
	}

	private void rept1FocusLost(java.awt.event.FocusEvent evt) {

		rept1.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10.
	 */
	private void rept1KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept1.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10);
				else setPulseRepRateSigDigits(-10);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept3FocusGained(java.awt.event.FocusEvent evt) {

    	rept3.setBackground( new Color(204,204,204) );
	}

	private void rept3FocusLost(java.awt.event.FocusEvent evt) {

		rept3.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 1000.
	 */
	private void rept3KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept3.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(1000);
				else setPulseRepRateSigDigits(-1000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept4FocusGained(java.awt.event.FocusEvent evt) {

    	rept4.setBackground( new Color(204,204,204) );
	}

	private void rept4FocusLost(java.awt.event.FocusEvent evt) {

		rept4.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10000.
	 */
	private void rept4KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept4.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10000);
				else setPulseRepRateSigDigits(-10000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept5FocusGained(java.awt.event.FocusEvent evt) {

    	rept5.setBackground( new Color(204,204,204) );
	}

	private void rept5FocusLost(java.awt.event.FocusEvent evt) {

		rept5.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 100000.
	 */
	private void rept5KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept5.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100000);
				else setPulseRepRateSigDigits(-100000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept6FocusGained(java.awt.event.FocusEvent evt) {

    	rept6.setBackground( new Color(204,204,204) );
	}

	private void rept6FocusLost(java.awt.event.FocusEvent evt) {

		rept6.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 1000000.
	 */
	private void rept6KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept6.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(1000000);
				else setPulseRepRateSigDigits(-1000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept7FocusGained(java.awt.event.FocusEvent evt) {

    	rept7.setBackground( new Color(204,204,204) );
	}

	private void rept7FocusLost(java.awt.event.FocusEvent evt) {

		rept7.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10000000.
	 */
	private void rept7KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept7.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10000000);
				else setPulseRepRateSigDigits(-10000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept8FocusGained(java.awt.event.FocusEvent evt) {

    	rept8.setBackground( new Color(204,204,204) );
	}

	private void rept8FocusLost(java.awt.event.FocusEvent evt) {

		rept8.setBackground( Color.white );
	}

	/**
	 * Largest step: 100000000 fits in an int, as do the sums near it, unless
	 * setPulseRepRateSigDigits accumulates beyond range.
	 */
	private void rept8KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept8.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100000000);
				else setPulseRepRateSigDigits(-100000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void wid2FocusGained(java.awt.event.FocusEvent evt) {

    	wid2.setBackground( new Color(204,204,204) );
	}

	private void wid2FocusLost(java.awt.event.FocusEvent evt) {

		wid2.setBackground( Color.white );
	}

	/**
	 * Pulse width version of the rept handlers. A typed digit replaces this box's text, the arrows
	 * step by 100, and a successful edit sets cv.setChangePulseWidth rather than the rep-rate
	 * flag.
	 */
	private void wid2KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid2.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				// Width steps also scale by ten per box: wid1 10, wid2 100, up to wid6 1000000.
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(100);
				else setPulseWidthSigDigits(-100);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid1FocusGained(java.awt.event.FocusEvent evt) {

    	wid1.setBackground( new Color(204,204,204) );
	}

	private void wid1FocusLost(java.awt.event.FocusEvent evt) {

		wid1.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 10.
	 */
	private void wid1KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid1.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(10);
				else setPulseWidthSigDigits(-10);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid3FocusGained(java.awt.event.FocusEvent evt) {

    	wid3.setBackground( new Color(204,204,204) );
	}

	private void wid3FocusLost(java.awt.event.FocusEvent evt) {

		wid3.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 1000.
	 */
	private void wid3KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid3.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(1000);
				else setPulseWidthSigDigits(-1000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid4FocusGained(java.awt.event.FocusEvent evt) {

    	wid4.setBackground( new Color(204,204,204) );
	}

	private void wid4FocusLost(java.awt.event.FocusEvent evt) {

		wid4.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 10000.
	 */
	private void wid4KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid4.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(10000);
				else setPulseWidthSigDigits(-10000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid5FocusGained(java.awt.event.FocusEvent evt) {

    	wid5.setBackground( new Color(204,204,204) );
	}

	private void wid5FocusLost(java.awt.event.FocusEvent evt) {

		wid5.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 100000.
	 */
	private void wid5KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid5.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(100000);
				else setPulseWidthSigDigits(-100000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid6FocusGained(java.awt.event.FocusEvent evt) {

    	wid6.setBackground( new Color(204,204,204) );
	}

	private void wid6FocusLost(java.awt.event.FocusEvent evt) {

		wid6.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 1000000.
	 */
	private void wid6KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid6.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(1000000);
				else setPulseWidthSigDigits(-1000000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid7FocusGained(java.awt.event.FocusEvent evt) {

    	wid7.setBackground( new Color(204,204,204) );
	}

	private void wid7FocusLost(java.awt.event.FocusEvent evt) {

		wid7.setBackground( Color.white );
	}

}
