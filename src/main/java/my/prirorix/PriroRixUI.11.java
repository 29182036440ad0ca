package my.prirorix;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import my.prirorix.eobjs.DwellTime;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.ModulationEnable;
import my.prirorix.eobjs.NarrowList;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.ReferenceIE;
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.WideList;

/**
 * Swing frame that mirrors the settings held in the eobjs objects onto radio buttons and
 * single-digit text fields. Each set* method copies a value from its object into the controls;
 * each get* method parses the boxes back into the object. A number is spread over several boxes,
 * one character per box.
 */
public class PriroRixUI extends javax.swing.JFrame  
{
	private JRadioButton amplitudeModRadio;
	private JRadioButton dwnSwpFreqDirRadio;
	private JTextField dwt1;
	private JTextField dwt2;
	private JTextField dwt3;
	private JTextField dwt4;
	private JTextField dwt5;
	private JTextField dwt6;
	private JTextField dwt7;
	private JTextField dwt8;
	private JRadioButton externalPulseRadio;
	private JRadioButton externalRadio;
	private JRadioButton externalRadio10mhz;
	private JRadioButton fmModRadio;
	private JCheckBox fmPmInvertCheckBox;
	private JTextField fmt1;
	private JTextField fmt2;
	private JTextField fmt3;
	private JTextField fmt4;
	private JTextField fmt5;
	private JTextField fmt6;
	private JRadioButton freeSwpFreqTrigRadio;
	private JRadioButton internalPulseRadio;
	private JRadioButton internalPulseTriggerRadio;
	private JRadioButton internalRadio;
	private JRadioButton narrowBandRadio;
	private JRadioButton narrowFreeRunningRadio;
	private JRadioButton narrowTriggerIndividualRadio;
	private JRadioButton narrowTriggerListRadio;
	private JTextField ndwt1;
	private JTextField ndwt2;
	private JTextField ndwt3;
	private JTextField ndwt4;
	private JTextField ndwt5;
	private JTextField ndwt6;
	private JTextField ndwt7;
	private JTextField ndwt8;
	private JRadioButton noModRadio;
	private JTextField numP1;
	private JTextField numP2;
	private JTextField numP3;
	private JTextField numP4;
	private JTextField numP5;
	private JRadioButton phaseModRadio;
	private JTextField phaseTextBox;
	private JTextField phtb2;
	private JTextField phtb3;
	private JTextField phtb4;
	private JRadioButton pointSwpFreqTrigRadio;
	private JTextField powerTextBox;
	private JTextField ptb2;
	private JTextField ptb3;
	private JTextField ptb4;
	private JTextField ptb5;
	private JRadioButton pulseRadio;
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
	private JRadioButton upSwpFreqDirRadio;
	private JTextField wdwt1;
	private JTextField wdwt2;
	private JTextField wdwt3;
	private JTextField wdwt4;
	private JTextField wdwt5;
	private JTextField wdwt6;
	private JTextField wdwt7;
	private JTextField wdwt8;
	private JTextField wid0;
	private JTextField wid1;
	private JTextField wid2;
	private JTextField wid3;
	private JTextField wid4;
	private JTextField wid5;
	private JTextField wid6;
	private JTextField wid7;
	private JTextField wid8;
	private JRadioButton wideBandRadio;
	private JRadioButton wideFreeRunningRadio;
	private JRadioButton wideTriggerIndividualRadio;
	private JRadioButton wideTriggerListRadio;

	/**
	 * These start null and every helper below dereferences them unchecked. They must be assigned
	 * before any helper runs.
	 */
	PowerTracker pt = null;
	PhaseTracker pht = null;
	Modulation md = null;
	ModulationEnable me = null;
	ReferenceIE rie = null;
	DwellTime dwt = null;
	Sweep swp = null;
	WideList wideList;
	NarrowList narrowList;

