/*
 * Stand-in for the simulation runtime library, which no registry serves: it runs the model's loop
 * on the Swing thread, keeps the locale and the description window.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	private static String pathToLibrary;
	public VideoUtilClass videoUtil;
	public MoodleConnection moodle;
	private Model model;
	private View view;
	private boolean underEjs, autoplay, ended;
	private URL codebase;
	private int stepsPerDisplay = 1;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private final Timer timer = new Timer(100, e -> step());
	private final List<String> descriptionPages = new ArrayList<String>();
	private final JTabbedPane descriptionTabs = new JTabbedPane();
	private Dimension descriptionSize;
	private JFrame descriptionWindow;

	public static void setPathToLibrary(String path) { pathToLibrary = path; }
	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public void setFPS(int fps) {
		timer.setDelay(1000/fps);
		timer.setInitialDelay(1000/fps);
	}
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		initialize();
		if (autoplay) play();
	}
	public void initialize() {
		model._initializeModel();
		view.initialize();
		update();
	}
	public void play() { if (!ended) timer.start(); }
	public void pause() { timer.stop(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }
	public void updateAfterModelAction() { if (isPaused()) update(); }
	/** Stops the loop for good. */
	public void setEnded() {
		ended = true;
		pause();
	}
	public void onExit() { model._freeMemory(); }
	/** The simulation takes no arguments of its own. */
	public void processArguments(String[] args) { }

	private void step() {
		for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
		update();
	}
	private void update() {
		model._updateModel();
		view.update();
	}

	public void addDescriptionPage(String name, int width, int height, boolean visible) {
		if (visible) descriptionPages.add(name);
		descriptionSize = new Dimension(width,height);
	}
	/** One tab a page, showing the page of the current locale item found on the resource paths. */
	public void recreateDescriptionPanel() {
		descriptionTabs.removeAll();
		for (String page : descriptionPages) {
			JEditorPane pane = new JEditorPane();
			pane.setEditable(false);
			HtmlPageInfo info = model._getHtmlPageInfo(page,localeItem);
			if (info!=null) {
				try { pane.setPage(ResourceLoader.getResource(info.getLink())); }
				catch (IOException exc) { pane.setText(info.getLink()+": "+exc.getMessage()); }
			}
			descriptionTabs.addTab(page,new JScrollPane(pane));
		}
	}
	public void showDescription() {
		if (descriptionWindow==null) {
			descriptionWindow = new JFrame("Description");
			descriptionWindow.add(descriptionTabs);
			descriptionWindow.setSize(descriptionSize);
		}
		descriptionWindow.setVisible(true);
	}

	public LocaleItem getLocaleItem() { return localeItem; }
	/** The flag is not used here. The pages follow a new locale item. */
	public void setLocaleItem(LocaleItem item, boolean flag) {
		boolean changed = !Objects.equals(item,localeItem);
		localeItem = item;
		setViewLocale();
		if (changed) recreateDescriptionPanel();
	}
	/** Subclasses translate the view's texts. */
	protected void setViewLocale() { }
	public String translateString(String key, String defaultText) { return Model.__translatorUtil.getString(key,defaultText); }

	public abstract List<String> getWindowsList();
	public abstract String getMainWindow();
	/** The model's applet, or null. */
	public LauncherApplet initMoodle() { return model._getApplet(); }
}
