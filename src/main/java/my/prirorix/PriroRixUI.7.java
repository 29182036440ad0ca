package my.prirorix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.Sweep;

/**
 * Editor frame in which each value is split across single-digit text boxes. The number in a box
 * name is that digit's place, counted from the right, so dwt1 is the ones digit and dwt6 is the
 * 100000 digit. Each key handler follows the same pattern: read the boxes, apply the edit, redraw
 * the boxes, then raise a change flag on cv.
 */
@SuppressWarnings("serial")
public class PriroRixUI extends JFrame
{
    private JButton     amButton;
    private JTextField  dwt1;
    private JTextField  dwt2;
    private JTextField  dwt3;
    private JTextField  dwt4;
    private JTextField  dwt5;
    private JTextField  dwt6;
    private JTextField  dwt7;
    private JTextField  dwt8;
    private JButton     fmButton;
    private JTextField  ftb14;
    private JLabel      listModeDwellLabel;
    private JButton     modEnableButton;
    private JButton     pmButton;
    private JTextField  ptb5;
    private JTextField  pts1;
    private JTextField  pts2;
    private JTextField  pts3;
    private JTextField  pts4;
    private JTextField  pts5;
    private JTextField  sftb14;
    private JTextField  stsftb14;

    /**
     * These stay null until assigned elsewhere, and every handler dereferences them without a
     * check. They must be set before any key, radio or button event can fire, or the handler
     * throws.
     */
    PowerTracker pt = null;
    DeviceTracker dt = null;
    Sweep swp = null;
    ChangeVariables cv = null;
    Options opt = null;