	/**
	 * Rebuilds the power from five digit boxes, ptb5 most significant and powerTextBox least. The
	 * sign is never read from the boxes: it comes from the power pt holds now, so only the
	 * magnitude is edited here. Example: boxes 0,1,2,3,4 with a negative current power give
	 * "-01234", which parses to -1234.
	 */
	private void getPowerTextBoxes(int flag)
	{
		String powerString = "";
		if(pt.getPower() < 0)
		{
			powerString = powerString.concat("-");
		}
		String eachChar = ptb5.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb4.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb3.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb2.getText();
		powerString = powerString.concat(eachChar);
		eachChar = powerTextBox.getText();
		powerString = powerString.concat(eachChar);
		try
		{
			long temppower = Long.parseLong(powerString); 
			// With flag 1, zero goes through setPowerAll instead. The sign control is then
			// refreshed from whatever power pt holds afterwards.
			if((temppower == 0) && (flag == 1))
			{
				pt.setPowerAll(temppower);
				setPowerPlusMinus(pt.getPower());
			}
			else
			{
				if(flag == 1)
				{
					// With flag 1 the old power is saved first. If pt does not end up holding
					// exactly the typed value, the old value is put back rather than keeping an
					// adjusted one.
					long temppower2 = pt.getPower();
					pt.setPower(temppower);
					if(temppower != pt.getPower())
					{
						pt.setPower(temppower2);
					}
				}
				else
				{
					pt.setPower(temppower);
				}
			}
		}
		catch(Exception e)
		{
			// An empty or non-numeric box makes parseLong throw. The edit is then discarded and
			// the boxes are redrawn from pt.
			setPowerTextBoxes();
		}
	}
			

	/**
	 * Splits pt's display string into one character per box. A negative value puts its sign at
	 * index 0, so every digit sits one place further right. The string must hold at least 5
	 * characters, or 6 when negative, or substring throws.
	 */
	private void setPowerTextBoxes()
	{
		String powerString = pt.getPowerDisplay();
		if(pt.getPower() < 0)
		{
			powerTextBox.setText(powerString.substring(5,6));
			ptb2.setText(powerString.substring(4,5));
			ptb3.setText(powerString.substring(3,4));
			ptb4.setText(powerString.substring(2,3));
			ptb5.setText(powerString.substring(1,2));
		}
		else
		{
			powerTextBox.setText(powerString.substring(4,5));
			ptb2.setText(powerString.substring(3,4));
			ptb3.setText(powerString.substring(2,3));
			ptb4.setText(powerString.substring(1,2));
			ptb5.setText(powerString.substring(0,1));
		}
	}

	/**
	 * Same layout as setPowerTextBoxes with four digits. The display string needs 4 characters, or
	 * 5 when negative.
	 */
	private void setPhaseTextBoxes()
	{
		String phaseString = pht.getPhaseDisplay();
		if(pht.getPhase() < 0)
		{
			phaseTextBox.setText(phaseString.substring(4,5));
			phtb2.setText(phaseString.substring(3,4));
			phtb3.setText(phaseString.substring(2,3));
			phtb4.setText(phaseString.substring(1,2));
		}
		else
		{
			phaseTextBox.setText(phaseString.substring(3,4));
			phtb2.setText(phaseString.substring(2,3));
			phtb3.setText(phaseString.substring(1,2));
			phtb4.setText(phaseString.substring(0,1));
		}
	}

	/**
	 * Same scheme as getPowerTextBoxes for four phase digits, phtb4 most significant. The sign
	 * again comes from pht's current phase. Example: boxes 3,5,9,0 with a non-negative phase give
	 * 3590.
	 */
	private void getPhaseTextBoxes(int flag)
	{
		String phaseString = "";
		if(pht.getPhase() < 0)
		{
			phaseString = phaseString.concat("-");
		}
		String eachChar = phtb4.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phtb3.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phtb2.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phaseTextBox.getText();
		phaseString = phaseString.concat(eachChar);
		try
		{
			long tempphase = Long.parseLong(phaseString); 
			// Zero with flag 1 goes through setPhaseAll and then refreshes the sign control, as
			// for power.
			if((tempphase == 0) && (flag == 1))
			{
				pht.setPhaseAll(tempphase);
				setPhasePlusMinus(pht.getPhase());
			}
			else
			{
				if(flag == 1)
				{
					// Roll back to the saved phase if pht does not keep the typed value.
					long tempphase2 = pht.getPhase();
					pht.setPhase(tempphase);
					if(tempphase != pht.getPhase())
					{
						pht.setPhase(tempphase2);
					}
				}
				else
				{
					pht.setPhase(tempphase);
				}
			}
		}
		catch(Exception e)
		{
			setPhaseTextBoxes();
		}
	}

	/**
	 * Any reference that is neither internal nor isReferenceExternal100 shows as
	 * externalRadio10mhz.
	 */
	private void setReferenceRadio()
	{
		if(rie.isReferenceInternal())
		{
			internalRadio.setSelected(true);
		}
		else
		{
			if(rie.isReferenceExternal100())
			{
				externalRadio.setSelected(true);
			}
			else
			{
				externalRadio10mhz.setSelected(true);
			}
		}
	}

