package my.prirorix;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.DwellTime;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.NarrowList;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.Points;
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.WideList;

public class PriroRixUI extends JFrame {

    // Adds value to the current setting; if the setter did not accept the sum, the old value is restored.
    private void setAmModSigDigits(long value) {
        // tempval is taken before the setter runs, so tempval - value is always the value held
        // before this call. With 120 held and value 10, tempval is 130; if the setter stores 125
        // instead, the field goes back to 120.
        long tempval = md.getAmMod() + value;
        // A setter that clamps or otherwise changes the sum counts as a rejection here, and the
        // change is undone rather than kept.
        md.setAmMod(md.getAmMod() + value);
        if (md.getAmMod() != tempval) {
            md.setAmMod(tempval - value);
        }
    }

    /**
     * The same add-then-restore rule as setAmModSigDigits, applied to the PM setting and each of
     * the setters below.
     */
    private void setPmModSigDigits(long value) {
        long tempval = md.getPmMod() + value;
        md.setPmMod(md.getPmMod() + value);
        if (md.getPmMod() != tempval) {
            md.setPmMod(tempval - value);
        }
    }

    private void setPulseWidthSigDigits(long value) {
        long tempval = md.getPulseWidth() + value;
        md.setPulseWidth(md.getPulseWidth() + value);
        if (md.getPulseWidth() != tempval) {
            md.setPulseWidth(tempval - value);
        }
    }

    private void setPulseNumberSigDigits(long value) {
        long tempval = md.getPulseNumber() + value;
        md.setPulseNumber(md.getPulseNumber() + value);
        if (md.getPulseNumber() != tempval) {
            md.setPulseNumber(tempval - value);
        }
    }

    private void setPulseRepRateSigDigits(long value) {
        long tempval = md.getPulseRepRate() + value;
        md.setPulseRepRate(md.getPulseRepRate() + value);
        if (md.getPulseRepRate() != tempval) {
            md.setPulseRepRate(tempval - value);
        }
    }

    private void setSweepStartSigDigits(long value) {
        long tempval = swp.getStartFreq() + value;
        swp.setStartFreq(swp.getStartFreq() + value);
        if (swp.getStartFreq() != tempval) {
            swp.setStartFreq(tempval - value);
        }
    }

    private void setSweepStopSigDigits(long value) {
        long tempval = swp.getStopFreq() + value;
        swp.setStopFreq(swp.getStopFreq() + value);
        if (swp.getStopFreq() != tempval) {
            swp.setStopFreq(tempval - value);
        }
    }

    private void setFreqPointsSigDigits(long value) {
        long tempval = pts.getFreqPoints() + value;
        pts.setFreqPoints(pts.getFreqPoints() + value);
        if (pts.getFreqPoints() != tempval) {
            pts.setFreqPoints(tempval - value);
        }
    }

    private void setDwellSigDigits(long value) {
        long tempval = dwt.getFreqDwellTime() + value;
        dwt.setFreqDwellTime(dwt.getFreqDwellTime() + value);
        if (dwt.getFreqDwellTime() != tempval) {
            dwt.setFreqDwellTime(tempval - value);
        }
    }

    private void setWideDwellSigDigits(long value) {
        long tempval = wideList.getDwellTime() + value;
        wideList.setDwellTime(wideList.getDwellTime() + value);
        if (wideList.getDwellTime() != tempval) {
            wideList.setDwellTime(tempval - value);
        }
    }

    private void setNarrowDwellSigDigits(long value) {
        long tempval = narrowList.getDwellTime() + value;
        narrowList.setDwellTime(narrowList.getDwellTime() + value);
        if (narrowList.getDwellTime() != tempval) {
            narrowList.setDwellTime(tempval - value);
        }
    }

