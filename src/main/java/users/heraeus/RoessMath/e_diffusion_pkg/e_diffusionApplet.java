/*
 * Applet entry point that switches off the translator and export tools, adds resource search paths
 * and registers the same four description pages as the model. It then builds an e_diffusion model,
 * with the main window attached to the parent frame when there is one, and keeps that model's
 * simulation and view. Reset and initialize forward to the model, and stop ends the simulation
 * through onExit.
 */
package users.heraeus.RoessMath.e_diffusion_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The Applet for the original e_diffusion file.
 *
 */

public class e_diffusionApplet extends LauncherApplet {


	static {
		// Do not load the translator and export tools
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadExportTool = false;
	}


/**
 * Initializes the applet
 */
	@Override
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/heraeus/RoessMath/");
		// Paths are added absolute, relative to the code base and plain relative, so resources are
		// found in each of these settings.
		ResourceLoader.addSearchPath(getCodeBase()+"users/heraeus/RoessMath/");
		ResourceLoader.addSearchPath("users/heraeus/RoessMath/");
		e_diffusion._addHtmlPageInfo("Description", "_default_", "Description", "./e_diffusion_Intro_1.html");
		e_diffusion._addHtmlPageInfo("Formula", "_default_", "Formula", "./e_diffusion_Intro_2.html");
		e_diffusion._addHtmlPageInfo("Experiments", "_default_", "Experiments", "./e_diffusion_Intro_3.html");
		e_diffusion._addHtmlPageInfo("Authors", "_default_", "Authors", "./e_diffusion_Intro_4.html");
		if (getParentFrame()!=null)  {
			// With a parent frame the model gets plottingFrame as its window name; otherwise both
			// the name and the parent are null.
			_model = new e_diffusion("plottingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new e_diffusion(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();

		}
		// Opens a Moodle connection only when all six applet parameters checked in initMoodle are
		// present.
		_simulation.initMoodle();
	}

	@Override
	public void _reset() { _model._reset(); }
	@Override
	public void _initialize() { _model._initialize(); }

	@Override
	public void stop() { _model.getSimulation().onExit(); }

}