	/**
	 * Any mode that is neither free-run nor trigger-each shows as trigger-list.
	 */
	private void setWideModeRadio()
	{
		if(wideList.isModeFreeRun())
		{
			wideFreeRunningRadio.setSelected(true);
		}
		else
		{
			if(wideList.isModeTriggerEach())
			{
				wideTriggerIndividualRadio.setSelected(true);
			}
			else
			{
				wideTriggerListRadio.setSelected(true);
			}
		}
	}

	/**
	 * Any mode that is neither free-run nor trigger-each shows as trigger-list.
	 */
	private void setNarrowModeRadio()
	{
		if(narrowList.isModeFreeRun())
		{
			narrowFreeRunningRadio.setSelected(true);
		}
		else
		{
			if(narrowList.isModeTriggerEach())
			{
				narrowTriggerIndividualRadio.setSelected(true);
			}
			else
			{
				narrowTriggerListRadio.setSelected(true);
			}
		}
	}

	private void setSweepFreqDirRadio()
	{
		if(swp.isDirUp())
		{
			upSwpFreqDirRadio.setSelected(true);
		}
		else
		{
			dwnSwpFreqDirRadio.setSelected(true);
		}
	}

	/**
	 * If none of the three trigger tests is true, no radio is changed and the previous selection
	 * stays.
	 */
	private void setSweepFreqTriggerRadio()
	{
		if(swp.isTriggerFree())
		{
			freeSwpFreqTrigRadio.setSelected(true);
		}
		else
		{
			if(swp.isTriggerPoint())
			{
				pointSwpFreqTrigRadio.setSelected(true);
			}
			else
			{
				if(swp.isTriggerRamp())
				{
					rampSwpFreqTrigRadio.setSelected(true);
				}
			}
		}
	}

	/**
	 * The checks run in order and the first match wins. Sweep-frequency mode shows as no
	 * modulation. If nothing matches, the main radio keeps its previous selection.
	 */
	private void setModEnableRadio()
	{
		if(me.isModEnableNo() || me.isModEnableSweepFreq())
		{
			noModRadio.setSelected(true);
		}
		else
		{
			if(me.isModEnableFM())
			{
				fmModRadio.setSelected(true);
			}
			else
			{
				if(me.isModEnablePm())
				{
					phaseModRadio.setSelected(true);
				}
				else
				{
					if(me.isModEnablePulseExt() || 
					me.isModEnablePulseInt() || 
					me.isModEnablePulseIntTrigger())
					{
						pulseRadio.setSelected(true);
					}
					else
					{
						if(me.isModEnableAm())
						{
							amplitudeModRadio.setSelected(true);
						}
						else
						{
							if(me.isModEnableNarrow())
							{
								narrowBandRadio.setSelected(true);
							}
							else if(me.isModEnableWide())
							{
								wideBandRadio.setSelected(true);
							}
						}
					}
				}
			}
		}
		// The pulse-source radio is set on every call, even when pulse is not the enabled mode.
		// Anything other than internal or internal-triggered pulse selects externalPulseRadio.
		if(me.isModEnablePulseInt())
		{
			internalPulseRadio.setSelected(true);
		}
		else
		{
			if(me.isModEnablePulseIntTrigger())
			{
				internalPulseTriggerRadio.setSelected(true);
			}
			else
			{
				externalPulseRadio.setSelected(true);
			}
		}
	}

	private void setFmPmInvertCheckBox()
	{
		if(md.isFmPmInvertSelected())
		{
			fmPmInvertCheckBox.setSelected(true);
		}
		else
		{
			fmPmInvertCheckBox.setSelected(false);
		}
	}

	/**
	 * Six digits with index 0 going to fmt6, the most significant box. There is no sign handling,
	 * so the display string must hold at least six characters.
	 */
	private void setFmModTextBoxes()
	{
		String fmModString = md.getFmModDisplay();
		fmt1.setText(fmModString.substring(5,6));
		fmt2.setText(fmModString.substring(4,5));
		fmt3.setText(fmModString.substring(3,4));
		fmt4.setText(fmModString.substring(2,3));
		fmt5.setText(fmModString.substring(1,2));
		fmt6.setText(fmModString.substring(0,1));
	}
			

	/**
	 * Joins fmt6 first, so the place values match setFmModTextBoxes. No sign is prefixed here.
	 * With flag 1, a value md does not keep is rolled back; a parse failure redraws the boxes.
	 */
	private void getFmModTextBoxes(int flag)
	{
		String fmModString = "";
		String eachChar = fmt6.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt5.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt4.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt3.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt2.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt1.getText();
		fmModString = fmModString.concat(eachChar);
		try
		{
			long tempfmMod = Long.parseLong(fmModString); 
			if(flag == 1)
			{
				long tempfmMod2 = md.getFmMod();
				md.setFmMod(tempfmMod);
				if(tempfmMod != md.getFmMod())
				{
					md.setFmMod(tempfmMod2);
				}
			}
			else
			{
				md.setFmMod(tempfmMod);
			}
		}
		catch(Exception e)
		{
			setFmModTextBoxes();
		}
	}

