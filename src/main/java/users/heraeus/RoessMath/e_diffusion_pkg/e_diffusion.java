/*
 * Models a one-dimensional diffusion run that holds time t, step dt and constant a, and adds dt to
 * t on each step. The view reads the derived values: arrow heights 1/sqrt(12.56*a*t)/2.718, arrow
 * widths plus and minus sqrt(a*t), and a displayed time of 10*t. main and getModelPane first run
 * _common_initialization, which reads window options, adds a resource path and registers four
 * description pages, and then build the model. The model's constructor creates
 * e_diffusionSimulation, which writes _simulation and _view back into it. The lifecycle overrides
 * run a page only while _setPageEnabled leaves it on, and the button and slider handlers forward
 * to play, pause, reset or a restart near zero time.
 */
package users.heraeus.RoessMath.e_diffusion_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class e_diffusion extends Model {

	/**
	 * Both are assigned by the e_diffusionSimulation constructor rather than here, so they stay
	 * null until that constructor has run inside this class's constructor.
	 */
	public e_diffusionSimulation _simulation = null;
	public e_diffusionView _view = null;
	public e_diffusion _model = this;

/** Variables
 	*/
	public double t = 0.00001;
	/**
	 * The declared starting values are repeated in _resetModel, so a change to one should be made
	 * in both places.
	 */
	public double dt = 0.01;
	public double a = 1.000;

	public static String _getEjsModel() { return "/users/heraeus/RoessMath/e_diffusion.xml"; }
	public static String _getModelDirectory() { return "users/heraeus/RoessMath/"; }
	public static Dimension _getEjsAppletDimension() { return new Dimension(502,557); }
	/**
	 * Returns a new empty set on each call.
	 */
	public static Set<String> _getEjsResources() {
		return new HashSet<String>();
	 }
	static {
		// Runs once when the class loads, before any instance exists, and installs the full data
		// tool and the translator for this model.
		ToolForData.setTool(new ToolForDataFull());
		__translatorUtil = new TranslatorResourceUtil("users.heraeus.RoessMath.e_diffusion_pkg.e_diffusion");
	}
	/**
	 * Maps a page variable name to its localized pages; it is static, so the applet and every
	 * model instance share it.
	 */
	private static Map<String,Set<HtmlPageInfo> > __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo> >();
	public static void _addHtmlPageInfo(String variableName, String localeName, String title, String link) {
		// Creates the set the first time a variable name is seen.
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(variableName);
		if (pageSet==null) {
			pageSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(variableName, pageSet);
		}
		// An unknown locale name gives no page, but the empty set stays registered for that
		// variable.
		LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
		if (localeItem!=null)
			pageSet.add( new HtmlPageInfo(localeItem,title,link) );
	}
	/**
	 * Returns the page whose locale equals item as soon as it is found; returns null when varName
	 * was never registered.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String varName,LocaleItem item) {
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(varName);
		if (pageSet==null) return null;
		HtmlPageInfo defaultPage = null;
		for (HtmlPageInfo p : pageSet) {
			if (p.getLocaleItem().isDefaultItem()) defaultPage = p; // In case no locale matches!
			if (p.getLocaleItem().equals(item)) return p;
		}
		// Reached only when no locale matched: gives the default-locale page if the loop saw one,
		// otherwise null.
		return defaultPage;
	}
	@Override
	public HtmlPageInfo _getHtmlPageInfo(String varName,LocaleItem item) { return _getHtmlPageClassInfo(varName,item); }
	public static boolean _common_initialization(String[] args) {
		// Read the window options from the arguments
		String lookAndFeelStr = null;
		boolean decorateFrames = true;
		if (args!=null) {
			for (int i=0; i<args.length; i++) {
				// The option's value is the following argument; ++i consumes it, so the loop does
				// not read that value as an option.
				if      (args[i].equals("-_lookAndFeel")) { lookAndFeelStr = args[++i]; }
				else if (args[i].equals("-_decorateWindows")) { decorateFrames = true;  }
				else if (args[i].equals("-_doNotDecorateWindows")) { decorateFrames = false; }
			}
		}
		// The decorate flag only takes effect together with a look and feel, so -_decorateWindows
		// given alone changes nothing.
		if (lookAndFeelStr!=null) OSPRuntime.setLookAndFeel(decorateFrames, lookAndFeelStr);
		ResourceLoader.addSearchPath("users/heraeus/RoessMath/");
		boolean inEJS = false;
		boolean pathSet = false;
		// Launcher mode is on only when org.osp.launcher is exactly "true"; exceptions from
		// reading the property are ignored.
		try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch (Exception exc1) { /* be silent*/ }
		try {
			inEJS = (System.getProperty("osp_ejs")!=null);
			if (inEJS) {
				Simulation.setPathToLibrary("/Users/exampleuser/Documents/EJS_5.0 beta/bin/config/");
				pathSet = true;
			}
		} catch (Exception exc) { /* be silent*/ }
		// A missing or non-numeric screen property makes parseInt throw; the exception is ignored
		// and the default screen is left as it was.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc2) { /* be silent*/ }
		if (!pathSet) Simulation.setPathToLibrary("/Users/exampleuser/Documents/EJS_5.0 beta/bin/config/");
		// The applet's init registers these same four entries, because it does not call this
		// method.
		_addHtmlPageInfo("Description", "_default_", "Description", "./e_diffusion_Intro_1.html");
		_addHtmlPageInfo("Formula", "_default_", "Formula", "./e_diffusion_Intro_2.html");
		_addHtmlPageInfo("Experiments", "_default_", "Experiments", "./e_diffusion_Intro_3.html");
		_addHtmlPageInfo("Authors", "_default_", "Authors", "./e_diffusion_Intro_4.html");
		return true;
	}
	public static void main(String[] args) {
		if (!_common_initialization(args)) {
			// When initialization fails under the launcher it returns quietly instead of exiting
			// the JVM.
			if (OSPRuntime.isLauncherMode()) return;
			else System.exit(-1);
		}
		new e_diffusion(args);
	}
	public static JComponent getModelPane(String[] args,JFrame frame) {
		if (!_common_initialization(args)) return null;
		// Builds a model whose main window is plottingFrame under the given frame and returns that
		// window's component for embedding.
		return (JComponent) new e_diffusion("plottingFrame", frame,null,null,args,true)._getView().getComponent("plottingFrame");
	}
	/**
	 * Uses no arguments and initialize false, which only changes the order of autoplay and reset
	 * in the simulation constructor.
	 */
	public e_diffusion() { this(null,null,null,null,null,false); }
	public e_diffusion(String[] args) { this(null,null,null,null,args,true); }
	public e_diffusion(String windowName, Frame parent,URL codeBase,LauncherApplet theApplet,String[] args,boolean initialize) {
	  	// Switched on while the simulation and view are built and cleared just after; the
	  	// separator check below changes the JVM-wide format locale, so a comma locale then prints
	  	// 0.5, not 0,5.
	  	ControlWindow.setKeepHidden(true);
		__theArguments=args;
		__theApplet = theApplet;
		// Mandate a period for decimal numbers
		NumberFormat nf = NumberFormat.getInstance();
		// getDecimalFormatSymbols returns a copy, so a default format locale with a period is set
		// where the default separator is another one.
		if (nf instanceof DecimalFormat && ((DecimalFormat)nf).getDecimalFormatSymbols().getDecimalSeparator()!='.')
		 Locale.setDefault(Locale.Category.FORMAT, Locale.US);
		// Creates the simulation
		_simulation = new e_diffusionSimulation( this, windowName, parent, codeBase,initialize);
		// Processes the command-line arguments
		_simulation.processArguments(args);
		ControlWindow.setKeepHidden(false);
	}

	@Override
	public String _getClassEjsModel() { return _getEjsModel(); }
	@Override
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	@Override
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	@Override
	public View _getView() { return _view; }
	@Override
	public Simulation _getSimulation() { return _simulation; }

	@Override
	public int _getPreferredStepsPerDisplay() { return 1; } // Steps per display

	@Override
	public void _resetModel() {
		// Re-enables both pages and restores every declared value, whereas zurueck resets only t.
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		t = 0.00001;
		dt = 0.01;
		a = 1.000;
	}

	public void _initializeSolvers() {

	}

	@Override
	public void _initializeModel() {
		// Cleared before the page runs; if the page sets it, solver initialization is skipped.
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1();
		if (__shouldBreak) return;
		_initializeSolvers();
	}

	@Override
	public void _automaticResetSolvers() {

	}

	@Override
	public void _resetSolvers() {

	}

	@Override
	public void _stepModel() {

		__shouldBreak = false;
		// Each step adds dt to t once, so from t = 0.00001, 100 steps reach about 1.00001.
		if (_isEnabled_evolution1) _evolution1();
		if (__shouldBreak) return;

	}

	@Override
	public void _updateModel() {
		__shouldBreak = false;
	}

	@Override
	public void _freeMemory() {
		// Marks the simulation ended before asking the JVM to collect garbage.
		getSimulation().setEnded();
		System.gc();
	}

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;

	public void _setPageEnabled(String pageName,boolean _isEnabled_page) {
		boolean found = false;
		// Both names are checked independently; "Init Page" controls the initialization page and
		// "Zeit" the evolution page.
		if ("Init Page".equals(pageName)) {
			found = true;
			_isEnabled_initialization1 = _isEnabled_page;
		}
		if ("Zeit".equals(pageName)) {
			found = true;
			_isEnabled_evolution1 = _isEnabled_page;
		}
		// An unknown page name only prints a warning and changes no flag.
		if (!found)
			System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

	public void _initialization1() {
	}

	public void _evolution1() {
	t+=dt;
	}

//Pauses and restarts from the initial time
	public void zurueck() {
		// Pauses before rewinding t, then re-initializes; a and dt keep their current values, so a
		// changed a survives the restart.
		_pause();
		// Keeping t above zero keeps 12.56*a*t positive, because at t = 0 the arrow height would
		// be Infinity in double arithmetic.
		t=0.00001;
		_initialize();
	}

//Called by the view
	public double _method_for_arrow_y() {
		// With a = 1 and t = 1: sqrt(12.56) ≈ 3.544, 1/3.544 ≈ 0.282, divided by 2.718 ≈ 0.104. At
		// t = 4 the height halves to about 0.052.
		return 1/Math.sqrt(12.56*a*t)/2.718;
	}

//Called by the view
	public double _method_for_arrow_sizeX() {
		// Width grows as sqrt(a*t); for example a = 1 and t = 4 give 2.
		return Math.sqrt(a*t);
	}

//Called by the view
	public double _method_for_arrow2_y() {
		// Same formula as the first arrow, so both arrows sit at one height.
		return 1/Math.sqrt(12.56*a*t)/2.718;
	}

//Called by the view
	public double _method_for_arrow2_sizeX() {
		// Negated, so this arrow has the same length as the first but points the opposite way.
		return -Math.sqrt(a*t);
	}

//Called by the view
	public void _method_for_playPauseButton_actionOn() {
		_play();
	}

//Called by the view
	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}

//Called by the view
	public void _method_for_resetButton_action() {
		_reset();
	}

//Called by the view
	public double _method_for_aField_variable() {
	    // The field shows ten times t, so t = 0.5 reads 5 under the "  0" format set in
	    // setViewLocale.
	    return 10*t;
	}

//Called by the view
	public void _method_for_slider_dragaction() {

		// Any slider drag restarts time near zero while keeping the current a.
		zurueck();


	}
}
