/*
 * JUnit tests that build the model, drive it through its Swing view and its simulation loop, and
 * check what it draws against 1/sqrt(4πat)·exp(-x²/(4at)), the Gaussian solution of the diffusion
 * equation. Clicks and slider moves run on the Swing thread through invokeAndWait. The loop
 * advances on its own timer, so tests that play it poll with waitFor before they read t. Other
 * tests cover the look-and-feel arguments, looking up description pages by locale, putting the
 * model's pane into another frame, and the applet's Moodle set-up.
 */
package users.heraeus.RoessMath.e_diffusion_pkg;

import static org.junit.Assert.*;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import applethost.AppletHost;

/**
 * The jobs of the diffusion simulation, through the model, its simulation and its view. The
 * windows need a display (xvfb-run).
 */
public class e_diffusionTest {

	/**
	 * Runs the static set-up with no arguments, then builds the model; startDrawsThePulsePaused
	 * shows that the plotting frame is already showing afterwards.
	 */
	private static e_diffusion start() {
		e_diffusion._common_initialization(new String[0]);
		return new e_diffusion(new String[0]);
	}
	private static void onSwing(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }
	private static void waitFor(BooleanSupplier condition) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 s. The last assert turns a timeout into a
		// failure instead of a hang.
		for (int i=0; i<100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}
	/** The curve's value at its point nearest x = 0, the formula's value there, and its area of 1. */
	private static void assertCurveNearZero(e_diffusion model) {
		double[][] data = model._view.analyticCurve.data;
		int i = 0;
		double area = 0;
		// Picks the sample with the smallest |x|. The strict < keeps the first sample when two
		// tie.
		for (int j=0; j<data[0].length; j++) if (Math.abs(data[0][j])<Math.abs(data[0][i])) i = j;
		// Trapezoid rule: each gap's width times the mean of its two heights.
		for (int j=1; j<data[0].length; j++) area += (data[0][j]-data[0][j-1])*(data[1][j]+data[1][j-1])/2;
		// a and t are read after the curve, so the curve must already have been redrawn for the
		// model's current values.
		double x = data[0][i], a = model.a, t = model.t;
		assertEquals(10000, data[0].length);
		// The absolute tolerance is 1e-9. At the start, with a = 1 and t = 0.00001, 4πat =
		// 1.2566e-4, so the peak is about 1/0.01121 = 89.2.
		assertEquals(1/Math.sqrt(4*Math.PI*a*t)*Math.exp(-x*x/(4*a*t)), data[1][i], 1e-9);
		assertEquals(1, area, 1e-3);
	}

	@Test
	public void startDrawsThePulsePaused() {
		e_diffusion model = start();
		// The start time is exactly 0.00001, not 0, because at t = 0 the factor 1/sqrt(4πat) would
		// be infinite.
		assertEquals(0.00001, model.t, 0);
		assertCurveNearZero(model);
		assertEquals(model._method_for_arrow_y(), model._view.arrow.y, 1e-12);
		// The two arrows span ±sqrt(a·t); at the start that is sqrt(1e-5) ≈ 0.00316.
		assertEquals(Math.sqrt(model.a*model.t), model._view.arrow.sizeX, 1e-12);
		assertEquals(-Math.sqrt(model.a*model.t), model._view.arrow2.sizeX, 1e-12);
		assertTrue(model._simulation.isPaused());
		assertEquals("Partial differential equation: diffusion equation", ((JFrame) model._view.plottingFrame).getTitle());
		assertTrue(model._view.plottingFrame.isShowing());
	}

