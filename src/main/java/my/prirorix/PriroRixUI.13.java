package my.prirorix;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.Sweep;

public class PriroRixUI extends JFrame {

	/**
	 * All six start null. disableFeatures and displayPresetValues call methods on them, so they
	 * must be assigned before either runs.
	 */
	PowerTracker pt = null;
	PhaseTracker pht = null;
	Modulation md = null;
	DeviceTracker dt = null;
	Sweep swp = null;
	Options opt = null;

	private JRadioButton dwnSwpFreqDirRadio;
	private JTextField dwt8;
	private JRadioButton externalRadio10mhz;
	private JRadioButton fmModRadio;
	private JCheckBox fmPmInvertCheckBox;
	private JTextField fmt1;
	private JTextField fmt2;
	private JTextField fmt3;
	private JTextField fmt4;
	private JTextField fmt5;
	private JTextField fmt6;
	private JTextField fmtb1;
	private JTextField fmtb10;
	private JTextField fmtb11;
	private JTextField fmtb12;
	private JTextField fmtb13;
	private JTextField fmtb2;
	private JTextField fmtb3;
	private JTextField fmtb4;
	private JTextField fmtb5;
	private JTextField fmtb6;
	private JTextField fmtb7;
	private JTextField fmtb8;
	private JTextField fmtb9;
	private JRadioButton freeSwpFreqTrigRadio;
	private JTextField freqTextBox;
	private JTextField ftb10;
	private JTextField ftb11;
	private JTextField ftb12;
	private JTextField ftb13;
	private JTextField ftb14;
	private JTextField ftb2;
	private JTextField ftb3;
	private JTextField ftb4;
	private JTextField ftb5;
	private JTextField ftb6;
	private JTextField ftb7;
	private JTextField ftb8;
	private JTextField ftb9;
	private JRadioButton narrowBandRadio;
	private JRadioButton phaseModRadio;
	private JTextField phtb4;
	private JTextField pmt1;
	private JTextField pmt2;
	private JTextField pmt3;
	private JRadioButton pointSwpFreqTrigRadio;
	private JTextField powerTextBox;
	private JTextField ptb2;
	private JTextField ptb3;
	private JTextField ptb4;
	private JTextField ptb5;
	private JTextField pts1;
	private JTextField pts2;
	private JTextField pts3;
	private JTextField pts4;
	private JTextField pts5;
	private JRadioButton rampSwpFreqTrigRadio;
	private JTextField rept0;
	private JTextField rept1;
	private JTextField rept2;
	private JTextField rept3;
	private JTextField rept4;
	private JTextField rept5;
	private JTextField rept6;
	private JTextField rept7;
	private JTextField rept8;
	private JTextField sftb1;
	private JTextField sftb10;
	private JTextField sftb11;
	private JTextField sftb12;
	private JTextField sftb13;
	private JTextField sftb14;
	private JTextField sftb2;
	private JTextField sftb3;
	private JTextField sftb4;
	private JTextField sftb5;
	private JTextField sftb6;
	private JTextField sftb7;
	private JTextField sftb8;
	private JTextField sftb9;
	private JTextField stsftb1;
	private JTextField stsftb10;
	private JTextField stsftb11;
	private JTextField stsftb12;
	private JTextField stsftb13;
	private JTextField stsftb14;
	private JTextField stsftb2;
	private JTextField stsftb3;
	private JTextField stsftb4;
	private JTextField stsftb5;
	private JTextField stsftb6;
	private JTextField stsftb7;
	private JTextField stsftb8;
	private JTextField stsftb9;
	private JLabel sweepDirLabel;
	private JLabel sweepTrigLabel;
	private JRadioButton upSwpFreqDirRadio;
	private JTextField wid8;
	private JRadioButton wideBandRadio;