    private void getFmFreqTextBoxes(int flag) {

        String freqString = "";
        // The digits are read from fmtb13, the most significant, down to fmtb1, the least. This is
        // the reverse of how setFmFreqTextBoxes fills them, so the two round-trip. Boxes holding
        // 0,0,0,0,1,2,3,4,5,6,7,8,9 give 123456789.
        String eachChar = fmtb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb1.getText();
        freqString = freqString.concat(eachChar);


        try {
            // Any non-numeric text, or an empty result, makes parseLong throw. The catch then
            // rewrites every box from the model's display string, so the bad entry is discarded.
            long tempfrequency = Long.parseLong(freqString);
            // With flag 1 the value is committed to the model and rolled back if the setter
            // changed it. Any other flag stores it only as the text-box value.
            if (flag == 1) {
                long tempfreq2 = md.getFmFreq();
                md.setFmFreq(tempfrequency);
                if (tempfrequency != md.getFmFreq()) {
                    md.setFmFreq(tempfreq2);
                }


            } else {
                md.setFmFreqTextBox(tempfrequency);
            }
        } catch (Exception e) {
            setFmFreqTextBoxes();
        }

    }

    private void getFreqTextBoxes(int flag) {

        String freqString = "";
        // There are 14 digits here: ftb14 is the most significant and freqTextBox is the lowest
        // place, appended last.
        String eachChar = ftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = freqTextBox.getText();
        freqString = freqString.concat(eachChar);


        try {
            long tempfrequency = Long.parseLong(freqString);
            if (flag == 1) {
                // The old frequency is saved before the write so it can be restored if the model
                // does not keep exactly the parsed value.
                long tempfreq2 = ct.getFrequency();
                ct.setFrequency(tempfrequency);
                if (tempfrequency != ct.getFrequency()) {
                    ct.setFrequency(tempfreq2);
                }


            } else {
                ct.setFrequencyTextBox(tempfrequency);
            }
        } catch (Exception e) {
            setFreqTextBoxes();
        }

    }

    /**
     * Only the seven lowest digit boxes are enabled, freqTextBox and ftb2 to ftb8. ftb9 to ftb14
     * keep their current enabled state.
     */
    public void enableFreqTextBoxes() {
        freqTextBox.setEnabled(true);
        ftb2.setEnabled(true);
        ftb3.setEnabled(true);
        ftb4.setEnabled(true);
        ftb5.setEnabled(true);
        ftb6.setEnabled(true);
        ftb7.setEnabled(true);
        ftb8.setEnabled(true);

    }

    /**
     * A null argument throws NullPointerException when it is unboxed for the first setVisible
     * call.
     */
    public void showPulseBoxes(Boolean enableVal) {
        wid0.setVisible(enableVal);
        wid1.setVisible(enableVal);
        wid2.setVisible(enableVal);
        wid3.setVisible(enableVal);
        wid4.setVisible(enableVal);
        wid5.setVisible(enableVal);
        wid6.setVisible(enableVal);
        wid7.setVisible(enableVal);
        wid8.setVisible(enableVal);
        rept0.setVisible(enableVal);
        rept1.setVisible(enableVal);
        rept2.setVisible(enableVal);
        rept3.setVisible(enableVal);
        rept4.setVisible(enableVal);
        rept5.setVisible(enableVal);
        rept6.setVisible(enableVal);
        rept7.setVisible(enableVal);
        rept8.setVisible(enableVal);
        pulseRepLabel.setVisible(enableVal);
        pulseWidthLabel.setVisible(enableVal);
        pulseRepPanel.setVisible(enableVal);
        pulseWidthPanel.setVisible(enableVal);
        pulseRepUsLabel.setVisible(enableVal);
        pulseWidthUsLabel.setVisible(enableVal);
        internalPulseRadio.setVisible(enableVal);

        // The trigger radio and the pulse-number controls need a device version of 340 or more.
        // Below that they are hidden even when enableVal is true.
        if ((enableVal) && (opt.getVersionRead() >= 340)) {
            internalPulseTriggerRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
        } else {
            // Clearing enableVal here also means the module-high block below is skipped. That
            // block runs only when the version branch has just shown the pulse-number controls.
            enableVal = false;
            internalPulseTriggerRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
        }


        // For module-high devices this overrides everything shown above and hides every pulse
        // control, including internalPulseRadio. Moving it before the version check would let that
        // check re-show the pulse-number controls.
        if ((GlobalDefines.isModuleHigh(dt.getDeviceName())) && enableVal) {
            enableVal = false;
            internalPulseTriggerRadio.setVisible(enableVal);
            internalPulseRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
            pulseRepLabel.setVisible(enableVal);
            pulseWidthLabel.setVisible(enableVal);
            pulseRepPanel.setVisible(enableVal);
            pulseWidthPanel.setVisible(enableVal);
            pulseRepUsLabel.setVisible(enableVal);
            pulseWidthUsLabel.setVisible(enableVal);

            wid0.setVisible(enableVal);
            wid1.setVisible(enableVal);
            wid2.setVisible(enableVal);
            wid3.setVisible(enableVal);
            wid4.setVisible(enableVal);
            wid5.setVisible(enableVal);
            wid6.setVisible(enableVal);
            wid7.setVisible(enableVal);
            wid8.setVisible(enableVal);
            rept0.setVisible(enableVal);
            rept1.setVisible(enableVal);
            rept2.setVisible(enableVal);
            rept3.setVisible(enableVal);
            rept4.setVisible(enableVal);
            rept5.setVisible(enableVal);
            rept6.setVisible(enableVal);
            rept7.setVisible(enableVal);
            rept8.setVisible(enableVal);
        }

    }