	/**
	 * Five digits with index 0 going to numP5, the most significant box. The display string needs
	 * at least five characters.
	 */
	private void setPulseNumberTextBoxes()
	{
		String pString = md.getPulseNumberDisplay();
		numP1.setText(pString.substring(4,5));
		numP2.setText(pString.substring(3,4));
		numP3.setText(pString.substring(2,3));
		numP4.setText(pString.substring(1,2));
		numP5.setText(pString.substring(0,1));
	}

	/**
	 * Nine digits with index 0 going to wid8, the most significant box. The display string needs
	 * at least nine characters.
	 */
	private void setPulseWidthTextBoxes()
	{
		String pString = md.getPulseWidthDisplay();
		wid0.setText(pString.substring(8,9));
		wid1.setText(pString.substring(7,8));
		wid2.setText(pString.substring(6,7));
		wid3.setText(pString.substring(5,6));
		wid4.setText(pString.substring(4,5));
		wid5.setText(pString.substring(3,4));
		wid6.setText(pString.substring(2,3));
		wid7.setText(pString.substring(1,2));
		wid8.setText(pString.substring(0,1));
	}
			
	/**
	 * Nine digits with index 0 going to rept8, the most significant box. The display string needs
	 * at least nine characters.
	 */
	private void setPulseRepRateTextBoxes()
	{
		String pString = md.getPulseRepRateDisplay();
		rept0.setText(pString.substring(8,9));
		rept1.setText(pString.substring(7,8));
		rept2.setText(pString.substring(6,7));
		rept3.setText(pString.substring(5,6));
		rept4.setText(pString.substring(4,5));
		rept5.setText(pString.substring(3,4));
		rept6.setText(pString.substring(2,3));
		rept7.setText(pString.substring(1,2));
		rept8.setText(pString.substring(0,1));
	}