	//=============================================================================
	private void disableFeatures(){
		// Show the pulse boxes for module units from version 331 on
		if (GlobalDefines.isModuleUnit(dt.getDeviceName()) & opt.getVersionRead() >= 331)
			showPulseBoxes(true);
		else
			showPulseBoxes(false);
		// Disable/Enable Amplitude Modulation depending on the version read
		if (((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() < 305)) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){
			// Order matters here: the non-module block further down runs afterwards and enables
			// these same controls for any device name isModuleUnit rejects. A module-high name
			// therefore ends with them enabled unless isModuleUnit also accepts it.
			amp3.setEnabled(false);
			amp2.setEnabled(false);
			amp1.setEnabled(false);
			amplitudeModRadio.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 305)){
			amp3.setEnabled(true);
			amp2.setEnabled(true);
			amp1.setEnabled(true);
			amplitudeModRadio.setEnabled(true);}


		// Disable/Enable Phase Modulation settings depending on the version read
		if ((GlobalDefines.isModuleUnit(dt.getDeviceName()) && opt.getVersionRead() < 304) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){    
			// Same cut-off pattern as amplitude, with 304 as the lowest module firmware version
			// for phase modulation. When neither branch applies, the state is left as it was, or
			// as the non-module block below sets it.
			phaseModRadio.setEnabled(false);
			pmt3.setEnabled(false);
			pmt2.setEnabled(false);
			pmt1.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 304)){
			phaseModRadio.setEnabled(true);
			pmt3.setEnabled(true);
			pmt2.setEnabled(true);
			pmt1.setEnabled(true);}

		// Disable/Enable Frequency Modulation depending on the version read
		if ((GlobalDefines.isModuleUnit(dt.getDeviceName()) && opt.getVersionRead() < 302) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){
			// Frequency modulation needs module firmware 302 or later. The non-module block below
			// overrides this for names isModuleUnit rejects.
			fmModRadio.setEnabled(false);
			fmt6.setEnabled(false);
			fmt5.setEnabled(false);
			fmt4.setEnabled(false);
			fmt3.setEnabled(false);
			fmt2.setEnabled(false);
			fmt1.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 302)){
			fmModRadio.setEnabled(true);
			fmt6.setEnabled(true);
			fmt5.setEnabled(true);
			fmt4.setEnabled(true);
			fmt3.setEnabled(true);
			fmt2.setEnabled(true);
			fmt1.setEnabled(true);}

		// For module units theese features should always be enabled
		if (GlobalDefines.isModuleUnit(dt.getDeviceName())){
			powerTextBox.setForeground(new Color(0,0,0));
			powerTextBox.setEnabled(true);
			externalRadio10mhz.setVisible(true);
			externalRadio10mhz.setEnabled(true);
			sweepTrigLabel.setVisible(true);            
			freeSwpFreqTrigRadio.setVisible(true);
			rampSwpFreqTrigRadio.setVisible(true);
			pointSwpFreqTrigRadio.setVisible(true);  
			sweepDirLabel.setVisible(true);
			upSwpFreqDirRadio.setVisible(true);
			dwnSwpFreqDirRadio.setVisible(true);
		}
		// For other units hide the reference and sweep controls and enable all modulation controls
		if (!GlobalDefines.isModuleUnit(dt.getDeviceName())){
			// powerTextBox is only disabled here, not hidden. The module branch above sets its
			// text back to black when it is enabled again.
			powerTextBox.setEnabled(false);
			externalRadio10mhz.setVisible(false);
			externalRadio10mhz.setEnabled(false);
			// Enable Amplitude Modulation
			amp3.setEnabled(true);
			amp2.setEnabled(true);
			amp1.setEnabled(true);
			amplitudeModRadio.setEnabled(true);
			// Enable Frequency and Phase Modulation
			fmModRadio.setEnabled(true);
			phaseModRadio.setEnabled(true);
			fmt6.setEnabled(true);
			fmt5.setEnabled(true);
			fmt4.setEnabled(true);
			fmt3.setEnabled(true);
			fmt2.setEnabled(true);
			fmt1.setEnabled(true);
			// Enable Phase settings
			pmt3.setEnabled(true);
			pmt2.setEnabled(true);
			pmt1.setEnabled(true);
			sweepTrigLabel.setVisible(false);            
			freeSwpFreqTrigRadio.setVisible(false);
			rampSwpFreqTrigRadio.setVisible(false);
			pointSwpFreqTrigRadio.setVisible(false);  
			sweepDirLabel.setVisible(false);
			upSwpFreqDirRadio.setVisible(false);
			dwnSwpFreqDirRadio.setVisible(false);
		}

		// Disable/Enable FM/PM Invert setting feature
		if ((dt.getDeviceName().equals("HS1001A")) || (GlobalDefines.isModuleUnit(dt.getDeviceName()))){
			// The model value is cleared and the box unselected together, so the stored setting
			// and the shown tick cannot disagree while the box is disabled.
			md.setFmPmInvert(0);
			fmPmInvertCheckBox.setEnabled(false);
			fmPmInvertCheckBox.setSelected(false);}
		else{
			fmPmInvertCheckBox.setEnabled(true);
		}    
		// Enable Wide Band / Narrow Band only when list mode is enabled
		if (opt.isListModeEnabled()){
			// The band choice follows list mode alone, regardless of device type or firmware.
			wideBandRadio.setEnabled(true);
			narrowBandRadio.setEnabled(true);    
		}    
		else{
			wideBandRadio.setEnabled(false);
			narrowBandRadio.setEnabled(false); 
		}    
	}
	//=============================================================================
	private void displayPresetValues() {
		// Display textbox values
		setPhaseTextBoxes();
		setPowerTextBoxes();
		setFreqTextBoxes();
		setFmModTextBoxes();
		setAmModTextBoxes();
		setPmModTextBoxes();
		setSweepStartFreqTextBoxes();
		setSweepStopFreqTextBoxes();
		setFreqPointsTextBoxes();
		setFreqDwellTimeTextBoxes();
		setWideDwellTimeTextBoxes();
		setNarrowDwellTimeTextBoxes();
		// Pulse boxes are filled from firmware 331 and the pulse number from 340. The nesting
		// means 340 implies the 331 fields are filled too. This test ignores device type, unlike
		// the pulse box visibility in disableFeatures.
		if (opt.getVersionRead() >= 331){
			setPulseRepRateTextBoxes();
			setPulseWidthTextBoxes();
			if (opt.getVersionRead() >= 340)
				setPulseNumberTextBoxes();
		}

		// Display ON/OFF button or pushbutton toggle status
		setPowerOnOffImage(pt.isPowerOn());
		setPowerPlusMinus(pt.getPower());
		setPhasePlusMinus(pht.getPhase());
		setSweepOnOffImage(swp.isSweepOn());
		setReferenceRadio();
		setModEnableRadio();
		setSweepFreqTriggerRadio();	
		setSweepFreqDirRadio();
		setWideModeRadio();
		setNarrowModeRadio();
		setFmPmInvertCheckBox();
		enableFreqTextBoxes();
	}

	/*
	 * isWindowsOS
	 * 
	 * returns true if OS is Windows
	 */
	// =============================================================================
	private boolean isWindowsOS() {
		String OsName = System.getProperty("os.name");

		// The match is case-sensitive on "Windows" anywhere within the os.name property.
		if (OsName.contains("Windows")) {
			return true;
		} else {			
			return false;
		}

	}    

	// =============================================================================

	private  Font setMyFont(float amt){
		Font font;
		try{
			//Get resource as InputStreame
			InputStream is = getClass().getResourceAsStream("eobjs/font/ARLRDBD.TTF");
			//has to be TrueType
			font = Font.createFont( Font.TRUETYPE_FONT, is);
		}catch( Exception e ) {
			// Any exception from loading or parsing the font lands here and the method returns
			// null, so callers must accept a null Font.
			System.err.println( "It's null - font" );
			font =null;
		}
		if (font == null)
			return null;
		// deriveFont(float) changes only the point size. An amt of 14f gives a 14-point copy of
		// the loaded face.
		return font.deriveFont(amt);
	}

	// =============================================================================

	protected ImageIcon createImageIcon(String path,
			String description) {
		// Relative paths resolve against this class's package. A missing resource gives null and a
		// console message rather than an exception, so callers must handle a null icon.
		java.net.URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	static void addImage(JPanel cp, String url) 
			throws MalformedURLException {
		// The string must be a full URL. A malformed one throws MalformedURLException to the
		// caller before anything is added to the panel.
		cp.add(new JLabel(new ImageIcon(new URL(url))));
	}

	/**
	 * Binds Enter in the field's own focused input map, which is searched before the
	 * look-and-feel's map. This action therefore replaces the field's default Enter handling. Only
	 * fields passed here use specificFocusAction.
	 */
	public void enterNextComponent(final JTextField component){
		component.getInputMap().put(KeyStroke.getKeyStroke("ENTER"),"moveSpecific");
		component.getActionMap().put("moveSpecific", specificFocusAction);
	};
	public void checkKeyStrokes(final JTextField component){
		// Typing a digit moves the focus to the next field
		component.getInputMap().put(KeyStroke.getKeyStroke('1'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('2'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('3'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('4'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('5'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('6'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('7'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('8'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('9'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('0'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
	}


	/**
	 * Instance field initializers run before any constructor body, so these actions are non-null
	 * by the time constructor code binds them.
	 */
	public  Action nextFocusAction = new AbstractAction("Move Focus Forwards") {
		// transferFocus moves to the next component in the frame's focus traversal order, not to a
		// fixed field.
		public void actionPerformed(ActionEvent evt) {
			((Component)evt.getSource()).transferFocus();
		}
	};
	public  Action prevFocusAction = new AbstractAction("Move Focus Backwards") {
		public void actionPerformed(ActionEvent evt) {
			((Component)evt.getSource()).transferFocusBackward();
		}
	};
	/**
	 * Enter in any box of a digit group jumps to a fixed box of the next group: stsftb boxes to
	 * sftb13, sftb boxes to pts5, pts boxes to dwt8, frequency boxes to ptb5, power boxes to
	 * phtb4, fmtb boxes to fmt6, fmt boxes to amp3, amp boxes to pmt3 and rept boxes to wid8. Any
	 * other source field leaves focus where it is.
	 */
	public  Action specificFocusAction = new AbstractAction("Move Focus Specific") {

		public void actionPerformed(ActionEvent evt) {

			// Matches by identity, so only these exact field instances count. A field created
			// later or swapped out has to be added here.
			if (((Component )evt.getSource() == stsftb14)||
					((Component )evt.getSource() == stsftb13)||
					((Component )evt.getSource() == stsftb12)||
					((Component )evt.getSource() == stsftb11)||
					((Component )evt.getSource() == stsftb10)||
					((Component )evt.getSource() == stsftb9)||
					((Component )evt.getSource() == stsftb8)||
					((Component )evt.getSource() == stsftb7)||
					((Component )evt.getSource() == stsftb6)||
					((Component )evt.getSource() == stsftb5)||
					((Component )evt.getSource() == stsftb4)||
					((Component )evt.getSource() == stsftb3)||
					((Component )evt.getSource() == stsftb2)||
					((Component )evt.getSource() == stsftb1))
				sftb13.requestFocus();
			else
				if (((Component )evt.getSource() == sftb14)||
						((Component )evt.getSource() == sftb13)||
						((Component )evt.getSource() == sftb12)||
						((Component )evt.getSource() == sftb11)||
						((Component )evt.getSource() == sftb10)||
						((Component )evt.getSource() == sftb9)||
						((Component )evt.getSource() == sftb8)||
						((Component )evt.getSource() == sftb7)||
						((Component )evt.getSource() == sftb6)||
						((Component )evt.getSource() == sftb5)||
						((Component )evt.getSource() == sftb4)||
						((Component )evt.getSource() == sftb3)||
						((Component )evt.getSource() == sftb2)||
						((Component )evt.getSource() == sftb1))
					pts5.requestFocus();
				else
					if (((Component )evt.getSource() == pts1)||
							((Component )evt.getSource() == pts2)||
							((Component )evt.getSource() == pts3)||
							((Component )evt.getSource() == pts4)||
							((Component )evt.getSource() == pts5))
						dwt8.requestFocus();
					else
						if (((Component )evt.getSource() == ftb14)||
								((Component )evt.getSource() == ftb13)||
								((Component )evt.getSource() == ftb12)||
								((Component )evt.getSource() == ftb11)||
								((Component )evt.getSource() == ftb10)||
								((Component )evt.getSource() == ftb9)||
								((Component )evt.getSource() == ftb8)||
								((Component )evt.getSource() == ftb7)||
								((Component )evt.getSource() == ftb6)||
								((Component )evt.getSource() == ftb5)||
								((Component )evt.getSource() == ftb4)||
								((Component )evt.getSource() == ftb3)||
								((Component )evt.getSource() == ftb2)||
								((Component )evt.getSource() == freqTextBox))
							ptb5.requestFocus();
						else
							if (((Component )evt.getSource() == ptb5)||
									((Component )evt.getSource() == ptb4)||
									((Component )evt.getSource() == ptb3)||
									((Component )evt.getSource() == ptb2)||
									((Component )evt.getSource() == powerTextBox))
								phtb4.requestFocus();
							else
								if (((Component )evt.getSource() == fmtb1)||
										((Component )evt.getSource() == fmtb2)||
										((Component )evt.getSource() == fmtb3)||
										((Component )evt.getSource() == fmtb4)||
										((Component )evt.getSource() == fmtb5)||
										((Component )evt.getSource() == fmtb6)||
										((Component )evt.getSource() == fmtb7)||
										((Component )evt.getSource() == fmtb8)||
										((Component )evt.getSource() == fmtb9)||
										((Component )evt.getSource() == fmtb10)||
										((Component )evt.getSource() == fmtb11)||
										((Component )evt.getSource() == fmtb12)||
										((Component )evt.getSource() == fmtb13))
									fmt6.requestFocus();
								else
									if (((Component )evt.getSource() == fmt1)||
											((Component )evt.getSource() == fmt2)||
											((Component )evt.getSource() == fmt3)||
											((Component )evt.getSource() == fmt4)||
											((Component )evt.getSource() == fmt5)||
											((Component )evt.getSource() == fmt6))
										amp3.requestFocus();
									else
										if (((Component )evt.getSource() == amp1)||
												((Component )evt.getSource() == amp2)||
												((Component )evt.getSource() == amp3))
											pmt3.requestFocus();
										else
											if (((Component )evt.getSource() == rept0)||
													((Component )evt.getSource() == rept1)||
													((Component )evt.getSource() == rept2)||
													((Component )evt.getSource() == rept3)||
													((Component )evt.getSource() == rept4)||
													((Component )evt.getSource() == rept5)||
													((Component )evt.getSource() == rept6)||
													((Component )evt.getSource() == rept7)||
													((Component )evt.getSource() == rept8))
												wid8.requestFocus();
		}

	};
	// =====================================================================
	// Variables declaration
	private JTextField amp2;

	private JButton amButton;
	private JLabel amDeviationLabel;
	private JPanel amPanel;
	private JLabel amPercentLabel;
	private JTextField amp1;
	private JTextField amp3;
	private JRadioButton amplitudeModRadio;
	private JPanel bgMain;
	private JPanel bgMain2;
	private JPanel bgMain3;
	private JPanel bgMain4;
	private JLabel dbmLabel;
	private JLabel degreeLabel;
	private JButton deviceButton1;
	private JButton deviceButton10;
	private JButton deviceButton11;
	private JButton deviceButton12;
	private JButton deviceButton13;
	private JButton deviceButton14;
	private JButton deviceButton15;
	private JButton deviceButton16;
	private JButton deviceButton2;
	private JButton deviceButton3;
	private JButton deviceButton4;
	private JButton deviceButton5;
	private JButton deviceButton6;
	private JButton deviceButton7;
	private JButton deviceButton8;
	private JButton deviceButton9;
	private JLabel deviceNameLabel;
	private JLabel dwellLabel;
	private JPanel dwelltimeNarrowPanel;
	private JLabel GHzLabel;
	private JLabel GHzLabel1;
	private JLabel GHzLabel2;
	private JLabel GHzLabel3;
	private JLabel HzLabel;
	private JLabel HzLabel1;
	private JLabel HzLabel2;
	private JLabel HzLabel3;
	private JFrame IPAddrInfoWindow;
	private JPanel IPAddrInfoPanel;
	private JLabel IPAddrInfoLabel;
	private JButton IPAddrQuestionButton;
	private JLabel MHzLabel;
	private JLabel MHzLabel1;
	private JLabel MHzLabel2;
	private JLabel MHzLabel3;
}