    /**
     * Width and repetition boxes follow enableVal directly. The pulse-number boxes follow the
     * stricter rule below.
     */
    public void enableInternalPulseBoxes(Boolean enableVal) {

        wid0.setEnabled(enableVal);
        wid1.setEnabled(enableVal);
        wid2.setEnabled(enableVal);
        wid3.setEnabled(enableVal);
        wid4.setEnabled(enableVal);
        wid5.setEnabled(enableVal);
        wid6.setEnabled(enableVal);
        wid7.setEnabled(enableVal);
        wid8.setEnabled(enableVal);
        rept0.setEnabled(enableVal);
        rept1.setEnabled(enableVal);
        rept2.setEnabled(enableVal);
        rept3.setEnabled(enableVal);
        rept4.setEnabled(enableVal);
        rept5.setEnabled(enableVal);
        rept6.setEnabled(enableVal);
        rept7.setEnabled(enableVal);
        rept8.setEnabled(enableVal);

        if ((enableVal) && (opt.getVersionRead() >= 340)) {
            // The pulse-number boxes are enabled only when three things hold: enabling was
            // requested, the version is 340 or more, and the trigger radio is selected.
            if (internalPulseTriggerRadio.isSelected()) {
                numP1.setEnabled(enableVal);
                numP2.setEnabled(enableVal);
                numP3.setEnabled(enableVal);
                numP4.setEnabled(enableVal);
                numP5.setEnabled(enableVal);
            } else {
                enableVal = false;
                numP1.setEnabled(enableVal);
                numP2.setEnabled(enableVal);
                numP3.setEnabled(enableVal);
                numP4.setEnabled(enableVal);
                numP5.setEnabled(enableVal);
            }
        } else {
            enableVal = false;
            numP1.setEnabled(enableVal);
            numP2.setEnabled(enableVal);
            numP3.setEnabled(enableVal);
            numP4.setEnabled(enableVal);
            numP5.setEnabled(enableVal);
        }

    }

    private void setFmFreqTextBoxes() {
        // The display string must hold at least 13 characters, or substring throws
        // StringIndexOutOfBoundsException. Character 0 goes to fmtb13 and character 12 to fmtb1.
        String freqString = md.getFmFreqDisplay();
        fmtb1.setText(freqString.substring(12, 13));
        fmtb2.setText(freqString.substring(11, 12));
        fmtb3.setText(freqString.substring(10, 11));
        fmtb4.setText(freqString.substring(9, 10));
        fmtb5.setText(freqString.substring(8, 9));
        fmtb6.setText(freqString.substring(7, 8));
        fmtb7.setText(freqString.substring(6, 7));
        fmtb8.setText(freqString.substring(5, 6));
        fmtb9.setText(freqString.substring(4, 5));
        fmtb10.setText(freqString.substring(3, 4));
        fmtb11.setText(freqString.substring(2, 3));
        fmtb12.setText(freqString.substring(1, 2));
        fmtb13.setText(freqString.substring(0, 1));

    }