	/**
	 * Eight digits with index 0 going to wdwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setWideDwellTimeTextBoxes()
	{
		String dwellTimeString = wideList.getDwellTimeDisplay();
		wdwt1.setText(dwellTimeString.substring(7,8));
		wdwt2.setText(dwellTimeString.substring(6,7));
		wdwt3.setText(dwellTimeString.substring(5,6));
		wdwt4.setText(dwellTimeString.substring(4,5));
		wdwt5.setText(dwellTimeString.substring(3,4));
		wdwt6.setText(dwellTimeString.substring(2,3));
		wdwt7.setText(dwellTimeString.substring(1,2));
		wdwt8.setText(dwellTimeString.substring(0,1));
	}

	/**
	 * Eight digits with index 0 going to ndwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setNarrowDwellTimeTextBoxes()
	{
		String dwellTimeString = narrowList.getDwellTimeDisplay();
		ndwt1.setText(dwellTimeString.substring(7,8));
		ndwt2.setText(dwellTimeString.substring(6,7));
		ndwt3.setText(dwellTimeString.substring(5,6));
		ndwt4.setText(dwellTimeString.substring(4,5));
		ndwt5.setText(dwellTimeString.substring(3,4));
		ndwt6.setText(dwellTimeString.substring(2,3));
		ndwt7.setText(dwellTimeString.substring(1,2));
		ndwt8.setText(dwellTimeString.substring(0,1));
	}
			
	/**
	 * Reverse of setPulseRepRateTextBoxes, joining rept8 down to rept0. Nine digits always fit in
	 * a long. With flag 1, a rate md does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseRepRateTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = rept8.getText();
		pString = pString.concat(eachChar);
		eachChar = rept7.getText();
		pString = pString.concat(eachChar);
		eachChar = rept6.getText();
		pString = pString.concat(eachChar);
		eachChar = rept5.getText();
		pString = pString.concat(eachChar);
		eachChar = rept4.getText();
		pString = pString.concat(eachChar);
		eachChar = rept3.getText();
		pString = pString.concat(eachChar);
		eachChar = rept2.getText();
		pString = pString.concat(eachChar);
		eachChar = rept1.getText();
		pString = pString.concat(eachChar);
		eachChar = rept0.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempRep = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempRep2 = md.getPulseRepRate();
				md.setPulseRepRate(tempRep);
				if(tempRep != md.getPulseRepRate())
				{
					md.setPulseRepRate(tempRep2);
				}
			}
			else
			{
				md.setPulseRepRate(tempRep);
			}
		}
		catch(Exception e)
		{
			setPulseRepRateTextBoxes();
		}
	}

	/**
	 * Reverse of setPulseNumberTextBoxes, joining numP5 down to numP1. With flag 1, a count md
	 * does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseNumberTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = numP5.getText();
		pString = pString.concat(eachChar);
		eachChar = numP4.getText();
		pString = pString.concat(eachChar);
		eachChar = numP3.getText();
		pString = pString.concat(eachChar);
		eachChar = numP2.getText();
		pString = pString.concat(eachChar);
		eachChar = numP1.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempNumber = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempNumber2 = md.getPulseNumber();
				md.setPulseNumber(tempNumber);
				if(tempNumber != md.getPulseNumber())
				{
					md.setPulseNumber(tempNumber2);
				}
			}
			else
			{
				md.setPulseNumber(tempNumber);
			}
		}
		catch(Exception e)
		{
			setPulseNumberTextBoxes();
		}
	}

	/**
	 * Reverse of setPulseWidthTextBoxes, joining wid8 down to wid0. With flag 1, a width md does
	 * not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseWidthTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = wid8.getText();
		pString = pString.concat(eachChar);
		eachChar = wid7.getText();
		pString = pString.concat(eachChar);
		eachChar = wid6.getText();
		pString = pString.concat(eachChar);
		eachChar = wid5.getText();
		pString = pString.concat(eachChar);
		eachChar = wid4.getText();
		pString = pString.concat(eachChar);
		eachChar = wid3.getText();
		pString = pString.concat(eachChar);
		eachChar = wid2.getText();
		pString = pString.concat(eachChar);
		eachChar = wid1.getText();
		pString = pString.concat(eachChar);
		eachChar = wid0.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempWidth = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempWidth2 = md.getPulseWidth();
				md.setPulseWidth(tempWidth);
				if(tempWidth != md.getPulseWidth())
				{
					md.setPulseWidth(tempWidth2);
				}
			}
			else
			{
				md.setPulseWidth(tempWidth);
			}
		}
		catch(Exception e)
		{
			setPulseWidthTextBoxes();
		}
	}
		
	/**
	 * Reverse of setWideDwellTimeTextBoxes, joining wdwt8 down to wdwt1. With flag 1, a time
	 * wideList does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getWideDwellTimeTextBoxes(int flag)
	{
		String dwellTimeString = "";
		String eachChar = wdwt8.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt7.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt6.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt5.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt4.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt3.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt2.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt1.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		try
		{
			long tempDwell = Long.parseLong(dwellTimeString); 
			if(flag == 1)
			{
				long tempDwell2 = wideList.getDwellTime();
				wideList.setDwellTime(tempDwell);
				if(tempDwell != wideList.getDwellTime())
				{
					wideList.setDwellTime(tempDwell2);
				}
			}
			else
			{
				wideList.setDwellTime(tempDwell);
			}
		}
		catch(Exception e)
		{
			setWideDwellTimeTextBoxes();
		}
	}

	/**
	 * Reverse of setNarrowDwellTimeTextBoxes, joining ndwt8 down to ndwt1. With flag 1, a time
	 * narrowList does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getNarrowDwellTimeTextBoxes(int flag)
	{
		String dwellTimeString = "";
		String eachChar = ndwt8.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt7.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt6.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt5.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt4.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt3.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt2.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt1.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		try
		{
			long tempDwell = Long.parseLong(dwellTimeString); 
			if(flag == 1)
			{
				long tempDwell2 = narrowList.getDwellTime();
				narrowList.setDwellTime(tempDwell);
				if(tempDwell != narrowList.getDwellTime())
				{
					narrowList.setDwellTime(tempDwell2);
				}
			}
			else
			{
				narrowList.setDwellTime(tempDwell);
			}
		}
		catch(Exception e)
		{
			setNarrowDwellTimeTextBoxes();
		}
	}

	/**
	 * Eight digits with index 0 going to dwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setFreqDwellTimeTextBoxes()
	{
		String dwellTimeString = dwt.getFreqDwellTimeDisplay();
		dwt1.setText(dwellTimeString.substring(7,8));
		dwt2.setText(dwellTimeString.substring(6,7));
		dwt3.setText(dwellTimeString.substring(5,6));
		dwt4.setText(dwellTimeString.substring(4,5));
		dwt5.setText(dwellTimeString.substring(3,4));
		dwt6.setText(dwellTimeString.substring(2,3));
		dwt7.setText(dwellTimeString.substring(1,2));
		dwt8.setText(dwellTimeString.substring(0,1));
	}


}
