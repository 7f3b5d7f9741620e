/*
 * Connects the model and the view: the constructor stores itself and a new e_diffusionView in the
 * model, sets 10 frames per second and the model's steps per display, resets, adds four
 * description pages and applies a locale. setViewLocale pushes translated titles, labels, images
 * and formats onto named view elements, using each built-in default when no translation exists.
 * initMoodle adds a MoodleConnection only when the applet supplies every required parameter.
 */
package users.heraeus.RoessMath.e_diffusion_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A class to define the Simulation behavior of the MVC paradigm
 */
class e_diffusionSimulation extends Simulation {
	/**
	 * The same object as the model's _view, kept with its concrete type so setViewLocale can reach
	 * its elements.
	 */
	private e_diffusionView mMainView;
	/// Constructor defines the views, some parameters, and different pages
	public e_diffusionSimulation(e_diffusion myModel, String mainWindowName, Frame parent,URL codeBase, boolean initialize) {
		videoUtil = new VideoUtilClass();

		// Under EJS only when osp_ejs is exactly "true"; any exception leaves it false.
		try { setUnderEjs(("true".equals( System.getProperty("osp_ejs")))); } catch (Exception ex) { setUnderEjs(false); }

		setCodebase (codeBase);
		setModel(myModel);
		myModel._simulation = this;
		// Fills the model's view here, before setView, window capture and reset need it.
		myModel._view = mMainView = new e_diffusionView(this,mainWindowName,parent);
		setView(myModel._view);
		// An applet captures plottingFrame, the one window listed by getWindowsList.
		if (myModel._isApplet())
			myModel._getApplet().captureWindow(myModel,"plottingFrame");

		// Define frames per second and steps per display
		setFPS(10);
		// One step per frame; with 10 frames per second and dt = 0.01, t advances about 0.1 per
		// second.
		setStepsPerDisplay(myModel._getPreferredStepsPerDisplay());
		// Starts the model
		if (initialize) { setAutoplay(false);  reset(); }
		else { reset(); setAutoplay(false);  }

		// These names match the pages registered through _addHtmlPageInfo; each is given a 679 by
		// 297 size.
		addDescriptionPage("Description", 679, 297, true);
		addDescriptionPage("Formula", 679, 297, true);
		addDescriptionPage("Experiments", 679, 297, true);
		addDescriptionPage("Authors", 679, 297, true);
		recreateDescriptionPanel();
		// An applet "locale" parameter selects the locale; otherwise the current one is applied
		// again.
		if ((myModel._getApplet()!=null)&&(myModel._getApplet().getParameter("locale")!=null))
			setLocaleItem(LocaleItem.getLocaleItem(myModel._getApplet().getParameter("locale")),false);
		else
			setLocaleItem(getLocaleItem(),false);
	}
	/// \return the list of windows (Frames) managed by this Simulation
	@Override
	public List<String> getWindowsList() {
		List<String> windowsList = new ArrayList<String>();
		windowsList.add("plottingFrame");
		return windowsList;
	}
	/// \return the main Frame of this Simulation
	@Override
	public String getMainWindow() { return "plottingFrame"; }
	/// Sets the translated properties of the view elements
	@Override
	protected void setViewLocale() {
		// Each translateString call uses its key's translation or falls back to the quoted default
		// shown.
		mMainView.getConfigurableElement("plottingFrame").setProperty("title",translateString("View.plottingFrame.title","\"Partial differential equation: diffusion equation\"")).setProperty("size",translateString("View.plottingFrame.size","\"502,535\""));
		mMainView.getConfigurableElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"One dimension,  delta pulse as initial function\""));
		// Elements with no translatable properties are only looked up.
		mMainView.getConfigurableElement("analyticCurve");
		mMainView.getConfigurableElement("arrow");
		mMainView.getConfigurableElement("arrow2");
		mMainView.getConfigurableElement("buttonsPanel");
		mMainView.getConfigurableElement("playPauseButton").setProperty("textOn",translateString("View.playPauseButton.textOn","\"start\"")).setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("textOff",translateString("View.playPauseButton.textOff","\"stop\"")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		mMainView.getConfigurableElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		mMainView.getConfigurableElement("aFieldLabel").setProperty("text",translateString("View.aFieldLabel.text","\"   t =  \""));
		mMainView.getConfigurableElement("aField").setProperty("format",translateString("View.aField.format","\"  0\""));
		mMainView.getConfigurableElement("slider").setProperty("format",translateString("View.slider.format","\"diffusion constant a = 0.0\""));
		// Called after the element properties are set, so the base class handles its own locale
		// work last.
		super.setViewLocale();
	}
	@Override
	public LauncherApplet initMoodle () {
		LauncherApplet mApplet;
		// A null result from the superclass is returned unchanged, and no connection is made.
		mApplet= super.initMoodle();
		if (mApplet!=null) {
			// All six parameters must be present, or no connection is created.
			if ((mApplet.getParameter("moodle_upload_file")!=null)&&(mApplet.getParameter("ejsapp_id")!=null)&&(mApplet.getParameter("user_id")!=null)&&(mApplet.getParameter("context_id")!=null)&&(mApplet.getParameter("language")!=null)&&(mApplet.getParameter("username")!=null)) {
				this.moodle= new MoodleConnection(mApplet,this);
			}
		}
		return mApplet;
	}
}