    /**
     * Sixth dwell digit (place 100000). dwt1 to dwt5 repeat this handler with steps of 1, 10, 100,
     * 1000 and 10000.
     */
    private void dwt6KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               // The typed digit is written into the box before getDwellTimeTextBoxes(1) runs, so
               // that read sees the new digit. Swapping these two lines would read the old digit.
               dwt6.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                // Any exception is swallowed here. The boxes are redrawn and setChangeDwell is not
                // reached, so a failed edit raises no change flag.
                this.setFreqDwellTimeTextBoxes();
            }

        }

        // This is a separate if rather than an else. A key goes through both blocks only if
        // getKeyDigit and the arrow tests both accept it.
        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            // This read sits outside the try, so an exception thrown by it is not caught in this
            // handler.
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(100000); //adjust five digits up
              else
                  setDwellSigDigits(-100000); //adjust five digit down

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt5KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt5.setText(String.valueOf(newDigit));// force this digit
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(10000); //adjust four digits up
              else
                  setDwellSigDigits(-10000); //adjust four digit down

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }


    }

    /**
     * Ones digit of the dwell value. The arrow step is 1, the smallest change the boxes can show.
     */
    private void dwt1KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt1.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(1);
              else
                  setDwellSigDigits(-1);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }


    }

    private void dwt2KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt2.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(10);
              else
                  setDwellSigDigits(-10);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt3KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt3.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(100);
              else
                  setDwellSigDigits(-100);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt4KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt4.setText(String.valueOf(newDigit));// force this digit
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(1000);
              else
                  setDwellSigDigits(-1000);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    /**
     * Focus handlers tint the active box grey (204,204,204) and restore white on exit. This marks
     * which digit the next digit or arrow key will change. Every digit box has this same pair.
     */
    private void dwt1FocusLost(FocusEvent evt)
    {
        dwt1.setBackground(Color.white);
    }

    private void dwt1FocusGained(FocusEvent evt)
    {
        dwt1.setBackground(new Color(204,204,204));
    }

    private void dwt2FocusLost(FocusEvent evt)
    {
        dwt2.setBackground(Color.white);
    }

    private void dwt2FocusGained(FocusEvent evt)
    {
        dwt2.setBackground(new Color(204,204,204));
    }

    private void dwt3FocusLost(FocusEvent evt)
    {
        dwt3.setBackground(Color.white);
    }

    private void dwt3FocusGained(FocusEvent evt)
    {
        dwt3.setBackground(new Color(204,204,204));
    }

    private void dwt4FocusLost(FocusEvent evt)
    {
        dwt4.setBackground(Color.white);
    }

    private void dwt4FocusGained(FocusEvent evt)
    {
        dwt4.setBackground(new Color(204,204,204));
    }

    private void dwt5FocusLost(FocusEvent evt)
    {
        dwt5.setBackground(Color.white);
    }

    private void dwt5FocusGained(FocusEvent evt)
    {
        dwt5.setBackground(new Color(204,204,204));
    }

    private void dwt6FocusLost(FocusEvent evt)
    {
        dwt6.setBackground(Color.white);
    }

    private void dwt6FocusGained(FocusEvent evt)
    {
        dwt6.setBackground(new Color(204,204,204));
    }

    private void dwt7FocusLost(FocusEvent evt)
    {
        dwt7.setBackground(Color.white);
    }

    private void dwt7FocusGained(FocusEvent evt)
    {
        dwt7.setBackground(new Color(204,204,204));
    }

    private void dwt8FocusLost(FocusEvent evt)
    {
        dwt8.setBackground(Color.white);
    }

    private void dwt8FocusGained(FocusEvent evt)
    {
        dwt8.setBackground(new Color(204,204,204));
    }


    /**
     * Ones digit of the points value. pts2 to pts5 repeat this handler with steps of 10, 100, 1000
     * and 10000, and each raises setChangePoints rather than the dwell flag.
     */
    private void pts1KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts1.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(1);
              else
                  setFreqPointsSigDigits(-1);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts2KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts2.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(10);
              else
                  setFreqPointsSigDigits(-10);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts3KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts3.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(100);
              else
                  setFreqPointsSigDigits(-100);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts4KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts4.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(1000);
              else
                  setFreqPointsSigDigits(-1000);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts5KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts5.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(10000);
              else
                  setFreqPointsSigDigits(-10000);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts1FocusLost(FocusEvent evt)
    {
        pts1.setBackground(Color.white);
    }

    private void pts1FocusGained(FocusEvent evt)
    {
        pts1.setBackground(new Color(204,204,204));
    }

    private void pts2FocusLost(FocusEvent evt)
    {
        pts2.setBackground(Color.white);
    }

    private void pts2FocusGained(FocusEvent evt)
    {
        pts2.setBackground(new Color(204,204,204));
    }

    private void pts3FocusLost(FocusEvent evt)
    {
        pts3.setBackground(Color.white);
    }

    private void pts3FocusGained(FocusEvent evt)
    {
        pts3.setBackground(new Color(204,204,204));
    }

    private void pts4FocusLost(FocusEvent evt)
    {
        pts4.setBackground(Color.white);
    }

    private void pts4FocusGained(FocusEvent evt)
    {
        pts4.setBackground(new Color(204,204,204));
    }

    private void pts5FocusLost(FocusEvent evt)
    {
        pts5.setBackground(Color.white);
    }

    private void pts5FocusGained(FocusEvent evt)
    {
        pts5.setBackground(new Color(204,204,204));
    }


    /**
     * Each sweep radio only records the choice in swp and flags cv. Other code must read the flag
     * for the change to reach anything else.
     */
    private void upSwpFreqDirRadioActionPerformed(ActionEvent evt)
    {
        swp.setSweepDirUp();
        cv.setChangeSwpFreqDir(true);
    }


    private void dwnSwpFreqDirRadioActionPerformed(ActionEvent evt)
    {
        swp.setSweepDirDown();
        cv.setChangeSwpFreqDir(true);
    }


    private void freeSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerFree();
        cv.setChangeSwpFreqTrig(true);
    }


    private void pointSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerPoint();
        cv.setChangeSwpFreqTrig(true);
    }


   /**
    * Ramp trigger sets the same trigger-change flag as the free and point options, so a reader of
    * the flag cannot tell which trigger was chosen without asking swp.
    */
   private void rampSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerRamp();
        cv.setChangeSwpFreqTrig(true);

    }

    /**
     * Pressing swaps in the DWN image and drops the font to 17. Releasing restores the UP image at
     * 18, which gives the button a pushed-in look. The same pair is used for the fm, pm and am
     * buttons.
     */
    private void modEnableButtonMousePressed(MouseEvent evt)
    {
        // The path is relative to this class's resources, so the images must sit under
        // eobjs/images beside it.
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        modEnableButton.setIcon( mI);
        modEnableButton.setFont(setMyFont((float)17));

    }

    private void modEnableButtonMouseReleased(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
        modEnableButton.setIcon( mI);
        modEnableButton.setFont(setMyFont((float)18));

    }

    private void fmButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        fmButton.setIcon( mI);
        fmButton.setFont(setMyFont((float)17));

    }

    private void fmButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       fmButton.setIcon( mI);
       fmButton.setFont(setMyFont((float)18));

    }


    private void pmButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        pmButton.setIcon( mI);
        pmButton.setFont(setMyFont((float)17));

    }

    private void pmButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       pmButton.setIcon( mI);
       pmButton.setFont(setMyFont((float)18));

    }

    private void amButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        amButton.setIcon( mI);
        amButton.setFont(setMyFont((float)17));

    }

    private void amButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       amButton.setIcon( mI);
       amButton.setFont(setMyFont((float)18));

    }

    private void ftb14FocusGained(FocusEvent evt)
    {
        ftb14.setBackground(new Color(204,204,204));
    }

    private void ftb14FocusLost(FocusEvent evt)
    {
        ftb14.setBackground(Color.white);
    }


    /**
     * Unlike the other digit handlers, this one handles arrows only in the else branch, so a key
     * that getKeyDigit accepts as a digit never also steps the value here.
     */
    private void ftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               ftb14.setText(String.valueOf(newDigit));// force this digit
               // Mode 1 is the read used after a typed digit and mode 0 the read used before an
               // arrow step. The same split holds for every get...TextBoxes call in this class.
               this.getFreqTextBoxes(1);

               this.setFreqTextBoxes();
               // The device name is read from dt on every change, so dt must be non-null by the
               // time this box receives a key.
               cv.setChangeFreq(true,dt.getDeviceName());
            }
            catch (Exception exc)
            {
                this.setFreqTextBoxes();
            }

        }
        else
        {
            if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
            {
                this.getFreqTextBoxes(0);
               try{
                  if(pressedArrowKeyUp(evt))
                      setFreqSigDigits(10000000000000L);
                  else
                      setFreqSigDigits(-10000000000000L);

                this.setFreqTextBoxes();
              	cv.setChangeFreq(true, dt.getDeviceName());
               }
               catch (Exception exc)
               {
                   this.setFreqTextBoxes();
               }

            }
        }

    }

    private void stsftb14FocusGained(FocusEvent evt)
    {
        stsftb14.setBackground( new Color(204,204,204));
    }

    private void stsftb14FocusLost(FocusEvent evt)
    {
        stsftb14.setBackground(Color.white);
    }

    /**
     * The 14th digit of the sweep start frequency. Both paths raise setChangeStartFreq, never the
     * plain frequency flag.
     */
    private void stsftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               stsftb14.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getSweepStartFreqTextBoxes(1);
               this.setSweepStartFreqTextBoxes();
               this.cv.setChangeStartFreq(true);

            }
            catch (Exception exc)
            {
                this.setSweepStartFreqTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getSweepStartFreqTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setSweepStartSigDigits(10000000000000L); //adjust 14 digits up
              else
                  setSweepStartSigDigits(-10000000000000L); //adjust 14 digit down

            this.setSweepStartFreqTextBoxes();
          	cv.setChangeStartFreq(true);
           }
           catch (Exception exc)
           {
               this.setSweepStartFreqTextBoxes();
           }
        }
    }

     private void sftb14FocusGained(FocusEvent evt)
    {
       sftb14.setBackground(new Color(204,204,204));
    }

    private void sftb14FocusLost(FocusEvent evt)
    {
        sftb14.setBackground(Color.white);
    }

    /**
     * The 14th digit of the sweep stop frequency, handled the same way as the start box but
     * flagged through setChangeStopFreq.
     */
    private void sftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               sftb14.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getSweepStopFreqTextBoxes(1);
               this.setSweepStopFreqTextBoxes();
               this.cv.setChangeStopFreq(true);

            }
            catch (Exception exc)
            {
                this.setSweepStopFreqTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getSweepStopFreqTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setSweepStopSigDigits(10000000000000L); //adjust 14 digits up
              else
                  setSweepStopSigDigits(-10000000000000L); //adjust 14 digit down

            this.setSweepStopFreqTextBoxes();
          	cv.setChangeStopFreq(true);
           }
           catch (Exception exc)
           {
               this.setSweepStopFreqTextBoxes();
           }
        }
    }

    /**
     * Fifth digit of the power value. The arrow step of 10000 sits at the same place as the box
     * number.
     */
    private void ptb5KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               // No separate sign box is written here; only the digit is forced.
               ptb5.setText(String.valueOf(newDigit));
               this.getPowerTextBoxes(1);
               this.setPowerTextBoxes();
               cv.setChangePower(true);
            }
            catch (Exception exc)
            {
                this.setPowerTextBoxes();
            }
        }
        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPowerTextBoxes(0);
           try{
              if(pressedArrowKeyUp(evt))
                  setPowerSigDigits(10000);
              else
                  setPowerSigDigits(-10000);

              // Only the arrow path refreshes the plus/minus sign from pt.getPower(), after the
              // step and before the redraw. The digit path above redraws without touching the
              // sign.
              this.setPowerPlusMinus(pt.getPower());
              this.setPowerTextBoxes();
          	  cv.setChangePower(true);
           }
           catch (Exception exc)
           {
               this.setPowerTextBoxes();
           }

        }
    }

    private void ptb5FocusGained(FocusEvent evt)
    {
        ptb5.setBackground( new Color(204,204,204));
    }

    private void ptb5FocusLost(FocusEvent evt)
    {
       ptb5.setBackground(Color.white);
    }

    /**
     * The label text is refreshed from opt before the popup opens, so the popup is shown after the
     * current dwell text has been placed on the label.
     */
    private void wideBandQuestionButtonActionPerformed(ActionEvent evt)
    {
        listModeDwellLabel.setText(opt.getDwelltimeText());
        invokeWideDwellInfoPopup();
    }

}
