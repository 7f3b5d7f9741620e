/*
 * Builds the window for the diffusion model and keeps it in step with the model. The window holds
 * a plot of an analytic curve with two red arrows, and a button bar with play/pause, reset, a
 * numeric field and a slider for a. The constructor links view and model, creates the controls on
 * the Swing event thread, then listens for changes to t, dt and a. Values move both ways: read
 * copies edited view values into the model, and propagateValues pushes model values to the view
 * unless blockVariable has frozen that variable. reset puts back the fixed element properties and
 * lifts every block.
 */
package users.heraeus.RoessMath.e_diffusion_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class e_diffusionView extends EjsControl implements View
{
	/**
	 * Set once in the constructor; supplies the model, play state and translated strings.
	 */
	private e_diffusionSimulation  _simulation;
	private e_diffusion  _model;

	/**
	 * Widgets returned by getObject in createControl; each stays null until createControl has run.
	 */
	public Component plottingFrame;
	public PlottingPanel2D plottingPanel;
	public ElementPolygon analyticCurve;
	public ElementArrow arrow;
	public ElementArrow arrow2;
	public JPanel buttonsPanel;
	public JButton playPauseButton;
	public JButton resetButton;
	public JLabel aFieldLabel;
	public JTextField aField;
	public JSliderDouble slider;

	/**
	 * While a flag is true, propagateValues may write the model value into that view variable.
	 * blockVariable clears it and read or reset sets it again.
	 */
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __a_canBeChanged__ = true;

	public e_diffusionView(e_diffusionSimulation _simulation, String _name, Frame _frame)
	{
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// The cast assumes the simulation's model is an e_diffusion. The back reference lets model
		// code reach this view.
		_model = (e_diffusion) _simulation.getModel();
		_model._view = this;
		// These target names are what the action strings ("_model._method_for_...()") and the
		// %...% expressions in createControl resolve against.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize and the first update, so t, dt and a already hold
		// starting values when they are first pushed.
		_model._resetModel();
		initialize();
		// Simulation updates stay off while the elements are built and filled, and are turned back
		// on only after the second update.
		setUpdateSimulation(false);
		try {
			// If jnlp.codebase is not set, getProperty returns null and the URL constructor
			// throws. Any exception here is swallowed and the codebase is left unset.
			setUserCodebase(new URL( System.getProperty("jnlp.codebase") ));
		} catch(Exception exc) {} // no code base defined
		update();        
		// Swing components must be built on the event dispatch thread. invokeAndWait blocks until
		// createControl finishes, so the code after this sees every element. If it fails, the
		// stack trace is printed and construction goes on.
		if (SwingUtilities.isEventDispatchThread()) {
			createControl();
		}
		else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// This second update runs after the elements exist, so it is the one that loads model
		// values into the widgets.
		update();
		setUpdateSimulation(true);
		// Changes the user makes to these three variables come back through read(String).
		addListener("t");
		addListener("dt");
		addListener("a");
	}

	/**
	 * Does nothing; variables are copied one at a time by read(String).
	 */
	public void read()
	{
	}

	/**
	 * Copies one changed view value into the model field and lifts that variable's block, so later
	 * pushes reach the view again. For example, dragging the slider to 2.5 sets _model.a to 2.5.
	 * Names other than t, dt and a are ignored.
	 */
	public void read(String _variable)
	{
		if ("t".equals(_variable)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_variable)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("a".equals(_variable)) {
			_model.a = getDouble("a");
			__a_canBeChanged__ = true;
		}
	}

	public void propagateValues()
	{
		// The play and pause states are written on every call with no block. The play/pause button
		// is bound to _isPaused, so its face follows the simulation.
		setValue("_isPlaying",_simulation.isPlaying() );
		setValue("_isPaused",_simulation.isPaused() );
		if (__t_canBeChanged__) setValue("t",_model.t);
		if (__dt_canBeChanged__) setValue("dt",_model.dt);
		if (__a_canBeChanged__) setValue("a",_model.a);
	}

	/**
	 * Blocks pushes of a variable while the view is changing it; unknown names have no effect.
	 */
	public void blockVariable(String _variable)
	{
		if ("t".equals(_variable)) __t_canBeChanged__ = false;
		if ("dt".equals(_variable)) __dt_canBeChanged__ = false;
		if ("a".equals(_variable)) __a_canBeChanged__ = false;
	}

	private void createControl()
	{
		// A frame named "_TOP_SECRET_" that is never shown, sized 100 by 100.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
		plottingFrame = (Component)addElement(new ControlFrame(),"plottingFrame")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Partial differential equation: diffusion equation\""))
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("location", "0,0")
			.setProperty("size", _simulation.translateString("View.plottingFrame.size", "\"502,535\""))
			.getObject();
		// Child elements name their parent by its string name, so a parent must be added before
		// its children.
		plottingPanel = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"plottingPanel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "plottingFrame")
			.setProperty("autoscaleY", "true")
			.setProperty("minimumX", "-5")
			.setProperty("maximumX", "5")
			.setProperty("minimumY", "0")
			.setProperty("maximumY", "1")
			.setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"One dimension,  delta pulse as initial function\""))
			.getObject();
		// The curve is the formula 1/sqrt(4*pi*a*t)*exp(-x*x/(4*a*t)), evaluated at 10000 points over
		// x from -5 to 5; the formula breaks down when a*t is zero, where the square root is zero
		// and the exponent divides by zero. With a = 1 and t = 1 the peak at x = 0 is
		// 1/sqrt(4*pi), about 0.28.
		analyticCurve = (ElementPolygon)addElement(new ControlAnalyticCurve2D(),"analyticCurve")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "plottingPanel")
			.setProperty("points", "10000")
			.setProperty("min", "-5")
			.setProperty("max", "5")
			.setProperty("variable", "x")
			.setProperty("functionx", "x")
			.setProperty("functiony", "1/sqrt(4*pi*a*t)*exp(-x*x/(4*a*t))")
			.setProperty("javaSyntax", "false")
			.setProperty("lineColor", "BLUE")
			.setProperty("lineWidth", "2")
			.getObject();
		// With x at 0 and sizeY at 0, the arrow is horizontal and starts on the vertical axis. Its
		// height and length come from model methods through the %...% expressions.
		arrow = (ElementArrow)addElement(new ControlArrow2D(),"arrow")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "plottingPanel")
			.setProperty("x", "0")
			.setProperty("y", "%_model._method_for_arrow_y()%")
			.setProperty("sizeX", "%_model._method_for_arrow_sizeX()%")
			.setProperty("sizeY", "0")
			.setProperty("style", "ARROW")
			.setProperty("fillColor", "RED")
			.getObject();
		arrow2 = (ElementArrow)addElement(new ControlArrow2D(),"arrow2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "plottingPanel")
			.setProperty("x", "0")
			.setProperty("y", "%_model._method_for_arrow2_y()%")
			.setProperty("sizeX", "%_model._method_for_arrow2_sizeX()%")
			.setProperty("sizeY", "0")
			.setProperty("style", "ARROW")
			.setProperty("fillColor", "RED")
			.getObject();
		buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "plottingFrame")
			.setProperty("layout", "FLOW:center,0,0")
			.setProperty("borderType", "LOWERED_ETCHED")
			.getObject();
		// Bound to _isPaused. The textOn/imageOn face shows while that value is true, and clicking
		// runs the matching model method.
		playPauseButton = (JButton)addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("variable", "_isPaused")
			.setProperty("textOn", _simulation.translateString("View.playPauseButton.textOn", "\"start\""))
			.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
			.setProperty("textOff", _simulation.translateString("View.playPauseButton.textOff", "\"stop\""))
			.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
			.getObject();
		resetButton = (JButton)addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action", "_model._method_for_resetButton_action()")
			.getObject();
		aFieldLabel = (JLabel)addElement(new ControlLabel(),"aFieldLabel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\"   t =  \""))
			.getObject();
		// The field's variable is an expression supplied by a model method, not a plain model
		// field.
		aField = (JTextField)addElement(new ControlParsedNumberField(),"aField")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("variable", "%_model._method_for_aField_variable()%")
			.setProperty("format", _simulation.translateString("View.aField.format", "\"  0\""))
			.getObject();
		// The slider writes straight to a, within 0.1 to 10. Because a cannot reach zero, the
		// curve formula's a*t term can only be zero through t.
		slider = (JSliderDouble)addElement(new ControlSlider(),"slider")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "buttonsPanel")
			.setProperty("variable", "a")
			.setProperty("minimum", "0.1")
			.setProperty("maximum", "10")
			.setProperty("format", _simulation.translateString("View.slider.format", "\"diffusion constant a = 0.0\""))
			.setProperty("dragaction", "_model._method_for_slider_dragaction()")
			.getObject();
	}

	/**
	 * Restores only the fixed properties. The %...% bindings, parents, variables and actions set
	 * in createControl are not reapplied here.
	 */
	public void reset()
	{
		getElement("plottingFrame")
			.setProperty("title", _simulation.translateString("View.plottingFrame.title", "\"Partial differential equation: diffusion equation\""))
			.setProperty("visible", "true");
		getElement("plottingPanel")
			.setProperty("autoscaleY", "true")
			.setProperty("minimumX", "-5")
			.setProperty("maximumX", "5")
			.setProperty("minimumY", "0")
			.setProperty("maximumY", "1")
			.setProperty("title", _simulation.translateString("View.plottingPanel.title", "\"One dimension,  delta pulse as initial function\""));
		getElement("analyticCurve")
			.setProperty("points", "10000")
			.setProperty("min", "-5")
			.setProperty("max", "5")
			.setProperty("variable", "x")
			.setProperty("functionx", "x")
			.setProperty("functiony", "1/sqrt(4*pi*a*t)*exp(-x*x/(4*a*t))")
			.setProperty("javaSyntax", "false")
			.setProperty("lineColor", "BLUE")
			.setProperty("lineWidth", "2");
		getElement("arrow")
			.setProperty("x", "0")
			.setProperty("sizeY", "0")
			.setProperty("style", "ARROW")
			.setProperty("fillColor", "RED");
		getElement("arrow2")
			.setProperty("x", "0")
			.setProperty("sizeY", "0")
			.setProperty("style", "ARROW")
			.setProperty("fillColor", "RED");
		getElement("buttonsPanel")
			.setProperty("borderType", "LOWERED_ETCHED");
		getElement("playPauseButton")
			.setProperty("textOn", _simulation.translateString("View.playPauseButton.textOn", "\"start\""))
			.setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("textOff", _simulation.translateString("View.playPauseButton.textOff", "\"stop\""))
			.setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton")
			.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("aFieldLabel")
			.setProperty("text", _simulation.translateString("View.aFieldLabel.text", "\"   t =  \""));
		getElement("aField")
			.setProperty("format", _simulation.translateString("View.aField.format", "\"  0\""));
		getElement("slider")
			.setProperty("minimum", "0.1")
			.setProperty("maximum", "10")
			.setProperty("format", _simulation.translateString("View.slider.format", "\"diffusion constant a = 0.0\""));
		// Lifts every block before the superclass reset, so the values restored after a reset
		// reach all three view variables.
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__a_canBeChanged__ = true;
		super.reset();
	}


}  // end of class e_diffusionView