	@Test
	public void lookAndFeelAndDecorationArguments() {
		e_diffusion._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "Nimbus" });
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		// UIManager's look and feel is global to the JVM, so these settings carry over into the
		// tests that run after this one.
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
		e_diffusion._common_initialization(new String[] { "-_lookAndFeel", "Metal" });
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
		// A call without "-_doNotDecorateWindows" turns decoration back on, so the flag does not
		// stay set from the call before.
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
	}

	@Test
	public void playPauseButtonRunsAndStops() throws Exception {
		e_diffusion model = start();
		onSwing(() -> model._view.playPauseButton.doClick());
		waitFor(() -> model.t>0.03);
		onSwing(() -> model._view.playPauseButton.doClick());
		// t must be the start value plus a whole number of dt steps. For example, a quotient of
		// 35.0000003 rounds to 35 and passes the 1e-6 check.
		double steps = (model.t-0.00001)/model.dt;
		assertEquals(Math.round(steps), steps, 1e-6);
		// The pattern "  0" gives two spaces and no decimals. With t = 0.034, 10t = 0.34 shows as
		// "  0"; with t = 0.06, 10t = 0.6 shows as "  1".
		assertEquals(new DecimalFormat("  0").format(10*model.t), model._view.aField.getText());
		assertEquals(Math.sqrt(model.a*model.t), model._view.arrow.sizeX, 1e-12);
		assertCurveNearZero(model);
		assertTrue(model._simulation.isPaused());
		assertEquals("start", model._view.playPauseButton.getText());
	}

	@Test
	public void disabledEvolutionPageHoldsTime() throws Exception {
		e_diffusion model = start();
		// With this page disabled, t stays put even though the timer runs. An unknown page name
		// must not throw.
		model._setPageEnabled("Zeit", false);
		model._setPageEnabled("No such page", true);
		onSwing(() -> model._simulation.play());
		// The 400 ms sleep lets the timer tick while the page is off. The check after it uses
		// delta 0, so t must not move at all.
		Thread.sleep(400);
		assertTrue(model._simulation.isPlaying());
		assertEquals(0.00001, model.t, 0);
		model._setPageEnabled("Zeit", true);
		// Turning the page back on is enough for t to advance again; no new play call is needed.
		waitFor(() -> model.t>0.00001);
		onSwing(() -> model._simulation.pause());
	}

	@Test
	public void sliderSetsDiffusionConstantAndRestarts() throws Exception {
		e_diffusion model = start();
		onSwing(() -> model._simulation.play());
		waitFor(() -> model.t>0.02);
		onSwing(() -> model._view.slider.setValue(500));
		// Slider value 500 must give a = 0.1 + 0.5·9.9 = 5.05. Moving the slider also sets t back
		// to its start value and pauses the loop.
		assertEquals(0.1+0.5*9.9, model.a, 1e-9);
		assertEquals(0.00001, model.t, 0);
		assertTrue(model._simulation.isPaused());
		// The title shows one decimal, so 5.05 appears as 5.0.
		assertEquals("diffusion constant a = 5.0", ((TitledBorder) model._view.slider.getBorder()).getTitle());
		assertCurveNearZero(model);
	}

	@Test
	public void resetButtonRestoresTheStart() throws Exception {
		e_diffusion model = start();
		onSwing(() -> model._view.slider.setValue(800));
		// Steps the model directly, without the timer, so that a, t and the field all differ from
		// their start values before the reset.
		for (int i=0; i<3; i++) model._stepModel();
		onSwing(() -> model._view.resetButton.doClick());
		assertEquals(0.00001, model.t, 0);
		assertEquals(1.0, model.a, 0);
		assertEquals(1.0, model._view.slider.getDoubleValue(), 0);
		assertEquals("  0", model._view.aField.getText());
		assertCurveNearZero(model);
	}

	@Test
	public void descriptionPagesResolveWithDefaultFallback() {
		e_diffusion model = start();
		HtmlPageInfo formula = model._getHtmlPageInfo("Formula", LocaleItem.getLocaleItem("_default_"));
		URL page = ResourceLoader.getResource(formula.getLink());
		assertTrue(page.toString().endsWith("users/heraeus/RoessMath/e_diffusion_Intro_2.html"));
		// The "de" lookup gives the same link as the default one.
		assertEquals(formula.getLink(), model._getHtmlPageInfo("Formula", LocaleItem.getLocaleItem("de")).getLink());
		// Unknown locale names and unknown page names both give null.
		assertNull(LocaleItem.getLocaleItem("no locale"));
		assertNull(model._getHtmlPageInfo("No such page", null));
	}

	@Test
	public void modelPaneGoesIntoAnotherFrame() throws Exception {
		JFrame frame = new JFrame();
		JComponent pane = e_diffusion.getModelPane(new String[0], frame);
		assertTrue(pane.getComponent(0) instanceof PlottingPanel2D);
		// The pane is not showing until it is added to the given frame.
		assertFalse(pane.isShowing());
		onSwing(() -> {
			frame.add(pane);
			frame.setSize(500, 500);
			frame.setVisible(true);
		});
		assertTrue(pane.isShowing());
		frame.dispose();
	}

	@Test
	public void appletHoldsSimulationAndStops() {
		// AppletHost splits each entry at its first '='.
		String[] moodle = { "moodle_upload_file=up", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u" };
		e_diffusionApplet applet = new e_diffusionApplet();
		applet.setStub(new AppletHost(moodle));
		applet.init();
		assertSame(applet._simulation, applet._model.getSimulation());
		// With moodle_upload_file among the parameters a connection is made. The second applet,
		// which lacks that parameter, gets null.
		assertNotNull(applet._simulation.moodle);
		assertTrue(applet.getContentPane().getComponent(0) instanceof PlottingPanel2D);
		// The plotting frame stays hidden because its content now sits in the applet's content
		// pane.
		assertFalse(((e_diffusion) applet._model)._view.plottingFrame.isVisible());
		applet.stop();
		// Once the applet has stopped, play no longer starts the loop.
		applet._simulation.play();
		assertFalse(applet._simulation.isPlaying());

		e_diffusionApplet partial = new e_diffusionApplet();
		partial.setStub(new AppletHost(new String[] { "locale=de", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u" }));
		partial.init();
		assertNull(partial._simulation.moodle);
		// The locale=de parameter sets the simulation's locale item.
		assertEquals(LocaleItem.getLocaleItem("de"), partial._simulation.getLocaleItem());
	}
}