    private void setFreqTextBoxes() {
        // The display string must hold at least 14 characters. Character 0 goes to ftb14, the most
        // significant box, and character 13 to freqTextBox.
        String freqString = ct.getFrequencyDisplay();
        freqTextBox.setText(freqString.substring(13, 14));
        ftb2.setText(freqString.substring(12, 13));
        ftb3.setText(freqString.substring(11, 12));
        ftb4.setText(freqString.substring(10, 11));
        ftb5.setText(freqString.substring(9, 10));
        ftb6.setText(freqString.substring(8, 9));
        ftb7.setText(freqString.substring(7, 8));
        ftb8.setText(freqString.substring(6, 7));
        ftb9.setText(freqString.substring(5, 6));
        ftb10.setText(freqString.substring(4, 5));
        ftb11.setText(freqString.substring(3, 4));
        ftb12.setText(freqString.substring(2, 3));
        ftb13.setText(freqString.substring(1, 2));
        ftb14.setText(freqString.substring(0, 1));

    }

    private void setSweepStopFreqTextBoxes() {
        // This needs at least 14 characters. Character 0 goes to sftb14 and character 13 to sftb1,
        // which matches the read order in getSweepStopFreqTextBoxes.
        String freqString = swp.getStopFreqDisplay();
        sftb1.setText(freqString.substring(13, 14));
        sftb2.setText(freqString.substring(12, 13));
        sftb3.setText(freqString.substring(11, 12));
        sftb4.setText(freqString.substring(10, 11));
        sftb5.setText(freqString.substring(9, 10));
        sftb6.setText(freqString.substring(8, 9));
        sftb7.setText(freqString.substring(7, 8));
        sftb8.setText(freqString.substring(6, 7));
        sftb9.setText(freqString.substring(5, 6));
        sftb10.setText(freqString.substring(4, 5));
        sftb11.setText(freqString.substring(3, 4));
        sftb12.setText(freqString.substring(2, 3));
        sftb13.setText(freqString.substring(1, 2));
        sftb14.setText(freqString.substring(0, 1));

    }

    private void getSweepStopFreqTextBoxes(int flag) {
        String freqString = "";
        // The digits are read from sftb14 down to sftb1, the most significant first.
        String eachChar = sftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb1.getText();
        freqString = freqString.concat(eachChar);

        try {
            long tempfreq = Long.parseLong(freqString);
            // Both branches write the stop frequency. Only flag 1 restores the previous value when
            // the setter did not keep the parsed number.
            if (flag == 1) {
                long tempfreq2 = swp.getStopFreq();
                swp.setStopFreq(tempfreq);
                if (tempfreq != swp.getStopFreq()) {
                    swp.setStopFreq(tempfreq2);
                }
            } else {
                swp.setStopFreq(tempfreq);
            }
        } catch (Exception e) {
            setSweepStopFreqTextBoxes();
        }
    }

    /**
     * This is the start-frequency counterpart of getSweepStopFreqTextBoxes: same digit order and
     * the same flag handling.
     */
    private void getSweepStartFreqTextBoxes(int flag) {
        String freqString = "";
        String eachChar = stsftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb1.getText();
        freqString = freqString.concat(eachChar);

        try {
            long tempfreq = Long.parseLong(freqString);
            // As for the stop frequency, only flag 1 rolls back a value the setter altered. Other
            // flags write it without the check.
            if (flag == 1) {
                long tempfreq2 = swp.getStartFreq();
                swp.setStartFreq(tempfreq);
                if (tempfreq != swp.getStartFreq()) {
                    swp.setStartFreq(tempfreq2);
                }
            } else {
                swp.setStartFreq(tempfreq);
            }
        } catch (Exception e) {
            setSweepStartFreqTextBoxes();
        }
    }

