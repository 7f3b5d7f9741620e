/*
 * Stand-in for the applet host (a browser's Java plug-in), which no registry serves: shows the
 * diffusion applet in a frame, with the current folder as code base and the parameters from
 * name=value arguments; stops and destroys it when the frame closes.
 */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.heraeus.RoessMath.e_diffusion_pkg.e_diffusion;
import users.heraeus.RoessMath.e_diffusion_pkg.e_diffusionApplet;

public class AppletHost implements AppletStub {
	private final Map<String,String> parameters = new HashMap<String,String>();

	public AppletHost(String[] args) {
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (equals>0) parameters.put(arg.substring(0,equals),arg.substring(equals+1));
		}
	}
	public static void main(String[] args) {
		e_diffusionApplet applet = new e_diffusionApplet();
		applet.setStub(new AppletHost(args));
		JFrame frame = new JFrame("e_diffusionApplet");
		frame.add(applet);
		frame.setSize(e_diffusion._getEjsAppletDimension());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
	/**
	 * This stub always gives true, while in a browser's plug-in an applet is active only between
	 * start and stop.
	 */
	@Override
	public boolean isActive() { return true; }
	@Override
	public URL getDocumentBase() { return getCodeBase(); }
	@Override
	public URL getCodeBase() {
		try { return new File("").getAbsoluteFile().toURI().toURL(); }
		catch (MalformedURLException exc) { throw new IllegalStateException(exc); }
	}
	@Override
	public String getParameter(String name) { return parameters.get(name); }
	@Override
	public AppletContext getAppletContext() { return null; }
	@Override
	public void appletResize(int width, int height) { }
}