    private void setSweepStartFreqTextBoxes() {
        // This needs at least 14 characters. Character 0 goes to stsftb14 and character 13 to
        // stsftb1.
        String freqString = swp.getStartFreqDisplay();
        stsftb1.setText(freqString.substring(13, 14));
        stsftb2.setText(freqString.substring(12, 13));
        stsftb3.setText(freqString.substring(11, 12));
        stsftb4.setText(freqString.substring(10, 11));
        stsftb5.setText(freqString.substring(9, 10));
        stsftb6.setText(freqString.substring(8, 9));
        stsftb7.setText(freqString.substring(7, 8));
        stsftb8.setText(freqString.substring(6, 7));
        stsftb9.setText(freqString.substring(5, 6));
        stsftb10.setText(freqString.substring(4, 5));
        stsftb11.setText(freqString.substring(3, 4));
        stsftb12.setText(freqString.substring(2, 3));
        stsftb13.setText(freqString.substring(1, 2));
        stsftb14.setText(freqString.substring(0, 1));

    }

    /**
     * Digit boxes run from the highest suffix, the most significant digit, down to the lowest. In
     * the main frequency row, freqTextBox takes the place a ftb1 would have.
     */
    private JTextField ftb14;
    private JTextField freqTextBox;
    private JTextField ftb11;
    private JTextField ftb13;
    private JTextField ftb12;
    private JTextField ftb10;
    private JTextField ftb9;
    private JTextField ftb8;
    private JTextField ftb7;
    private JTextField ftb6;
    private JTextField ftb5;
    private JTextField ftb4;
    private JTextField ftb3;
    private JTextField ftb2;
    private JRadioButton internalPulseRadio;
    private JPanel pulseWidthPanel;
    private JPanel pulseRepPanel;
    private JLabel pulseRepUsLabel;
    private JLabel pulseWidthUsLabel;
    private JLabel pulseWidthLabel;
    private JLabel pulseRepLabel;
    private JTextField rept0;
    private JTextField rept1;
    private JTextField rept2;
    private JTextField rept3;
    private JTextField rept4;
    private JTextField rept5;
    private JTextField rept6;
    private JTextField rept7;
    private JTextField rept8;
    private JTextField wid0;
    private JTextField wid1;
    private JTextField wid2;
    private JTextField wid3;
    private JTextField wid4;
    private JTextField wid5;
    private JTextField wid6;
    private JTextField wid7;
    private JTextField wid8;
    private JRadioButton internalPulseTriggerRadio;
    private JLabel pulseNumLabel;
    private JPanel pulseNumberPanel;
    private JTextField numP1;
    private JTextField numP2;
    private JTextField numP3;
    private JTextField numP4;
    private JTextField numP5;
    private JTextField sftb1;
    private JTextField sftb2;
    private JTextField sftb3;
    private JTextField sftb4;
    private JTextField sftb5;
    private JTextField sftb6;
    private JTextField sftb7;
    private JTextField sftb8;
    private JTextField sftb9;
    private JTextField sftb10;
    private JTextField sftb11;
    private JTextField sftb12;
    private JTextField sftb13;
    private JTextField sftb14;
    private JTextField fmtb1;
    private JTextField fmtb2;
    private JTextField fmtb3;
    private JTextField fmtb4;
    private JTextField fmtb5;
    private JTextField fmtb6;
    private JTextField fmtb7;
    private JTextField fmtb8;
    private JTextField fmtb9;
    private JTextField fmtb10;
    private JTextField fmtb11;
    private JTextField fmtb12;
    private JTextField fmtb13;
    private JTextField stsftb1;
    private JTextField stsftb2;
    private JTextField stsftb3;
    private JTextField stsftb4;
    private JTextField stsftb5;
    private JTextField stsftb6;
    private JTextField stsftb7;
    private JTextField stsftb8;
    private JTextField stsftb9;
    private JTextField stsftb10;
    private JTextField stsftb11;
    private JTextField stsftb12;
    private JTextField stsftb13;
    private JTextField stsftb14;

    /**
     * These models start as null, and every method above dereferences them. They must be assigned
     * before any of those methods runs, or it throws NullPointerException.
     */
    ContentTracker ct = null;
    Modulation md = null;
    DeviceTracker dt = null;
    DwellTime dwt = null;
    Points pts = null;
    Sweep swp = null;
    Options opt = null;
    /**
     * wideList and narrowList also default to null. They are needed before setWideDwellSigDigits
     * or setNarrowDwellSigDigits is called.
     */
    WideList wideList;
    NarrowList narrowList;

}
